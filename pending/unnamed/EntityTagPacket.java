package unnamed;

public class EntityTagPacket implements Packet {
   private int entityId;
   private PrimaryColor primaryColor;
   private SecondaryColor secondaryColor;
   private TagText text;

   public EntityTagPacket() {
   }

   /**
    * The order of arguments differs from the order of fields. Text comes third and the secondary
    * color comes last.
    */
   public EntityTagPacket(int entityId, PrimaryColor color, TagText secret, SecondaryColor visibility) {
      this.entityId = entityId;
      this.primaryColor = color;
      this.secondaryColor = visibility;
      this.text = secret;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.entityId = buffer.readInt();
      this.primaryColor = PrimaryColor.byId(buffer.readUnsignedByte());
      this.secondaryColor = SecondaryColor.byId(buffer.readUnsignedByte());
      // Names longer than 16 characters are rejected. Unknown names become DEFAULT, so text is
      // never null after a read.
      this.text = TagText.byName(buffer.readString(16));
      if(this.text == null) {
         this.text = TagText.DEFAULT;
      }

   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeInt(this.entityId);
      // Write needs all three fields to be non-null. A packet made with the no-arg constructor
      // must be read first.
      buffer.writeByte(this.primaryColor.getId());
      buffer.writeByte(this.secondaryColor.getId());
      buffer.writeString(this.text.getName());
   }

   public int getEntityId() {
      return this.entityId;
   }

   public PrimaryColor getPrimaryColor() {
      return this.primaryColor;
   }

   public SecondaryColor getSecondaryColor() {
      return this.secondaryColor;
   }

   public TagText getText() {
      return this.text;
   }

   @Override
   public void accept(PacketListener visitor) {
      this.accept((PlayPacketListener)visitor);
   }

   public void accept(PlayPacketListener visitor) {
      visitor.handle(this);
   }
}
