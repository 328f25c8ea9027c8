/*
 * Enumerates four named background styles, the last being Custom.
 */
package unnamed;

public enum BackgroundStyle {
   Pandora,
   Spirit,
   Sunrise,
   Custom;
}
