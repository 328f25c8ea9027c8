package unnamed;

/**
 * The server side of the play state: one overload per packet the client sends. The packets call
 * some of them under other names, which pass on to handle.
 */
public interface ServerPacketHandler extends PacketHandler {

    void handle(ActionPacket packet);

    void handle(ByteField packet);

    void handle(ChatPacket packet);

    void handle(EmptyPacket packet);

    void handle(EntityActionPacket packet);

    void handle(IntValue packet);

    void handle(PayloadPacket packet);

    void handle(Region packet);

    void handle(ResourcePackStatusPacket packet);

    void handle(SetSlotPacket packet);

    void handle(ShortValuePacket packet);

    void handle(SignEditPacket packet);

    void handle(SignUpdatePacket packet);

    void handle(SlotPacket packet);

    void handle(SlotStackPacket packet);

    void handle(TargetSourcePacket packet);

    void handle(UseEntityPacket packet);

    default void handleAction(ActionPacket packet) {
        handle(packet);
    }

    default void visit(EntityActionPacket packet) {
        handle(packet);
    }

    default void visit(IntValue packet) {
        handle(packet);
    }

    default void visit(Region packet) {
        handle(packet);
    }

    default void handleSetSlot(SetSlotPacket packet) {
        handle(packet);
    }

    default void visit(ShortValuePacket packet) {
        handle(packet);
    }

    default void handleSignUpdate(SignUpdatePacket packet) {
        handle(packet);
    }

    default void handleSlotStack(SlotStackPacket packet) {
        handle(packet);
    }

    default void handleUseEntity(UseEntityPacket packet) {
        handle(packet);
    }

    default void accept(TargetSourcePacket packet) {
        handle(packet);
    }

    void handle(ButtonClickPacket packet);

    /** The client's settings: its language, chat visibility and colours, and the skin parts it shows. */
    void handle(EntryData packet);

    void handle(PlayerBlockPlacementPacket packet);

    default void visit(EntryData packet) {
        handle(packet);
    }

    default void visit(PlayerBlockPlacementPacket packet) {
        handle(packet);
    }

    /** A request of the client's (respawn, statistics); a handler that answers it overrides this. */
    default void handleClientStatus(ClientStatusPacket packet) {
    }
}
