package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The atlas stitcher: places sprites in one texture, largest first. Each sprite goes into a free
 * part of a slot placed before; where none fits, the atlas grows to the right or downward by a new
 * slot, whichever keeps it closer to square.
 */
public class Stitcher {
    private final int maxWidth;
    private final int maxHeight;
    private final int mipmapLevel;
    private final List<Holder> holders = new ArrayList<>();
    private final List<StitcherSlot> slots = new ArrayList<>();
    private int currentWidth;
    private int currentHeight;

    public Stitcher(int maxWidth, int maxHeight, int mipmapLevel) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.mipmapLevel = mipmapLevel;
    }

    public Stitcher() {
        this(4096, 4096, 0);
    }

    public int getSpriteCount() {
        return holders.size();
    }

    /** The size rounded up to a whole multiple of 1 << padding, so every mipmap level keeps whole texels. */
    public static int paddedSize(int size, int padding) {
        int step = 1 << padding;
        return (size + step - 1) / step * step;
    }

    /**
     * Adds a sprite to place. It is placed as it stands: a sprite's UVs cannot say that it lies
     * turned in the atlas, so a holder that starts turned is turned back.
     */
    public void addSprite(TextureSprite sprite) {
        Holder holder = new Holder(sprite, this.mipmapLevel);
        if (holder.isRotated()) {
            holder.rotate();
        }
        this.holders.add(holder);
    }

    /** Places every sprite added; fails when they do not fit in the largest atlas. */
    public void doStitch() {
        Collections.sort(this.holders);
        for (Holder holder : this.holders) {
            if (!this.allocateSlot(holder)) {
                throw new IllegalStateException("Unable to fit " + holder + " into an atlas of at most " + this.maxWidth + "x" + this.maxHeight);
            }
        }
        this.currentWidth = powerOfTwoAtLeast(this.currentWidth);
        this.currentHeight = powerOfTwoAtLeast(this.currentHeight);
    }

    private static int powerOfTwoAtLeast(int size) {
        int power = 1;
        while (power < size) {
            power <<= 1;
        }
        return power;
    }

    private boolean allocateSlot(Holder holder) {
        for (StitcherSlot slot : this.slots) {
            if (slot.stitch(holder)) {
                return true;
            }
        }
        int w = holder.getWidth();
        int h = holder.getHeight();
        boolean right = this.currentWidth + w <= this.maxWidth && (h <= this.currentHeight || this.slots.isEmpty());
        boolean down = this.currentHeight + h <= this.maxHeight && w <= this.currentWidth;
        if (right && down) {
            right = this.currentWidth <= this.currentHeight;
            down = !right;
        }
        StitcherSlot slot;
        if (right) {
            this.currentHeight = Math.max(this.currentHeight, h);
            slot = new StitcherSlot(this.currentWidth, 0, w, this.currentHeight);
            this.currentWidth += w;
        } else if (down) {
            slot = new StitcherSlot(0, this.currentHeight, this.currentWidth, h);
            this.currentHeight += h;
        } else {
            return false;
        }
        this.slots.add(slot);
        return slot.stitch(holder);
    }

    /** The slots that hold a sprite, the sprite's position in each. */
    public List<StitcherSlot> getStitchSlots() {
        List<StitcherSlot> leaves = new ArrayList<>();
        for (StitcherSlot slot : this.slots) {
            slot.collectLeaves(leaves);
        }
        return leaves;
    }

    /** The atlas's size once stitched, rounded up to powers of two. */
    public int getCurrentWidth() {
        return this.currentWidth;
    }

    public int getCurrentHeight() {
        return this.currentHeight;
    }
}
