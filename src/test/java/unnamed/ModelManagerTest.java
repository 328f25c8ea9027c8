package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ModelManagerTest {
    private static TextureMap atlas;
    private static ModelManager models;

    @BeforeClass
    public static void load() {
        Bootstrap.init();
        ResourcePackManager resources = new ResourcePackManager(new MetadataSerializer());
        resources.addPack(new DefaultResourcePack());
        atlas = new TextureMap();
        models = new ModelManager(atlas);
        models.onResourceManagerReload(resources);
    }

    @Test
    public void stateWithoutBlockstateFileGetsMissingTextureCube() {
        BakedModel model = models.getBlockModelShapes().getModel(Blocks.STONE.getDefaultState());
        assertTrue(model.getGeneralQuads().isEmpty());
        for (Direction side : Direction.values()) {
            List quads = model.getQuads(side);
            assertEquals(1, quads.size());
            BakedQuad quad = (BakedQuad) quads.get(0);
            assertSame(side, quad.getFace());
            assertSame(atlas.getMissingSprite(), quad.getSprite());
        }
        assertSame(atlas.getMissingSprite(), model.getParticleTexture());
    }

    /** glass.json turns the model a quarter to the east; its parent's north face, culled by the north neighbour, ends up on the east side. */
    @Test
    public void readsVariantAndParentModelAndTurnsIt() {
        BakedModel model = models.getBlockModelShapes().getModel(Blocks.GLASS.getDefaultState());
        assertEquals(1, model.getGeneralQuads().size());
        assertTrue(model.getQuads(Direction.NORTH).isEmpty());
        List quads = model.getQuads(Direction.EAST);
        assertEquals(1, quads.size());
        BakedQuad quad = (BakedQuad) quads.get(0);
        assertSame(Direction.EAST, quad.getFace());
        for (int i = 0; i < 4; ++i) {
            assertEquals(1.0F, Float.intBitsToFloat(quad.getVertexData()[i * 7]), 1.0E-6F);
        }
        // blocks/glass has no PNG, so the face shows the missing sprite.
        assertSame(atlas.getMissingSprite(), quad.getSprite());
    }
}
