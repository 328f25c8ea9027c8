/*
 * Client-side player that gets its skin, cape and skin type from the network handler's player list
 * entry, and falls back to default skins keyed by its UUID when no entry exists. The constructor
 * strips color codes from the profile name, starts or reuses a cape download keyed by that name,
 * then registers the player with PlayerSkinHandler. The list entry is looked up lazily and cached
 * once found. A cape loaded at construction wins over the entry's cape, but only while capes are
 * enabled in settings. getFovModifier scales field of view from flying, movement speed and bow
 * draw.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.apache.commons.io.FilenameUtils;

public abstract class AbstractClientPlayer extends Player
{
    /**
     * Stays null, and is looked up again on each getPlayerInfo call, until the net handler returns
     * an entry; after that it is never refreshed.
     */
    private PlayerListEntry playerInfo;
    /**
     * Set by loadCape only when an earlier download for the same cape location has already
     * reported success.
     */
    ResourceLocation capeTexture = null;
    private String playerName = null;

    public AbstractClientPlayer(World world, GameProfile profile)
    {
        super(world, profile);
        playerName = profile.getName();

        // A null or empty name is kept as is; loadCape then returns at once and no cape is
        // requested.
        if (playerName != null && !playerName.isEmpty())
        {
            playerName = StringUtils.stripColorCodes(playerName);
        }

        // Runs after stripping, so the cape location and URL use the name without color codes.
        loadCape(playerName);
        PlayerSkinHandler.register(this);
    }

    @Override
    public boolean isSpectator()
    {
        // Looked up afresh on every call, rather than the entry cached by getPlayerInfo.
        PlayerListEntry networkPlayerInfo = GameClient.getInstance().getNetHandler().getPlayerInfo(this.getUniqueID());
        if (networkPlayerInfo != null && networkPlayerInfo.getGameType() == GameType.SPECTATOR)
        {
            return true;
        }
        return false;
    }

    public boolean hasPlayerInfo()
    {
        // Calling this also fills the playerInfo cache as a side effect.
        if (this.getPlayerInfo() != null) return true;
        return false;
    }

    public PlayerListEntry getPlayerInfo()
    {
        if (this.playerInfo == null)
        {
            this.playerInfo = GameClient.getInstance().getNetHandler().getPlayerInfo(this.getUniqueID());
        }
        return this.playerInfo;
    }

    public boolean isCapeEnabled()
    {
        PlayerListEntry networkPlayerInfo = getPlayerInfo();
        // Tests for a skin texture on the entry, not for a cape texture.
        if (networkPlayerInfo == null || !networkPlayerInfo.hasSkinTexture()) return false;
        return true;
    }

    public ResourceLocation getSkinLocation()
    {
        PlayerListEntry networkPlayerInfo = getPlayerInfo();
        return networkPlayerInfo == null ? DefaultPlayerSkin.getDefaultSkin(getUniqueID()) : networkPlayerInfo.getSkinTexture();
    }

    public ResourceLocation getCapeLocation()
    {
        // Checked before the cached cape, so turning capes off hides even one that has already
        // loaded.
        if (!ClientSettings.showCapes()) return null;

        if (capeTexture != null) return capeTexture;

        PlayerListEntry networkPlayerInfo = getPlayerInfo();
        return networkPlayerInfo == null ? null : networkPlayerInfo.getCapeTexture();
    }
    

    /**
     * Returns whatever texture is already registered at the location, or else registers a new skin
     * download there; an existing texture of another type makes the cast throw ClassCastException.
     */
    public static ThreadDownloadImageData getDownloadImageSkin(ResourceLocation resourceLocation, String username)
    {
        TextureManager textureManager = GameClient.getInstance().getTextureManager();
        TextureObject textureObject = textureManager.getTexture(resourceLocation);

        if (textureObject == null)
        {
            // Until the download finishes, the default skin is chosen from the offline UUID
            // derived from the name.
            textureObject = new ThreadDownloadImageData(null, String.format("http://skins.minecraft.net/MinecraftSkins/%s.png", StringUtils.stripColorCodes(username)), DefaultPlayerSkin.getDefaultSkin(getOfflineUUID(username)), new SkinHolder());
            textureManager.loadTexture(resourceLocation, (TextureObject)textureObject);
        }

        return (ThreadDownloadImageData) textureObject;
    }

    public static ResourceLocation getSkinLocationForName(String username)
    {
        // Names that differ only in color codes map to the same location.
        return new ResourceLocation("skins/" + StringUtils.stripColorCodes(username));
    }

    public String getSkinType()
    {
        PlayerListEntry networkPlayerInfo = getPlayerInfo();
        return networkPlayerInfo == null ? DefaultPlayerSkin.getSkinType(getUniqueID()) : networkPlayerInfo.getSkinType();
    }

    public float getFovModifier()
    {
        float f = 1.0F;

        if (this.capabilities.isFlying)
        {
            f *= 1.1F;
        }

        // The speed ratio is averaged with 1; a ratio of 1.3 gives (1.3 + 1) / 2 = 1.15, and 1.265
        // while flying.
        float f1 = (float)(f * ((this.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).getAttributeValue() / this.capabilities.getWalkSpeed() + 1.0D) / 2.0D));

        // A zero walk speed would divide by zero, so it and any NaN or infinite result reset the
        // factor to 1.
        if (this.capabilities.getWalkSpeed() == 0.0F || Float.isNaN(f1) || Float.isInfinite(f1))
        {
            f1 = 1.0F;
        }

        if (this.isUsingItem() && this.getItemInUse().getItem() == Items.BOW)
        {
            // Draw time in ticks over 20, squared: 10 ticks give 0.25 and a factor of 0.9625; 20
            // or more ticks give 1 and a factor of 0.85.
            float f2 = this.getItemInUseCount() / 20.0F;

            if (f2 > 1.0F)
            {
                f2 = 1.0F;
            }
            else
            {
                f2 = f2 * f2;
            }

            f1 *= 1.0F - f2 * 0.15F;
        }

        // When the hook exists, its result replaces the computed value.
        return ReflectionHooks.fovHook.exists() ? ReflectionHooks.callFloat(ReflectionHooks.fovHook, this, Float.valueOf(f1)) : f1;
    }

    private void loadCape(String username)
    {
    	if (username == null || username.isEmpty()) return;

        String s = "http://s.optifine.net/capes/" + username + ".png";
        // The base name drops the path and extension, leaving the username.
        String baseName = FilenameUtils.getBaseName(s);
        ResourceLocation resourceLocation = new ResourceLocation("capeof/" + baseName);
        TextureManager textureManager = GameClient.getInstance().getTextureManager();
        TextureObject textureObject = textureManager.getTexture(resourceLocation);

        // A download for this cape was already started; reuse its result once known
        if (textureObject != null && textureObject instanceof ThreadDownloadImageData)
        {
            ThreadDownloadImageData threadDownloadImageData = (ThreadDownloadImageData)textureObject;

            // A null result means the earlier download is still pending, so it falls through and a
            // new download replaces it; false returns without a cape.
            if (threadDownloadImageData.imageLoaded != null)
            {
                if (threadDownloadImageData.imageLoaded.booleanValue())
                {
                    capeTexture = resourceLocation;
                }

                return;
            }
        }

        CapeImageBuffer capeImageBuffer = new CapeImageBuffer(this, resourceLocation);
        ThreadDownloadImageData threadDownloadImageData1 = new ThreadDownloadImageData(null, s, null, capeImageBuffer);
        threadDownloadImageData1.useProxy = true;
        textureManager.loadTexture(resourceLocation, threadDownloadImageData1);
    }

    private BufferedImage fixTextureSize(BufferedImage image)
    {
        int i = 64;
        int j = 32;
        int k = image.getWidth();

        // Double the 64x32 size until the image fits
        for (int l = image.getHeight(); i < k || j < l; j *= 2)
        {
            i *= 2;
        }

        // Type 2 is TYPE_INT_ARGB, so any area not covered by the source stays transparent.
        BufferedImage bufferedimage = new BufferedImage(i, j, 2);
        Graphics graphics = bufferedimage.getGraphics();
        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();
        return bufferedimage;
    }
	
	/**
	 * Returns the color-stripped name, which is null when the profile had no name.
	 */
	public String getName()
	{
		return playerName;
	}
}
