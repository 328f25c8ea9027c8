/*
 * Formats a block position for a report section when call() runs, returning ReportSection.format
 * applied to the stored value.
 */
package unnamed;

import java.util.concurrent.Callable;

class ValueDescriber
        implements Callable {

    final ReportSection owner;
    private final BlockPos value;

    ValueDescriber(ReportSection owner, BlockPos value) {
        this.owner = owner;
        this.value = value;
    }

    public String describe() {
        return ReportSection.format(value);
    }

    @Override
    public Object call() {
        return describe();
    }

}
