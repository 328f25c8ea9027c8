/*
 * Describes one block for a report section when call() runs. It gives the block's numeric ID, name
 * key and class name, or only the ID if building that text throws.
 */
package unnamed;

import java.util.concurrent.Callable;

class BlockDescriber
        implements Callable {

    final ReportSection owner;
    private final Block target;

    BlockDescriber(ReportSection owner, Block target) {
        this.owner = owner;
        this.target = target;
    }

    public String describe() {
        // Any Throwable here, including an Error, is swallowed and the shorter ID-only text is
        // used instead.
        try {
            return String.format("ID #%d (%s // %s)", new Object[] { Integer.valueOf(Block.getId(target)),
                    target.getUnlocalizedNameKey(), target.getClass().getCanonicalName() });
        } catch (Throwable t) {
        }
        return "ID #" + Block.getId(target);
    }

    @Override
    public Object call() {
        return describe();
    }

}
