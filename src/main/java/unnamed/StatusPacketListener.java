/*
 * Handler for status packets; the two default methods just forward to the matching visit overload,
 * so implementers need not override them.
 */
package unnamed;

public interface StatusPacketListener extends PacketHandler {
   void visit(NoOpMessage event);

   void visit(StatusResponsePacket event);

   void visit(StatusPingPacket event);

   void visit(StatusPongPacket event);

   default void visitNoOp(NoOpMessage event) {
      visit(event);
   }

   default void handleStatusResponse(StatusResponsePacket event) {
      visit(event);
   }
}
