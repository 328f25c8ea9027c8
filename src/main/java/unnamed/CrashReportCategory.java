package unnamed;

/** A section of a crash report, under the name most of its makers use (see {@link ReportSection}). */
public class CrashReportCategory extends ReportSection {
    public CrashReportCategory(String name) {
        super(name);
    }
}
