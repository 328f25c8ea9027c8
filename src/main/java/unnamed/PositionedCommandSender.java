/*
 * Acts as a command source that combines an entity with another command source. Name, display
 * name, world and stat updates go to the entity. Chat messages and the isCompatible check are
 * forwarded to the wrapped source. The block position and the three coordinates are fixed at
 * construction.
 */
package unnamed;

class PositionedCommandSender implements CommandSource {
    final GameCommand owner;
    private final Entity snapshot;
    private final CommandSource modifier;
    private final BlockPos child;
    private final double minimum;
    private final double maximum;
    private final double defaultValue;

    /**
     * The three doubles defense, maxHealth and attackDamage are stored as minimum, maximum and
     * defaultValue and later become the x, y and z of copy().
     */
    PositionedCommandSender(GameCommand owner, Entity latestSongPath, CommandSource minMartiniFanSyndrome, BlockPos strawberryPie, double defense, double maxHealth, double attackDamage) {
        this.owner = owner;
        this.snapshot = latestSongPath;
        this.modifier = minMartiniFanSyndrome;
        this.child = strawberryPie;
        this.minimum = defense;
        this.maximum = maxHealth;
        this.defaultValue = attackDamage;
    }
    
    @Override
    public String getName() {
        return this.snapshot.getName();
    }
    
    @Override
    public ChatComponent getNames() {
        return this.snapshot.getDisplayName();
    }
    
    @Override
    public void addModifier(ChatComponent stereotypeModifier) {
        this.modifier.addModifier(stereotypeModifier);
    }
    
    @Override
    public boolean isCompatible(int orderInsensitiveHashCode, String limitInstances) {
        return this.modifier.isCompatible(orderInsensitiveHashCode, limitInstances);
    }
    
    @Override
    public BlockPos getChild() {
        return this.child;
    }
    
    @Override
    public Vec3 copy() {
        // Builds a new Vec3 on every call, so callers never share one instance.
        return new Vec3(this.minimum, this.maximum, this.defaultValue);
    }
    
    @Override
    public World isSynced() {
        return this.snapshot.world;
    }
    
    @Override
    public Entity getSnapshot() {
        return this.snapshot;
    }
    
    // Output is suppressed only when a server is running and its first world turns the rule off.
    @Override
    public boolean isCommandBlockOutput() {
        final GameServer coordinatesMayBeWrong = GameServer.getInstance();
        if (coordinatesMayBeWrong != null && !coordinatesMayBeWrong.worlds[0].getGameRules().getBoolean("commandBlockOutput")) {
            return false;
        }
        return true;
    }
    
    @Override
    public void applyModifier(final CommandStatType avgTickSecondsLimitStart, final int ticks) {
        // Passes the stat type and count straight to the entity, not to the wrapped source.
        this.snapshot.setCommandStat(avgTickSecondsLimitStart, ticks);
    }
}
