/*
 * Callback contract: implementors receive a RenderContext on each invocation.
 */
package unnamed;

public interface RenderCallback {
    void onRender(final RenderContext p0);
}
