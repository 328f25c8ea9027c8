package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * What went wrong: a description, the exception, and named sections of details about the
 * situation, then the system's details, put together as readable text and saved to a file.
 */
public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final List<CrashReportCategory> categories = new ArrayList<CrashReportCategory>();
    private final CrashReportCategory systemDetails = new CrashReportCategory("System Details");
    private File file;

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
        // The version detail's owner (the colour table GameClient2, which nothing makes) is never read.
        this.systemDetails.addDetail("Version", new VersionCallable(null));
        this.systemDetails.addDetail("Operating System", System.getProperty("os.name") + " (" + System.getProperty("os.arch") + ") version " + System.getProperty("os.version"));
        this.systemDetails.addDetail("Java Version", System.getProperty("java.version") + ", " + System.getProperty("java.vendor"));
        this.systemDetails.addDetail("Java VM Version", System.getProperty("java.vm.name") + " (" + System.getProperty("java.vm.info") + "), " + System.getProperty("java.vm.vendor"));
        Runtime runtime = Runtime.getRuntime();
        this.systemDetails.addDetail("Memory", (runtime.freeMemory() >> 20) + " MB free of " + (runtime.totalMemory() >> 20) + " MB, at most " + (runtime.maxMemory() >> 20) + " MB");
        this.systemDetails.addDetail("JVM Flags", String.join(" ", ManagementFactory.getRuntimeMXBean().getInputArguments()));
    }

    /**
     * A report of the failure; one that already carries a report (a ReportedException) gives that
     * report, so the sections its thrower added stay and the caller's are added to them.
     */
    public static CrashReport makeCrashReport(Throwable cause, String description) {
        return cause instanceof ReportedException ? ((ReportedException) cause).getCrashReport() : new CrashReport(description, cause);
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

    /** The section of the system's details, written last; the client and the server add theirs. */
    public CrashReportCategory getCategory() {
        return this.systemDetails;
    }

    public String getDescription() {
        return this.description;
    }

    public Throwable getCrashCause() {
        return this.cause;
    }

    /** The time, the description, the stack trace, each section, and the system's details. */
    public String getCompleteReport() {
        StringBuilder builder = new StringBuilder();
        builder.append("---- Crash Report ----\n");
        builder.append("Time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).append("\n");
        builder.append("Description: ").append(this.description).append("\n\n");
        StringWriter trace = new StringWriter();
        this.cause.printStackTrace(new PrintWriter(trace));
        builder.append(trace).append("\n");
        for (CrashReportCategory category : this.categories) {
            category.appendTo(builder);
            builder.append("\n\n");
        }
        this.systemDetails.appendTo(builder);
        return builder.append("\n").toString();
    }

    /** Writes the complete report to the file, making its folder; whether that worked. */
    public boolean saveToFile(File file) {
        if (this.file != null) {
            return false;
        }
        try {
            FileUtils.writeStringToFile(file, this.getCompleteReport(), StandardCharsets.UTF_8);
            this.file = file;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Saves the report in the game directory's crash-reports folder, in a file named after the
     * date and time and the side that crashed (crash-2024-05-01_12.30.00-client.txt); its file.
     */
    public File saveToDirectory(File gameDir, String side) {
        File file = new File(new File(gameDir, "crash-reports"), "crash-" + new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + "-" + side + ".txt");
        this.saveToFile(file);
        return this.file;
    }

    /** The file the report was saved to; null while it is not saved. */
    public File getFile() {
        return this.file;
    }

    public Throwable getThrowable() {
        return this.getCrashCause();
    }

    public String getMessage() {
        return this.getDescription();
    }
}
