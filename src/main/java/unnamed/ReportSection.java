package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One named section of a crash report: a list of details, each a name and a value. A value given
 * as a Callable is asked for its text only when the report is written; a failure there, or a null
 * value, is written as NamedValue marks it.
 */
public class ReportSection {
    private final String name;
    private final List<Object[]> details = new ArrayList<>();

    public ReportSection(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void addDetail(String name, Object value) {
        this.details.add(new Object[] {name, value});
    }

    public void addDetail(String name, Callable value) {
        this.addDetail(name, (Object) value);
    }

    /** The section as the report shows it: its name, then a line a detail. */
    public void appendTo(StringBuilder builder) {
        builder.append("-- ").append(this.name).append(" --\nDetails:");
        for (Object[] detail : this.details) {
            Object value = detail[1];
            if (value instanceof Callable) {
                try {
                    value = ((Callable) value).call();
                } catch (Throwable t) {
                    value = t;
                }
            }
            NamedValue entry = new NamedValue((String) detail[0], value);
            builder.append("\n\t").append(entry.getName()).append(": ").append(entry.getValue());
        }
    }

    /**
     * The block's details: its type and data value, and where it is (BlockDescriber, BlockDataDetail,
     * ValueDescriber).
     */
    public static void addBlockInfo(ReportSection section, BlockPos pos, Block block, int data) {
        section.addDetail("Block type", new BlockDescriber(section, block));
        section.addDetail("Block data value", new BlockDataDetail(data));
        section.addDetail("Block location", new ValueDescriber(section, pos));
    }

    /**
     * The block coordinates with the chunk and the chunk section they fall in, e.g. "World:
     * (17,64,-3), Chunk: (1,-1), Section: 4".
     */
    public static String format(int x, int y, int z) {
        return String.format("World: (%d,%d,%d), Chunk: (%d,%d), Section: %d", x, y, z, x >> 4, z >> 4, y >> 4);
    }

    public static String encode(BlockPos pos) {
        return format(pos.getX(), pos.getY(), pos.getZ());
    }

    public static String describe(BlockPos pos) {
        return encode(pos);
    }

    public static String format(BlockPos pos) {
        return encode(pos);
    }

    public static String getDescription(BlockPos pos) {
        return encode(pos);
    }

    /**
     * An exact position, then the block, chunk and section it is in, e.g. "1.50,64.00,-2.25 -
     * World: (1,64,-3), Chunk: (0,-1), Section: 4".
     */
    public static String format(double x, double y, double z) {
        return String.format("%.2f,%.2f,%.2f - %s", x, y, z, format((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
    }
}
