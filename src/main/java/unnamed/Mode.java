/*
 * Two enum constants, Legit and Fake, with no fields or methods.
 */
package unnamed;

public enum Mode {
    Legit,
    Fake,
    ;
}
