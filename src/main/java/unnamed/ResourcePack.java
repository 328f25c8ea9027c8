/*
 * Packet carrying a resource pack URL and a hash string of at most 40 characters. The constructor
 * enforces that limit on the sending side, and read applies it again through its own string caps.
 */
package unnamed;

public class ResourcePack implements Packet {
    private String url;
    private String hash;

    public ResourcePack() {
    }

    public ResourcePack(String url, String hash) {
        this.url = url;
        this.hash = hash;
        // A null hash throws NullPointerException here. The check runs after assignment, but on
        // failure the object is never returned.
        if (hash.length() > 40) {
            throw new IllegalArgumentException("Hash is too long (max 40, was " + hash.length() + ")");
        }
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.url = buffer.readString(32767);
        this.hash = buffer.readString(40);
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeString(this.url);
        buffer.writeString(this.hash);
    }

    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public String getUrl() {
        return this.url;
    }

    public String getHash() {
        return this.hash;
    }

    // Generic entry point; forwards to the client-side handler overload
    @Override
    public void handle(PacketHandler handler) {
        handle((PacketVisitor) handler);
    }
}
