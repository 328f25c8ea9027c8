/*
 * Builds a small sandstone well on sand. It drops to the first non-air block and requires plain
 * sand there and solid footing under the 5x5 area. It then paves two sandstone layers, cuts a plus
 * of water, and raises a rim, corner pillars and a slab roof.
 */
package unnamed;

import com.google.common.base.Predicates;

import java.util.Random;

public class DesertWellGenerator extends Feature
{
    /**
     * Matches only sand blocks whose VARIANT is SandType.SAND.
     */
    private static final BlockStatePredicate SAND_PREDICATE;
    private final BlockState sandstoneSlabState;
    private final BlockState waterState;
    private final BlockState sandstoneState;
    
    public DesertWellGenerator() {
        // A bottom-half stone slab with the sand variant.
        this.sandstoneSlabState = Blocks.stoneSlab.getDefaultStateOrNull().withProperty(DoubleSlabBlock.VARIANT, Materials.SAND).withProperty(AbstractSlabBlock.halfProperty, EnumBlockHalf.BOTTOM);
        this.waterState = Blocks.water.getDefaultStateOrNull();
        this.sandstoneState = Blocks.sandstone.getDefaultStateOrNull();
    }
    
    @Override
    public boolean generate(final World world, final Random random, BlockPos pos) {
        // Stops at the first non-air block or at y 2, whichever comes first; the sand test then
        // runs on that block.
        while (world.isAirBlock(pos) && pos.getY() > 2) {
            pos = pos.down();
        }
        if (!DesertWellGenerator.SAND_PREDICATE.matches(world.getBlockState(pos))) {
            return false;
        }
        for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
                // Aborts if any of the 25 columns has air both one and two blocks below; air at
                // only one of them is allowed.
                if (world.isAirBlock(pos.offset(x, -1, z)) && world.isAirBlock(pos.offset(x, -2, z))) {
                    return false;
                }
            }
        }
        for (int y = -1; y <= 0; ++y) {
            for (int x = -2; x <= 2; ++x) {
                for (int z = -2; z <= 2; ++z) {
                    world.setBlockState(pos.offset(x, y, z), this.sandstoneState, 2);
                }
            }
        }
        // Water replaces the centre and its four horizontal neighbours in the top paved layer,
        // leaving a plus inside the sandstone.
        world.setBlockState(pos, this.waterState, 2);
        for (final Direction direction : (Iterable<Direction>) Plane.HORIZONTAL) {
            world.setBlockState(pos.relative(direction), this.waterState, 2);
        }
        for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
                if (x == -2 || x == 2 || z == -2 || z == 2) {
                    world.setBlockState(pos.offset(x, 1, z), this.sandstoneState, 2);
                }
            }
        }
        // These run after the rim loop, so the four edge midpoints end up as slabs instead of
        // sandstone.
        world.setBlockState(pos.offset(2, 1, 0), this.sandstoneSlabState, 2);
        world.setBlockState(pos.offset(-2, 1, 0), this.sandstoneSlabState, 2);
        world.setBlockState(pos.offset(0, 1, 2), this.sandstoneSlabState, 2);
        world.setBlockState(pos.offset(0, 1, -2), this.sandstoneSlabState, 2);
        // The roof at y+4 is eight slabs around a single sandstoneState centre.
        for (int x = -1; x <= 1; ++x) {
            for (int z = -1; z <= 1; ++z) {
                if (x == 0 && z == 0) {
                    world.setBlockState(pos.offset(x, 4, z), this.sandstoneState, 2);
                }
                else {
                    world.setBlockState(pos.offset(x, 4, z), this.sandstoneSlabState, 2);
                }
            }
        }
        // Pillars at the four diagonal corners join the rim level to the roof at y+4.
        for (int y = 1; y <= 3; ++y) {
            world.setBlockState(pos.offset(-1, y, -1), this.sandstoneState, 2);
            world.setBlockState(pos.offset(-1, y, 1), this.sandstoneState, 2);
            world.setBlockState(pos.offset(1, y, -1), this.sandstoneState, 2);
            world.setBlockState(pos.offset(1, y, 1), this.sandstoneState, 2);
        }
        return true;
    }
    
    static {
        SAND_PREDICATE = BlockStatePredicate.of(Blocks.sand).where(SandBlock.VARIANT, Predicates.equalTo(SandType.SAND));
    }
}
