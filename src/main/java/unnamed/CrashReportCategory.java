package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A named section of a crash report: detail lines of a name and a value. A value given as a
 * Callable is asked for its text, and a failure there is written in its place.
 */
public class CrashReportCategory {
    private final String name;
    private final List<String> details = new ArrayList<String>();

    public CrashReportCategory(String name) {
        this.name = name;
    }

    public void addDetail(String key, Object value) {
        if (value instanceof Callable) {
            try {
                value = ((Callable) value).call();
            } catch (Throwable t) {
                value = "~~ERROR~~ " + t.getClass().getSimpleName() + ": " + t.getMessage();
            }
        }
        this.details.add(key + ": " + value);
    }

    void appendTo(StringBuilder builder) {
        builder.append("-- ").append(this.name).append(" --\n");
        for (String detail : this.details) {
            builder.append("\t").append(detail).append("\n");
        }
    }
}
