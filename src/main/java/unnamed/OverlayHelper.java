/*
 * Sends draw requests to the overlay or label renderer held by RenderHooks, skipping a disabled
 * one, and stores settings in a map that RenderHooks looks up.
 */
package unnamed;

import java.util.Map;

public class OverlayHelper {
  /**
   * Both draw methods resolve the render method through the same renderMethodKey and differ only
   * in renderer and arguments.
   */
  public static void drawOverlay(Tessellator holder) {
    if (!RenderHooks.overlayRenderer.isDisabled()) RenderHooks.invokeRender(RenderHooks.getRenderMethod(RenderHooks.renderMethodKey), RenderHooks.overlayRenderer, holder);
  }

  public static void drawLabel(Tessellator holder, String label) {
    if (!RenderHooks.labelRenderer.isDisabled()) RenderHooks.invokeRender(RenderHooks.getRenderMethod(RenderHooks.renderMethodKey), RenderHooks.labelRenderer, holder, label);
  }

  public static void putSetting(String key, Object value) {
    // If the lookup yields null, the setting is dropped without error.
    Map settings = (Map) RenderHooks.lookup(RenderHooks.settings);
    if (settings != null)
      settings.put(key, value);
  }
}
