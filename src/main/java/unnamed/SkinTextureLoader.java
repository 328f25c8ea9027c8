/*
 * Guava cache loader that maps each GameProfile key to the texture map the client's session
 * service returns for it; the second argument to getTextures is always false.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.mojang.authlib.GameProfile;

import java.util.Map;

class SkinTextureLoader extends CacheLoader
{
   final SkinManager owner;
    
    SkinTextureLoader(SkinManager skinManager)
    {
        super();
        this.owner = skinManager;
    }

    public Map loadTextures(GameProfile profile)
    {
        
        Map map;

        map = GameClient.getInstance().getSessionService().getTextures(profile, false);
        return map;
    }

    public Object load(Object key)
    {
        return this.loadTextures((GameProfile)key);
    }
}
