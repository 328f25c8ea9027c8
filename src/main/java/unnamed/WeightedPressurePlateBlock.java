/*
 * A pressure plate whose state holds one POWERED flag, stored as meta 1 or 0 and output as power
 * 15 or 0. getPowerInput reads entities in the sensitivity box, and withPowerState turns that
 * result into the flag.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class WeightedPressurePlateBlock extends BlockFence {

    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    private final EntityFilterType sensitivity;

    protected WeightedPressurePlateBlock(Material blockproperties, EntityFilterType entityfiltertype) {
        super(blockproperties);
        setDefaultState(blockState.getBaseState().withProperty(POWERED, Boolean.valueOf(false)));
        sensitivity = entityfiltertype;
    }

    @Override
    protected int getPowerValue(BlockState state) {
        return ((Boolean) state.getValue(POWERED)).booleanValue() ? 15 : 0;
    }

    
    @Override
    protected BlockState withPowerState(BlockState state, int power) {
        // Any positive power sets the flag, so an input of 7 still reads back as 15.
        return state.withProperty(POWERED, Boolean.valueOf(power > 0));
    }

    
    @Override
    protected int getPowerInput(World world, BlockPos pos) {
        AxisAlignedBB axisalignedbb = getSensitivityBox(pos);
        List list;
        // Case 1 takes getEntities over the box, case 2 only LivingEntity instances; any other
        // sensitivity yields 0.
        switch (EnumOrdinalMap2.ordinalMap[sensitivity.ordinal()]) {
            case 1:
                list = world.getEntities(null, axisalignedbb);
                break;
            case 2:
                list = world.getEntitiesWithinAABB(LivingEntity.class, axisalignedbb);
                break;
            default:
                return 0;
        }
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();

            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Entity entity = (Entity) iterator.next();
                // The first visible entity gives full power; if every entity is invisible the
                // plate stays at 0.
                if (!entity.isInvisible()) {
                    return 15;
                }
            } while (true);
        }
        return 0;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Only meta 1 means powered; every other value gives the unpowered state.
        return getDefaultState().withProperty(POWERED, Boolean.valueOf(meta == 1));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Boolean) state.getValue(POWERED)).booleanValue() ? 1 : 0;
    }

    
    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, POWERED);
    }
}
