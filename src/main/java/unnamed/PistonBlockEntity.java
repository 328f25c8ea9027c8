/*
 * Animates a block carried by a piston: each update raises progress by 0.5, capped at 1, and
 * pushes entities in the block's path while extending. An update that begins at full progress
 * pushes once more, removes this entity and, if the moving-piston block is still in place, puts
 * the carried state back and sends a state-change notice. Renderers read offsets interpolated
 * between the previous and current progress, and finish() jumps straight to the end. Saved state
 * is block id, metadata, facing, progress and direction.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PistonBlockEntity extends TileEntity implements Tickable {

    private BlockState pistonState;
    private Direction pistonFacing;

    /**
     * if it is extending -> TRUE. if it is retracting -> FALSE.
     */
    private boolean extending;

    private boolean shouldHeadBeRendered;
    private float progress;

    /** the progress of the previous tick */
    private float lastProgress;

    /**
     * Only used inside moveEntities, which fills, walks and clears it within one call.
     */
    private List pushedEntities = Lists.newArrayList();

    public PistonBlockEntity() {
    }

    public PistonBlockEntity(BlockState pistonData, Direction pistonFacingData, boolean isExtending, boolean partiallyEx) {
        this.pistonState = pistonData;
        this.pistonFacing = pistonFacingData;
        this.extending = isExtending;
        this.shouldHeadBeRendered = partiallyEx;
    }

    public BlockState getPistonState() {
        return this.pistonState;
    }

    @Override
    public int getLightOpacity() {
        return 0;
    }

    public boolean isExtending() {
        return this.extending;
    }

    public Direction getFacing() {
        return this.pistonFacing;
    }

    public boolean isShouldHeadBeRendered() {
        return this.shouldHeadBeRendered;
    }

    public float getProgress(float ticks) {
        if (ticks > 1.0F) {
            ticks = 1.0F;
        }

        // Linear blend of the last two progress values; ticks is clamped above at 1 but not below.
        // Example: last 0.5, progress 1.0, ticks 0.5 gives 0.75.
        return this.lastProgress + (this.progress - this.lastProgress) * ticks;
    }

    public float getXOffset(float ticks) {
        // Extending starts one block back against the facing (progress 0 gives -step) and ends at
        // 0; retracting starts one block ahead (+step) and also ends at 0. Example: step X of 1,
        // extending, progress 0.25 gives -0.75.
        return this.extending ? (this.getProgress(ticks) - 1.0F) * this.pistonFacing.getStepX() : (1.0F - this.getProgress(ticks)) * this.pistonFacing.getStepX();
    }

    public float getYOffset(float ticks) {
        return this.extending ? (this.getProgress(ticks) - 1.0F) * this.pistonFacing.getStepY() : (1.0F - this.getProgress(ticks)) * this.pistonFacing.getStepY();
    }

    public float getZOffset(float ticks) {
        return this.extending ? (this.getProgress(ticks) - 1.0F) * this.pistonFacing.getStepZ() : (1.0F - this.getProgress(ticks)) * this.pistonFacing.getStepZ();
    }

    private void moveEntities(float progress, float ticks) {
        // Signed distance still to travel: 0.5 when extending at progress 0.5, -0.5 when
        // retracting at the same progress, 0 once done; a null box means nothing is pushed.
        float f = this.extending ? 1.0F - progress : progress - 1.0F;
        AxisAlignedBB aabb = Blocks.piston_extension.getBoundingBox(this.world, this.pos, this.pistonState, f, this.pistonFacing);
        if (aabb != null) {
            List list = this.world.getEntitiesWithinAABBExcludingEntity(null, aabb);
            if (!list.isEmpty()) {
                this.pushedEntities.addAll(list);
                for (Entity e : ((List<Entity>)this.pushedEntities)) {
                    // an extending slime block launches entities along the facing axis
                    if (this.pistonState.getBlock() == Blocks.slime_block && this.extending) {
                        // A slime block sets one velocity component to the facing step (-1, 0 or
                        // 1), replacing it; other blocks move entities by the step scaled by ticks
                        // through moveFlying.
                        switch (this.pistonFacing.getAxis()) {
                            case X:
                                e.motionX = this.pistonFacing.getStepX();
                                break;
                            case Y:
                                e.motionY = this.pistonFacing.getStepY();
                                break;
                            case Z:
                                e.motionZ = this.pistonFacing.getStepZ();
                        }
                    } else {
                        e.moveFlying(ticks * (float)this.pistonFacing.getStepX(), ticks * (float) this.pistonFacing.getStepY(), ticks * (float)this.pistonFacing.getStepZ());
                    }
                }
                this.pushedEntities.clear();
            }
        }
    }

    public void finish() {
        // Runs only if the move has not already completed and a world is attached; both progress
        // fields become 1 so interpolation reports the end.
        if (this.lastProgress < 1.0F && this.world != null) {
            this.progress = 1.0F;
            this.lastProgress = this.progress;
            this.world.removeTileEntity(this.pos);
            this.rotateX();
            // The carried state is placed only while the moving-piston block still occupies the
            // position, so a block put there meanwhile is left alone.
            if(this.world.getBlockState(this.pos).getBlock() == Blocks.piston_extension) {
                this.world.setBlockState(this.pos, this.pistonState, 3);
                this.world.notifyBlockOfStateChange(this.pos, this.pistonState.getBlock());
            }
        }
    }

    @Override
    public void update() {

        // Copied first so this update's step is what getProgress interpolates across.
        this.lastProgress = this.progress;

        // From progress 0 this branch is reached on the third update: 0 to 0.5, 0.5 to 1.0, then
        // here. A retracting block pushes entities only in this final call.
        if(this.lastProgress >= 1.0F) {
            this.moveEntities(1.0F, 0.25F);
            this.world.removeTileEntity(this.pos);
            this.rotateX();
            if(this.world.getBlockState(this.pos).getBlock() == Blocks.piston_extension) {
                this.world.setBlockState(this.pos, this.pistonState, 3);
                this.world.notifyBlockOfStateChange(this.pos, this.pistonState.getBlock());
            }
        } else {
            this.progress += 0.5F;
            if(this.progress >= 1.0f) {
                this.progress = 1.0f;
            }

            if(this.extending) {
                // The push scale is the progress step plus 0.0625, so 0.5625 for each 0.5 step.
                this.moveEntities(this.progress, (this.progress - this.lastProgress) + 0.0625f);
            }
        }
    }

    /**
     * read the nbt
     */
    @Override
    public void readFromNBT(NbtCompound nbt) {
        super.readFromNBT(nbt);
        this.pistonState = Block.getBlockFromId(nbt.getInteger("blockId")).getStateFromMeta(nbt.getInteger("blockData"));
        this.pistonFacing = Direction.byId(nbt.getInteger("facing"));
        this.progress = nbt.getFloat("progress");
        // Both fields match after loading, so interpolation starts without a jump.
        this.lastProgress = this.progress;
        this.extending = nbt.getBoolean("extending");
    }

    /**
     * write nbt
     */
    @Override
    public void writeToNBT(NbtCompound nbt) {
        super.writeToNBT(nbt);
        nbt.setInteger("blockId", Block.getIdFromBlock(this.pistonState.getBlock()));
        nbt.setInteger("blockData", this.pistonState.getBlock().getMetaFromState(this.pistonState));
        nbt.setInteger("facing", this.pistonFacing.getId());
        // lastProgress, the value at the start of the current update, is what gets saved.
        nbt.setFloat("progress", this.lastProgress);
        nbt.setBoolean("extending", this.extending);
    }

    public void clearPistonTileEntity() {
        this.finish();
    }

    public BlockState getBlockState() {
        return this.getPistonState();
    }

    /**
     * Returns interpolated progress, the same value as getProgress.
     */
    public float getBrightness(float ticks) {
        return this.getProgress(ticks);
    }

    public float getOffsetX(float ticks) {
        return this.getXOffset(ticks);
    }

    public float getOffsetY(float ticks) {
        return this.getYOffset(ticks);
    }

    public float getOffsetZ(float ticks) {
        return this.getZOffset(ticks);
    }

    public boolean isPiston() {
        return this.isShouldHeadBeRendered();
    }
}
