package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Date;

/**
 * Holds a cached profile with its date, tied to the ProfileCache that owns it.
 */
class ProfileEntry
{
    private final GameProfile gameProfile;
    final Date date;

    final ProfileCache owner;

    private ProfileEntry(ProfileCache cache, GameProfile profile, Date date)
    {
        this.owner = cache;
        this.gameProfile = profile;
        this.date = date;
    }

    public GameProfile getProfile()
    {
        return this.gameProfile;
    }

    public Date getDate()
    {
        return this.date;
    }
}
