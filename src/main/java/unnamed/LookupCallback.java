/*
 * Receives the outcome of a Lookup: the found profile, or the exception.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public interface LookupCallback
{
    abstract void onSuccess(Lookup profileLookup, GameProfile profile);
    abstract void onFailure(Lookup profileLookup, Exception exception);
}
