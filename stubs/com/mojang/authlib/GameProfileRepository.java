// Stand-in for the account library's profile repository, offline: no lookup ever finds a profile.
package com.mojang.authlib;

public class GameProfileRepository {
    /**
     * With no profile service to ask, every name is reported to the callback as not found, with a
     * profile that holds only the name.
     */
    public void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback) {
        for (String name : names) {
            callback.onProfileLookupFailed(new GameProfile(null, name),
                    new Exception("Profile service is offline; no profile found for " + name));
        }
    }
}
