/*
 * Chunk subclass whose setters, entity and tile entity methods, ticking, population and load hooks
 * do nothing, and whose getters give the same answer for any position. getRandom is the one method
 * that computes its result, seeding a Random from the world seed, this chunk's coordinates and the
 * caller's value.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

/**
 * Reports itself loaded and populated and answers with fixed values: air, height 255, no
 * light. It ignores entity, tile entity and light writes.
 */
public class DummyChunk extends Chunk {
	public DummyChunk(final World world, final int chunkX, final int chunkZ) {
		super(world, chunkX, chunkZ);
	}

	/**
	 * True only when both coordinates match the ones passed to the constructor.
	 */
	@Override
	public boolean isAt(final int chunkX, final int chunkZ) {
		if (chunkX == this.chunkX && chunkZ == this.chunkZ) {
			return true;
		}
		return false;
	}

	@Override
	public int getLightValue(final int i, final int j) {
		return 0;
	}

	@Override
	public boolean isLoaded() {
		return true;
	}

	@Override
	public void tick() {
	}

	@Override
	public boolean isPopulated(final int i, final int j) {
		return true;
	}

	@Override
	public void populate() {
	}

	@Override
	public Block getBlock(final BlockPos pos) {
		return Blocks.AIR;
	}

	@Override
	public int getHeight(final BlockPos pos) {
		return 255;
	}

	@Override
	public int getLightLevel(final BlockPos pos) {
		return 0;
	}

	@Override
	public int getBlockLight(final LightType section, final BlockPos pos) {
		// Gives the light type's default value; pos is not used.
		return section.lightValue;
	}

	@Override
	public void setBlockLight(final LightType section, final BlockPos pos, final int i) {
	}

	@Override
	public int getBlockLightValue(final BlockPos pos, final int i) {
		return 0;
	}

	@Override
	public void addEntity(final Entity entity) {
	}

	@Override
	public void removeEntity(final Entity entity) {
	}

	@Override
	public void updateEntity(final Entity entity, final int i) {
	}

	@Override
	public boolean isBlockSeeSky(final BlockPos pos) {
		return false;
	}

	/**
	 * Null for every position and update type, so callers never get a tile entity back here.
	 */
	@Override
	public TileEntity getTileEntity(final BlockPos pos, final UpdateType type) {
		return null;
	}

	@Override
	public void addTileEntity(final TileEntity tileEntity) {
	}

	@Override
	public void setTileEntity(final BlockPos pos, final TileEntity tileEntity) {
	}

	@Override
	public void removeTileEntity(final BlockPos pos) {
	}

	@Override
	public void onLoad() {
	}

	@Override
	public void onUnload() {
	}

	@Override
	public void clearTileEntities() {
	}

	/**
	 * The supplied list is left as given, so no entities are added to it; getEntitiesOfClass
	 * behaves the same way.
	 */
	@Override
	public void getEntitiesInBox(final Entity entity, final AxisAlignedBB axisalignedbb, final List list,
			final Predicate predicate) {
	}

	@Override
	public void getEntitiesOfClass(final Class c, final AxisAlignedBB axisalignedbb, final List list,
			final Predicate predicate) {
	}

	/**
	 * Reports not saved whatever the flag.
	 */
	@Override
	public boolean isSaved(final boolean flag) {
		return false;
	}

	/**
	 * The sum of the seed and the four coordinate terms is XORed with l as a whole, since + binds
	 * tighter than ^. Only the chunkZ squared term is multiplied as long; the other terms are int
	 * products that are widened afterwards. For chunkX 1 and chunkZ 0 the sum is worldSeed +
	 * 10934753, which is then XORed with l.
	 */
	@Override
	public Random getRandom(final long l) {
		return new Random(this.getWorld().getSeed() + this.chunkX * this.chunkX * 4987142 + this.chunkX * 5947611
				+ this.chunkZ * this.chunkZ * 4392871L + this.chunkZ * 389711 ^ l);
	}
}
