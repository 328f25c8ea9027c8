/*
 * Callback for reporting loading status, title, footer, numeric progress and completion.
 */
package unnamed;

public interface ProgressListener {
    void showStatus(String s);

    void setTitle(String title);

    void setFooter(String footer);

    void setLoadingProgress(int status);

    void done();
}
