/*
 * Value object recording a block event as a position, the block, an event id and an integer
 * parameter. It exposes each through a getter and compares events on all four fields.
 */
package unnamed;

public class BlockEvent {
    private BlockPos pos;
    private Block block;
    private int eventId;
    private int eventParam;

    public BlockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
        this.pos = pos;
        this.eventId = eventId;
        this.eventParam = eventParam;
        this.block = block;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public int getEventId() {
        return this.eventId;
    }

    public int getEventParam() {
        return this.eventParam;
    }

    public Block getBlock() {
        return this.block;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false before the cast.
        if (!(o instanceof BlockEvent)) return false;
        BlockEvent other = (BlockEvent) o;
        if (!this.pos.equals(other.pos)) return false;
        if (this.eventId != other.eventId) return false;
        if (this.eventParam != other.eventParam) return false;
        // Blocks are compared by identity while positions use equals, so two events match only
        // when they refer to the same Block instance.
        if (this.block != other.block) return false;
        return true;
    }

    @Override
    public String toString() {
        // Produces text such as TE(pos),id,param,block, using each part's own toString.
        return new StringBuilder("TE(").append(this.pos).append("),").append(this.eventId).append(",").append(this.eventParam).append(",").append(this.block).toString();
    }
}
