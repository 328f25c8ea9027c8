/*
 * Tracks the players watching one chunk and batches block changes for them. addBlockUpdate records
 * changed positions and registers the chunk in the manager's dirty set; flushUpdates then sends
 * one block packet, a multi-block Section packet or a full ChunkDataPacket, and clears the batch.
 * addPlayer and removePlayer keep the player list and each player's trackedChunks in step; when
 * the last player leaves, the chunk's inhabited time is updated, the chunk is removed from the
 * manager and then unloaded.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

class PlayerChunk {
	
		final List players;
		final ChunkPos pos;
		
		private short[] packedUpdates;
		private int updateCount;
		private int sectionMask;
		private long lastUpdateTime;
		final PlayerChunkMap manager;
	
	public PlayerChunk(PlayerChunkMap manager, int x, int z) {
		this.manager = manager;
		players = Lists.newArrayList();
		packedUpdates = new short[64];
		pos = new ChunkPos(x, z);
		manager.getWorld().chunkProvider.loadChunk(x, z);
	}
	
	public void addPlayer(TrackedEntity player) {
		if (players.contains(player)) {
			PlayerChunkMap.LOGGER.debug("Failed to add player. {} already is in chunk {}, {}", player, pos.x, pos.z);
		} else {
			// Inhabited time is counted from the moment the first player arrives.
			if (players.isEmpty()) {
				lastUpdateTime = manager.world.getTotalTime();
			}
			players.add(player);
			player.trackedChunks.add(pos);
		}
	}
	
	public void removePlayer(TrackedEntity player) {
		if (players.contains(player)) {
			Chunk chunk = manager.world.getChunk(pos.x, pos.z);
			if (chunk.isPopulated()) {
				player.connection.sendPacket(new ChunkDataPacket(chunk, true, 0));
			}
			players.remove(player);
			player.trackedChunks.remove(pos);
			if (players.isEmpty()) {
				// both coordinates packed into one long key
				long key = pos.x + 2147483647L | pos.z + 2147483647L << 32;
				accumulateTime(chunk);
				manager.chunks.remove(key);
				manager.activeChunks.remove(this);
				// The chunk is in dirtyChunks only while updates are pending, since it is added on
				// the first one.
				if (updateCount > 0) {
					manager.dirtyChunks.remove(this);
				}
				manager.getWorld().chunkProvider.dropChunk(pos.x, pos.z);
			}
		}
	}
	
	public void updateChunkTime() {
		accumulateTime(manager.world.getChunk(pos.x, pos.z));
	}
	
	private void accumulateTime(Chunk chunk) {
		// Adds the ticks elapsed since the last update, e.g. last 100 and total 160 adds 60, then
		// restarts the count.
		chunk.setInhabitedTime(chunk.getInhabitedTime() + manager.world.getTotalTime() - lastUpdateTime);
		lastUpdateTime = manager.world.getTotalTime();
	}
	
	public void addBlockUpdate(int x, int y, int z) {
		if (updateCount == 0) {
			manager.dirtyChunks.add(this);
		}
		// One bit per 16-block-tall section: y = 70 gives 70 >> 4 = 4, setting bit 4.
		sectionMask |= 1 << (y >> 4);
		// only the first 64 updates are recorded; at 64 the whole chunk is resent
		if (updateCount < 64) {
			// x in bits 12-15, z in bits 8-11, y in the low byte
			short packed = (short)(x << 12 | z << 8 | y);
			// Repeated updates of one block are stored once.
			for (int j = 0; j < updateCount; j++) {
				if (packedUpdates[j] == packed) {
					return;
				}
			}
			packedUpdates[updateCount++] = packed;
		}
	}
	
	public void broadcastPacket(Packet packet) {
		for (int i = 0; i < players.size(); i++) {
				TrackedEntity player = (TrackedEntity) players.get(i);
			if (!player.trackedChunks.contains(pos)) {
				player.connection.sendPacket(packet);
			}
		}
	}
	
	public void flushUpdates() {
		if (updateCount != 0) {
			if (updateCount == 1) {
				// Decodes the packed short: 0x3546 gives local x 3, z 5 and y 0x46 = 70, then adds
				// the chunk origin, e.g. chunk x 2 gives world x 35.
				int x = (packedUpdates[0] >> 12 & 0xF) + pos.x * 16;
				int y = packedUpdates[0] & 0xFF;
				int z = (packedUpdates[0] >> 8 & 0xF) + pos.z * 16;
				BlockPos blockPos = new BlockPos(x, y, z);
				broadcastPacket(new BlockStateEntry(manager.world, blockPos));
				if (manager.world.getBlockState(blockPos).getBlock().hasTileEntity()) {
					broadcastTileEntity(manager.world.getTileEntity(blockPos));
				}
			}
			else if (updateCount == 64) {
				int minX = pos.x * 16;
				int minZ = pos.z * 16;
				broadcastPacket(new ChunkDataPacket(manager.world.getChunk(pos.x, pos.z), false, sectionMask));
				// Only flagged sections are scanned, each as a 16x16x16 box starting at minY =
				// section * 16.
				for (int section = 0; section < 16; section++) {
					if ((sectionMask & 1 << section) != 0) {
						int minY = section << 4;
						List entities = manager.world.getTileEntitiesIn(minX, minY, minZ, minX + 16, minY + 16, minZ + 16);
						for (int j = 0; j < entities.size(); j++) {
							broadcastTileEntity((TileEntity) entities.get(j));
						}
					}
				} 
			}
			else {
				// Between 2 and 63 updates go as one Section packet, plus a tile entity update for
				// each affected block that has one.
				broadcastPacket(new Section(updateCount, packedUpdates, manager.world.getChunk(pos.x, pos.z)));
				for (int i = 0; i < updateCount; i++) {
					int x = (packedUpdates[i] >> 12 & 0xF) + pos.x * 16;
					int y = packedUpdates[i] & 0xFF;
					int z = (packedUpdates[i] >> 8 & 0xF) + pos.z * 16;
					BlockPos blockPos = new BlockPos(x, y, z);
					if (manager.world.getBlockState(blockPos).getBlock().hasTileEntity()) {
						broadcastTileEntity(manager.world.getTileEntity(blockPos));
					}
				}
			}
			// Resetting the count lets the next addBlockUpdate register the chunk as dirty again.
			updateCount = 0;
			sectionMask = 0;
		}
	}
	
	private void broadcastTileEntity(TileEntity chunk) {
		if (chunk != null) {
			Packet packet = chunk.getUpdatePacket();
			if (packet != null) {
				broadcastPacket(packet);
			}
		}
	}
	
	
	/** Sends the whole chunk again to the players that watch it. */
	public void sendChunkData() {
		// A mask of 65535 sets all 16 section bits.
		broadcastPacket(new ChunkDataPacket(manager.world.getChunk(pos.x, pos.z), true, 65535));
	}
}
