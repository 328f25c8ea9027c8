package unnamed;

/**
 * The hoe: turns grass and dirt below free air into farmland.
 */
public class HoeItem extends Item {
    protected ToolMaterial theToolMaterial;

    public HoeItem(ToolMaterial material) {
        this.theToolMaterial = material;
        this.maxStackSize = 1;
        this.setMaxDamage(material.getDurability());
        this.setCreativeTab(CreativeTabs.TOOLS);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        if (!player.canPlayerEdit(pos.offset(side), side, stack)) {
            return false;
        }
        Block block = world.getBlockState(pos).getBlock();
        if (side != Direction.DOWN && world.getBlockState(pos.up()).getBlock().getMaterial() == Material.AIR && (block == Blocks.GRASS || block == Blocks.DIRT)) {
            if (!world.isRemote) {
                world.setBlockState(pos, Blocks.FARMLAND.getDefaultState());
                stack.damageItem(1, player);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isFull3D() {
        return true;
    }

    public String getMaterialName() {
        return this.theToolMaterial.toString();
    }
}
