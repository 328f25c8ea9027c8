/*
 * Defines a stair block that takes most behaviour from another block's state and builds its own
 * shape from half-cube boxes. Facing, half and shape are state properties. Facing and half are
 * packed into metadata, while shape is worked out on demand from neighbouring stairs in
 * getActualState. Collision and ray tracing work by putting values into this instance's bounds or
 * sub-box fields right before each superclass call, so each setter must run just before the call
 * that depends on it. Ticks, clicks, explosions, light, harvesting, placement checks and similar
 * hooks are forwarded to the delegate block.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class StairsBlock extends Block {
    /**
     * Facing is limited to the horizontal plane, so it is never up or down.
     */
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);
    public static final PropertyEnum HALF = PropertyEnum.create("half", Half.class);
    public static final PropertyEnum SHAPE = PropertyEnum.create("shape", StairShape.class);
    /**
     * Each row holds two ascending indices, because collisionRayTrace searches the rows with
     * Arrays.binarySearch, which needs sorted input.
     */
    private static final int[][] SIDE_INDICES;
    /**
     * The block of the state passed to the constructor. It receives the forwarded hooks and
     * supplies material, hardness, resistance and sound.
     */
    private final Block delegate;
    /**
     * The source state, passed to several delegate hooks in place of the stair's own state, whose
     * facing, half and shape the delegate does not define.
     */
    private final BlockState state;
    /**
     * Mutable per-instance flags shared by every call on this block. collisionRayTrace sets them,
     * and setBlockBoundsBasedOnState reads them to choose one eighth of the cube instead of the
     * full cube.
     */
    private boolean useSubBoxes;
    private int subBoxIndex;

    /**
     * Material comes from the delegate's block. The default state is a straight, bottom-half stair
     * facing north.
     */
    protected StairsBlock(BlockState state) {
        super(state.getBlock().material);
        this.setDefaultState(this.blockState.getDefaultCombination()
                .withProperty(FACING, Direction.NORTH).withProperty(HALF, Half.BOTTOM)
                .withProperty(SHAPE, StairShape.STRAIGHT));
        this.delegate = state.getBlock();
        this.state = state;
        this.setResistance(this.delegate.blastResistance / 3.0F);
        // setResistance multiplies by 3, so this keeps the delegate's resistance and hardness.
        this.setHardness(this.delegate.blockHardness);
        this.setSoundType(this.delegate.soundType);
        // An opacity of 255 makes the stair block light fully.
        this.setLightOpacity(255);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos pos) {
        if (this.useSubBoxes) {
            // subBoxIndex is read as three bits. Bit 0 picks the x half, bit 2 the y half and bit
            // 1 the z half. For example, index 5 (binary 101) gives x 0.5..1, y 0.5..1 and z
            // 0..0.5. Indices 0..7 cover all eight half-size cubes.
            this.setBlockBounds(0.5F * (float)(this.subBoxIndex % 2),
                    0.5F * (float)(this.subBoxIndex / 4 % 2),
                    0.5F * (float)(this.subBoxIndex / 2 % 2),
                    0.5F + 0.5F * (float)(this.subBoxIndex % 2),
                    0.5F + 0.5F * (float)(this.subBoxIndex / 4 % 2),
                    0.5F + 0.5F * (float)(this.subBoxIndex / 2 % 2));
        } else {
            // Without sub-boxes the bounds are the whole cube.
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    /**
     * Sets the bounds to the slab part of the stair: the upper half for a top stair, the lower
     * half otherwise.
     */
    public void setBoundsByHalf(BlockAccess world, BlockPos pos) {
        if (world.getBlockState(pos).getValue(HALF) == Half.TOP) {
            this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }

    }

    public static boolean isStairsBlock(Block block) {
        return block instanceof StairsBlock;
    }

    /**
     * True only when the block at pos is a stair with the same half and the same facing as the
     * given state. Any other block gives false.
     */
    public static boolean isSameFacingAndHalf(BlockAccess world, BlockPos pos, BlockState state) {
        BlockState other = world.getBlockState(pos);
        return isStairsBlock(other.getBlock()) && other.getValue(HALF) == state.getValue(HALF) && other.getValue(FACING) == state.getValue(FACING);
    }

    /**
     * Looks at the neighbour in the facing direction. It returns 1 or 2 when that neighbour is a
     * stair of the same half, faces at a right angle, and the block on the opposite side of this
     * stair does not continue the same run. Otherwise it returns 0. A top stair swaps 1 and 2,
     * since its shape is mirrored vertically.
     */
    public int getOuterCornerType(BlockAccess world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        Direction facing = (Direction)state.getValue(FACING);
        Half half = (Half)state.getValue(HALF);
        boolean isTop = half == Half.TOP;
        BlockState neighbor;
        // Example: a bottom stair facing EAST whose east neighbour is a bottom stair facing NORTH,
        // with no matching stair to the south, returns 2. The same layout with top stairs returns
        // 1.
        if (facing == Direction.EAST) {
            neighbor = world.getBlockState(pos.east());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.NORTH && !isSameFacingAndHalf(world, pos.south(), state)) {
                    return isTop ? 1 : 2;
                }

                if (neighborFacing == Direction.SOUTH && !isSameFacingAndHalf(world, pos.north(), state)) {
                    return isTop ? 2 : 1;
                }
            }
        } else if (facing == Direction.WEST) {
            neighbor = world.getBlockState(pos.west());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.NORTH && !isSameFacingAndHalf(world, pos.south(), state)) {
                    return isTop ? 2 : 1;
                }

                if (neighborFacing == Direction.SOUTH && !isSameFacingAndHalf(world, pos.north(), state)) {
                    return isTop ? 1 : 2;
                }
            }
        } else if (facing == Direction.SOUTH) {
            neighbor = world.getBlockState(pos.south());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST && !isSameFacingAndHalf(world, pos.east(), state)) {
                    return isTop ? 2 : 1;
                }

                if (neighborFacing == Direction.EAST && !isSameFacingAndHalf(world, pos.west(), state)) {
                    return isTop ? 1 : 2;
                }
            }
        } else if (facing == Direction.NORTH) {
            neighbor = world.getBlockState(pos.north());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST && !isSameFacingAndHalf(world, pos.east(), state)) {
                    return isTop ? 1 : 2;
                }

                if (neighborFacing == Direction.EAST && !isSameFacingAndHalf(world, pos.west(), state)) {
                    return isTop ? 2 : 1;
                }
            }
        }

        // Reached for any other case: no stair neighbour, a different half, a parallel facing, or
        // a side block that continues the run.
        return 0;
    }

    /**
     * Mirrors getOuterCornerType but looks at the neighbour behind the stair (west for EAST). The
     * side block checked is on the same side the neighbour faces, not the opposite one. It returns
     * 1, 2 or 0 with the same top-half swap.
     */
    public int getInnerCornerType(BlockAccess world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        Direction facing = (Direction)state.getValue(FACING);
        Half half = (Half)state.getValue(HALF);
        boolean isTop = half == Half.TOP;
        BlockState neighbor;
        if (facing == Direction.EAST) {
            neighbor = world.getBlockState(pos.west());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.NORTH && !isSameFacingAndHalf(world, pos.north(), state)) {
                    return isTop ? 1 : 2;
                }

                if (neighborFacing == Direction.SOUTH && !isSameFacingAndHalf(world, pos.south(), state)) {
                    return isTop ? 2 : 1;
                }
            }
        } else if (facing == Direction.WEST) {
            neighbor = world.getBlockState(pos.east());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.NORTH && !isSameFacingAndHalf(world, pos.north(), state)) {
                    return isTop ? 2 : 1;
                }

                if (neighborFacing == Direction.SOUTH && !isSameFacingAndHalf(world, pos.south(), state)) {
                    return isTop ? 1 : 2;
                }
            }
        } else if (facing == Direction.SOUTH) {
            neighbor = world.getBlockState(pos.north());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST && !isSameFacingAndHalf(world, pos.west(), state)) {
                    return isTop ? 2 : 1;
                }

                if (neighborFacing == Direction.EAST && !isSameFacingAndHalf(world, pos.east(), state)) {
                    return isTop ? 1 : 2;
                }
            }
        } else if (facing == Direction.NORTH) {
            neighbor = world.getBlockState(pos.south());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST && !isSameFacingAndHalf(world, pos.west(), state)) {
                    return isTop ? 1 : 2;
                }

                if (neighborFacing == Direction.EAST && !isSameFacingAndHalf(world, pos.east(), state)) {
                    return isTop ? 2 : 1;
                }
            }
        }

        return 0;
    }

    /**
     * Sets the bounds to the raised step of the stair and returns true. When the neighbour in the
     * facing direction forms a right-angle corner, it narrows the step to a quarter and returns
     * false. It always changes this block's bounds, even when the caller only wants the result.
     */
    public boolean setInnerCornerBounds(BlockAccess world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        Direction facing = (Direction)state.getValue(FACING);
        Half half = (Half)state.getValue(HALF);
        boolean isTop = half == Half.TOP;
        // The step takes the vertical half opposite the slab: 0.5..1 for a bottom stair, 0..0.5
        // for a top stair.
        float minY = 0.5F;
        float maxY = 1.0F;
        if (isTop) {
            minY = 0.0F;
            maxY = 0.5F;
        }

        // These defaults are the north half of the cube, which the NORTH branch keeps unless it
        // narrows x.
        float minX = 0.0F;
        float maxX = 1.0F;
        float minZ = 0.0F;
        float maxZ = 0.5F;
        boolean result = true;
        BlockState neighbor;
        // Example: a bottom stair facing EAST whose east neighbour is a bottom stair facing NORTH,
        // with no match to the south, ends with x 0.5..1, y 0.5..1, z 0..0.5 and returns false.
        if (facing == Direction.EAST) {
            minX = 0.5F;
            maxZ = 1.0F;
            neighbor = world.getBlockState(pos.east());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.NORTH && !isSameFacingAndHalf(world, pos.south(), state)) {
                    maxZ = 0.5F;
                    result = false;
                } else if (neighborFacing == Direction.SOUTH && !isSameFacingAndHalf(world, pos.north(), state)) {
                    minZ = 0.5F;
                    result = false;
                }
            }
        } else if (facing == Direction.WEST) {
            maxX = 0.5F;
            maxZ = 1.0F;
            neighbor = world.getBlockState(pos.west());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.NORTH && !isSameFacingAndHalf(world, pos.south(), state)) {
                    maxZ = 0.5F;
                    result = false;
                } else if (neighborFacing == Direction.SOUTH && !isSameFacingAndHalf(world, pos.north(), state)) {
                    minZ = 0.5F;
                    result = false;
                }
            }
        } else if (facing == Direction.SOUTH) {
            minZ = 0.5F;
            maxZ = 1.0F;
            neighbor = world.getBlockState(pos.south());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST && !isSameFacingAndHalf(world, pos.east(), state)) {
                    maxX = 0.5F;
                    result = false;
                } else if (neighborFacing == Direction.EAST && !isSameFacingAndHalf(world, pos.west(), state)) {
                    minX = 0.5F;
                    result = false;
                }
            }
        } else if (facing == Direction.NORTH) {
            neighbor = world.getBlockState(pos.north());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST && !isSameFacingAndHalf(world, pos.east(), state)) {
                    maxX = 0.5F;
                    result = false;
                } else if (neighborFacing == Direction.EAST && !isSameFacingAndHalf(world, pos.west(), state)) {
                    minX = 0.5F;
                    result = false;
                }
            }
        }

        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
        return result;
    }

    /**
     * Checks the neighbour behind the stair, as getInnerCornerType does. When it forms a corner,
     * the method sets the bounds to one extra quarter of the step layer on the back half and
     * returns true. Otherwise it leaves the bounds untouched and returns false.
     */
    public boolean setOuterCornerBounds(BlockAccess world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        Direction facing = (Direction)state.getValue(FACING);
        Half half = (Half)state.getValue(HALF);
        boolean isTop = half == Half.TOP;
        float minY = 0.5F;
        float maxY = 1.0F;
        if (isTop) {
            minY = 0.0F;
            maxY = 0.5F;
        }

        float minX = 0.0F;
        float maxX = 0.5F;
        float minZ = 0.5F;
        float maxZ = 1.0F;
        // Defaults of x 0..0.5 and z 0.5..1 are only partial values that each branch completes.
        // They are applied only when a corner sets result.
        boolean result = false;
        BlockState neighbor;
        if (facing == Direction.EAST) {
            // For EAST the x range stays at the west half, 0..0.5, which is the back of a stair
            // facing east. Only z is chosen by the neighbour's facing.
            neighbor = world.getBlockState(pos.west());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.NORTH && !isSameFacingAndHalf(world, pos.north(), state)) {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    result = true;
                } else if (neighborFacing == Direction.SOUTH && !isSameFacingAndHalf(world, pos.south(), state)) {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    result = true;
                }
            }
        } else if (facing == Direction.WEST) {
            neighbor = world.getBlockState(pos.east());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                minX = 0.5F;
                maxX = 1.0F;
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.NORTH && !isSameFacingAndHalf(world, pos.north(), state)) {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    result = true;
                } else if (neighborFacing == Direction.SOUTH && !isSameFacingAndHalf(world, pos.south(), state)) {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    result = true;
                }
            }
        } else if (facing == Direction.SOUTH) {
            neighbor = world.getBlockState(pos.north());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                minZ = 0.0F;
                maxZ = 0.5F;
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST && !isSameFacingAndHalf(world, pos.west(), state)) {
                    result = true;
                } else if (neighborFacing == Direction.EAST && !isSameFacingAndHalf(world, pos.east(), state)) {
                    minX = 0.5F;
                    maxX = 1.0F;
                    result = true;
                }
            }
        } else if (facing == Direction.NORTH) {
            neighbor = world.getBlockState(pos.south());
            if (isStairsBlock(neighbor.getBlock()) && half == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction)neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST && !isSameFacingAndHalf(world, pos.west(), state)) {
                    result = true;
                } else if (neighborFacing == Direction.EAST && !isSameFacingAndHalf(world, pos.east(), state)) {
                    minX = 0.5F;
                    maxX = 1.0F;
                    result = true;
                }
            }
        }

        if (result) {
            this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
        }

        return result;
    }

    @Override
    public void addCollisionBoxesToList(World world, BlockPos pos, BlockState state, AxisAlignedBB mask, List list, Entity entity) {
        // The slab box is set first and sent to the superclass. Each later call then uses the
        // bounds set just before it.
        this.setBoundsByHalf(world, pos);
        super.addCollisionBoxesToList(world, pos, state, mask, list, entity);
        // The step box is added next. Its result is true only when the step was not narrowed,
        // which is the only case where a back-corner quarter can also be added.
        boolean innerFull = this.setInnerCornerBounds(world, pos);
        super.addCollisionBoxesToList(world, pos, state, mask, list, entity);
        if (innerFull && this.setOuterCornerBounds(world, pos)) {
            super.addCollisionBoxesToList(world, pos, state, mask, list, entity);
        }

        // The full cube is restored so that later callers do not see a partial box left over from
        // this method.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        this.delegate.updateTick(world, pos, state, random);
    }

    @Override
    public void onBlockClicked(World world, BlockPos pos, Player player) {
        this.delegate.onBlockClicked(world, pos, player);
    }

    @Override
    public void onBlockDestroyedByPlayer(World world, BlockPos pos, BlockState state) {
        this.delegate.onBlockDestroyedByPlayer(world, pos, state);
    }

    @Override
    public int getTickRate(World world) {
        return this.delegate.getTickRate(world);
    }

    @Override
    public AxisAlignedBB getRayTrace(World world, BlockPos pos) {
        return this.delegate.getRayTrace(world, pos);
    }

    @Override
    public RayTraceResult collisionRayTrace(World world, BlockPos pos, Vec3 start, Vec3 end) {
        // Traces each of the eight half-size cubes separately through setBlockBoundsBasedOnState.
        // Results are stored by sub-box index.
        RayTraceResult[] results = new RayTraceResult[8];
        BlockState state = world.getBlockState(pos);
        int horizontalIndex = ((Direction)state.getValue(FACING)).getHorizontalIndex();
        boolean isTop = state.getValue(HALF) == Half.TOP;
        // Row = horizontal facing index, plus 4 for a top stair. Each row names the two cubes of
        // the layer opposite the slab that lie on one horizontal half, so those empty cubes are
        // not traced. Example: a bottom stair with horizontal index 0 skips 4 and 5, the top cubes
        // with z 0..0.5.
        int[] skipped = SIDE_INDICES[horizontalIndex + (isTop ? 4 : 0)];
        this.useSubBoxes = true;

        int index;
        for(index = 0; index < 8; ++index) {
            this.subBoxIndex = index;
            if (Arrays.binarySearch(skipped, index) < 0) {
                results[index] = super.collisionRayTrace(world, pos, start, end);
            }
        }

        int[] skippedCopy = skipped;
        int skippedCount = skipped.length;

        for(int i = 0; i < skippedCount; ++i) {
            index = skippedCopy[i];
            results[index] = null;
        }

        // Chooses the hit whose point is farthest from end by squared distance. A hit lying
        // exactly on end has distance 0 and is never chosen, and null is returned when no cube is
        // hit.
        RayTraceResult best = null;
        double bestDistance = 0.0D;
        RayTraceResult[] candidates = results;
        int candidateCount = results.length;

        for(int i = 0; i < candidateCount; ++i) {
            RayTraceResult candidate = candidates[i];
            if (candidate != null) {
                double distance = candidate.hitVec.distanceSquared(end);
                if (distance > bestDistance) {
                    best = candidate;
                    bestDistance = distance;
                }
            }
        }

        return best;
    }

    @Override
    public Vec3 modifyAcceleration(World world, BlockPos pos, Entity entity, Vec3 motion) {
        return this.delegate.modifyAcceleration(world, pos, entity, motion);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        // The delegate receives the stored source state, DOWN as the side and zero hit
        // coordinates, not the values passed in.
        return this.delegate.onBlockActivated(world, pos, this.state, player, Direction.DOWN, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
        this.delegate.onBlockExploded(world, pos, explosion);
    }

    @Override
    public int getLightValue(BlockAccess world, BlockPos pos) {
        return this.delegate.getLightValue(world, pos);
    }

    @Override
    public float getExplosionResistance(Entity exploder) {
        return this.delegate.getExplosionResistance(exploder);
    }

    @Override
    public RenderLayer getRenderLayer() {
        return this.delegate.getRenderLayer();
    }

    @Override
    public boolean hasTileEntity() {
        return this.delegate.hasTileEntity();
    }

    @Override
    public boolean canHarvestBlock(BlockState state, boolean hitIfLiquid) {
        return this.delegate.canHarvestBlock(state, hitIfLiquid);
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return this.delegate.canPlaceBlockAt(world, pos);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        // Runs checkSupport with the stored source state and FLOOR support before the delegate's
        // own onBlockAdded.
        checkSupport(world, pos, this.state, SupportType.FLOOR);
        this.delegate.onBlockAdded(world, pos, this.state);
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        this.delegate.breakBlock(world, pos, this.state);
    }

    @Override
    public void onEntityCollidedWithBlock(World world, BlockPos pos, Entity entity) {
        this.delegate.onEntityCollidedWithBlock(world, pos, entity);
    }

    @Override
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
        this.delegate.randomTick(world, pos, state, random);
    }

    @Override
    public MapColor getMapColor(BlockState state) {
        // Map colour comes from the source state, so every facing, half and shape of this stair
        // shares one colour.
        return this.delegate.getMapColor(this.state);
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        // Facing comes from the placer's horizontal facing, and shape starts as STRAIGHT until
        // getActualState recomputes it.
        BlockState placed = super.getStateForPlacement(world, pos, side, hitX, hitY, hitZ, meta, placer).withProperty(FACING, placer.getHorizontalFacing())
                .withProperty(SHAPE, StairShape.STRAIGHT);
        // Clicking the top face gives a bottom stair, and clicking the underside gives a top
        // stair. A side face gives a top stair only above mid-height. For example, hitY 0.7 on a
        // side gives TOP, while hitY 0.5 gives BOTTOM.
        return side != Direction.DOWN && (side == Direction.UP || (double)hitY <= 0.5D) ? placed.withProperty(HALF, Half.BOTTOM) : placed.withProperty(HALF, Half.TOP);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Bit 2 holds the half and the low two bits hold 5 minus the facing id. For example, meta
        // 6 gives TOP and facing id 3.
        return this.getDefaultStateOrNull().withProperty(HALF, (meta & 4) > 0 ? Half.TOP : Half.BOTTOM)
                .withProperty(FACING, Direction.byId(5 - (meta & 3)));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // The inverse of getStateFromMeta. TOP with facing id 3 gives 4 | 2 = 6. The result fits
        // in three bits only when the facing id is between 2 and 5.
        int meta = 0;
        if (state.getValue(HALF) == Half.TOP) {
            meta |= 4;
        }

        // Shape is not stored in metadata; getActualState recomputes it.
        meta |= 5 - ((Direction)state.getValue(FACING)).getId();
        return meta;
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess world, BlockPos pos) {
        // setInnerCornerBounds returns false exactly when the neighbour in the facing direction
        // forms a corner. That case takes an OUTER shape from getOuterCornerType, and otherwise
        // the neighbour behind decides an INNER shape. This call also leaves the step bounds set
        // on the block.
        if (setInnerCornerBounds(world, pos)) {
            switch (getInnerCornerType(world, pos)) {
                case 0:
                    state = state.withProperty(SHAPE, StairShape.STRAIGHT);
                    break;
                case 1:
                    state = state.withProperty(SHAPE, StairShape.INNER_RIGHT);
                    break;
                case 2:
                    state = state.withProperty(SHAPE, StairShape.INNER_LEFT);
            }
        } else {
            switch (getOuterCornerType(world, pos)) {
                case 0:
                    state = state.withProperty(SHAPE, StairShape.STRAIGHT);
                    break;
                case 1:
                    state = state.withProperty(SHAPE, StairShape.OUTER_RIGHT);
                    break;
                case 2:
                    state = state.withProperty(SHAPE, StairShape.OUTER_LEFT);
            }
        }

        return state;
    }

    @Override
    protected BlockStateContainer createBlockState() { return new BlockStateContainer(this, FACING, HALF, SHAPE); }

    // Sub-box indices left out of ray tracing, by horizontal facing index (plus 4 for the top half).
    static {
        // Rows 0..3 list cubes with bit 2 set, which make up the upper layer. Rows 4..7 list cubes
        // from the lower layer.
        SIDE_INDICES = new int[][]{{4, 5}, {5, 7}, {6, 7}, {4, 6}, {0, 1}, {1, 3}, {2, 3}, {0, 2}};
    }

    /** Another spelling of getStateFromMeta. */
    public BlockState withMeta(int meta) {
        return this.getStateFromMeta(meta);
    }
}
