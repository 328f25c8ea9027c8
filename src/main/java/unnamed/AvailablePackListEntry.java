/*
 * A pack-list row backed by one PackRepositoryEntry: the icon, title and description that the base
 * row asks for all come from that entry, and getTextureSource hands the same entry back to
 * callers.
 */
package unnamed;

public class AvailablePackListEntry extends ResourcePackListEntry {
   private final PackRepositoryEntry textureSource;

   public AvailablePackListEntry(PackSelectionScreen screen, PackRepositoryEntry textureSource) {
      super(screen);
      this.textureSource = textureSource;
   }

   @Override
   protected void bindIcon() {
      this.textureSource.bindPackIcon(client.getTextureManager());
   }

   @Override
   protected String getDescription() {
      return this.textureSource.getPackDescription();
   }

   @Override
   protected String getTitle() {
      return this.textureSource.getPackName();
   }

   public PackRepositoryEntry getTextureSource() {
      return this.textureSource;
   }
}
