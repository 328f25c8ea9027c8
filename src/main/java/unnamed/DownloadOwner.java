package unnamed;

/** The owner a TextureLoadTask is made for (origin unknown; nothing in the tree reads it). */
public interface DownloadOwner {
}
