/*
 * Single-method contract turning an index, text and scale into a string.
 */
package unnamed;

public interface TextFormatter {

    String format(int index, String text, float textScale);
}
