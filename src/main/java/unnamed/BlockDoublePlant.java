/*
 * Implements a plant two blocks tall, made of a lower and an upper half. Only the lower half's
 * metadata stores the variant, and the upper half borrows it through getActualState. setPlantType
 * and the placement hook write both halves, while checkAndPlace, isSupported and onBlockHarvested
 * keep the pair together by clearing one half when the other is gone. Grass and fern variants
 * differ throughout: they take the biome grass color, drop tall grass when sheared, and drop seeds
 * or nothing otherwise, while the other variants drop themselves.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BlockDoublePlant extends FencePostBlock implements Growable {

    /**
     * VARIANT only carries meaning in a lower half's stored state; an upper half gets its real
     * value copied from below by getActualState.
     */
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", Blocks2.class);
    public static final PropertyEnum HALF = PropertyEnum.create("half", PlantHalf.class);

    public BlockDoublePlant() {
        super(BlockProperties.PLANT);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, Blocks2.SUNFLOWER).withProperty(HALF, PlantHalf.LOWER));
        this.setHardness(0.0F);
        this.setSoundType(grassSound);
        this.setUnlocalizedName("doublePlant");
    }

    /**
     * Sets the bounds to a full block regardless of state.
     */
    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, BlockPos pos) {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Resolves the stored state through getActualState, so asking at an upper half gives the
     * variant of the lower half below it; a position holding any other block yields FERN.
     */
    public Blocks2 getVariant(BlockAccess access, BlockPos pos) {
        BlockState iblockstate = access.getBlockState(pos);
        if (iblockstate.getBlock() == this) {
            iblockstate = this.getActualState(iblockstate, access, pos);
            return (Blocks2)iblockstate.getValue(VARIANT);
        } else {
            return Blocks2.FERN;
        }
    }

    /**
     * Checks if the block can be placed here; the position above must be free for the upper half.
     */
    @Override
    public boolean canPlaceAt(World world, BlockPos pos) {
        return super.canPlaceAt(world, pos) && world.isAirBlock(pos.above());
    }

    @Override
    public boolean canBlockStay(World world, BlockPos pos) {
        // A position holding another block counts as able to stay; for this block only the grass
        // and fern variants return true.
        BlockState iblockstate = world.getBlockState(pos);
        if (iblockstate.getBlock() != this) {
            return true;
        } else {
            Blocks2 plantType = (Blocks2)this.getActualState(iblockstate, world, pos).getValue(VARIANT);
            return plantType == Blocks2.FERN || plantType == Blocks2.GRASS;
        }
    }

    @Override
    protected void checkAndPlace(World world, BlockPos pos, BlockState state) {
        // When the half at pos is unsupported, the upper and lower positions of the pair are
        // worked out from which half pos is, and each one still holding this block is cleared with
        // flag value 3.
        if (!this.isSupported(world, pos, state)) {
            boolean flag = state.getValue(HALF) == PlantHalf.UPPER;
            BlockPos blockpos = flag ? pos : pos.above();
            BlockPos blockpos1 = flag ? pos.below() : pos;
            Block block = flag ? this : world.getBlockState(blockpos).getBlock();
            Block block1 = flag ? world.getBlockState(blockpos1).getBlock() : this;
            if (block == this) {
                world.setBlockState(blockpos, Blocks.AIR.getDefaultStateOrNull(), 3);
            }

            if (block1 == this) {
                world.setBlockState(blockpos1, Blocks.AIR.getDefaultStateOrNull(), 3);
                // The item is dropped only when the broken half was the lower one, using the
                // passed state; clearing a lower half below an upper one drops nothing here.
                if (!flag) {
                    this.dropBlockAsItem(world, blockpos1, state, 0);
                }
            }
        }
    }

    /**
     * Checks whether this half is still joined to its other half and, for the lower half, supported.
     */
    @Override
    public boolean isSupported(World world, BlockPos pos, BlockState state) {
        // An upper half needs only this block below it; a lower half needs its upper half above
        // and also the parent's support check, which receives the upper half's state rather than
        // its own.
        if (state.getValue(HALF) == PlantHalf.UPPER) {
            return world.getBlockState(pos.below()).getBlock() == this;
        } else {
            BlockState iblockstate = world.getBlockState(pos.above());
            return iblockstate.getBlock() == this && super.isSupported(world, pos, iblockstate);
        }
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        // Upper halves drop nothing, so a broken pair yields at most one drop. Fern drops nothing,
        // grass drops wheat seeds only when rand.nextInt(8) returns 0 (one chance in eight), and
        // other variants drop their own block item.
        if (state.getValue(HALF) == PlantHalf.UPPER) {
            return null;
        } else {
            Blocks2 plantType = (Blocks2)state.getValue(VARIANT);
            return plantType == Blocks2.FERN ? null : (plantType == Blocks2.GRASS ? (rand.nextInt(8) == 0 ? Items.WHEAT_SEEDS : null) : Item.getItemFromBlock(this));
        }
    }

    @Override
    public int damageDropped(BlockState state) {
        // A lower half of any variant but grass gives its variant meta; upper halves and grass
        // give 0.
        return state.getValue(HALF) != PlantHalf.UPPER && state.getValue(VARIANT) != Blocks2.GRASS ? ((Blocks2)state.getValue(VARIANT)).getMeta() : 0;
    }

    @Override
    public int colorMultiplier(BlockAccess access, BlockPos pos, int renderPass) {
        Blocks2 plantType = this.getVariant(access, pos);
        // Grass and fern are tinted with the biome grass color at pos; every other variant returns
        // the fixed value 16777215.
        return plantType != Blocks2.GRASS && plantType != Blocks2.FERN ? 16777215 : BiomeColorHelper.getGrassColor(access, pos);
    }

    public void setPlantType(World world, BlockPos pos, Blocks2 type, int flags) {
        // The lower half is written first with the variant; the upper half carries only HALF,
        // since its variant is read from the half below.
        world.setBlockState(pos, this.getDefaultStateOrNull().withProperty(HALF, PlantHalf.LOWER).withProperty(VARIANT, type), flags);
        world.setBlockState(pos.above(), this.getDefaultStateOrNull().withProperty(HALF, PlantHalf.UPPER), flags);
    }

    /**
     * Places the upper half above the newly placed lower half.
     */
    @Override
    public void onBlockDestroyedByExplosion(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Writes only the upper half, without a variant, with flag value 2.
        world.setBlockState(pos.above(), this.getDefaultStateOrNull().withProperty(HALF, PlantHalf.UPPER), 2);
    }

    /**
     * Harvesting the lower half of grass or fern with shears drops tall grass; otherwise the normal harvest runs.
     */
    @Override
    public void harvestBlock(World world, Player player, BlockPos pos, BlockState state, TileEntity te) {
        // Short-circuit order matters: growGrassOrFern, which drops items, runs only on the
        // server, with shears held, on a lower half; if it returns false because the variant is
        // neither grass nor fern, the normal harvest still runs.
        if (world.isRemote || player.getHeldItem() == null || player.getHeldItem().getItem() != Items.SHEARS || state.getValue(HALF) != PlantHalf.LOWER || !this.growGrassOrFern(world, pos, state, player)) {
            super.harvestBlock(world, player, pos, state, te);
        }
    }

    /**
     * Removes the other half of the plant when one half is broken.
     */
    @Override
    public void onBlockHarvested(World world, BlockPos pos, BlockState state, Player player) {
        // Breaking an upper half decides the fate of the lower half. Outside creative mode, lower
        // halves other than grass and fern are destroyed with drops; on the server, grass and fern
        // drop tall grass at the upper position when sheared and are then cleared, or are
        // otherwise destroyed with drops; on the client they are just cleared. In creative mode
        // the lower half is cleared.
        if (state.getValue(HALF) == PlantHalf.UPPER) {
            if (world.getBlockState(pos.below()).getBlock() == this) {
                if (!player.capabilities.isCreativeMode) {
                    BlockState iblockstate = world.getBlockState(pos.below());
                    Blocks2 plantType = (Blocks2)iblockstate.getValue(VARIANT);
                    if (plantType != Blocks2.FERN && plantType != Blocks2.GRASS) {
                        world.destroyBlock(pos.below(), true);
                    } else {
                        if (!world.isRemote) {
                            if (player.getHeldItem() != null && player.getHeldItem().getItem() == Items.SHEARS) {
                                this.growGrassOrFern(world, pos, iblockstate, player);
                                world.setBlockToAir(pos.below());
                            } else {
                                world.destroyBlock(pos.below(), true);
                            }
                        } else {
                            world.setBlockToAir(pos.below());
                        }
                    }
                } else {
                    world.setBlockToAir(pos.below());
                }
            }
        } else if (player.capabilities.isCreativeMode && world.getBlockState(pos.above()).getBlock() == this) {
            world.setBlockState(pos.above(), Blocks.AIR.getDefaultStateOrNull(), 2);
        }

        super.onBlockHarvested(world, pos, state, player);
    }

    private boolean growGrassOrFern(World world, BlockPos pos, BlockState state, Player player) {
        Blocks2 plantType = (Blocks2)state.getValue(VARIANT);
        if (plantType == Blocks2.FERN || plantType == Blocks2.GRASS) {
            player.addStat(StatList.mineBlockStatArray[Block.getIdOf(this)]);
            // The TallGrassType id becomes the damage value of a two-item tall grass stack.
            int i = plantType == Blocks2.GRASS ? TallGrassType.GRASS.getId() : TallGrassType.FERN.getId();
            dropStack(world, pos, new ItemStack(Blocks.TALL_GRASS, 2, i));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getSubBlocks(Item itemIn, CreativeTabs tab, List list) {
        Blocks2[] types = Blocks2.values();
        int count = types.length;

        // Adds one stack per Blocks2 constant, in enum order, using each constant's meta as the
        // damage value.
        for (int index = 0; index < count; ++index) {
            Blocks2 plantType = types[index];
            list.add(new ItemStack(itemIn, 1, plantType.getMeta()));
        }
    }

    @Override
    public int getDamageValue(World world, BlockPos pos) {
        return this.getVariant(world, pos).getMeta();
    }

    /**
     * Whether this plant can still grow; false for grass and fern.
     */
    @Override
    public boolean canBeReplaced(World world, BlockPos pos, BlockState state, boolean willHarvest) {
        Blocks2 plantType = this.getVariant(world, pos);
        // Uses the resolved variant, so an upper half answers for the variant of the half below
        // it.
        return plantType != Blocks2.GRASS && plantType != Blocks2.FERN;
    }

    @Override
    public boolean canUseBonemeal(World worldIn, Random rand, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void grow(World world, Random rand, BlockPos pos, BlockState state) {
        // Growth places no blocks; it drops one more item of the variant found at pos.
        dropStack(world, pos, new ItemStack(this, 1, this.getVariant(world, pos).getMeta()));
    }

    /**
     * Convert the given metadata into a BlockState.
     */
    @Override
    public BlockState getStateFromMeta(int meta) {
        // Bit 8 marks the upper half, and the low three bits hold a lower half's variant meta.
        // Example: meta 3 gives a lower half of Blocks2.byMeta(3), while meta 11 has bit 8 set, so
        // it gives an upper half and its low bits are ignored.
        return (meta & 8) > 0 ? this.getDefaultStateOrNull().withProperty(HALF, PlantHalf.UPPER) : this.getDefaultStateOrNull().withProperty(HALF, PlantHalf.LOWER).withProperty(VARIANT, Blocks2.byMeta(meta & 7));
    }

    /**
     * Get the actual Block state of this Block at the given position; the upper half takes its variant from the
     * lower half.
     */
    @Override
    public BlockState getActualState(BlockState state, BlockAccess access, BlockPos pos) {
        if (state.getValue(HALF) == PlantHalf.UPPER) {
            BlockState iblockstate = access.getBlockState(pos.below());
            // The variant is copied only when the block below is this plant; otherwise the passed
            // state's variant is kept.
            if (iblockstate.getBlock() == this) {
                state = state.withProperty(VARIANT, iblockstate.getValue(VARIANT));
            }
        }

        return state;
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state) {
        // Upper halves always encode as 8 and lose their variant, which getActualState restores
        // from below. A lower half round-trips only if its variant meta fits in the three bits
        // that getStateFromMeta reads.
        return state.getValue(HALF) == PlantHalf.UPPER ? 8 : ((Blocks2)state.getValue(VARIANT)).getMeta();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, HALF, VARIANT);
    }

    @Override
    public PlantOffsetType getOffsetType() {
        return PlantOffsetType.XZ;
    }

    /** Another spelling of setPlantType. */
    public void placeAt(World world, BlockPos pos, Blocks2 type, int flags) {
        this.setPlantType(world, pos, type, flags);
    }
}
