/*
 * Declares a LayerFactory implementation that adds no fields or methods of its own.
 */
package unnamed;

public class MineshaftLayerFactory implements LayerFactory {
}
