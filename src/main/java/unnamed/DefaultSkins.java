package unnamed;

/**
 * The default skins under the name some files use; its members are DefaultPlayerSkin's.
 */
public class DefaultSkins extends DefaultPlayerSkin {
}
