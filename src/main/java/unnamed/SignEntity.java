/*
 * A command source that stands in for a sign block: it reports the sign's block position, world
 * and block centre, always names itself "Sign", passes every permission check, discards messages
 * and has no entity.
 */
package unnamed;

class SignEntity implements CommandSource {
   final TileEntitySign entity;

   SignEntity(TileEntitySign entity) {
      this.entity = entity;
   }

   @Override
   public String getSaveId() {
      return "Sign";
   }

   @Override
   public ChatComponent getDisplayName() {
      return new TextComponent(getSaveId());
   }

   @Override
   public void sendMessage(ChatComponent message) {
   }

   @Override
   public boolean canEdit(int level, String name) {
      // Any level and any name is accepted.
      return true;
   }

   @Override
   public BlockPos getDefaultValue() {
      return entity.pos;
   }

   @Override
   public Vec3 getCenter() {
      // Adds half a block on each axis, so block (2, 64, -3) gives (2.5, 64.5, -2.5).
      return new Vec3(entity.pos.x() + 0.5, entity.pos.y() + 0.5, entity.pos.z() + 0.5);
   }

   @Override
   public World getEntityWorld() {
      return entity.world;
   }

   @Override
   public Entity getEntity() {
      // A sign has no entity, so callers get null.
      return null;
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   public void setEditor(CommandStatType type, int value) {
   }
}
