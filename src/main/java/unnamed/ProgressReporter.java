package unnamed;

/** Shown the progress of a long task: a title, a status line under it and a percentage. */
public interface ProgressReporter {
    /** Starts a new stage under the given title. */
    void showStatus(String text);

    void setTitle(String title);

    void setFooter(String footer);

    void setPercent(int percent);

    /** The task has finished. */
    void markComplete();
}
