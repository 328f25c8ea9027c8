/*
 * A non-full, three-quarter-height decorative block that acts as an enchanting station. It creates
 * a TileEntityEnchantmentTable, opens that tile's GUI when activated on the server, and tries to
 * copy a named stack's display name onto the tile when harvested. On display ticks it looks for
 * bookshelves in a ring around the block and spawns enchantment particles tied to each one found.
 */
package unnamed;

import java.util.Random;

public class ParticleDecorationFeature extends AbstractPlantBlock {

    protected ParticleDecorationFeature() {
        super(BlockProperties.TRANSPARENT);

        // Full width and depth, but only 0.75 of a block high.
        setBlockBounds(0F, 0F, 0F, 1F, 0.75F, 1F);
        // Zero opacity lets light pass through this block.
        setLightOpacity(0);
        setCreativeTab(CreativeTabs.DECORATIONS);

    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public void randomDisplayTick(World world, BlockPos position, BlockState state, Random rand) {
        super.randomDisplayTick(world, position, state, rand);

        for (int directionX = -2; directionX <= 2; ++directionX) {
            for (int directionZ = -2; directionZ <= 2; ++directionZ) {
                // only the outer ring of the 5x5 area is scanned
                if (directionX > -2 && directionX < 2 && directionZ == -1) {
                    // Worked trace: for directionX = 0, Z visits -2 and then jumps from -1 to 2.
                    // For directionX = -2 or 2, all five Z values are visited, which leaves the
                    // sixteen edge cells.
                    directionZ = 2;
                }

                // Each ring cell has a 1 in 16 chance per display tick of being examined.
                if (rand.nextInt(16) == 0) {
                    for (int offsetY = 0; offsetY <= 1; ++offsetY) {
                        // Both the block's own level and the level above are checked for a
                        // bookshelf.
                        if (world.getBlockState(position.offset(directionX, offsetY, directionZ)).getBlock() == Blocks.BOOKSHELF) {
                            // Integer division truncates toward zero, so offset (2, -1) checks the
                            // cell at (1, 0) between the shelf and the block. A solid cell there
                            // stops the Y scan for this ring cell.
                            if (!world.isAirBlock(position.offset(directionX / 2, 0, directionZ / 2))) {
                                break;
                            }

                            // The particle starts two blocks above the centre. X and Z motion
                            // equal the shelf offset plus jitter in [-0.5, 0.5), and Y motion
                            // equals offsetY lowered by 1 to 2.
                            world.spawnParticle(ParticleType.ENCHANTMENT_TABLE, position.getX() + 0.5, position.getY() + 2.0, position.getZ() + 0.5, (double) ((float) directionX + rand.nextFloat()) - 0.5D, (double) ((float) offsetY - rand.nextFloat() - 1.0F), (double) ((float) directionZ + rand.nextFloat()) - 0.5D, new int[0]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public int getPlantDelay() {
        return 3;
    }

    @Override
    public TileEntity createNewTileEntity(World world, int meta) {
        return new TileEntityEnchantmentTable();
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos position, BlockState state, Player player, Direction direction, float x, float y, float z) {
        // The client only reports success; the GUI is opened by the server branch below.
        if (world.isRemote) {
            return true;
        }

        TileEntity tile = world.getTileEntity(position);
        if (tile instanceof TileEntityEnchantmentTable) {
            player.displayGui((TileEntityEnchantmentTable) tile);
        }

        return true;
    }

    @Override
    public void harvestBlock(World world, BlockPos position, BlockState state, LivingEntity player, ItemStack stack) {
        super.harvestBlock(world, position, state, player, stack);
        // Only stacks carrying a display name pass their name to the tile.
        if (stack.hasDisplayName()) {
            TileEntity tile = world.getTileEntity(position);

            if (tile instanceof TileEntityEnchantmentTable) {
                ((TileEntityEnchantmentTable) tile).setCustomName(stack.getDisplayName());
            }
        }
    }
}
