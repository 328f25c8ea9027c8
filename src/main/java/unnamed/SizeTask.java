/*
 * Callable that describes a sprite's size as width then height each time it runs, so 16 wide and
 * 32 high gives "16 x 32".
 */
package unnamed;

import java.util.concurrent.Callable;

class SizeTask implements Callable {

    final TextureMap parent;
    private final TextureSprite source;

    SizeTask(TextureMap imageSet, TextureSprite image) {
        this.parent = imageSet;
        this.source = image;
    }

    public String describeSize() {
        return this.source.getWidth() + " x " + this.source.getHeight();
    }

    @Override
    public Object call() {
        return this.describeSize();
    }
}
