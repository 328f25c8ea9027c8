package unnamed;

public class ResourcePackEntry extends NamedResource {
    private final PackImage resource;

    public ResourcePackEntry(String resourceRootPath, String resourcePath, ResourceMetadata metaData, PackImage bufferedImage) {
        // Root and path are joined with no separator.
        super(new StringBuilder(String.valueOf(resourceRootPath)).append(resourcePath).toString(), metaData);
        this.resource = bufferedImage;
        // An id of 0 skips registration. Otherwise the key is the root plus the id. Example: root
        // "pack/" with id 5 gives "pack/5".
        int i = PackImage.getImageId(bufferedImage);

        if(i != 0) {
            NamedResource.registry.put(new StringBuilder(String.valueOf(resourceRootPath)).append(i).toString(), this.getValue());
        }
    }

    public PackImage getResource() {
        return this.resource;
    }
}
