/*
 * Carries a scoreboard objective's name, display label, render kind and a mode byte, filled either
 * from an objective or from a buffer. The label and kind are only on the wire for modes 0 and 2,
 * so both reads and writes branch on the mode, and after reading any other mode those two fields
 * stay null.
 */
package unnamed;

public class TypedEntry implements Packet {
   private String name;
   private String label;
   private ScoreRenderType type;
   private int mode;

   public TypedEntry() {
   }

   public TypedEntry(ScoreObjective objective, int mode) {
      this.name = objective.getName();
      this.label = objective.getDisplayName();
      this.type = objective.getCriteria().getRenderType();
      this.mode = mode;
   }

   public void accept(PacketVisitor visitor) {
      visitor.handle(this);
   }

   @Override
   public void readFrom(PacketBuffer buffer) {
      this.name = buffer.readString(16);
      this.mode = buffer.readByte();
      // only modes 0 and 2 carry the label and type
      if(this.mode == 0 || this.mode == 2) {
         this.label = buffer.readString(32);
         this.type = ScoreRenderType.byId(buffer.readString(16));
      }

   }

   @Override
   public void writeTo(PacketBuffer buffer) {
      buffer.writeString(this.name);
      buffer.writeByte(this.mode);
      // For mode 0 or 2 the type must be set, since getId is called on it; a packet with any other
      // mode writes only name and mode.
      if(this.mode == 0 || this.mode == 2) {
         buffer.writeString(this.label);
         buffer.writeString(this.type.getId());
      }

   }

   public String getName() {
      return this.name;
   }

   public String getLabel() {
      return this.label;
   }

   public ScoreRenderType getKind() {
      return this.type;
   }

   public int getMode() {
      return this.mode;
   }

   @Override
   public void process(PacketHandler handler) {
      this.accept((PacketVisitor) handler);
   }
}
