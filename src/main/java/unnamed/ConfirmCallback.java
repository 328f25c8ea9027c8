package unnamed;

/** Told the answer to a yes-or-no question, with the id the question was asked under. */
public interface ConfirmCallback {
    void onResult(boolean result, int id);
}
