package unnamed;

/**
 * Whoever runs a command: a command block, a sign, a player clicking a sign's text. Implementers
 * spell each member in one of several ways; the spellings of one member call each other round in
 * a ring, so an implementer overrides one spelling of each member and every spelling reaches it.
 */
public interface CommandSource {

    // ---- name ----

    default String getName() {
        return this.getCommandSenderName();
    }

    default String getCommandSenderName() {
        return this.getSaveId();
    }

    default String getSaveId() {
        return this.getName();
    }

    // ---- display name ----

    default ChatComponent getDisplayName() {
        return this.getNames();
    }

    default ChatComponent getNames() {
        return this.getDisplayName();
    }

    // ---- messages to the sender ----

    default void sendMessage(ChatComponent message) {
        this.addOutput(message);
    }

    default void addOutput(ChatComponent message) {
        this.addModifier(message);
    }

    default void addModifier(ChatComponent message) {
        this.sendMessage(message);
    }

    // ---- permission: whether a command of the level and name may be used ----

    default boolean canUseCommand(int permissionLevel, String commandName) {
        return this.isCompatible(permissionLevel, commandName);
    }

    default boolean isCompatible(int permissionLevel, String commandName) {
        return this.canEdit(permissionLevel, commandName);
    }

    default boolean canEdit(int permissionLevel, String commandName) {
        return this.canUseCommand(permissionLevel, commandName);
    }

    // ---- block position ----

    default BlockPos getPosition() {
        return this.getBlockPos();
    }

    default BlockPos getBlockPos() {
        return this.getChild();
    }

    default BlockPos getChild() {
        return this.getDefaultValue();
    }

    default BlockPos getDefaultValue() {
        return this.createSpawnEntity();
    }

    default BlockPos createSpawnEntity() {
        return this.getPosition();
    }

    // ---- exact position ----

    default Vec3 getPositionVector() {
        return this.getCenter();
    }

    default Vec3 getCenter() {
        return this.copy();
    }

    default Vec3 copy() {
        return this.createEntity();
    }

    default Vec3 createEntity() {
        return this.getPositionVector();
    }

    // ---- world ----

    default World getEntityWorld() {
        return this.getWorld();
    }

    default World getWorld() {
        return this.getHandler();
    }

    default World getHandler() {
        return this.isSynced();
    }

    default World isSynced() {
        return this.getOwnerPlayer();
    }

    default World getOwnerPlayer() {
        return this.getEntityWorld();
    }

    // ---- the entity behind the sender, null for none ----

    default Entity getCommandSenderEntity() {
        return this.getDefault();
    }

    default Entity getDefault() {
        return this.getSnapshot();
    }

    default Entity getSnapshot() {
        return this.getEntity();
    }

    default Entity getEntity() {
        return this.getSource();
    }

    default Entity getSource() {
        return this.getCommandSenderEntity();
    }

    // ---- whether command feedback is shown ----

    default boolean sendCommandFeedback() {
        return this.isOutputAllowed();
    }

    default boolean isOutputAllowed() {
        return this.isCommandBlockOutput();
    }

    default boolean isCommandBlockOutput() {
        return this.isEmpty();
    }

    default boolean isEmpty() {
        return this.sendCommandFeedback();
    }

    // ---- a command's result, for the sender's stats ----

    default void setCommandStat(CommandStatType type, int value) {
        this.updateStats(type, value);
    }

    default void updateStats(CommandStatType type, int value) {
        this.applyModifier(type, value);
    }

    default void applyModifier(CommandStatType type, int value) {
        this.setEditor(type, value);
    }

    default void setEditor(CommandStatType type, int value) {
        this.setCommandStat(type, value);
    }
}
