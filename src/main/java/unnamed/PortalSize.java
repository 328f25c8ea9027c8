/*
 * Measures an opening framed in obsidian along one axis, starting from a given position, and can
 * fill it with portal blocks. The constructor drops to the lowest fillable cell, walks left to the
 * frame edge to fix bottomLeft, and measures the width. calculateHeight then scans rows upward and
 * checks the top row. Bad dimensions null bottomLeft, so callers check isValid before placePortal,
 * which reads bottomLeft unguarded. numPortalBlocks counts portal blocks already inside the frame.
 */
package unnamed;

public class PortalSize {
    private final World world;
    private final Axis axis;
    private final Direction rightDir;
    private final Direction leftDir;
    /**
     * Incremented by calculateHeight for each portal block met during the row scan.
     */
    int numPortalBlocks = 0;
    /**
     * Null means no valid frame was found.
     */
    private BlockPos bottomLeft;
    int height;
    int width;

    public PortalSize(World world, BlockPos pos, Axis axis) {
        this.world = world;
        this.axis = axis;

        // Along X, left is EAST and right is WEST; any other axis uses NORTH and SOUTH.
        if (axis == Axis.X) {
            this.leftDir = Direction.EAST;
            this.rightDir = Direction.WEST;
        } else {
            this.leftDir = Direction.NORTH;
            this.rightDir = Direction.SOUTH;
        }

        BlockPos startPos = pos;
        // Descends at most 21 steps, never past y 0, while the cell below is air, fire or portal.
        while (pos.getY() > startPos.getY() - 21 &&
               pos.getY() > 0 &&
               this.isValidFrameBlock(world.getBlockState(pos.below()).getBlock())) {
            pos = pos.below();
        }

        // The result minus one is the offset to the leftmost interior cell. For example, if pos
        // and two cells to its left are open and the next is obsidian, the distance is 3 and
        // bottomLeft moves 2 left. A result of 0 gives -1 and leaves bottomLeft null.
        int i = this.findEdgeDistance(pos, this.leftDir) - 1;
        if (i >= 0) {
            this.bottomLeft = pos.relative(this.leftDir, i);
            this.width = this.findEdgeDistance(this.bottomLeft, this.rightDir);
            if (this.width < 2 || this.width > 21) {
                this.bottomLeft = null;
                this.width = 0;
            }
        }

        if (this.bottomLeft != null) {
            this.height = this.calculateHeight();
        }
    }

    protected int findEdgeDistance(BlockPos pos, Direction direction) {
        int i;
        // Each counted cell must be fillable and rest on obsidian; at most 22 cells are walked.
        for (i = 0; i < 22; ++i) {
            BlockPos edgePos = pos.relative(direction, i);
            if (!this.isValidFrameBlock(world.getBlockState(edgePos).getBlock())
                || world.getBlockState(edgePos.below()).getBlock() != Blocks.OBSIDIAN) {
                break;
            }
        }

        // The count is kept only when the cell that stopped the walk is obsidian; otherwise 0
        // signals no edge.
        return world.getBlockState(pos.relative(direction, i)).getBlock() == Blocks.OBSIDIAN ? i : 0;
    }

    protected int calculateHeight() {
        height = 0;
        label56:
        while (height < 21) {
            // Each row needs every cell fillable, obsidian left of the first cell and obsidian
            // right of the last. The first failing row stops the scan, so height ends as the
            // number of complete rows.
            for (int i = 0; i < width; ++i) {
                BlockPos pos = bottomLeft.relative(rightDir, i).up(height);
                Block block = this.world.getBlockState(pos).getBlock();
                if (!this.isValidFrameBlock(block)) {
                    break label56;
                }

                if (block == Blocks.PORTAL) {
                    ++this.numPortalBlocks;
                }

                if (i == 0) {
                    block = this.world.getBlockState(pos.relative(leftDir)).getBlock();
                    if (block != Blocks.OBSIDIAN) {
                        break label56;
                    }
                } else if (i == width - 1) {
                    block = this.world.getBlockState(pos.relative(rightDir)).getBlock();
                    if (block != Blocks.OBSIDIAN) {
                        break label56;
                    }
                }
            }

            ++height;
        }

        // The row just above the opening must be obsidian all the way across, or height becomes 0.
        for (int i = 0; i < width; ++i) {
            Block block = this.world.getBlockState(bottomLeft.relative(rightDir, i).up(height)).getBlock();
            if (block != Blocks.OBSIDIAN) {
                height = 0;
                break;
            }
        }

        // For example, three complete rows with an obsidian lid give height 3. Two rows fail and
        // reset the frame to invalid.
        if (height <= 21 && height >= 3) {
            return height;
        }
        else {
            bottomLeft = null;
            width = 0;
            height = 0;
            return 0;
        }
    }

    protected boolean isValidFrameBlock(Block block) {
        return block.material == Material.AIR || block == Blocks.FIRE || block == Blocks.PORTAL;
    }

    public boolean isValid() {
        return bottomLeft != null && width >= 2 && width <= 21 && height >= 3 && height <= 21;
    }

    public void placePortal() {
        for (int i = 0; i < width; ++i) {
            BlockPos pos = bottomLeft.relative(rightDir, i);

            for (int i1 = 0; i1 < height; ++i1) {
                // Every width-by-height cell becomes a portal aligned with this axis.
                world.setBlockState(pos.up(i1),
                        Blocks.PORTAL.getDefaultStateOrNull().withProperty(PortalBlock.AXIS, axis), 2);
            }
        }
    }
}
