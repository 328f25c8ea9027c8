/*
 * Acts as a command source for a player using a sign. Name, display name, world and entity come
 * from the player, and the position is the sign's block. Messages are discarded, feedback is off
 * and every permission check passes. Command stats go to the sign's CommandStats.
 */
package unnamed;

class SignEntityWrapper implements CommandSource {

    final TileEntitySign                            owner;
    private final Player data;

    SignEntityWrapper(final TileEntitySign owner, final Player data) {
        this.owner = owner;
        this.data  = data;
    }

    @Override
    public String getName() { return this.data.getName(); }

    @Override
    public ChatComponent getDisplayName() { return this.data.getDisplayName(); }

    @Override
    public void sendMessage(final ChatComponent component) {}

    @Override
    public boolean canUseCommand(final int n, final String s) { return true; }

    @Override
    public BlockPos getPosition() { return this.owner.pos; }

    /**
     * Adds 0.5 on each axis to place the source at the block's centre, so a sign at 10, 64, -3
     * gives 10.5, 64.5, -2.5.
     */
    @Override
    public Vec3 getPositionVector() { return new Vec3(this.owner.pos.getX() + 0.5, this.owner.pos.getY() + 0.5, this.owner.pos.getZ() + 0.5); }

    @Override
    public World getEntityWorld() { return this.data.getEntityWorld(); }

    @Override
    public Entity getCommandSenderEntity() { return this.data; }

    @Override
    public boolean sendCommandFeedback() { return false; }

    @Override
    public void setCommandStat(final CommandStatType type, final int n) {
        this.owner.syncHelper.setCommandStat(this, type, n);
    }
}
