/*
 * Tracks which players watch which chunks of a server world and routes block changes to those
 * watchers. Each watched chunk is a PlayerChunk, held both in a long-keyed map and in
 * activeChunks. addPlayer, movePlayer and removePlayer keep a player registered with every chunk
 * in a square of side 2*viewDistance+1. That square is centred on the chunk of the player's last
 * registered position, prevPosX/prevPosZ. updateNearbyChunks reorders the player's trackedChunks
 * nearest-first, and update flushes pending changes, resending every active chunk after long gaps.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlayerChunkMap
{
    static final Logger LOGGER = LogManager.getLogger();
    final WorldServer world;
    private final List players = Lists.<TrackedEntity>newArrayList();
    final LongHashMap chunks = new LongHashMap();
    final List dirtyChunks = Lists.<PlayerChunk>newArrayList();
    final List activeChunks = Lists.<PlayerChunk>newArrayList();
    /**
     * Radius in chunks, kept within 3..32 by setViewDistance. It is 0 until the constructor sets
     * it, and no players exist at that point.
     */
    private int viewDistance;
    /**
     * World time of the last full resend. It starts at 0, so the first update after world time
     * 8000 does a full pass.
     */
    private long lastUpdate;
    /**
     * Unit x/z steps in the order +x, +z, -x, -z, cycled to walk the spiral in updateNearbyChunks.
     */
    private final int[][] directions = new int[][] {{1, 0}, {0, 1}, { -1, 0}, {0, -1}};

    public PlayerChunkMap(WorldServer worldServer)
    {
        this.world = worldServer;
        this.setViewDistance(worldServer.getServer().resetWeatherTimers().getViewDistance());
    }

    public WorldServer getWorld()
    {
        return this.world;
    }

    public void update()
    {
        long i = this.world.getTotalWorldTime();
        int j;
        PlayerChunk playerchunk;

        // If more than 8000 ticks have passed since the last full pass, every active chunk flushes
        // and resends its data. Otherwise only the chunks listed in dirtyChunks flush.
        if (i - this.lastUpdate > 8000L)
        {
            this.lastUpdate = i;

            for (j = 0; j < this.activeChunks.size(); ++j)
            {
                playerchunk = (PlayerChunk)this.activeChunks.get(j);
                playerchunk.flushUpdates();
                playerchunk.sendChunkData();
            }
        }
        else
        {
            for (j = 0; j < this.dirtyChunks.size(); ++j)
            {
                playerchunk = (PlayerChunk)this.dirtyChunks.get(j);
                playerchunk.flushUpdates();
            }
        }

        // Cleared after both branches, so a chunk must be listed again before a later non-full
        // update flushes it.
        this.dirtyChunks.clear();

        // With no players and a provider that cannot respawn, the chunk provider is ticked here.
        if (this.players.isEmpty() && !this.world.provider.canRespawnHere())
        {
            this.world.chunkProvider.tick();
        }
    }

    public boolean hasChunk(int x, int z)
    {
        // chunk coordinates are packed into a single long key
        if (this.chunks.get((long)x + 2147483647L | (long)z + 2147483647L << 32) != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private PlayerChunk getChunk(int x, int z, boolean create)
    {
        // Adding 2147483647 makes each coordinate non-negative and below 2^32. x then fills the
        // low 32 bits and z the high 32 bits without overlap; for x=0, z=0 both halves hold
        // 2147483647. hasChunk builds the same key.
        long i = (long)x + 2147483647L | (long)z + 2147483647L << 32;
        PlayerChunk playerchunk = (PlayerChunk)this.chunks.get(i);

        // Only a lookup with create set adds a PlayerChunk, putting it into both the map and
        // activeChunks. No code in this class removes entries.
        if (playerchunk == null && create)
        {
            playerchunk = new PlayerChunk(this, x, z);
            this.chunks.put(i, playerchunk);
            this.activeChunks.add(playerchunk);
        }

        return playerchunk;
    }

    public void onBlockChange(BlockPos pos)
    {
        // Shifting by 4 floors to the chunk, so x=-1 gives chunk -1, and masking with 15 gives the
        // local offset, 15 for x=-1. A chunk nobody watches is not created, so the change is
        // dropped.
        PlayerChunk playerchunk = this.getChunk(pos.getX() >> 4, pos.getZ() >> 4, false);

        if (playerchunk != null)
        {
            playerchunk.addBlockUpdate(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
        }
    }

    public void addPlayer(TrackedEntity player)
    {
        // The cast truncates toward zero before the shift, so posX -0.5 maps to chunk 0 while -1.5
        // maps to chunk -1.
        int i = (int)player.posX >> 4;
        int j = (int)player.posZ >> 4;
        // prevPos records where the player was registered. removePlayer and movePlayer derive the
        // old square from it.
        player.prevPosX = player.posX;
        player.prevPosZ = player.posZ;

        // Registers the player in every chunk of the square, creating missing ones; a viewDistance
        // of 10 covers 441 chunks.
        for (int k = i - this.viewDistance; k <= i + this.viewDistance; ++k)
        {
            for (int l = j - this.viewDistance; l <= j + this.viewDistance; ++l)
            {
                this.getChunk(k, l, true).addPlayer(player);
            }
        }

        this.players.add(player);
        this.updateNearbyChunks(player);
    }

    // Re-orders the player's tracked chunks in a spiral going outward from the player's chunk
    public void updateNearbyChunks(TrackedEntity player)
    {
        // Copy of the old list. Only chunks already tracked are re-added, in spiral order.
        ArrayList arraylist = Lists.newArrayList(player.trackedChunks);
        int i = 0;
        int j = this.viewDistance;
        int k = (int)player.posX >> 4;
        int l = (int)player.posZ >> 4;
        int i1 = 0;
        int j1 = 0;
        ChunkPos holder = this.getChunk(k, l, true).pos;
        player.trackedChunks.clear();

        if (arraylist.contains(holder))
        {
            player.trackedChunks.add(holder);
        }

        // Legs have lengths 1,1,2,2,...,2v,2v and the direction turns after each leg; the loop
        // below then adds one more leg of 2v. That makes (2v+1)^2-1 steps, covering the whole
        // square. For v=1 the steps visit (1,0),(1,1),(0,1),(-1,1),(-1,0),(-1,-1),(0,-1),(1,-1).
        for (int k1 = 1; k1 <= j * 2; ++k1)
        {
            for (int l1 = 0; l1 < 2; ++l1)
            {
                int[] aint = this.directions[i++ % 4];

                for (int i2 = 0; i2 < k1; ++i2)
                {
                    i1 += aint[0];
                    j1 += aint[1];
                    // getChunk runs with create set, so walking the spiral creates a PlayerChunk
                    // for every chunk in the square, even one that is not re-added.
                    holder = this.getChunk(k + i1, l + j1, true).pos;

                    if (arraylist.contains(holder))
                    {
                        player.trackedChunks.add(holder);
                    }
                }
            }
        }

        i = i % 4;

        for (int j2 = 0; j2 < j * 2; ++j2)
        {
            i1 += this.directions[i][0];
            j1 += this.directions[i][1];
            holder = this.getChunk(k + i1, l + j1, true).pos;

            if (arraylist.contains(holder))
            {
                player.trackedChunks.add(holder);
            }
        }
    }

    public void removePlayer(TrackedEntity player)
    {
        // Uses the last registered position rather than the current one, because that is the
        // square the player was added to.
        int i = (int)player.prevPosX >> 4;
        int j = (int)player.prevPosZ >> 4;

        for (int k = i - this.viewDistance; k <= i + this.viewDistance; ++k)
        {
            for (int l = j - this.viewDistance; l <= j + this.viewDistance; ++l)
            {
                PlayerChunk playerchunk = this.getChunk(k, l, false);

                if (playerchunk != null)
                {
                    playerchunk.removePlayer(player);
                }
            }
        }

        this.players.remove(player);
    }

    private boolean isInRange(int x, int z, int chunkX, int chunkZ, int distance)
    {
        int i = x - chunkX;
        int j = z - chunkZ;

        // Inclusive square test: true when the offset lies within plus or minus distance on both
        // axes.
        if (i >= -distance && i <= distance)
        {
            if (j >= -distance && j <= distance)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    public void movePlayer(TrackedEntity player)
    {
        int i = (int)player.posX >> 4;
        int j = (int)player.posZ >> 4;
        double d0 = player.prevPosX - player.posX;
        double d1 = player.prevPosZ - player.posZ;
        double d2 = d0 * d0 + d1 * d1;

        // Acts only once the player is at least 8 blocks from the registered position (squared
        // distance 64), and then only if the chunk changed. Otherwise prevPos is not updated, so
        // the distance keeps being measured from the old spot.
        if (d2 >= 64.0D)
        {
            int k = (int)player.prevPosX >> 4;
            int l = (int)player.prevPosZ >> 4;
            int i1 = this.viewDistance;
            int j1 = i - k;
            int k1 = j - l;

            if (j1 != 0 || k1 != 0)
            {
                for (int l1 = i - i1; l1 <= i + i1; ++l1)
                {
                    for (int i2 = j - i1; i2 <= j + i1; ++i2)
                    {
                        // Each chunk of the new square outside the old square gets the player. The
                        // chunk at the same offset shifted back by the move loses the player if
                        // the new square does not cover it. Moving +1 chunk in x with v=2, column
                        // i+2 is added and column i-3 is removed.
                        if (!this.isInRange(l1, i2, k, l, i1))
                        {
                            this.getChunk(l1, i2, true).addPlayer(player);
                        }

                        if (!this.isInRange(l1 - j1, i2 - k1, i, j, i1))
                        {
                            PlayerChunk playerchunk = this.getChunk(l1 - j1, i2 - k1, false);

                            if (playerchunk != null)
                            {
                                playerchunk.removePlayer(player);
                            }
                        }
                    }
                }

                this.updateNearbyChunks(player);
                player.prevPosX = player.posX;
                player.prevPosZ = player.posZ;
            }
        }
    }

    public boolean isVisibleTo(TrackedEntity player, int chunkX, int chunkZ)
    {
        PlayerChunk playerchunk = this.getChunk(chunkX, chunkZ, false);

        // True only for an existing chunk the player is registered with whose position is not in
        // the player's trackedChunks.
        if (playerchunk != null && playerchunk.players.contains(player) && !player.trackedChunks.contains(playerchunk.pos))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void setViewDistance(int distance)
    {
        // Values outside 3..32 are clamped; for example 40 becomes 32.
        int i = MathHelper.clamp(distance, 3, 32);

        if (i != this.viewDistance)
        {
            int j = i - this.viewDistance;

            for (TrackedEntity trackedentity : (List<TrackedEntity>) Lists.newArrayList(this.players))
            {
                int k = (int)trackedentity.posX >> 4;
                int l = (int)trackedentity.posZ >> 4;
                PlayerChunk playerchunk1;

                // When growing, the player is added to each chunk of the new square they are not
                // yet in. When shrinking, the player is removed from chunks of the old square that
                // lie outside the new one. Both branches centre on the current position rather
                // than prevPos.
                if (j > 0)
                {
                    for (int j1 = k - i; j1 <= k + i; ++j1)
                    {
                        for (int k1 = l - i; k1 <= l + i; ++k1)
                        {
                            playerchunk1 = this.getChunk(j1, k1, true);

                            if (!playerchunk1.players.contains(trackedentity))
                            {
                                playerchunk1.addPlayer(trackedentity);
                            }
                        }
                    }
                }
                else
                {
                    for (int i1 = k - this.viewDistance; i1 <= k + this.viewDistance; ++i1)
                    {
                        for (int l1 = l - this.viewDistance; l1 <= l + this.viewDistance; ++l1)
                        {
                            if (!this.isInRange(i1, l1, k, l, i))
                            {
                                this.getChunk(i1, l1, true).removePlayer(trackedentity);
                            }
                        }
                    }
                }
            }

            // Stored only after the loops, because the shrinking branch still needs the old
            // radius.
            this.viewDistance = i;
        }
    }

    public static int chunkToBlock(int chunk)
    {
        // For example, chunk 3 gives 32 and chunk 0 gives -16.
        return chunk * 16 - 16;
    }

    /** Marks the block as changed, to be sent to the players who watch its chunk. */
    public void markPosition(BlockPos pos)
    {
        this.onBlockChange(pos);
    }
}
