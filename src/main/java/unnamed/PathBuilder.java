/*
 * Builds a location label from an optional file name and segments joined by "->", such as "name
 * b->a", or "(Unknown file)" when neither is set.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PathBuilder {
    String fileName;
    private final List segments;

    private PathBuilder() {
        this.fileName = null;
        this.segments = Lists.newArrayList();
    }

    final void addSegment(String segment) {
        // Inserts at the front, so adding "a" then "b" joins as "b->a".
        this.segments.add(0, segment);
    }

    public String joinSegments() {
        return StringUtils.join(this.segments, "->");
    }

    @Override
    public String toString() {
        return this.fileName != null ? (!this.segments.isEmpty() ? this.fileName + " " + this.joinSegments() : this.fileName) : (!this.segments.isEmpty() ? "(Unknown file) " + this.joinSegments() : "(Unknown file)");
    }

    /**
     * The argument is ignored.
     */
    PathBuilder(Object o) {
        this();
    }
}
