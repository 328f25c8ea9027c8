/*
 * Keeps positioned entries twice: once in the inherited sorted set and once in per-chunk hash
 * buckets, so a bounded scan visits only chunks in range. add and remove change both copies and
 * throw IllegalStateException when the two results differ, while contains looks only at the
 * buckets. Iteration covers the whole sorted set until setBounds is called, and again after
 * clearBounds.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * A TreeSet that also groups its entries by chunk, so that iteration can be
 * limited to the chunks inside a bounding area.
 */
public class ChunkIndexedSet extends TreeSet {

    /**
     * Maps a chunk's long cell key to a HashSet of the entries positioned in that chunk.
     */
    private LongHashMap cellMap;
    private int minX;
    private int minZ;
    private int maxX;
    private int maxZ;

    /**
     * Each element goes through the overridden add, so elements that are not PositionedEntry are
     * dropped; cellMap must exist before this loop because add writes to it.
     */
    public ChunkIndexedSet(Set set) {
        super();
        cellMap = new LongHashMap();
        minX = minZ = maxX = maxZ = UNSET;
        for (Object o : set) {
            add(o);
        }
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof unnamed.PositionedEntry)) {
            return false;
        }
        unnamed.PositionedEntry entry = (unnamed.PositionedEntry) o;
        Set bucket = bucketOf(entry, false);
        return bucket == null ? false : bucket.contains(entry);

    }

    @Override
    public boolean add(Object o) {
        if (!(o instanceof unnamed.PositionedEntry)) {
            return false;
        }
        unnamed.PositionedEntry entry = (unnamed.PositionedEntry) o;
        if (entry == null) {
            return false;
        }
        // The bucket compares with equals and hashCode, while the sorted set compares by ordering;
        // if these disagree for an entry, the check below throws.
        boolean added = bucketOf(entry, true).add(entry);
        boolean addedParent = super.add(o);

        if (added != addedParent) {
            throw new IllegalStateException(
                    new StringBuilder("Added: ").append(added).append(", addedParent: ").append(addedParent).toString());
        }

        return addedParent;
    }

    @Override
    public boolean remove(Object o) {
        if (!(o instanceof unnamed.PositionedEntry)) {
            return false;
        }
        unnamed.PositionedEntry entry = (unnamed.PositionedEntry) o;
        // An entry whose chunk has no bucket cannot be present, so false is returned without
        // touching the sorted set.
        Set bucket = bucketOf(entry, false);
        if (bucket == null) {
            return false;
        }

        boolean added = bucket.remove(entry);
        boolean addedParent = super.remove(entry);

        if (added != addedParent) {
            throw new IllegalStateException(
                    new StringBuilder("Added: ").append(added).append(", addedParent: ").append(addedParent).toString());
        }

        return addedParent;
    }

    private Set bucketOf(unnamed.PositionedEntry entry,
            boolean create) {
        if (entry == null) {
            return null;
        }
        // The entry's biome position picks the chunk; the arithmetic shift rounds down, so x = -1
        // gives chunk -1 and x = 17 gives chunk 1.
        unnamed.BlockPos position = entry.biome;
        // Block coordinates >> 4 give the chunk coordinates
        return bucketAt(position.getX() >> 4, position.getZ() >> 4, create);
    }

    private Set bucketAt(int chunkX, int chunkZ, boolean create) {
        long cellX = unnamed.ChunkPos.cellX(chunkX, chunkZ);
        // With create false a missing bucket gives null and nothing is stored; with create true an
        // empty HashSet is made and registered.
        HashSet set = (HashSet) cellMap.get(cellX);
        if (set == null && create) {
            set = new HashSet();
            cellMap.put(cellX, set);
        }
        return set;
    }

    @Override
    public Iterator iterator() {
        // Without bounds the whole set is iterated
        if (minX == UNSET) {
            return super.iterator();
        }
        if (size() <= 0) {
            return Iterators.emptyIterator();
        }
        // Bounded results come chunk by chunk, x outer and z inner, each in hash order rather than
        // sorted order. For example, setBounds(40, -5, 10, 20) yields chunk x 0 to 2 and z -1 to
        // 1, nine cells.
        int minCellX = minX >> 4;
        int minCellZ = minZ >> 4;
        int maxCellX = maxX >> 4;
        int maxCellZ = maxZ >> 4;

        ArrayList list = new ArrayList();
        for (int currentX = minCellX; currentX <= maxCellX; currentX++) {
            for (int currentZ = minCellZ; currentZ <= maxCellZ; currentZ++) {
                Set bucket = bucketAt(currentX, currentZ, false);
                if (bucket != null) {
                    list.add(bucket.iterator());
                }
            }
        }

        if (list.size() <= 0) {
            return Iterators.emptyIterator();
        }
        if (list.size() == 1) {
            return (Iterator) list.get(0);
        }
        return Iterators.concat(list.iterator());
    }

    /**
     * Either corner order works, because min and max are taken per axis.
     */
    public void setBounds(int x1, int z1, int x2, int z2) {
        this.minX = Math.min(x1, x2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxZ = Math.max(z1, z2);
    }

    public void clearBounds() {
        this.minX = UNSET;
        this.minZ = UNSET;
        this.maxX = UNSET;
        this.maxZ = UNSET;
    }

    private static final int UNSET = Integer.MIN_VALUE;
}
