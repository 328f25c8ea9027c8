package unnamed;

public class OwnerKindPacket implements NetPacket {
   private Owner owner;
   private byte kind;

   public OwnerKindPacket() {
   }

   public OwnerKindPacket(Owner owner) {
      // Kind defaults to 1, which is one of the two values isValid accepts.
      this(owner, (byte)1);
   }

   public OwnerKindPacket(Owner owner, byte kind) {
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public void readFrom(DataBuffer buffer) {
      this.owner = buffer.readOwner();
      this.kind = buffer.readByte();
   }

   @Override
   public void writeTo(DataBuffer buffer) {
      // Written in the same order readFrom reads: owner first, then the kind byte.
      buffer.writeOwner(this.owner);
      buffer.writeByte(this.kind);
   }

   public void accept(PacketListener listener) {
      listener.accept(this);
   }

   public Owner getOwner() {
      return this.owner;
   }

   /**
    * Any byte decoded from the buffer other than 1 or 2 makes the packet invalid.
    */
   public boolean isValid() {
      return this.kind == 1 || this.kind == 2;
   }

   public byte getKind() {
      return this.kind;
   }

   // Routes a generic handler to the typed overload.
   @Override
   public void process(NetHandler handler) {
      this.accept((PacketListener) handler);
   }
}
