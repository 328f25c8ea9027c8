/*
 * A thin, passable, non-cube block whose tile entity is a BannerPatterns, with a horizontal FACING
 * and a ROTATION from 0 to 15. When broken, it drops a banner item whose damage value is the
 * tile's colour and whose BlockEntityTag carries the tile's saved data, so the patterns survive as
 * an item; without that tile it falls back to the parent drop.
 */
package unnamed;

import java.util.Random;

public class SkullBlock extends AbstractPlantBlock {

    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);
    public static final PropertyInteger ROTATION = PropertyInteger.create("rotation", 0, 15);

    protected SkullBlock() {
        super(BlockProperties.BANNER);
        // Bounds span 0.25 to 0.75 on x and z and the full block height.
        float f = 0.25F;
        setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
    }

    @Override
    public AxisAlignedBB getClonedItem(World world, BlockPos blockpos, BlockState state) {
        return null;
    }

    @Override
    public AxisAlignedBB getRayTrace(World world, BlockPos blockpos) {
        // Calls updateShape for this position before the parent computes the ray-trace box.
        updateShape((BlockAccess) world, blockpos);
        return super.getRayTrace(world, blockpos);
    }
    

    
    @Override
    public boolean isNormalCube() {
        return false;
    }
    

    
    @Override
    public boolean isPassable(BlockAccess world, BlockPos pos) {
        return true;
    }
    

    
    @Override
    public boolean isFullCube() {
        return false;
    }
    
    @Override
    public TileEntity createNewTileEntity(World world, int meta) {
        return new BannerPatterns();
    }
    

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Items.BANNER;
    }
    

    
    @Override
    public Item getPickBlockItem(World world, BlockPos blockpos) {
        return Items.BANNER;
    }
    

    @Override
    public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        TileEntity tile = world.getTileEntity(pos);
        if (tile instanceof BannerPatterns) {
            BannerPatterns banner = (BannerPatterns) tile;
            ItemStack item = new ItemStack(Items.BANNER, 1, banner.getColor());
            NbtCompound nbt = new NbtCompound();
            tile.writeNbt(nbt);
            // Position and id keys are removed so the item's tag keeps only the tile's own data,
            // not where it stood or what kind of tile it was.
            nbt.remove("x");
            nbt.remove("y");
            nbt.remove("z");
            nbt.remove("id");
            item.setTagInfo("BlockEntityTag", nbt);
            spawnAsEntity(world, pos, item);
        } else {
            super.dropBlockAsItemWithChance(world, pos, state, chance, fortune);
        }
    }
    

    @Override
    public void harvestBlock(World world, Player player, BlockPos pos, BlockState state, TileEntity tile) {
        // Builds the same banner item as dropBlockAsItemWithChance, but from the tile argument
        // instead of a world lookup; a tile that is not a banner reaches the parent as null.
        if (tile instanceof BannerPatterns) {
            BannerPatterns banner = (BannerPatterns) tile;
            ItemStack item = new ItemStack(Items.BANNER, 1, banner.getColor());
            NbtCompound nbt = new NbtCompound();
            tile.writeNbt(nbt);
            nbt.remove("x");
            nbt.remove("y");
            nbt.remove("z");
            nbt.remove("id");
            item.setTagInfo("BlockEntityTag", nbt);
            spawnAsEntity(world, pos, item);
        } else {
            super.harvestBlock(world, player, pos, state, null);
        }
    }
}
