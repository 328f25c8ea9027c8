/*
 * Carries a world border update whose kind is named by an action. The border constructor snapshots
 * every field, but read and write transfer only the fields that the action needs. Both sides must
 * keep the same fixed order. After reading, apply pushes those fields onto a border, and fields
 * that were not sent keep their defaults. handle passes the packet to a visitor.
 */
package unnamed;

public class WorldBorderPacket implements Packet<PacketVisitor> {

    private WorldBorderAction action;
    private int maxWorldSize;
    private double centerX, centerZ;
    private double size;
    private double targetSize;
    private long timeUntilTarget;
    private int warningBlocks;
    private int warningTime;

    public WorldBorderPacket() {
    }

    /**
     * Every field is captured whatever the action, so one snapshot can be sent as any action.
     */
    public WorldBorderPacket(final WorldBorder border, final WorldBorderAction action) {
        this.action = action;
        this.centerX = border.getCenterX();
        this.centerZ = border.getCenterZ();
        this.size = border.getSize();
        this.targetSize = border.getTargetSize();
        this.timeUntilTarget = border.getTimeUntilTarget();
        this.maxWorldSize = border.getMaxWorldSize();
        this.warningBlocks = border.getWarningBlocks();
        this.warningTime = border.getWarningTime();
    }

    @Override
    public void read(final PacketBuffer buf) {

        // The action comes first because it decides which fields follow. An action with no case
        // here reads nothing more.
        this.action = buf.readEnum(WorldBorderAction.class);
        switch (this.action) {
            case SET_SIZE: {
                // SET_SIZE carries only the target size, which apply then sets as the current
                // size.
                this.targetSize = buf.readDouble();
                break;
            }
            case LERP_SIZE: {
                this.size = buf.readDouble();
                this.targetSize = buf.readDouble();
                this.timeUntilTarget = buf.readVarLong();
                break;
            }
            case SET_CENTER: {
                this.centerX = buf.readDouble();
                this.centerZ = buf.readDouble();
                break;
            }
            case SET_WARNING_BLOCKS: {
                this.warningBlocks = buf.readVarInt();
                break;
            }
            case SET_WARNING_TIME: {
                this.warningTime = buf.readVarInt();
                break;
            }
            case INITIALIZE: {
                // INITIALIZE carries every field, in the same order that write emits them.
                this.centerX = buf.readDouble();
                this.centerZ = buf.readDouble();
                this.size = buf.readDouble();
                this.targetSize = buf.readDouble();
                this.timeUntilTarget = buf.readVarLong();
                this.maxWorldSize = buf.readVarInt();
                this.warningBlocks = buf.readVarInt();
                this.warningTime = buf.readVarInt();
                break;
            }
        }

    }

    @Override
    public void write(final PacketBuffer buf) {

        // Write mirrors read field for field. Changing the order on one side alone would misalign
        // every later value in the stream.
        buf.writeEnum(this.action);
        switch (this.action) {
            case SET_SIZE: {
                buf.writeDouble(this.targetSize);
                break;
            }
            case LERP_SIZE: {
                buf.writeDouble(this.size);
                buf.writeDouble(this.targetSize);
                buf.writeVarLong(this.timeUntilTarget);
                break;
            }
            case SET_CENTER: {
                buf.writeDouble(this.centerX);
                buf.writeDouble(this.centerZ);
                break;
            }
            case SET_WARNING_BLOCKS: {
                buf.writeVarInt(this.warningBlocks);
                break;
            }
            case SET_WARNING_TIME: {
                buf.writeVarInt(this.warningTime);
                break;
            }
            case INITIALIZE: {
                buf.writeDouble(this.centerX);
                buf.writeDouble(this.centerZ);
                buf.writeDouble(this.size);
                buf.writeDouble(this.targetSize);
                buf.writeVarLong(this.timeUntilTarget);
                buf.writeVarInt(this.maxWorldSize);
                buf.writeVarInt(this.warningBlocks);
                buf.writeVarInt(this.warningTime);
                break;
            }
        }

    }

    @Override
    public void handle(final PacketVisitor handler) {
        // The visitor picks its overload for this packet type, which routes the packet to its
        // handler.
        handler.handle(this);
    }

    public void apply(final WorldBorder border) {

        // The action must already be set, either by read or by the border constructor, before
        // apply is called.
        switch (this.action) {

            case SET_SIZE: {

                border.setSize(this.targetSize);
                break;

            }

            case LERP_SIZE: {

                border.lerpSize(this.size, this.targetSize, this.timeUntilTarget);
                break;

            }

            case SET_CENTER: {
                border.setCenter(this.centerX, this.centerZ);
                break;
            }

            case SET_WARNING_BLOCKS: {
                border.setWarningBlocks(this.warningBlocks);
                break;
            }

            case SET_WARNING_TIME: {
                border.setWarningTime(this.warningTime);
                break;
            }

            case INITIALIZE: {

                border.setCenter(this.centerX, this.centerZ);

                // A positive duration interpolates from size to targetSize. Zero or a negative
                // duration snaps straight to the target, so timeUntilTarget 0 with targetSize 100
                // simply sets the size to 100.
                if (this.timeUntilTarget > 0L) {
                    border.lerpSize(this.size, this.targetSize, this.timeUntilTarget);
                } else {
                    border.setSize(this.targetSize);
                }

                // These remaining settings are applied only by INITIALIZE among the size-changing
                // actions; maxWorldSize is never sent by any other action.
                border.setMaxWorldSize(this.maxWorldSize);
                border.setWarningBlocks(this.warningBlocks);
                border.setWarningTime(this.warningTime);

                break;

            }

        }

    }

}
