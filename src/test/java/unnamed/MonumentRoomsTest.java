package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import org.junit.Test;

public class MonumentRoomsTest {
    /** The monument's rooms include ones two cells wide along x, built by EastConnectionFactory. */
    @Test
    public void theMonumentBuildsRoomsTwoCellsWide() throws Exception {
        Bootstrap.init();
        int wide = 0;
        for (long seed = 0L; seed < 4L; ++seed) {
            MainBuildingPiece building = new MainBuildingPiece(new Random(seed), 0, 0, Direction.NORTH);
            Field field = MainBuildingPiece.class.getDeclaredField("pieces");
            field.setAccessible(true);
            for (Object piece : (List) field.get(building)) {
                wide += piece instanceof EastConnectionPiece ? 1 : 0;
            }
        }
        assertTrue(wide > 0);
    }
}
