/*
 * Maps primitive long keys to objects with a chained hash table whose length stays a power of two,
 * so a bucket is found by masking the hash. put and the lookups mask the key's hash to pick a
 * bucket, then walk that bucket's chain comparing keys with ==. New entries are pushed onto the
 * head of their chain. Once the entry count reaches the threshold, the table doubles and every
 * entry is relinked by its stored hash, with table, mask and threshold changed together.
 */
package unnamed;

public class LongHashMap
{
    private transient LongHashMapEntry[] table;

    private transient int count;

    private int mask;

    private int threshold;

    private final float loadFactor;

    private transient volatile int modCount;

    public LongHashMap()
    {
        // Starts at 4096 buckets, with mask 4095 and threshold 3072 (4096 × 0.75) set to match.
        this.table = new LongHashMapEntry[4096];
        this.loadFactor = 0.75F;
        this.threshold = 3072;
        this.mask = table.length - 1;
    }

    static int hash(long key)
    {
        // XORs the key with itself shifted right by 27, so bits 27 to 58 of the key reach the low
        // 32 bits kept by the int cast.
        return (int) (key ^ key >>> 27);
    }

    private static int spread(int h)
    {
        h ^= (h >>> 20) ^ (h >>> 12);
        return h ^ (h >>> 7) ^ (h >>> 4);
    }

    private static int indexFor(int hash, int mask)
    {
        // Works as a modulo only because the table length is a power of two: with mask 4095, a
        // hash of 5000 gives bucket 904.
        return hash & mask;
    }

    public int getSize()
    {
        return this.count;
    }

    public Object get(long key)
    {
        int hash = hash(key);
        for (LongHashMapEntry e = this.table[indexFor(hash, this.mask)]; e != null; e = e.next)
        {
            if (e.key == key) return e.value;
        }
        return null;
    }

    public boolean containsKey(long key)
    {
        return getEntry(key) != null;
    }

    final LongHashMapEntry getEntry(long key)
    {
        int hash = hash(key);
        for (LongHashMapEntry e = this.table[indexFor(hash, this.mask)]; e != null; e = e.next)
        {
            if( e.key == key ) return e;
        }
        return null;
    }

    public void put(long key, Object value)
    {
        int hash = hash(key);
        int index = indexFor(hash, this.mask);

        for (LongHashMapEntry e = this.table[index]; e != null; e = e.next)
        {
            if (e.key == key)
            {
                e.value = value;
                return;
            }
        }
        // Reached only when no entry has this key, so overwriting a value neither bumps modCount
        // nor adds to count.
        modCount++;
        createEntry(hash, key, value, index);
    }

    private void resize(int newSize)
    {
        // At 2^30 buckets the table stops growing, and raising the threshold to Integer.MAX_VALUE
        // stops later inserts from calling resize again.
        if( this.table.length == 1073741824 )
        {
            this.threshold = Integer.MAX_VALUE;
        }

        else
        {
            LongHashMapEntry[] newTable = new LongHashMapEntry[newSize];
            transfer(newTable);
            table = newTable;
            mask = table.length - 1;
            this.threshold = (int) (newSize * this.loadFactor);
        }
    }

    private void transfer(LongHashMapEntry[] newTable)
    {
        LongHashMapEntry[] src = this.table;
        int length = newTable.length;
        for (int i = 0; i < src.length; ++i)
        {
            // Entries are moved rather than recreated and pushed onto the head of their new
            // bucket, so each chain's order reverses. The index comes from the saved hash, not
            // from rehashing the key.
            LongHashMapEntry next, e = src[i];
            if (e != null)
            {
                src[i] = null;
                do
                {
                    next = e.next;
                    int index = indexFor(e.hash, length - 1);
                    e.next = newTable[index];
                    newTable[index] = e;
                    e = next;
                }
                while(next != null);
            }
        }
    }

    public Object remove(long key)
    {
        LongHashMapEntry entry = removeEntry(key);
        return entry == null ? null : entry.value;
    }

    final LongHashMapEntry removeEntry(long key)
    {
        int index = indexFor(hash(key), this.mask);
        LongHashMapEntry next, prev = this.table[index], e = prev;
        while (e != null)
        {
            next = e.next;
            if (e.key == key)
            {
                this.modCount++;
                this.count--;
                // Removing a chain head means rewriting the bucket slot; otherwise the predecessor
                // is linked past e.
                if (prev == e) this.table[index] = next;

                else prev.next = next;
                return e;
            }
            prev = e;
            e = next;
        }
        // e is null here, so a missing key yields null.
        return e;
    }

    private void createEntry(int hash, long key, Object value, int index)
    {
        LongHashMapEntry e = this.table[index];
        this.table[index] = new LongHashMapEntry(hash, key, value, e);
        // The count before the increment is compared. With 4096 buckets, inserting the 3073rd
        // entry sees 3072 >= 3072, which gives 8192 buckets and threshold 6144.
        if (this.count++ >= this.threshold) resize(2 * this.table.length);
    }

    public double usage()
    {
        int used = 0;
        for (int i = 0; i < this.table.length; ++i)
        {
            if (this.table[i] != null)
            {
                ++used;
            }
        }
        // Occupied buckets divided by entries, where 1.0 means no two entries share a bucket. An
        // empty map gives 0.0/0, which is NaN.
        return 1.0 * used / this.count;
    }

    /** Removes every entry. */
    public void clear()
    {
        ++this.modCount;
        java.util.Arrays.fill(this.table, null);
        // The table keeps its current length, so a grown map stays large after clearing.
        this.count = 0;
    }
}
