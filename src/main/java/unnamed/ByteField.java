package unnamed;

public class ByteField implements Packet {
   private int value;

   public ByteField() {
   }

   public ByteField(int value) {
      this.value = value;
   }

   public void accept(ServerPacketHandler visitor) {
      visitor.handle(this);
   }

   @Override
   public void readFrom(PacketBuffer buffer) {
      // Reads exactly one byte. writeTo must write one byte too, or every later field in the
      // stream shifts.
      this.value = buffer.readByte();
   }

   @Override
   public void writeTo(PacketBuffer buffer) {
      buffer.writeByte(this.value);
   }

   // Generic entry point: this packet is only ever handled by the server-side visitor.
   @Override
   public void process(PacketHandler handler) {
      this.accept((ServerPacketHandler) handler);
   }
}
