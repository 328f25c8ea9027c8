/*
 * Registers every key as a sprite in the texture map handed to accept and stores each returned
 * sprite in registry.renderers under the same key.
 */
package unnamed;

import java.util.Set;

class RenderSetup implements RenderSink
{
    final RenderRegistry registry;
    private final Set<ResourceLocation> keys;

    RenderSetup(RenderRegistry registry, Set<ResourceLocation> keys)
    {
        this.registry = registry;
        this.keys = keys;
    }

    @Override
    public void accept(TextureMap arg)
    {
        for (ResourceLocation resource : keys)
        {
            TextureSprite entry = arg.registerSprite(resource);
            registry.renderers.put(resource, entry);
        }
    }
}
