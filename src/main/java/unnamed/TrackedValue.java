/*
 * Pairs an integer key and count, both fixed at construction, with a payload that can be replaced
 * and an active flag.
 */
package unnamed;

public class TrackedValue {
    private final int key;
    private final int count;
    private Object payload;
    /**
     * Package-private, so same-package code can change it without setActive; starts true.
     */
    boolean active;
    public TrackedValue(int key, int count, Object payload) {
        this.count = count;
        this.payload = payload;
        this.key = key;
        this.active = true;
    }
    public int getCount() {
        return count;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    public int getKey() {
        return key;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
