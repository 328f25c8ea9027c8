package unnamed;

/**
 * The "pack" section of a resource pack's metadata: the pack's description and the format number
 * of its layout.
 */
public class PackMetadataSection implements MetadataSection {
    private String description;
    private int pack_format;

    /** The description, as chat text. */
    public ChatComponent getElement() {
        return new TextComponent(this.description);
    }
}
