package unnamed;

/** The owner of the map renderers: the texture manager their textures live in, and the icon sheet. */
public class MapScreen {
    public static final ResourceLocation MAP_ICONS = new ResourceLocation("textures/map/map_icons.png");
    public final TextureManager textureManager;

    public MapScreen(TextureManager textureManager) {
        this.textureManager = textureManager;
    }
}
