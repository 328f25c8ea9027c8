/*
 * Adds a wood variant, filtered by WoodTypeHighFilter, and an axis to a block. Both are packed
 * into four metadata bits. Every item-facing value uses the wood type's metadata minus 4. The
 * creative tab lists two stacks, acacia and dark oak. The default state is ACACIA on axis Y.
 */
package unnamed;

import java.util.List;

public class LeavesBlock extends AxisBlock {
    public static final PropertyEnum variant = PropertyEnum.create("variant", WoodType.class, new WoodTypeHighFilter());

    public LeavesBlock() {
        this.setDefaultState(this.blockState.getBaseState().withProperty(variant, WoodType.ACACIA).withProperty(this.AXIS2, BlockAxis.Y));
    }

    @Override
    public void getSubBlocks(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, WoodType.ACACIA.getMetadata() - 4));
        list.add(new ItemStack(item, 1, WoodType.DARK_OAK.getMetadata() - 4));
    }

    // Bits 0-1 select the tree type, bits 2-3 the axis.
    @Override
    public BlockState getBlockById(int i) {
        // For example i = 9 gives variant byId((9 & 3) + 4) = byId(5), and 9 & 12 = 8 gives axis
        // Z.
        BlockState blockState = this.getBaseState().withProperty(variant, WoodType.byId((i & 3) + 4));
        BlockState result;
        switch (i & 12) {
            case 0:
                result = blockState.withProperty(this.AXIS2, BlockAxis.Y);
                break;
            case 4:
                result = blockState.withProperty(this.AXIS2, BlockAxis.X);
                break;
            case 8:
                result = blockState.withProperty(this.AXIS2, BlockAxis.Z);
                break;
            // Only the value 12 reaches here, giving NONE.
            default:
                result = blockState.withProperty(this.AXIS2, BlockAxis.NONE);
        }

        return result;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        byte i = 0;
        // Subtraction binds before |, so this is the type's metadata minus 4. Only results from 0
        // to 3 stay clear of the axis bits.
        int i1 = i | ((WoodType)state.getValue(variant)).getMetadata() - 4;
        // Cases 1 to 3 set axis bits 4, 8 and 12. Any other case value leaves them clear, which
        // getBlockById reads as Y.
        switch (EnumOrdinalMap.ordinalMap[((BlockAxis)state.getValue(this.AXIS2)).ordinal()]) {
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
    protected ItemStack createItemForState(BlockState state) {
        // The dropped item's damage uses the same minus-4 offset as getDamageValue and
        // getSubBlocks.
        return new ItemStack(Item.getBuffer(this), 1, ((WoodType)state.getValue(variant)).getMetadata() - 4);
    }

    @Override
    public int getDamageValue(BlockState state) {
        return ((WoodType)state.getValue(variant)).getMetadata() - 4;
    }
}
