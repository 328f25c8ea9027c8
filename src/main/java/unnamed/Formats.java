package unnamed;

import java.text.NumberFormat;

/** Shared number formats. */
class Formats {
    /** Whole numbers with grouping separators, in the default locale. */
    static final NumberFormat formatter = NumberFormat.getIntegerInstance();
}
