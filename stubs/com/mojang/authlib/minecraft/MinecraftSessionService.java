// Stand-in for the account library's session service, offline: no profile has textures or gains properties.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;

import java.util.HashMap;
import java.util.Map;

public class MinecraftSessionService {
    /**
     * Textures come from a profile's signed "textures" property, which only the session server
     * hands out; offline, no profile has any, so the map is empty.
     */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
        return new HashMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>();
    }

    /**
     * Offline, the session server cannot add properties, so the profile comes back as given.
     */
    public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
        return profile;
    }

    /**
     * Would tell the session server that the profile joins the server whose id hash is given, so
     * that the server can check it; offline the session server cannot be reached, so it fails.
     */
    public void joinServer(GameProfile profile, String authenticationToken, String serverId) throws AuthenticationException {
        throw new AuthenticationException("The session server cannot be reached (offline)");
    }
}
