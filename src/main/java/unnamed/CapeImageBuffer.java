package unnamed;

import java.awt.image.BufferedImage;

/**
 * Gives a player its cape once the cape image at the location is ready.
 */
public class CapeImageBuffer implements ImageBuffer {
    private final AbstractClientPlayer player;
    private final ResourceLocation location;

    public CapeImageBuffer(AbstractClientPlayer player, ResourceLocation location) {
        this.player = player;
        this.location = location;
    }

    @Override
    public BufferedImage apply(BufferedImage image) {
        return image;
    }

    @Override
    public void reset() {
        this.player.capeTexture = this.location;
    }
}
