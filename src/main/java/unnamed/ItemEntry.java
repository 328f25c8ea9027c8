/*
 * Carries a byte type, a short data value and an item stack across the wire, read and written in
 * that same order, and routes itself to PacketVisitor.handle when processed.
 */
package unnamed;

public class ItemEntry implements Packet {
   private int type;
   private int data;
   private ItemStack id;

   public ItemEntry() {
   }

   public ItemEntry(int type, int data, ItemStack stack) {
      this.type = type;
      this.data = data;
      // Stores a copy so later changes to the caller's stack don't alter the packet; a null stack
      // stays null.
      this.id = stack == null?null:stack.copy();
   }

   public void accept(PacketVisitor visitor) {
      visitor.handle(this);
   }

   @Override
   public void readFrom(PacketBuffer buffer) {
      this.type = buffer.readByte();
      this.data = buffer.readShort();
      this.id = buffer.readItemStack();
   }

   @Override
   public void writeTo(PacketBuffer buffer) {
      buffer.writeByte(this.type);
      buffer.writeShort(this.data);
      buffer.writeItemStack(this.id);
   }

   public int getType() {
      return this.type;
   }

   public int getData() {
      return this.data;
   }

   public ItemStack getHolder() {
      return this.id;
   }

   @Override
   public void process(PacketHandler handler) {
      this.accept((PacketVisitor) handler);
   }
}
