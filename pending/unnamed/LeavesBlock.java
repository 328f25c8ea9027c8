package unnamed;

import java.util.List;

/**
 * Leaves block keyed by a tree type variant and an axis, with both packed into four metadata bits.
 */
public class LeavesBlock extends LogBlock {
    public static final PropertyEnum variant = PropertyEnum.create("variant", TreeType.class, new WoodTypeHighFilter());

    public LeavesBlock() {
        this.setDefaultState(this.blockState.getBaseState().withProperty(variant, TreeType.ACACIA).withProperty(this.AXIS2, BlockProperties.Y));
    }

    @Override
    public void getSubBlocks(Item item, CreativeTabs tab, List list) {
        // Item damage is the type's metadata minus 4, the same offset getBlockById adds back.
        list.add(new ItemStack(item, 1, TreeType.ACACIA.getMetadata() - 4));
        list.add(new ItemStack(item, 1, TreeType.DARK_OAK.getMetadata() - 4));
    }

    // Bits 0-1 select the tree type, bits 2-3 the axis.
    @Override
    public BlockState2 getBlockById(int i) {
        // Low two bits plus 4 give the type id, e.g. meta 5 gives byId(5) with X axis.
        BlockState2 blockState = this.getBaseState().withProperty(variant, TreeType.byId((i & 3) + 4));
        BlockState2 result;
        switch (i & 12) {
            case 0:
                result = blockState.withProperty(this.AXIS2, BlockProperties.Y);
                break;
            case 4:
                result = blockState.withProperty(this.AXIS2, BlockProperties.X);
                break;
            case 8:
                result = blockState.withProperty(this.AXIS2, BlockProperties.Z);
                break;
            // Only 12 reaches here, giving NONE.
            default:
                result = blockState.withProperty(this.AXIS2, BlockProperties.NONE);
        }

        return result;
    }

    @Override
    public int getMetaFromState(BlockState2 state) {
        byte i = 0;
        // Subtraction binds tighter than |, so this is the type's metadata minus 4.
        int i1 = i | ((TreeType)state.getValue(variant)).getMetadata() - 4;
        // Lookup values 1 to 3 set axis bits 4, 8 or 12; anything else leaves them 0.
        switch (SwitchPlane.facingOrdinals[((BlockProperties)state.getValue(this.AXIS2)).ordinal()]) {
            case 1:
                i1 |= 4;
                break;
            case 2:
                i1 |= 8;
                break;
            case 3:
                i1 |= 12;
        }

        return i1;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, variant, AXIS2);
    }

    @Override
    protected ItemStack createItemForState(BlockState2 state) {
        return new ItemStack(Item.getBuffer(this), 1, ((TreeType)state.getValue(variant)).getMetadata() - 4);
    }

    @Override
    public int getDamageValue(BlockState2 state) {
        return ((TreeType)state.getValue(variant)).getMetadata() - 4;
    }
}
