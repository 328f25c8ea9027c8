/*
 * Holds per-block working data, with one instance reused per thread. obtain returns that thread's
 * single instance and points it at the new block through reset, so a caller must be done with one
 * block before calling obtain again on the same thread. The block id and opacity are computed
 * lazily from the block state and then cached. A tri-state flag records whether a BreakingQuad has
 * been seen. The light array, occlusion object, vector and flag array carry over between reuses,
 * because reset clears only the bit set and the cached values.
 */
package unnamed;

import java.util.BitSet;
import java.util.List;

public class ChunkSectionEntry
{
    private BlockAccess owner;
    private BlockState world;
    private BlockPos position;
    private GameSettings playerStates;
    /**
     * -1 means not computed yet, and reset restores it. A computed negative value would therefore
     * not be cached and would be worked out again on each call.
     */
    private int cachedIndex = -1;
    private int cachedHeight = -1;
    /**
     * Tri-state: -1 is unknown, 1 means a BreakingQuad was seen and 0 means it was not. The first
     * decision made by containsPlayers or isPlayer holds until reset.
     */
    private int cachedState = -1;
    /**
     * Holds two slots per entry of Direction.BY_ID. It is kept across reuse, so it still holds the
     * previous block's values unless the caller overwrites them.
     */
    private float lightLevels[] = new float[Direction.BY_ID.length * 2];
    private BitSet dirtyFlags = new BitSet(3);
    private BlockAmbientOcclusion blockData = new BlockAmbientOcclusion();
    private Vec3i lightData = null;
    private boolean[] sectionsSent = null;
    private static ThreadLocal pool = new ThreadLocal();

    private ChunkSectionEntry(BlockAccess owner, BlockState world, BlockPos position)
    {
        this.owner = owner;
        this.world = world;
        this.position = position;
        // playerStates is assigned only here, so the first value lasts for the thread's whole use
        // of this instance.
        this.playerStates = Config.createStates();
    }

    // One instance is reused per thread
    public static ChunkSectionEntry obtain(BlockAccess owner, BlockState world, BlockPos position)
    {
        ChunkSectionEntry chunksectionentry = (ChunkSectionEntry) pool.get();

        if (chunksectionentry == null)
        {
            chunksectionentry = new ChunkSectionEntry(owner, world, position);
            pool.set(chunksectionentry);
        }
        else
        {
            // Later calls on the same thread return the same object, so a reference kept from an
            // earlier call now describes the new block.
            chunksectionentry.reset(owner, world, position);
        }

        return chunksectionentry;
    }

    private void reset(BlockAccess owner, BlockState world, BlockPos position)
    {
        this.owner = owner;
        this.world = world;
        this.position = position;
        this.cachedIndex = -1;
        this.cachedHeight = -1;
        this.cachedState = -1;
        this.dirtyFlags.clear();
    }

    public int getIndex()
    {
        if (this.cachedIndex < 0)
        {
            this.cachedIndex = Block.getIdFromBlock(this.world.getBlock());
        }

        return this.cachedIndex;
    }

    public int getHeight()
    {
        if (this.cachedHeight < 0)
        {
            this.cachedHeight = this.world.getBlock().getLightOpacity(world);
        }

        return this.cachedHeight;
    }

    public float[] getLightLevels()
    {
        return this.lightLevels;
    }

    public BitSet getDirtyFlags()
    {
        return this.dirtyFlags;
    }

    public BlockAmbientOcclusion getBlockData()
    {
        return this.blockData;
    }

    public boolean containsPlayers(List listeners)
    {
        // Only the first listener is examined. An empty list leaves the state unknown, so the
        // result is false and a later call can still decide.
        if (this.cachedState < 0 && listeners.size() > 0)
        {
            if (listeners.get(0) instanceof BreakingQuad)
            {
                this.cachedState = 1;
            }
            else
            {
                this.cachedState = 0;
            }
        }

        if (this.cachedState == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isPlayer(BakedQuad listener)
    {
        if (this.cachedState < 0)
        {
            if (listener instanceof BreakingQuad)
            {
                this.cachedState = 1;
            }
            else
            {
                this.cachedState = 0;
            }
        }

        if (this.cachedState == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isPlayerCached()
    {
        // Computes nothing and returns false while the state is still unknown.
        if (this.cachedState == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public BlockState getWorldAccess()
    {
        return this.world;
    }

    public Vec3i getLightData()
    {
        // Allocated on first use and kept across reuse, since reset does not clear it.
        if (this.lightData == null)
        {
            this.lightData = new Vec3i(0, 0, 0);
        }

        return this.lightData;
    }

    public boolean[] getSectionsSent()
    {
        if (this.sectionsSent == null)
        {
            this.sectionsSent = new boolean[4];
        }

        return this.sectionsSent;
    }
}
