package unnamed;

/** Where a crash-report detail (StatusCallable) reads its status text (origin unknown; nothing in the tree makes one). */
public interface StatusSource {
    String getStatusText();
}
