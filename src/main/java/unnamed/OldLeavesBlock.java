package unnamed;

import java.util.List;

public class OldLeavesBlock extends BlockLeaves {

    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", WoodType.class, new WoodTypePredicate());

    public OldLeavesBlock() {
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, WoodType.OAK).withProperty(CHECK_DECAY, Boolean.valueOf(true)).withProperty(DECAYABLE, Boolean.valueOf(true)));
    }

    @Override
    public int getRenderColor(BlockState blockstate) {
        // A state belonging to another block has no VARIANT here, so it is deferred to the parent.
        if (blockstate.getBlock() != this) {
            return super.getRenderColor(blockstate);
        } else {
            WoodType blockfoliage_enumtype = (WoodType) blockstate.getValue(VARIANT);

            return blockfoliage_enumtype == WoodType.SPRUCE ? MapColor.getSpruceColor() : (blockfoliage_enumtype == WoodType.BIRCH ? MapColor.getBirchColor() : super.getRenderColor(blockstate));
        }
    }

    @Override
    public int getFlammability(BlockAccess iblockaccess, BlockPos blockpos, int i) {
        BlockState iblockdata = iblockaccess.getBlockState(blockpos);

        if (iblockdata.getBlock() == this) {
            WoodType blockfoliage_enumtype = (WoodType) iblockdata.getValue(VARIANT);

            if (blockfoliage_enumtype == WoodType.SPRUCE) {
                return MapColor.getSpruceColor();
            }

            if (blockfoliage_enumtype == WoodType.BIRCH) {
                return MapColor.getBirchColor();
            }
        }

        return super.getFlammability(iblockaccess, blockpos, i);
    }

    @Override
    protected void onLeafUpdate(World world, BlockPos blockpos, BlockState blockstate, int i) {
        // Only OAK drops apples, with a chance of 1 in i. nextInt requires i to be positive.
        if (blockstate.getValue(VARIANT) == WoodType.OAK && world.rand.nextInt(i) == 0) {
            this.dropBlockAsItem(world, blockpos, new ItemStack(Items.APPLE, 1, 0));
        }

    }

    @Override
    protected int getLeafDropBase(BlockState iblockdata) {
        // JUNGLE uses a fixed base of 40 instead of the inherited one.
        return iblockdata.getValue(VARIANT) == WoodType.JUNGLE ? 40 : super.getLeafDropBase(iblockdata);
    }

    @Override
    public void addSubBlocks(Item item, CreativeTabs creativetabs, List list) {
        // Lists the four variants that the two-bit variant field can encode.
        list.add(new ItemStack(item, 1, WoodType.OAK.getMetadata()));
        list.add(new ItemStack(item, 1, WoodType.SPRUCE.getMetadata()));
        list.add(new ItemStack(item, 1, WoodType.BIRCH.getMetadata()));
        list.add(new ItemStack(item, 1, WoodType.JUNGLE.getMetadata()));
    }

    @Override
    protected ItemStack createTreeGenerator(BlockState iblockdata) {
        return new ItemStack(Item.getItemFromBlock(this), 1, ((WoodType) iblockdata.getValue(VARIANT)).getMetadata());
    }

    @Override
    public BlockState getBlockById(int i) {
        // The layout is: bits 0-1 hold the variant, bit 4 set means not decayable (inverted), and
        // bit 8 means check decay. For example, 13 = 8|4|1 gives variant byId(1), DECAYABLE false
        // and CHECK_DECAY true. Keep this in step with toLegacyData.
        return this.getDefaultStateOrNull().withProperty(VARIANT, this.getLeafType(i)).withProperty(DECAYABLE, Boolean.valueOf((i & 4) == 0)).withProperty(CHECK_DECAY, Boolean.valueOf((i & 8) > 0));
    }

    @Override
    public int toLegacyData(BlockState iblockdata) {
        int i = 0;

        i |= ((WoodType) iblockdata.getValue(VARIANT)).getMetadata();
        if (!((Boolean) iblockdata.getValue(DECAYABLE)).booleanValue()) {
            i |= 4;
        }

        if (((Boolean) iblockdata.getValue(CHECK_DECAY)).booleanValue()) {
            i |= 8;
        }

        return i;
    }

    @Override
    public WoodType getLeafType(int i) {
        // Only the low two bits select the variant, so byId always gets 0 to 3.
        return WoodType.byId((i & 3) % 4);
    }

    @Override
    protected BlockStateContainer createBlockStateDefinition() {
        return new BlockStateContainer(this, new Property2[]{VARIANT, CHECK_DECAY, DECAYABLE});
    }

    @Override
    public int getWoodId(BlockState iblockdata) {
        return ((WoodType) iblockdata.getValue(VARIANT)).getMetadata();
    }

    @Override
    public void performBonemeal(World world, Player entityhuman, BlockPos blockpos, BlockState iblockdata, TileEntity tileentity) {
        // On the server, holding shears records the mine stat and drops this block with its
        // variant kept as metadata. Everything else defers to the parent.
        if (!world.isRemote && entityhuman.getHeldItem() != null && entityhuman.getHeldItem().getItem() == Items.SHEARS) {
            entityhuman.addStat(StatList.mineBlockStatArray[Block.getIdFromBlock(this)]);
            this.dropBlockAsItem(world, blockpos, new ItemStack(Item.getItemFromBlock(this), 1, ((WoodType) iblockdata.getValue(VARIANT)).getMetadata()));
        } else {
            super.performBonemeal(world, entityhuman, blockpos, iblockdata, tileentity);
        }

    }
}
