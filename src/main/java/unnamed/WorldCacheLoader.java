package unnamed;

import com.google.common.cache.CacheLoader;

/** Loads the lazy block value of a position in one world, for a StructurePattern's cache. */
public class WorldCacheLoader extends CacheLoader {
    private final World world;

    public WorldCacheLoader(World world) {
        this.world = world;
    }

    @Override
    public Object load(Object pos) {
        return new LazyBlockValue(this.world, (BlockPos) pos);
    }
}
