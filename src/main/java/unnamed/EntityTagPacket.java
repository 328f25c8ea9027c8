/*
 * Carries an entity id with a Difficulty, a GameType and a WorldType, encoded as an int, two
 * unsigned byte ids and a world type name of at most 16 characters; read and write use the same
 * order.
 */
package unnamed;

public class EntityTagPacket implements Packet {
   private int entityId;
   private Difficulty primaryColor;
   private GameType secondaryColor;
   private WorldType text;

   public EntityTagPacket() {
   }

   /**
    * The third argument is the WorldType and the fourth the GameType, the reverse of the field
    * order.
    */
   public EntityTagPacket(int entityId, Difficulty color, WorldType secret, GameType visibility) {
      this.entityId = entityId;
      this.primaryColor = color;
      this.secondaryColor = visibility;
      this.text = secret;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.entityId = buffer.readInt();
      this.primaryColor = Difficulty.byId(buffer.readUnsignedByte());
      this.secondaryColor = GameType.byId(buffer.readUnsignedByte());
      this.text = WorldType.byName(buffer.readString(16));
      // An unknown world type name yields WorldType.DEFAULT rather than null, so a packet that was
      // read can be written back without a null text.
      if(this.text == null) {
         this.text = WorldType.DEFAULT;
      }

   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeInt(this.entityId);
      buffer.writeByte(this.primaryColor.getId());
      buffer.writeByte(this.secondaryColor.getId());
      buffer.writeString(this.text.getName());
   }

   public int getEntityId() {
      return this.entityId;
   }

   public Difficulty getPrimaryColor() {
      return this.primaryColor;
   }

   public GameType getSecondaryColor() {
      return this.secondaryColor;
   }

   public WorldType getText() {
      return this.text;
   }

   @Override
   public void accept(PacketHandler visitor) {
      this.accept((PacketVisitor)visitor);
   }

   public void accept(PacketVisitor visitor) {
      visitor.handle(this);
   }
}
