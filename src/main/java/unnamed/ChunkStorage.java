/*
 * Holds one 16x16x16 section as char block ids, mapped to states through Block.placeholderKey,
 * along with block light and optional sky light nibble arrays. setState keeps nonAirCount and
 * fluidCount in step with each write. recount rebuilds both counts from the raw ids, which is
 * needed after setBlockIds swaps in a new array.
 */
package unnamed;

import java.util.List;

public class ChunkStorage {
	
	private int bitsPerBlock;
	/**
	 * Number of non-air blocks, read by isEmpty.
	 */
	private int nonAirCount;
	/**
	 * Number of translucent blocks, read by hasBlocks.
	 */
	private int fluidCount;
	private char[] blockIds;
	private NibbleArray blockLight;
	private NibbleArray skyLight;
	
	public ChunkStorage(int bitsPerBlock, boolean skylightIn) {
		this.bitsPerBlock = bitsPerBlock;
		// 4096 is 16 cubed, indexed as y<<8 | z<<4 | x; for example x=3, y=2, z=1 gives 512 + 16 +
		// 3 = 531.
		this.blockIds = new char[4096];
		this.blockLight = new NibbleArray();
		// With skylightIn false, skyLight stays null, so the sky light methods should only be used
		// on sections built with skylight.
		if (skylightIn)
			this.skyLight = new NibbleArray();
	}
	
	public BlockState getState(int x, int y, int z) {
		// An id with no registered state reads back as air.
		BlockState result = (BlockState) Block.placeholderKey.get(blockIds[y << 8 | z << 4 | x]);
		return result != null ? result : BlockDefaults.air.getDefaultState();
	}
	
	public void setState(int x, int y, int z, BlockState state) {
		// The state is converted first, so both the counts and the stored id reflect the converted
		// state.
		if (StateConversion.requiresConversion.test(state)) {
			state = (BlockState) StateConversion.convert(state, StateConversion.defaultProperty);
		}
		// The old block is read before the overwrite so its share of the counts can be removed;
		// writing the same block again leaves the counts unchanged.
		Block prev = getState(x, y, z).getBlock();
		Block block = state.getBlock();
		if (prev != BlockDefaults.air) {
			nonAirCount--;
			if (prev.isTranslucent()) fluidCount--;
		}

		if (block != BlockDefaults.air) {
			nonAirCount++;
			if (block.isTranslucent()) {
				fluidCount++;
			}
		}
		
		blockIds[y << 8 | z << 4 | x] = (char) Block.placeholderKey.getId(state);
	}
	
	public Block getBlock(int x, int y, int z) {
		return getState(x, y, z).getBlock();
	}
	
	public int getLightLevel(int x, int y, int z) {
		BlockState state = getState(x, y, z);
		// The light level here is the block's metadata for the stored state.
		return state.getBlock().getMetaFromState(state);
	}
	
	public boolean isEmpty() {
		if (nonAirCount == 0)
			return true;
		return false;
	}
	
	public boolean hasBlocks() {
		if (fluidCount > 0)
			return true;
		return false;
	}
	
	public int getSize() {
		return bitsPerBlock;
	}

	public void setSkyLight(int x, int y, int z, int value) {
		this.skyLight.set(x, y, z, value);
	}

	public int getSkyLight(int x, int y, int z) {
		return this.skyLight.get(x, y, z);
	}

	public void setBlockLight(int x, int y, int z, int value) {
		this.blockLight.set(x, y, z, value);
	}

	public int getBlockLight(int x, int y, int z) {
		return this.blockLight.get(x, y, z);
	}

	public void recount() {
		List list = Block.placeholderKey.keys();
		int maxExpansionCount = list.size();
		int size = 0;
		int translucentBlockCount = 0;

		for (int i = 0; i < 16; i++) {
			int j = i << 8;

			for (int k = 0; k < 16; k++) {
				int l = j | k << 4;

				for (int m = 0; m < 16; m++) {
					char c = blockIds[l | m];

					// Id 0 counts as air, and ids at or beyond the key list's size count as
					// non-air but never as translucent.
					if (c > 0) {
						++size;

						if (c < maxExpansionCount) {
							BlockState type = (BlockState) list.get(c);

							if (type != null && type.getBlock().isTranslucent()) {
								++translucentBlockCount;
							}
						}
					}
				}
			}
		}

		this.nonAirCount = size;
		this.fluidCount = translucentBlockCount;
	}

	/**
	 * This returns the live array, so writes made through it skip the counters until recount runs.
	 */
	public char[] getBlockIds() {
		return blockIds;
	}

	public void setBlockIds(char[] blockIds) {
		this.blockIds = blockIds;
	}

	public NibbleArray getBlockLightData() {
		return blockLight;
	}

	public NibbleArray getSkyLightData() {
		return skyLight;
	}

	public void setBlockLightData(NibbleArray blockLightData) {
		this.blockLight = blockLightData;
	}

	public void setSkyLightData(NibbleArray skyLightData) {
		this.skyLight = skyLightData;
	}
	
}
