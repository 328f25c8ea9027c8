package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

/** Puts the profile a lookup by name finds into the first slot of the array, or null when it finds none. */
class ProfileResultCallback implements ProfileLookupCallback {
    private final GameProfile[] result;

    ProfileResultCallback(GameProfile[] result) {
        this.result = result;
    }

    @Override
    public void onProfileLookupSucceeded(GameProfile profile) {
        this.result[0] = profile;
    }

    @Override
    public void onProfileLookupFailed(GameProfile profile, Exception exception) {
        this.result[0] = null;
    }
}
