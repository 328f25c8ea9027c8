package unnamed;

/** One entry of a LongHashMap bucket's chain: the key, its hash, the value and the next entry. */
class LongHashMapEntry {
    final long key;
    final int hash;
    Object value;
    LongHashMapEntry next;

    LongHashMapEntry(int hash, long key, Object value, LongHashMapEntry next) {
        this.hash = hash;
        this.key = key;
        this.value = value;
        this.next = next;
    }
}
