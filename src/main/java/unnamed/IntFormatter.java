package unnamed;

/** Turns a whole number into display text. */
interface IntFormatter {

    String format(int value);
}
