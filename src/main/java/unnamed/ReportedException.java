/*
 * Unchecked exception that carries a CrashReport. Its message defaults to the report's
 * description, and getCause answers from the report rather than from any cause stored in the
 * Throwable itself.
 */
package unnamed;

public class ReportedException extends RuntimeException {
    private final CrashReport crashReport;

    public ReportedException(CrashReport crashReport, String message) {
        super(message);
        this.crashReport = crashReport;
    }

    public ReportedException(CrashReport crashReport) {
        this(crashReport, crashReport.getDescription());
    }

    public CrashReport getCrashReport() {
        return this.crashReport;
    }

    /** The failure the report tells of. */
    @Override
    public Throwable getCause() {
        return this.crashReport.getCrashCause();
    }
}
