package unnamed;

import java.util.Random;

/** Basic abstract tree feature generator, which handles leaf, height and
 * other basic generation */
public abstract class AbstractTreeFeature extends Feature {
    /** Minimum height this feature will generate */
    protected final int minHeight;

    /** This tree's metadata */
    protected final int metadata;

    /** Extra value passed on when placing leaves */
    protected final int extra;

    /** Bound of the random extra height added to the tree */
    protected int heightVariance;

    /** Constructs a new tree feature. */
    public AbstractTreeFeature(boolean withNotify, int minHeight, int heightVariance, int metadata, int extra) {
        super(withNotify);
        this.minHeight = minHeight;
        this.heightVariance = heightVariance;
        this.metadata = metadata;
        this.extra = extra;
    }

    /** Returns the height to use for this tree and adds a variance if necessary. */
    protected int getHeight(Random random) {
        // Height is minHeight plus 0 to 2, plus 0 to heightVariance-1 when the variance exceeds 1;
        // e.g. 4 and 3 give 4 to 8. The guard keeps nextInt from being called with 0 or less.
        int height = random.nextInt(3) + this.minHeight;
        if (this.heightVariance > 1) {
            height += random.nextInt(this.heightVariance);
        }
        return height;
    }

    /** Whether or not there is enough space in the world to generate a tree
     * of the given height. */
    private boolean checkSpace(World world, BlockPos pos, int height) {
        boolean spaceFlag = true;
        // The tree needs y at least 1 and its top layer, y+height+1, at or below 256.
        if (pos.getY() >= 1 && pos.getY() + height + 1 <= 256) {
            int dy = 0;
            // Layers 0 to height+1 are scanned; the base layer uses a 3x3 area, all others 5x5.
            while (dy <= 1 + height) {
                int radius = 2;
                if (dy == 0) {
                    radius = 1;
                } else if (dy >= 1 + height - 2) {
                    radius = 2;
                }
                // Once a blocked cell is found the inner loops stop, but the remaining layers are
                // still stepped through.
                for (int dx = -radius; dx <= radius && spaceFlag; ++dx) {
                    for (int dz = -radius; dz <= radius && spaceFlag; ++dz) {
                        if (pos.getY() + dy < 0 || pos.getY() + dy >= 256 || 
                            !canGrowThrough(world.getBlockState(pos.offset(dx, dy, dz)).getBlock())) {
                            spaceFlag = false;
                        }
                    }
                }
                ++dy;
            }
            return spaceFlag;
        } else {
            return false;
        }
    }

    /** Checks that the block beneath the tree is grass or dirt and places dirt
     * under the 2x2 area below it. */
    private boolean canGrowOn(BlockPos pos, World world) {
        BlockPos below = pos.below();
        Block blockUnderneath = world.getBlockState(below).getBlock();
        // Requires grass or dirt directly below and y at least 2; the dirt square spans below,
        // west, north and northwest of the base.
        if ((blockUnderneath == Blocks.grassBlock || blockUnderneath == Blocks.dirtBlock) && pos.getY() >= 2) {
            placeDirt(world, below);
            placeDirt(world, below.west());
            placeDirt(world, below.north());
            placeDirt(world, below.north().west());
            return true;
        } else {
            return false;
        }
    }

    /** Returns whether or not a tree can be placed. */
    protected boolean generate(World world, Random random, BlockPos pos, int height) {
        // Space is checked first because canGrowOn already places dirt; reversing the order would
        // alter the ground even when there is no room.
        if (checkSpace(world, pos, height) && canGrowOn(pos, world))
            return true;
        else {
            return false;
        }
    }

    /** Generates leaves at the given radius. Uses the variable extra to pass
     * in additional metadata. Leaves are only placed where the current
     * material is one of the two replaceable materials. */
    protected void placeLeavesCircle(World world, BlockPos pos, int radius) {
        int radiusSq = radius * radius;
        // Union of four disks centred on (0,0), (1,0), (0,1) and (1,1), so the leaves surround a
        // 2x2 trunk; that is why the loop reaches radius+1.
        for (int dx = -radius; dx <= radius + 1; ++dx) {
            for (int dz = -radius; dz <= radius + 1; ++dz) {
                int shiftedX = dx - 1;
                int shiftedZ = dz - 1;
                if (dx * dx + dz * dz <= radiusSq || shiftedX * shiftedX + shiftedZ * shiftedZ <= radiusSq || 
                    dx * dx + shiftedZ * shiftedZ <= radiusSq || shiftedX * shiftedX + dz * dz <= radiusSq) {
                    BlockPos target = pos.offset(dx, 0, dz);
                    Material material = world.getBlockState(target).getBlock().getMaterial();
                    if (material == Material.AIR || material == Material.LEAVES) {
                        placeLeaves(world, target, Blocks.leavesBlock, this.extra);
                    }
                }
            }
        }
    }

    /** Generates leaves at the given radius. Uses the variable extra to pass
     * in additional metadata. Leaves are only placed where the current
     * material is one of the two replaceable materials. */
    protected void placeCircle(World world, BlockPos pos, int radius) {
        // A single disk around pos, for a one-block trunk.
        int radiusSq = radius * radius;
        for (int dx = -radius; dx <= radius; ++dx) {
            for (int dz = -radius; dz <= radius; ++dz) {
                if (dx * dx + dz * dz <= radiusSq) {
                    BlockPos target = pos.offset(dx, 0, dz);
                    Material material = world.getBlockState(target).getBlock().getMaterial();
                    if (material == Material.AIR || material == Material.LEAVES) {
                        placeLeaves(world, target, Blocks.leavesBlock, this.extra);
                    }
                }
            }
        }
    }

    public AbstractTreeFeature() {
        this(false);
    }

    /** A tree that takes its sizes from its own generate, as saplings and the decorator build them. */
    public AbstractTreeFeature(boolean withNotify) {
        this(withNotify, 0, 0, 0, 0);
    }

    /** Air, leaves and the blocks a tree grows from or over can be replaced by a growing tree. */
    protected boolean canGrowInto(Block block) {
        Material material = block.getMaterial();
        return material == Material.AIR || material == Material.LEAVES || block == Blocks.GRASS || block == Blocks.DIRT
                || block == Blocks.LOG || block == Blocks.LOG2 || block == Blocks.SAPLING || block == Blocks.VINE;
    }

    protected boolean canGrowThrough(Block block) {
        return this.canGrowInto(block);
    }

    protected boolean canReplace(Block block) {
        return this.canGrowInto(block);
    }

    protected boolean isReplaceable(Block block) {
        return this.canGrowInto(block);
    }

    /** Turns the ground under a trunk into dirt. */
    protected void setDirtAt(World world, BlockPos pos) {
        if (world.getBlockState(pos).getBlock() != Blocks.DIRT) {
            this.setBlockState(world, pos, Blocks.DIRT.getDefaultState());
        }
    }

    protected void setDirt(World world, BlockPos pos) {
        this.setDirtAt(world, pos);
    }

    protected void placeDirt(World world, BlockPos pos) {
        this.setDirtAt(world, pos);
    }

    protected void placeRoot(World world, BlockPos pos) {
        this.setDirtAt(world, pos);
    }

    protected void placeLeaves(World world, BlockPos pos, Block block, int meta) {
        this.setBlock(world, pos, block, meta);
    }

    protected void placeBlock(World world, BlockPos pos, Block block, int meta) {
        this.setBlock(world, pos, block, meta);
    }

    // Other spellings the trees use for the helpers above.

    protected int getTreeHeight(Random random) {
        return this.getHeight(random);
    }

    protected boolean canGenerate(World world, Random random, BlockPos pos, int height) {
        return this.generate(world, random, pos, height);
    }

    protected void placeLeaves(World world, BlockPos pos, int radius) {
        this.placeLeavesCircle(world, pos, radius);
    }

    /** Runs after the tree stands, for trees that also change the ground around them; the base changes nothing. */
    public void postProcess(World world, Random random, BlockPos pos) {
    }

    protected boolean ensureGrowable(World world, Random random, BlockPos pos, int height) {
        return this.generate(world, random, pos, height);
    }

    /** A leaf layer around the 2 by 2 top of the trunk. */
    protected void placeCrownLayer(World world, BlockPos pos, int radius) {
        this.placeLeavesCircle(world, pos, radius);
    }

    /** A leaf layer around a single block, as at a branch's end. */
    protected void placeLeafLayer(World world, BlockPos pos, int radius) {
        this.placeCircle(world, pos, radius);
    }

    /** Readies a tree for growing in a biome's decoration, where trees may grow larger; the base needs nothing. */
    public void configureLarge() {
    }

    /** Whether the tree may grow into the block of the state. */
    protected boolean isReplaceable(BlockState state) {
        return this.isReplaceable(state.getBlock());
    }
}
