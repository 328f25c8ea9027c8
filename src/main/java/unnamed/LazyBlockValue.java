/*
 * Caches one block position's block state and tile entity, fetching each from the world only when
 * first asked for.
 */
package unnamed;

import com.google.common.base.Predicate;

public class LazyBlockValue
{
    private final World source;
    private final BlockPos key;
    private BlockState value;
    private TileEntity result;
    private boolean resolved;

    public LazyBlockValue(World source, BlockPos key)
    {
        this.source = source;
        this.key = key;
    }

    public BlockState getValue()
    {
        // The state is fetched only once the block is loaded; until then this returns null and
        // retries on the next call.
        if (value == null && source.isBlockLoaded(key))
        {
            value = source.getBlockState(key);
        }

        return value;
    }

    public TileEntity getResult()
    {
        if (result == null && !resolved)
        {
            result = source.getTileEntity(key);
            // Marks the lookup as done, so a null tile entity is kept and not looked up again.
            resolved = true;
        }

        return result;
    }

    public BlockPos getKey()
    {
        return key;
    }

    public BlockPos getPos()
    {
        return this.getKey();
    }

    public static Predicate wrapPredicate(Predicate predicate)
    {
        return new PredicateAdapter(predicate);
    }
}
