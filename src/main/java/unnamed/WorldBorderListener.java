/*
 * Callbacks that WorldBorder sends to each registered listener after one of its setters changes
 * the border.
 */
package unnamed;

public interface WorldBorderListener {

    void onSizeChanged(WorldBorder worldborder, double d);

    /**
     * Called by lerpSize with the start size, the target size and the transition length in
     * milliseconds.
     */
    void onTransitionStarted(WorldBorder worldborder, double d, double d1,
            long l);

    void onCenterChanged(WorldBorder worldborder, double d, double d1);

    void onWarningTimeChanged(WorldBorder worldborder, int i);

    void onWarningBlocksChanged(WorldBorder worldborder, int i);

    void onDamageAmountChanged(WorldBorder worldborder, double d);

    void onDamageBufferChanged(WorldBorder worldborder, double d);
    
}
