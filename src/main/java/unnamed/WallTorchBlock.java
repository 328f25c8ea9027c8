/*
 * Implements a torch that stands on a support below or hangs on a solid side, with FACING pointing
 * away from the block it rests on. Placement picks a facing through canAttachTo, falling back
 * first to a horizontal side and then to the default UP state. onPlace and neighborChanged test
 * the support again, and drop the torch as an item and remove it when the support is gone.
 * rayTrace sets a facing-dependent box before tracing, and getBlockById and getMetaFromState
 * convert between FACING and a number.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class WallTorchBlock extends Block {

    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", new NotDownFacingPredicate());

    protected WallTorchBlock() {
        super(BlockProperties.TORCH);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.UP));
        this.setTicksRandomly(true);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public BlockState updateShape(World world, BlockPos blockPos, BlockState blockState) {
        return null;
    }

    /** A torch has no collision box: it is walked through, as its updateShape above means. */
    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos blockPos, BlockState blockState) {
        return null;
    }

    @Override
    public boolean hasTileEntity3() {
        return false;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    /**
     * True when World.isTorchSupportBlock accepts the position, or when the block there is any
     * fence or one of the three TORCH_SUPPORT blocks. Only the upright case uses this test.
     */
    private boolean canSupportTorch(World world, BlockPos blockPos) {
        if (World.isTorchSupportBlock(world, blockPos)) {
            return true;
        }

        Block block = world.getBlockState(blockPos).getBlock();
        if (block instanceof FenceBlock || block == Blocks.TORCH_SUPPORT || block == Blocks.TORCH_SUPPORT_ALT || block == Blocks.TORCH_SUPPORT_EXTRA) {
            return true;
        }

        return false;
    }

    @Override
    public boolean canSurvive(World world, BlockPos blockPos) {
        for (Object value : FACING.getValues()) {
            Direction dir = (Direction) value;
            if (canAttachTo(world, blockPos, dir)) {
                return true;
            }
        }

        return false;
    }

    private boolean canAttachTo(World world, BlockPos blockPos, Direction direction) {
        // The facing points away from the support, so the support sits one step the other way: a
        // torch facing EAST rests on the block to its west, and one facing UP rests on the block
        // below.
        BlockPos pos = blockPos.relative(direction.getOpposite());
        // && binds tighter than ||, so a horizontal facing needs a solid side on that block, UP
        // needs canSupportTorch, and any other facing fails both tests.
        if (direction.getAxis().isHorizontal() && world.isSideSolid(pos, true) || direction.equals(Direction.UP) && canSupportTorch(world, pos)) {
            return true;
        }

        return false;
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos blockPos, Direction direction, float unused0, float unused1, float unused2, int unused3, LivingEntity placer) {
        if (this.canAttachTo(world, blockPos, direction)) {
            return this.getDefaultStateOrNull().withProperty(FACING, direction);
        }

        // fall back to the first horizontal side that has a solid block behind it
        Iterator iterator = Plane.HORIZONTAL.iterator();
        while (iterator.hasNext()) {
            Direction horizontal = (Direction) iterator.next();
            if (world.isSideSolid(blockPos.relative(horizontal.getOpposite()), true)) {
                return this.getDefaultStateOrNull().withProperty(FACING, horizontal);
            }
        }

        // With no side found, this is the default UP state even when nothing below can hold it.
        // onPlace then drops it through dropIfUnsupported.
        return this.getDefaultStateOrNull();
    }

    @Override
    public void onPlace(World world, BlockPos blockPos, BlockState blockState) {
        dropIfUnsupported(world, blockPos, blockState);
    }

    @Override
    public void neighborChanged(World world, BlockPos blockPos, BlockState blockState, Block neighborBlock) {
        checkAndDropIfUnsupported(world, blockPos, blockState);
    }

    /**
     * Returns false only when the torch stays. dropIfUnsupported first removes it if canAttachTo
     * fails. Then the block behind it is checked again, a solid side for horizontal facings or
     * canSupportTorch for vertical ones, and the torch is dropped and removed when that fails. A
     * true result means the torch was found unsupported, whether it was removed there or here.
     */
    protected boolean checkAndDropIfUnsupported(World world, BlockPos blockPos, BlockState blockState) {
        if (dropIfUnsupported(world, blockPos, blockState)) {
            Direction dir = (Direction) blockState.getValue(FACING);
            Axis axis = dir.getAxis();
            Direction dir2 = dir.getOpposite();
            boolean flag = false;

            if (axis.isHorizontal() && !world.isSideSolid(blockPos.relative(dir2), true)) {
                flag = true;
            } else if (axis.isVertical() && !this.canSupportTorch(world, blockPos.relative(dir2))) {
                flag = true;
            }

            if (flag) {
                this.dropBlockAsItem(world, blockPos, blockState, 0);
                world.removeBlock(blockPos);
                return true;
            }

            return false;
        }

        return true;
    }

    protected boolean dropIfUnsupported(World world, BlockPos blockPos, BlockState blockState) {
        // A state from another block, or a facing with no support, counts as unsupported.
        if (blockState.getBlock() == this && this.canAttachTo(world, blockPos, (Direction) blockState.getValue(FACING))) {
            return true;
        }

        // Dropping only when this block is still at the position keeps a torch that was already
        // removed or replaced from yielding a second item.
        if (world.getBlockState(blockPos).getBlock() == this) {
            this.dropBlockAsItem(world, blockPos, blockState, 0);
            world.removeBlock(blockPos);
        }

        return false;
    }

    @Override
    public RayTraceResult rayTrace(World world, BlockPos blockPos, Vec3 start, Vec3 end) {
        // The facing is read from the world, not from a passed state. The box is set on the block
        // object itself before the inherited trace runs, so each call overwrites the box left by
        // the previous one.
        Direction dir = (Direction) world.getBlockState(blockPos).getValue(FACING);
        float f0 = 0.15f;

        if (dir == Direction.EAST) {
            // Wall boxes are 0.3 deep against the support, 0.3 wide and span heights 0.2 to 0.8.
            // Facing EAST gives x 0 to 0.3, y 0.2 to 0.8 and z 0.35 to 0.65.
            this.setShape(0.0f, 0.2f, 0.5f - f0, f0 * 2.0f, 0.8f, 0.5f + f0);
        } else if (dir == Direction.WEST) {
            this.setShape(1.0f - f0 * 2.0f, 0.2f, 0.5f - f0, 1.0f, 0.8f, 0.5f + f0);
        } else if (dir == Direction.SOUTH) {
            this.setShape(0.5f - f0, 0.2f, 0.0f, 0.5f + f0, 0.8f, f0 * 2.0f);
        } else if (dir == Direction.NORTH) {
            this.setShape(0.5f - f0, 0.2f, 1.0f - f0 * 2.0f, 0.5f + f0, 0.8f, 1.0f);
        } else {
            // The upright box is thinner, x and z from 0.4 to 0.6 with height 0 to 0.6.
            f0 = 0.1f;
            this.setShape(0.5f - f0, 0.0f, 0.5f - f0, 0.5f + f0, 0.6f, 0.5f + f0);
        }

        return super.rayTrace(world, blockPos, start, end);
    }

    @Override
    public void animateTick(World world, BlockPos blockPos, BlockState blockState, Random rand) {
        Direction dir = (Direction) blockState.getValue(FACING);
        // Particles start at the block centre, 0.7 up. A wall torch's point moves 0.27 toward its
        // support and 0.22 higher, so a torch facing EAST emits near its west side at height 0.92.
        double d0 = (double) blockPos.getX() + 0.5D;
        double d1 = (double) blockPos.getY() + 0.7D;
        double d2 = (double) blockPos.getZ() + 0.5D;
        double d3 = 0.22D;
        double d4 = 0.27D;

        if (dir.getAxis().isHorizontal()) {
            Direction dir2 = dir.getOpposite();
            world.spawnParticle(ParticleType.SMOKE_NORMAL, d0 + d4 * (double) dir2.getStepX(), d1 + d3, d2 + d4 * (double) dir2.getStepZ(), 0.0D, 0.0D, 0.0D, new int[0]);
            world.spawnParticle(ParticleType.FLAME, d0 + d4 * (double) dir2.getStepX(), d1 + d3, d2 + d4 * (double) dir2.getStepZ(), 0.0D, 0.0D, 0.0D, new int[0]);
        } else {
            world.spawnParticle(ParticleType.SMOKE_NORMAL, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
            world.spawnParticle(ParticleType.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
        }
    }

    @Override
    public RenderLayer getRenderShape() {
        return RenderLayer.CUTOUT;
    }

    @Override
    public BlockState getBlockById(int i) {
        BlockState defState = getDefaultStateOrNull();

        BlockState state;

        // Numbers 1 to 4 give EAST, WEST, SOUTH and NORTH. Every other number, 0 and out-of-range
        // ones included, falls to UP.
        switch (i) {
        default:
            state = defState.withProperty(FACING, Direction.UP);
            break;
        case 1:
            state = defState.withProperty(FACING, Direction.EAST);
            break;
        case 2:
            state = defState.withProperty(FACING, Direction.WEST);
            break;
        case 3:
            state = defState.withProperty(FACING, Direction.SOUTH);
            break;
        case 4:
            state = defState.withProperty(FACING, Direction.NORTH);
            break;
        }

        return state;
    }

    @Override
    public int getMetaFromState(BlockState blockState) {
        int i = 0;

        // The facing's ordinal goes through FacingOrdinalMapB.oppositeFacingOrdinals before the
        // switch, so table entries 1 to 4 give results 1 to 4 and any other entry gives 5.
        switch (FacingOrdinalMapB.oppositeFacingOrdinals[((Direction) blockState.getValue(FACING)).ordinal()]) {
        default:
            i |= 5;
            break;
        case 1:
            i |= 1;
            break;
        case 2:
            i |= 2;
            break;
        case 3:
            i |= 3;
            break;
        case 4:
            i |= 4;
            break;
        }

        return i;
    }

    @Override
    protected BlockStateContainer createBlockStateDefinition() {
        return new BlockStateContainer(this, FACING);
    }

    /**
     * The redstone torch tells the blocks around it of a change in its power here.
     */
    public void notifyWireNeighbors(World world, BlockPos pos, BlockState state) {
    }

    /** Another spelling of checkAndDropIfUnsupported. */
    protected boolean breakIfUnsupported(World world, BlockPos blockPos, BlockState blockState) {
        return this.checkAndDropIfUnsupported(world, blockPos, blockState);
    }
}
