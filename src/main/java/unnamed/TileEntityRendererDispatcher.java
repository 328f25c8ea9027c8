package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Keeps one renderer per tile-entity class and draws a tile entity with it. A class without a
 * renderer of its own uses its nearest superclass's.
 */
public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    private final Map<Class<? extends TileEntity>, TileEntityRenderer> renderers = Maps.newHashMap();
    /** The world the tile entities are drawn in; the world renderer sets it. */
    public World world;

    private TileEntityRendererDispatcher() {
        this.renderers.put(PistonBlockEntity.class, new PistonHeadRenderer());
        this.renderers.put(TileEntitySkull.class, new SkullRenderer());
        this.renderers.put(ChestBlockEntity.class, new ChestRenderer());
        for (TileEntityRenderer renderer : this.renderers.values()) {
            renderer.bindTileEntity(this);
        }
    }

    private TileEntityRenderer getRenderer(Class<?> type) {
        TileEntityRenderer renderer = this.renderers.get(type);
        if (renderer == null && type != TileEntity.class) {
            renderer = this.getRenderer(type.getSuperclass());
            // Remembered under the subclass too, so its next lookup finds the renderer at once.
            this.renderers.put((Class<? extends TileEntity>) type, renderer);
        }
        return renderer;
    }

    /** Draws the tile entity at x, y, z relative to the view, with no crack overlay. */
    public void render(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        TileEntityRenderer renderer = this.getRenderer(tileEntity.getClass());
        if (renderer != null) {
            renderer.render(tileEntity, x, y, z, partialTicks, -1);
        }
    }

    public void renderEntity(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        this.render(tileEntity, x, y, z, partialTicks);
    }
}
