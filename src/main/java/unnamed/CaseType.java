/*
 * Two letter cases whose text and toString give the words upper and lower.
 */
package unnamed;

public enum CaseType implements TextProvider {
    UPPER,
    LOWER;

    @Override
    public String toString() {
        return this.text();
    }

    @Override
    public String text()
    {
        return this == UPPER ? "upper" : "lower";
    }
}
