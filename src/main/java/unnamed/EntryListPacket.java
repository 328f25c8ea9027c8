/*
 * Carries an int slot index and a list of entries between two ends. The three-argument constructor
 * fills the list from the DataWatcher's shaped or shapeless list for sending. The no-argument
 * constructor followed by readFrom rebuilds it on the receiving side.
 */
package unnamed;

import java.util.List;

public class EntryListPacket implements Packet {
   private int slotIndex;
   private List entries;

   public EntryListPacket() {
   }

   public EntryListPacket(int slotIndex, DataWatcher table, boolean shaped) {
      this.slotIndex = slotIndex;
      if(shaped) {
         this.entries = table.getShaped();
      } else {
         this.entries = table.getShapeless();
      }

   }

   @Override
   public void readFrom(PacketBuffer buffer) {
      this.slotIndex = buffer.readInt();
      this.entries = DataWatcher.readEntries(buffer);
   }

   @Override
   public void writeTo(PacketBuffer buffer) {
      // The int must be written before the entries because readFrom reads in that order.
      buffer.writeInt(this.slotIndex);
      DataWatcher.writeEntries(this.entries, buffer);
   }

   public void accept(PacketVisitor listener) {
      listener.accept(this);
   }

   public List getEntries() {
      return this.entries;
   }

   public int getSlotIndex() {
      return this.slotIndex;
   }

   // Routes a generic handler to the typed overload.
   @Override
   public void process(PacketHandler handler) {
      // Throws ClassCastException if the handler is not also a PacketVisitor.
      this.accept((PacketVisitor) handler);
   }
}
