/*
 * Turns world events into packets for connected players. Sounds, block changes and break
 * animations go only to players within range in this dimension, while setBlockAt goes to every
 * player. Entity updates go through the world's entity counter, and placed positions are recorded
 * with the village manager. Several events have empty bodies and send nothing.
 */
package unnamed;

import java.util.List;

public class ServerWorldListener implements WorldListener {

	private GameServer worldHolder;
	private WorldServer minecraft;

	public ServerWorldListener(GameServer worldHolder, WorldServer minecraft) {
		this.worldHolder = worldHolder;
		this.minecraft = minecraft;
	}

	@Override
	public void spawnParticles(int effectId, boolean ignoreRange, double x, double y, double z, double xOffset, double yOffset, double zOffset, int ... parameters) {
	}

	@Override
	public void sendUpdate(Entity entity) {
		this.minecraft.getEntityCounter().sendEntity(entity);
	}

	@Override
	public void sendUpdateToAll(Entity entity) {
		this.minecraft.getEntityCounter().sendTrackedEntity(entity);
	}

	@Override
	public void playSoundAt(String sound, double x, double y, double z, float volume, float pitch) {
		// Range is 16 blocks, scaled by volume above 1.0: volume 2.0 reaches 32 blocks, while 0.5
		// still reaches 16.
		this.worldHolder.getWorld().sendToNearby(x, y, z, volume > 1.0F?16.0F * volume:16.0D, this.minecraft.dimensions.getDimension(), new SoundEffectPacket(sound, x, y, z, volume, pitch));
	}

	@Override
	public void playSoundFor(Player player, String sound, double x, double y, double z, float volume, float pitch) {
		// Same range rule as playSoundAt, but the given player is left out.
		this.worldHolder.getWorld().sendToNearbyExcept(player, x, y, z, volume > 1.0F?16.0F * volume:16.0D, this.minecraft.dimensions.getDimension(), new SoundEffectPacket(sound, x, y, z, volume, pitch));
	}

	@Override
	public void fillRegion(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
	}

	@Override
	public void placeAt(BlockPos pos) {
		this.minecraft.getVillageManager().markPosition(pos);
	}

	@Override
	public void placeAirAt(BlockPos pos) {
	}

	@Override
	public void sendMessage(String name, BlockPos pos) {
	}

	@Override
	public void replaceBlockAt(Player player, int type, BlockPos pos, int data) {
		// Leaves out the acting player and reaches only players within 64 blocks; passes false
		// where setBlockAt passes true.
		this.worldHolder.getWorld().sendToNearbyExcept(player, pos.getX(), pos.getY(), pos.getZ(), 64.0D, this.minecraft.dimensions.getDimension(), new Entry(type, pos, data, false));
	}

	@Override
	public void setBlockAt(int type, BlockPos pos, int data) {
		this.worldHolder.getWorld().sendToAll(new Entry(type, pos, data, true));
	}

	@Override
	public void updateAt(int entityId, BlockPos pos, int progress) {
		for (TrackedEntity player : (List<TrackedEntity>) this.worldHolder.getWorld().players) {
			// Skips empty slots, players in other worlds and the breaking entity itself.
			if(player != null && player.world == this.minecraft && player.getEntityId() != entityId) {
				// The squared distance is compared against 1024, which is 32 squared, so no square
				// root is needed.
				double dx = pos.getX() - player.posX;
				double dy = pos.getY() - player.posY;
				double dz = pos.getZ() - player.posZ;
				// only players within 32 blocks
				if(dx * dx + dy * dy + dz * dz < 1024.0D) {
					player.connection.send(new BlockBreakAnimPacket(entityId, pos, progress));
				}
			}
		}
	}
}
