/*
 * Pairs a GameProfile with a Date and holds the UserCache it belongs to.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Date;

class ProfileEntry
{
    private final GameProfile gameProfile;
    /**
     * Package-visible, so code in the same package reads it without calling getDate.
     */
    final Date date;

    final UserCache owner;

    /**
     * This constructor is private, so code outside this class creates entries through the
     * four-argument constructor.
     */
    private ProfileEntry(UserCache cache, GameProfile profile, Date date)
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

    /** The fourth argument is not read. */
    ProfileEntry(UserCache cache, GameProfile profile, Date date, Object unused)
    {
        this(cache, profile, date);
    }
}
