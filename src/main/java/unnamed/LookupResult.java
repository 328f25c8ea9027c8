/*
 * Profile lookup callback that writes its outcome into slot 0 of an array the caller passes in and
 * reads after the lookup.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

class LookupResult implements ProfileLookupCallback
{
    private final GameProfile[] results;

    LookupResult(GameProfile[] results)
    {
        this.results = results;
    }

    @Override
    public void onProfileLookupSucceeded(GameProfile profile)
    {
        // The array must have at least one slot.
        this.results[0] = profile;
    }

    public void onProfileLookupFailed(GameProfile profile, Exception exception)
    {
        // Failure writes null, so the caller sees null rather than an exception.
        this.results[0] = null;
    }
}
