package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One named section of a crash report: a list of details, each a name and the text of its value.
 */
public class ReportSection {
    private final String name;
    private final List<String[]> details = new ArrayList<>();

    public ReportSection(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void addDetail(String name, Object value) {
        this.details.add(new String[] {name, String.valueOf(value)});
    }

    /**
     * Adds the value the callable gives now; a failure is recorded in its place.
     */
    public void addDetail(String name, Callable value) {
        try {
            this.addDetail(name, value.call());
        } catch (Throwable t) {
            this.addDetail(name, "~~ERROR~~ " + t.getClass().getSimpleName() + ": " + t.getMessage());
        }
    }

    /**
     * The block coordinates with the chunk and the chunk section they fall in, e.g. "World:
     * (17,64,-3), Chunk: (1,-1), Section: 4".
     */
    public static String format(int x, int y, int z) {
        return String.format("World: (%d,%d,%d), Chunk: (%d,%d), Section: %d", x, y, z, x >> 4, z >> 4, y >> 4);
    }

    public static String encode(BlockPos pos) {
        return format(pos.getX(), pos.getY(), pos.getZ());
    }

    public static String describe(BlockPos pos) {
        return encode(pos);
    }

    public static String format(BlockPos pos) {
        return encode(pos);
    }

    public static String getDescription(BlockPos pos) {
        return encode(pos);
    }

    /**
     * An exact position, then the block, chunk and section it is in, e.g. "1.50,64.00,-2.25 -
     * World: (1,64,-3), Chunk: (0,-1), Section: 4".
     */
    public static String format(double x, double y, double z) {
        return String.format("%.2f,%.2f,%.2f - %s", x, y, z, format((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
    }
}
