package unnamed;

/**
 * One handler per status packet type. Each packet dispatches to its own overload.
 */
public interface StatusPacketListener extends PacketListener {
   void visit(StatusQueryPacket event);

   void visit(StatusInfoPacket event);

   void visit(StatusPingPacket event);

   void visit(StatusPongPacket event);
}
