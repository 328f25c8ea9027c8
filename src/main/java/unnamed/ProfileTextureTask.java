/*
 * Looks up a profile's textures through the skin manager's session service, then submits a
 * SkinLoadTask carrying the resulting map and the callback to the client.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.InsecureTextureException;

import java.util.HashMap;

class ProfileTextureTask implements Runnable
{
    final SkinManager manager;
    private final GameProfile profile;
    private final boolean requireSecure;
    private final SkinCallback callback;

    ProfileTextureTask(SkinManager skinManager, GameProfile profile, boolean requireSecure, SkinCallback callback)
    {
        manager = skinManager;
        this.profile = profile;
        this.requireSecure = requireSecure;
        this.callback = callback;
    }

    public void run()
    {
        HashMap map = Maps.newHashMap();

        try
        {
            // An InsecureTextureException leaves the map empty instead of failing the task.
            map.putAll(manager.sessionService.getTextures(profile, requireSecure));
        }
        catch (InsecureTextureException e)
        {
        }

        // An empty result triggers a retry only for the local session's own profile; the retry
        // fills the profile's properties and drops the secure requirement.
        if (map.isEmpty() && profile.getId().equals(GameClient.getMinecraft().getSession().getProfile().getId()))
        {
            map.putAll(manager.sessionService.getTextures(manager.sessionService.fillProfileProperties(profile, false), false));
        }

        GameClient.getMinecraft().submit(new SkinLoadTask(this, map, callback));
    }
}
