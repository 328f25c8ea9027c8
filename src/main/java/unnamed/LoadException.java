/*
 * Checked exception carrying only a message, which is handed straight to Exception.
 */
package unnamed;

public class LoadException extends Exception {

    public LoadException(String exMessage) {
        super(exMessage);
    }
}
