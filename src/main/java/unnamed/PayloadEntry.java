package unnamed;

/** What PayloadToLabel names by its payload (origin unknown; nothing in the tree makes one). */
public interface PayloadEntry {
    Object getPayload();
}
