/*
 * Carries a ChatComponent owner and a kind byte, and readFrom and writeTo handle the owner first,
 * then the kind. The one-argument constructor sets the kind to 1.
 */
package unnamed;

public class OwnerKindPacket implements Packet {
   private ChatComponent owner;
   private byte kind;

   public OwnerKindPacket() {
   }

   public OwnerKindPacket(ChatComponent owner) {
      this(owner, (byte)1);
   }

   public OwnerKindPacket(ChatComponent owner, byte kind) {
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public void readFrom(PacketBuffer buffer) {
      this.owner = buffer.readOwner();
      this.kind = buffer.readByte();
   }

   @Override
   public void writeTo(PacketBuffer buffer) {
      buffer.writeOwner(this.owner);
      buffer.writeByte(this.kind);
   }

   public void accept(PacketVisitor listener) {
      listener.accept(this);
   }

   public ChatComponent getOwner() {
      return this.owner;
   }

   /**
    * Only 1 and 2 count as valid, so a received 0 or 3 returns false even though readFrom stores
    * it unchanged.
    */
   public boolean isValid() {
      return this.kind == 1 || this.kind == 2;
   }

   public byte getKind() {
      return this.kind;
   }

   // Routes a generic handler to the typed overload.
   @Override
   public void process(PacketHandler handler) {
      // Throws ClassCastException unless the handler is a PacketVisitor.
      this.accept((PacketVisitor) handler);
   }
}
