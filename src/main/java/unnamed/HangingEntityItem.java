/*
 * Item that places a hanging entity, chosen by the class given at construction, against the
 * clicked face of a block. onItemUse rejects the top and bottom faces, checks edit permission at
 * the neighbouring position, and builds the entity through createHangingEntity. When that entity
 * is valid, it is spawned on the non-remote side and one item is used up.
 */
package unnamed;

public class HangingEntityItem extends Item
{
    private final Class source;

    public HangingEntityItem(Class source)
    {
        this.source = source;
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction dir, float hitX, float hitY, float hitZ)
    {
        if (dir == Direction.DOWN)
        {
            return false;
        }
        if (dir == Direction.UP)
        {
            return false;
        }

        // The entity sits in the block next to the clicked face.
        BlockPos pos2 = pos.relative(dir);
        if (!player.canPlayerEdit(pos2, dir, stack))
        {
            return false;
        }

        EntityHanging hanging = createHangingEntity(world, pos2, dir);
        if (hanging != null && hanging.isValid())
        {
            if (!world.isRemote)
            {
                world.add(hanging);
            }
            // The count drops on both sides, though only the non-remote world adds the entity.
            stack.count--;
        }
        return true;
    }
    
    private EntityHanging createHangingEntity(World world, BlockPos pos, Direction dir)
    {
        // Painting and ItemFrame are the only classes matched; any other source gives null, so
        // nothing is placed.
        return source == Painting.class ? new Painting(world, pos, dir) : source == ItemFrame.class ? new ItemFrame(world, pos, dir) : null;
    }

}
