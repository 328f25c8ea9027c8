/*
 * Base for non-colliding entities that implement Sittable but never accept a player as sitter.
 */
package unnamed;

public abstract class AbstractItem extends Entity implements Sittable
{

    public AbstractItem(World world)
    {
        super(world);
    }

    @Override
    public boolean canBeCollidedWith()
    {
        return false;
    }

    @Override
    protected boolean isSittable(Player player)
    {
        return false;
    }

}
