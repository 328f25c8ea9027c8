/*
 * Two-constant enum whose text and toString both return the names "upper" and "lower".
 */
package unnamed;

enum TextCase implements TextProvider {
    UPPER,
    LOWER;

    private TextCase() {
    }

    @Override
    public String toString() {
        return text();
    }

    @Override
    public String text() {
        return this == UPPER ? "upper" : "lower";
    }
}
