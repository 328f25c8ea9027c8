package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What went wrong: a description, the exception, and named sections of details about the
 * situation, put together as readable text.
 */
public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final List<CrashReportCategory> categories = new ArrayList<CrashReportCategory>();

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public static CrashReport makeCrashReport(Throwable cause, String description) {
        return new CrashReport(description, cause);
    }

    public static CrashReport create(Throwable cause, String description) {
        return makeCrashReport(cause, description);
    }

    public CrashReportCategory makeCategory(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        this.categories.add(category);
        return category;
    }

    public CrashReportCategory addCategory(String name) {
        return makeCategory(name);
    }

    public String getDescription() {
        return this.description;
    }

    public Throwable getCrashCause() {
        return this.cause;
    }

    public String getCompleteReport() {
        StringBuilder builder = new StringBuilder();
        builder.append("Description: ").append(this.description).append("\n\n").append(this.cause).append("\n");
        for (CrashReportCategory category : this.categories) {
            builder.append("\n");
            category.appendTo(builder);
        }
        return builder.toString();
    }

    public Throwable getThrowable() {
        return this.getCrashCause();
    }

    public String getMessage() {
        return this.getDescription();
    }
}
