/*
 * Callable that describes a sprite's frame count as text each time it runs, so a sprite with 3
 * frames gives "3 frames".
 */
package unnamed;

import java.util.concurrent.Callable;

class FrameCountTask implements Callable {

    final TextureMap parent;
    private final TextureSprite source;

    FrameCountTask(TextureMap imageSet, TextureSprite image) {
        this.parent = imageSet;
        this.source = image;
    }

    public String describeFrames() {
        return this.source.frameCount() + " frames";
    }

    @Override
    public Object call() {
        return this.describeFrames();
    }
}
