package unnamed;

/** Told by a text field when the player's typing or deleting has changed its text. */
public interface TextChangeListener {
    void onTextChanged(int id, String text);
}
