/*
 * Supplies, as a Callable, text pairing the scaled mouse coordinates captured at construction with
 * the absolute Mouse position.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.input.Mouse;

class ScaledMouseCallable implements Callable
{
    final ScaledDisplay owner;
    private final int scaledX;
    private final int scaledY;
    
    ScaledMouseCallable(final ScaledDisplay scaleInfo, final int scaledX, final int scaledY) {
        this.owner = scaleInfo;
        this.scaledX = scaledX;
        this.scaledY = scaledY;
    }
    
    public String getDescription() {
        // The scaled values are fixed when constructed, while Mouse.getX/getY are read on each
        // call, so the pairs can disagree.
        return String.format("Scaled: (%d, %d). Absolute: (%d, %d)", this.scaledX, this.scaledY, Mouse.getX(), Mouse.getY());
    }
    
    @Override
    public Object call() {
        return this.getDescription();
    }
}
