/*
 * Contract for a labelled element that can be shown, ticked and navigated.
 */
package unnamed;

public interface Widget {
    void navigate(final Navigation p0);

    ChatComponent getLabel();

    void tick(final float p0, final int p1);

    boolean isVisible();
}
