/*
 * An IOException that records where a failure happened as a stack of PathBuilder entries and
 * reports it as "Invalid <path>: <description>". Callers add segments with addContext and start a
 * new level with pushContext while the error moves outward; wrap turns any other exception into
 * one so that context can be added to it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class ContextualException extends IOException {
    /**
     * Index 0 is the builder that currently receives segments, and pushContext inserts a new one
     * there, so the last element is always the builder the constructor made.
     */
    private final List entries = Lists.newArrayList();
    private final String description;

    public ContextualException(String description) {
        this.entries.add(new PathBuilder(null));
        this.description = description;
    }

    public ContextualException(String string, Throwable throwable) {
        super(throwable);
        this.entries.add(new PathBuilder(null));
        this.description = string;
    }

    public void addContext(String item) {
        ((PathBuilder) this.entries.get(0)).addSegment(item);
    }

    public void pushContext(String sectionName) {
        ((PathBuilder) this.entries.get(0)).fileName = sectionName;
        this.entries.add(0, new PathBuilder(null));
    }

    @Override
    public String getMessage() {
        return "Invalid " + ((PathBuilder) this.entries.get(this.entries.size() - 1)).toString() + ": " + this.description;
    }

    public static ContextualException wrap(Exception e) {
        if(e instanceof ContextualException) {
            return (ContextualException)e;
        } else {
            String message = e.getMessage();
            // A FileNotFoundException gets a fixed message, but the original exception is still
            // kept as the cause.
            if(e instanceof FileNotFoundException) {
                message = "File not found";
            }

            return new ContextualException(message, e);
        }
    }
}
