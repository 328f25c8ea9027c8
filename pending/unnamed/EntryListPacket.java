package unnamed;

import java.util.List;

/**
 * Carries one slot index plus either the shaped or the shapeless entry list of a table, never
 * both.
 */
public class EntryListPacket implements NetPacket {
   private int slotIndex;
   private List entries;

   public EntryListPacket() {
   }

   public EntryListPacket(int slotIndex, EntryTable table, boolean shaped) {
      this.slotIndex = slotIndex;
      if(shaped) {
         this.entries = table.getShaped();
      } else {
         this.entries = table.getShapeless();
      }

   }

   @Override
   public void readFrom(DataBuffer buffer) {
      this.slotIndex = buffer.readInt();
      this.entries = EntryTable.readEntries(buffer);
   }

   @Override
   public void writeTo(DataBuffer buffer) {
      // Field order must match readFrom: the int slot index first, then the entries.
      buffer.writeInt(this.slotIndex);
      EntryTable.writeEntries(this.entries, buffer);
   }

   public void accept(PacketListener listener) {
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
   public void process(NetHandler handler) {
      this.accept((PacketListener) handler);
   }
}
