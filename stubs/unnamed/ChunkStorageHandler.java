// Stand-in for what ForwardingChunkStorageListener hands each chunk section to: nothing in the tree says what is done with one, so nothing is.
package unnamed;

public class ChunkStorageHandler {
    public static void handle(ChunkStorage section) {
    }
}
