/*
 * Carries a named sound at a position, with a float weight and a level. The constructor stores
 * coordinates and level as scaled integers and the getters rescale them; read and write move the
 * fields in the same order: name, x, y, z as ints, weight, then level as one byte.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public class SoundEffectPacket implements Packet {
   private String name;
   private int x;
   private int y = Integer.MAX_VALUE;
   private int z;
   private float weight;
   private int level;

   public SoundEffectPacket() {
   }

   public SoundEffectPacket(String name, double x, double y, double z, float weight, float level) {
      Validate.notNull(name, "name", new Object[0]);
      this.name = name;
      // Coordinates are kept as fixed-point values with 1/8 precision
      this.x = (int)(x * 8.0D);
      this.y = (int)(y * 8.0D);
      this.z = (int)(z * 8.0D);
      this.weight = weight;
      // Level is scaled by 63, so 1.0 stores 63 and getLevel returns 1.0; since write sends one
      // byte and read takes it unsigned, only stored values 0 to 255 survive a round trip.
      this.level = (int)(level * 63.0F);
      MathUtil.clamp(level, 0.0F, 255.0F);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.name = buffer.readString(256);
      this.x = buffer.readInt();
      this.y = buffer.readInt();
      this.z = buffer.readInt();
      this.weight = buffer.readFloat();
      this.level = buffer.readUnsignedByte();
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeString(this.name);
      buffer.writeInt(this.x);
      buffer.writeInt(this.y);
      buffer.writeInt(this.z);
      buffer.writeFloat(this.weight);
      buffer.writeByte(this.level);
   }

   public String getName() {
      return this.name;
   }

   public double getX() {
      return (double)((float)this.x / 8.0F);
   }

   public double getY() {
      return (double)((float)this.y / 8.0F);
   }

   public double getZ() {
      return (double)((float)this.z / 8.0F);
   }

   public float getWeight() {
      return this.weight;
   }

   public float getLevel() {
      return (float)this.level / 63.0F;
   }

   public void accept(PacketVisitor visitor) {
      visitor.handle(this);
   }

   @Override
   public void accept(PacketHandler visitor) {
      this.accept((PacketVisitor)visitor);
   }
}
