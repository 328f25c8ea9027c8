// Stand-in for the owner of the arrays whose lengths a crash-report detail lists; the detail only keeps it.
package unnamed;

public class ArrayLengthsOwner {
}
