package unnamed;

/**
 * Counts the bits a read charges (8 per byte of payload) and stops a read that goes past its
 * limit. The tags spell the call account, accountBytes or accountBits: all add to one count.
 */
public class SizeTracker {

    private final long max;
    private long read;

    public SizeTracker(long max) {
        this.max = max;
    }

    public void account(long amount) {
        this.read += amount;
        if (this.read > this.max) {
            throw new RuntimeException("Tried to read NBT tag that was too big; tried to allocate: " + this.read
                    + " where max allowed: " + this.max);
        }
    }

    public void accountBytes(long amount) {
        account(amount);
    }

    public void accountBits(long amount) {
        account(amount);
    }
}
