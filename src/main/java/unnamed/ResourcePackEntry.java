/*
 * Statistic named by the root path joined to the resource path and holding an Item; a non-zero
 * item id also registers this statistic's value in ScoreCriteria.criteriaByName under the root
 * path plus that id.
 */
package unnamed;

public class ResourcePackEntry extends Statistic {
    private final Item resource;

    public ResourcePackEntry(String resourceRootPath, String resourcePath, ChatComponent metaData, Item bufferedImage) {
        super(new StringBuilder(String.valueOf(resourceRootPath)).append(resourcePath).toString(), metaData);
        this.resource = bufferedImage;
        int i = Item.getIdFromItem(bufferedImage);

        if(i != 0) {
            ScoreCriteria.criteriaByName.put(new StringBuilder(String.valueOf(resourceRootPath)).append(i).toString(), this.getValue());
        }
    }

    public Item getResource() {
        return this.resource;
    }
}
