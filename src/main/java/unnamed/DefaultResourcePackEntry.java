package unnamed;

import com.google.gson.JsonParseException;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DefaultResourcePackEntry extends ResourcePackListEntry
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Instance initializers run after super() returns and before the constructor body, so this is
     * set before the icon is read below.
     */
    private final ResourceProvider defaultPack = client.getResourcePackRepository().defaultResourcePack;

    /** ResourceLocation of the icon for the resource pack. */
    private final ResourceLocation iconLocation;

    public DefaultResourcePackEntry(PackSelectionScreen listOfResourcePacks)
    {
        super(listOfResourcePacks);
        DynamicTexture icon;

        try
        {
            icon = new DynamicTexture(defaultPack.getImage());
        }
        catch (IOException ioexception)
        {
            // If the pack image can't be read, the entry still gets an icon.
            icon = TextureUtils.MISSING_TEXTURE;
        }

        // The returned location is kept so bindIcon can bind the same texture each time.
        iconLocation = client.getTextureManager().registerTexture("texturepackicon", icon);
    }

    /**
     * Returns the description of this Resource Pack
     */
    @Override
    protected String getDescription()
    {
        try
        {
            PackMetadataSection packmetadatasection = defaultPack.resolve(client.getResourcePackRepository().metadataSerializer, "pack");

            if (packmetadatasection != null)
            {
                return packmetadatasection.getElement().getDescription();
            }
        }
        catch (JsonParseException jsonparseexception)
        {
            LOGGER.error("Couldn't load metadata info", jsonparseexception);
        }
        catch (IOException ioexception)
        {
            LOGGER.error("Couldn't load metadata info", ioexception);
        }

        // Reached when no "pack" section resolves or reading it failed. Errors are logged, not
        // rethrown, so the list always gets a description.
        return (Object)ChatColor.RED + "Missing " + "pack.mcmeta" + " :(";
    }

    /**
     * Returns whether the current entry is the topmost entry in the selection list
     */
    @Override
    protected boolean isFirstInList()
    {
        return false;
    }

    @Override
    protected boolean isSelectedInList()
    {
        return false;
    }

    /**
     * Returns whether this pack is above the currently selected pack
     */
    @Override
    protected boolean isAboveSelected()
    {
        return false;
    }

    /**
     * Returns whether this pack is below the currently selected pack
     */
    @Override
    protected boolean isBelowSelected()
    {
        return false;
    }

    /**
     * Returns the name of this Resource Pack
     */
    @Override
    protected String getTitle()
    {
        return "Default";
    }

    /**
     * Binds the icon ResourceLocation to be used for the given ResourcePackListEntry
     */
    @Override
    protected void bindIcon()
    {
        client.getTextureManager().bindTexture(iconLocation);
    }

    @Override
    protected boolean canSelect()
    {
        // This entry can't be selected, so every list-position query here returns false.
        return false;
    }
}
