/*
 * Carries the user session, its authlib property map and the network proxy together as final
 * fields. It stores whatever references the constructor receives, without validation.
 */
package net.minecraft.client.main;

import com.mojang.authlib.properties.PropertyMap;

import java.net.Proxy;

import unnamed.UserSession;

public class ProfileAuth {
    public final UserSession profile;
    public final PropertyMap properties;
    public final Proxy proxy;

    public ProfileAuth(UserSession profile, PropertyMap properties, Proxy proxy) {
        this.profile = profile;
        this.properties = properties;
        this.proxy = proxy;
    }
}
