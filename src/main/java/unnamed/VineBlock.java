package unnamed;

import java.util.Random;

public class VineBlock extends Block {
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty
        NORTH = BooleanProperty.create("north"),
        EAST = BooleanProperty.create("east"),
        SOUTH = BooleanProperty.create("south"),
        WEST = BooleanProperty.create("west");
    public static final BooleanProperty[] FACING_PROPERTIES = new BooleanProperty[]{UP, NORTH, SOUTH, WEST, EAST};
    public static final int SOUTH_MASK = directionMask(Direction.SOUTH), NORTH_MASK = directionMask(Direction.NORTH),
        EAST_MASK = directionMask(Direction.EAST), WEST_MASK = directionMask(Direction.WEST);

    public VineBlock() {
        super(Material.CIRCUITS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(UP, false).withProperty(NORTH, false).withProperty(EAST, false).withProperty(SOUTH, false).withProperty(WEST, false));
        this.setNeedsRandomTick(true);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess world, BlockPos pos) {
        return state.withProperty(UP, world.getBlockState(pos.above()).getBlock().canSilkHarvest());
    }

    @Override
    public void registerBlocks() {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return true;
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos pos) {
        // The bounds start inverted so the first set side defines them. Each side adds a 1/16 slab
        // on its face, and several sides form their union. With WEST and EAST, x spans 0 to 1.
        // With no side and no solid block above, the box stays inverted at min 1, max 0.
        float thickness = 0.0625F;
        float minX = 1.0F;
        float minY = 1.0F;
        float minZ = 1.0F;
        float maxX = 0.0F;
        float maxY = 0.0F;
        float maxZ = 0.0F;
        boolean hasSide = false;

        if ((Boolean) world.getBlockState(pos).getValue(WEST)) {
            maxX = Math.max(maxX, thickness);
            minX = 0.0F;
            minY = 0.0F;
            maxY = 1.0F;
            minZ = 0.0F;
            maxZ = 1.0F;
            hasSide = true;
        }

        if ((Boolean) world.getBlockState(pos).getValue(EAST)) {
            minX = Math.min(minX, 1.0F - thickness);
            maxX = 1.0F;
            minY = 0.0F;
            maxY = 1.0F;
            minZ = 0.0F;
            maxZ = 1.0F;
            hasSide = true;
        }

        if ((Boolean) world.getBlockState(pos).getValue(NORTH)) {
            maxZ = Math.max(maxZ, thickness);
            minZ = 0.0F;
            minX = 0.0F;
            maxX = 1.0F;
            minY = 0.0F;
            maxY = 1.0F;
            hasSide = true;
        }

        if ((Boolean) world.getBlockState(pos).getValue(SOUTH)) {
            minZ = Math.min(minZ, 1.0F - thickness);
            maxZ = 1.0F;
            minX = 0.0F;
            maxX = 1.0F;
            minY = 0.0F;
            maxY = 1.0F;
            hasSide = true;
        }
        if (!hasSide && canConnectTo(world.getBlockState(pos.above()).getBlock())) {
            minY = Math.min(minY, 1.0F - thickness);
            maxY = 1.0F;
            minX = 0.0F;
            maxX = 1.0F;
            minZ = 0.0F;
            maxZ = 1.0F;
        }
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public RayTraceResult collisionRayTrace(World world, BlockPos pos, BlockState state) {
        return null;
    }

    /** A vine has no collision box: it is walked through, as collisionRayTrace above means. */
    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public boolean canPlaceBlockOnSide(World world, BlockPos pos, Direction side) {
        // Cases follow the same order as propertyFor: 1 is up, and 2 to 5 are horizontal. A
        // horizontal face needs a solid block behind the clicked face. Down is never allowed.
        switch(DirectionSwitchMap.ordinalMap[side.ordinal()]) {
            case 1:
                return canConnectTo(world.getBlockState(pos.above()).getBlock());
            case 2:
            case 3:
            case 4:
            case 5:
                return canConnectTo(world.getBlockState(pos.offset(side.getOpposite())).getBlock());
            default:
                return false;
        }
    }

    public boolean canConnectTo(Block block) {
        if(block.isNormalCube() && block.material.isSolid())
            return true;
        return false;
    }

    /**
     * Clears each horizontal side whose neighbor is no longer a solid normal cube, unless the
     * block above is this same block with that side set, so hanging parts stay. Returns false when
     * countConnections finds no side left. UP is counted too.
     */
    private boolean updateWireState(World world, BlockPos pos, BlockState state) {
        BlockState original = state;
        for (Direction dir : Plane.HORIZONTAL) {
            BooleanProperty prop = propertyFor(dir);
            if ((Boolean) state.getValue(prop) && !canConnectTo(world.getBlockState(pos.offset(dir)).getBlock())) {
                BlockState otherState = world.getBlockState(pos.above());
                if (otherState.getBlock() != this || !(Boolean) otherState.getValue(prop))
                    state = state.withProperty(prop, false);
            }
        }
        if (countConnections(state) == 0) return false;
        else {
            // state is only reassigned when a side is cleared, so the reference comparison skips a
            // needless write.
            if (original != state)
                world.setBlockState(pos, state, 2);
            return true;
        }
    }

    @Override
    public int tickRate() {
        return TickSettings.tickRate();
    }

    @Override
    public int getStrongPower(BlockState state) {
        return TickSettings.tickRate();
    }

    @Override
    public int getPowerAt(BlockAccess world, BlockPos pos, int side) {
        return world.getBiome(pos).getFoliageColorAtPos(pos);
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighbor) {
        // Server only. The block removes itself once updateWireState reports that no attached side
        // is left.
        if (!world.isRemote && !updateWireState(world, pos, state)) {
            notifyWireNeighbors(world, pos, state, 0);
            world.setBlockToAir(pos);
        }
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
        if (!world.isRemote) {
            // Only one tick in four goes on to grow.
            if (world.rand.nextInt(4) != 0) return;
            // Stop spreading once enough blocks of this kind are nearby
            boolean tooMuchObstruction = false;
            // Scans a 9x3x9 box around this block, this block included. The count starts at 5, so
            // finding five blocks of this kind sets the flag, and the loops stop early.
            int neighborhoodRange = 4;
            int obstructionLimit = 5;
            for (int dx = -neighborhoodRange; dx <= neighborhoodRange; ++dx) {
                for (int dz = -neighborhoodRange; dz <= neighborhoodRange; ++dz) {
                    for (int dy = -1; dy <= 1; ++dy) {
                        if (world.getBlockState(pos.add(dx, dy, dz)).getBlock() == this) {
                            --obstructionLimit;
                            if (obstructionLimit <= 0) {
                                tooMuchObstruction = true;
                                break;
                            }
                        }
                    }
                    if (tooMuchObstruction) break;
                }
                if (tooMuchObstruction) break;
            }
            // One random face picks the growth: up, sideways, or otherwise down. The obstruction
            // flag stops up and sideways growth only. Downward growth ignores it.
            Direction dir = Direction.random(rand);
            // The height check keeps the new block at y 255 or lower.
            if (dir == Direction.UP && pos.getY() < 255 && world.isAirBlock(pos.above())) {
                if (tooMuchObstruction) return;
                BlockState newState = state;
                for (Direction dir2 : Plane.HORIZONTAL) {
                    // The copy above keeps a side only if it wins a coin flip and a solid block
                    // stands beside the new position.
                    if (rand.nextBoolean() || !canConnectTo(world.getBlockState(pos.offset(dir2).above()).getBlock())) {
                        newState = newState.withProperty(propertyFor(dir2), false);
                    }
                }
                // A block with no horizontal side left is not placed.
                if (!(Boolean) newState.getValue(NORTH) && !(Boolean) newState.getValue(EAST) && !(Boolean) newState.getValue(SOUTH) && !(Boolean) newState.getValue(WEST))
                    return;
                world.setBlockState(pos.above(), newState, 2);
            } else if (dir.getAxis().isHorizontal() && !(Boolean) state.getValue(propertyFor(dir))) {
                if (tooMuchObstruction) return;
                BlockPos sidePos = pos.offset(dir);
                BlockState sideState = world.getBlockState(sidePos);
                Block sideBlock = sideState.getBlock();
                if (sideBlock.material == Material.AIR) {
                    Direction dirCW = dir.rotateY();
                    Direction dirCCW = dir.rotateCounterClockwise();
                    // northWire holds the dirCW side and southWire the dirCCW side, whatever the
                    // chosen direction.
                    boolean northWire = (Boolean) state.getValue(propertyFor(dirCW));
                    boolean southWire = (Boolean) state.getValue(propertyFor(dirCCW));
                    BlockPos posCW = sidePos.offset(dirCW);
                    BlockPos posCCW = sidePos.offset(dirCCW);
                    // First the new block tries to cling to a solid block diagonal to this one.
                    // Failing that, it wraps round the corner into posCW or posCCW, facing back
                    // toward the solid block beside this one.
                    if (northWire && canConnectTo(world.getBlockState(posCW).getBlock())) {
                        world.setBlockState(sidePos, getDefaultState().withProperty(propertyFor(dirCW), true), 2);
                    } else if (southWire && canConnectTo(world.getBlockState(posCCW).getBlock())) {
                        world.setBlockState(sidePos, getDefaultState().withProperty(propertyFor(dirCCW), true), 2);
                    } else if (northWire && world.isAirBlock(posCW) && canConnectTo(world.getBlockState(pos.offset(dirCW)).getBlock())) {
                        world.setBlockState(posCW, getDefaultState().withProperty(propertyFor(dir.getOpposite()), true), 2);
                    } else if (southWire && world.isAirBlock(posCCW) && canConnectTo(world.getBlockState(pos.offset(dirCCW)).getBlock())) {
                        world.setBlockState(posCCW, getDefaultState().withProperty(propertyFor(dir.getOpposite()), true), 2);
                    } else {
                        // As a last resort it places a block with no sides, but only when a solid
                        // block is above the target.
                        if (canConnectTo(world.getBlockState(sidePos.above()).getBlock())) {
                            world.setBlockState(sidePos, this.getDefaultState(), 2);
                        }
                    }
                } else if (sideBlock.material.isSolid() && sideBlock.isNormalCube()) {
                    // A solid full cube beside this block makes it attach its own side
                    // toward that block instead of spreading.
                    world.setBlockState(pos, state.withProperty(propertyFor(dir), true), 2);
                }
            } else if (pos.getY() > 1) {
                BlockPos posDn = pos.below();
                BlockState stateDn = world.getBlockState(posDn);
                Block blockDn = stateDn.getBlock();
                // Growth into air below copies this block's sides, each cleared with a 50% chance.
                if (blockDn.material == Material.AIR) {
                    BlockState newState = state;
                    for (Direction dir2 : Plane.HORIZONTAL) {
                        if (rand.nextBoolean()) {
                            newState = newState.withProperty(propertyFor(dir2), false);
                        }
                    }
                    if (!(Boolean) newState.getValue(NORTH) && !(Boolean) newState.getValue(EAST) && !(Boolean) newState.getValue(SOUTH) && !(Boolean) newState.getValue(WEST))
                        return;
                    world.setBlockState(posDn, newState, 2);
                } else if (blockDn == this) {
                    // When the block below is the same kind, it gains a side only if this block
                    // has it and a coin flip allows. So this path only ever adds sides.
                    BlockState newState = stateDn;
                    for (Direction dir2 : Plane.HORIZONTAL) {
                        BooleanProperty prop = propertyFor(dir2);
                        if (rand.nextBoolean() && (Boolean) state.getValue(prop)) {
                            newState = newState.withProperty(prop, true);
                        }
                    }
                    if (!(Boolean) newState.getValue(NORTH) && !(Boolean) newState.getValue(EAST) && !(Boolean) newState.getValue(SOUTH) && !(Boolean) newState.getValue(WEST))
                        return;
                    world.setBlockState(posDn, newState, 2);
                }
            }
        }
    }

    /**
     * One bit per horizontal side, by its horizontal index (south 1, west 2, north 4, east 8), so
     * that the meta stays within four bits. UP is not stored and is recomputed in getActualState.
     */
    private static int directionMask(Direction dir) {
        return 1 << dir.getHorizontalIndex();
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos pos, Direction dir, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        BlockState state = getDefaultState().withProperty(UP, false).withProperty(NORTH, false).withProperty(EAST, false).withProperty(SOUTH, false).withProperty(WEST, false);
        // A horizontal click attaches the side facing the clicked block.
        return dir.getAxis().isHorizontal() ? state.withProperty(propertyFor(dir.getOpposite()), true) : state;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return null;
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public void harvestBlock(World world, Player player, BlockPos pos, BlockState state, TileEntity te) {
        // Shears yield an item. Any other harvest goes to the default path, where getItemDropped
        // and quantityDropped give nothing.
        if (!world.isRemote && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.SHEARS) {
            player.addStat(StatList.mineBlockStatArray[Block.getIdFromBlock(this)]);
            dropBlockAsItem(world, pos, new ItemStack(this, 1, 0));
        } else {
            super.harvestBlock(world, player, pos, state, te);
        }
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    @Override
    public BlockState getStateFromMeta(int value) {
        return this.getDefaultState().withProperty(NORTH, (value & NORTH_MASK) > 0).withProperty(EAST, (value & EAST_MASK) > 0).withProperty(SOUTH, (value & SOUTH_MASK) > 0).withProperty(WEST, (value & WEST_MASK) > 0);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int value = 0;
        if ((Boolean) state.getValue(NORTH)) value |= NORTH_MASK;
        if ((Boolean) state.getValue(EAST)) value |= EAST_MASK;
        if ((Boolean) state.getValue(SOUTH)) value |= SOUTH_MASK;
        if ((Boolean) state.getValue(WEST)) value |= WEST_MASK;
        return value;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, UP, NORTH, EAST, SOUTH, WEST);
    }

    /**
     * Throws for any direction with no matching property.
     */
    public static BooleanProperty propertyFor(Direction dir) {
        switch (DirectionSwitchMap.ordinalMap[dir.ordinal()]) {
            case 1:
                return UP;
            case 2:
                return NORTH;
            case 3:
                return SOUTH;
            case 4:
                return EAST;
            case 5:
                return WEST;
            default:
                throw new IllegalArgumentException(dir + " is an invalid choice");
        }
    }

    /**
     * Counts UP as well as the four horizontal sides.
     */
    public static int countConnections(BlockState state) {
        int ret = 0;
        BooleanProperty[] properties = FACING_PROPERTIES;
        int size = properties.length;
        for(int i = 0; i < size; ++i) {
            BooleanProperty prop = properties[i];
            if ((Boolean) state.getValue(prop)) {
                ++ret;
            }
        }
        return ret;
    }
}
