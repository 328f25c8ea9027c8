/*
 * Subclass of Choice that adds nothing and passes all three values straight through.
 */
package unnamed;

public class ChoiceEntry extends Choice {
    public ChoiceEntry(int id, String label, boolean enabled) {
        super(id, label, enabled);
    }
}
