/*
 * Wooden decoration block that, on the server, adds a new crafting-table entry for its position to
 * the colliding player when an entity collides with it.
 */
package unnamed;

public class TouchTriggerBlock extends Block
{
    protected TouchTriggerBlock()
    {
        super(Material.WOOD);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }
    
    @Override
    public boolean onEntityCollide(World world, BlockPos blockPos, BlockState state, Player entityList, Direction direction, float movementX, float movementY, float movementZ)
    {
        // Both sides report the collision as handled.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            CraftingTableEntry entry = new CraftingTableEntry(world, blockPos);
            entityList.add(entry);
            return true;
        }
    }
}
