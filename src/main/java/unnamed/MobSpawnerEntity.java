/*
 * A spawner block entity that hands saving, loading, per-tick work and client events to its
 * spawner logic, built with a reference to this entity; the update packet carries the saved tag
 * minus one list.
 */
package unnamed;

public class MobSpawnerEntity extends TileEntity implements Tickable {
   private final SpawnerController spawner = new MobSpawnerLogic(this);

   @Override
   public void readNbt(NbtCompound tag) {
      super.readNbt(tag);
      spawner.readNbt(tag);
   }

   @Override
   public void writeNbt(NbtCompound tag) {
      super.writeNbt(tag);
      spawner.writeNbt(tag);
   }

   @Override
   public void tick() {
      spawner.tick();
   }

   @Override
   public Packet getUpdatePacket() {
      NbtCompound tag = new NbtCompound();
      writeNbt(tag);
      // The client copy is sent every saved key except SpawnPotentials.
      tag.remove("SpawnPotentials");
      return new UpdateTileEntityPacket(this.pos, 1, tag);
   }

   @Override
   public boolean receiveClientEvent(int id, int type) {
      // Event ids the spawner handles are consumed; any other id falls through to the superclass.
      return spawner.handleEvent(id) ? true : super.receiveClientEvent(id, type);
   }

   public SpawnerController getSpawnerLogic() {
      return spawner;
   }

   /**
    * Same object as getSpawnerLogic.
    */
   public SpawnerController getSpawner() {
      return this.getSpawnerLogic();
   }
}
