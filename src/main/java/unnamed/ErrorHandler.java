/*
 * Callback that reports a failure together with a tag string and the raw bytes involved.
 */
package unnamed;

public interface ErrorHandler {

    public void onError(String tag, byte[] data, Throwable t);

}
