/*
 * Models a hanging painting whose motive sets its size. When placed, it tests each motive with the
 * given facing, keeps those for which canSurvive passes, and picks one at random. The named
 * constructor can replace that pick by title. The title is saved under the Motive tag, and loading
 * falls back to KEBAB when the motive is still null.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public class Painting extends EntityHanging {

    public PaintingMotive motive;

    public Painting(World world) {
        super(world);
    }

    public Painting(World world, BlockPos pos, Direction facing) {
        super(world, pos, facing);
        ArrayList fitting = Lists.newArrayList();
        PaintingMotive[] motives = PaintingMotive.values();
        int count = motives.length;

        // Collect every motive that fits at this spot, then pick one of them at random
        for (int index = 0; index < count; ++index) {
            PaintingMotive candidate = motives[index];
            // The candidate is stored and setFacing is rerun before canSurvive, so each check runs
            // with this motive set.
            this.motive = candidate;
            this.setFacing(facing);
            if (this.canSurvive()) {
                fitting.add(candidate);
            }
        }

        // If nothing fits, motive keeps the last value of values() from the loop rather than
        // staying null.
        if (!fitting.isEmpty()) {
            this.motive = (PaintingMotive) fitting.get(this.random.nextInt(fitting.size()));
        }

        // Reapplied because the loop's last setFacing ran with the last candidate, not the chosen
        // motive.
        this.setFacing(facing);
    }

    public Painting(World world, BlockPos pos, Direction facing, String motiveName) {
        this(world, pos, facing);
        PaintingMotive[] motives = PaintingMotive.values();
        int count = motives.length;

        for (int index = 0; index < count; ++index) {
            PaintingMotive candidate = motives[index];
            // An unknown title leaves the random choice from the delegated constructor in place.
            if (candidate.title.equals(motiveName)) {
                this.motive = candidate;
                break;
            }
        }

        this.setFacing(facing);
    }

    @Override
    public void writeToNbt(NbtCompound tag) {
        tag.putString("Motive", this.motive.title);
        super.writeToNbt(tag);
    }

    @Override
    public void readFromNbt(NbtCompound tag) {
        String title = tag.getString("Motive");
        PaintingMotive[] motives = PaintingMotive.values();
        int count = motives.length;

        // There is no break, so with repeated titles the last match wins.
        for (int index = 0; index < count; ++index) {
            PaintingMotive candidate = motives[index];
            if (candidate.title.equals(title)) {
                this.motive = candidate;
            }
        }

        // The fallback applies only if no title matched and no motive was set before loading.
        if (this.motive == null) {
            this.motive = PaintingMotive.KEBAB;
        }

        super.readFromNbt(tag);
    }

    @Override
    public int getWidthX() {
        return this.motive.width;
    }

    @Override
    public int getWidthZ() {
        return this.motive.height;
    }

    @Override
    public void onBroken(Entity entity) {
        // An item drops only when the doTileDrops rule is on, and not when a rearing horse did the
        // breaking.
        if (this.world.getGameRules().getBoolean("doTileDrops")) {
            if (entity instanceof Horse && ((Horse) entity).isRearing()) {
                return;
            }

            this.spawnAtLocation(new ItemStack(Items.PAINTING), 0.0F);
        }

    }

    @Override
    public void attackAt(double x, double y, double z, float yaw, float pitch) {
        // The offset from the entity's position to the given point is subtracted from tilePos. For
        // example, with tilePos (10,64,5), the entity at (10,64,5) and x at 12, the new position
        // is (8,64,5).
        BlockPos diff = new BlockPos(x - this.posX, y - this.posY, z - this.posZ);
        BlockPos diff2 = this.tilePos.subtract(diff);
        this.setPosition(diff2.getX(), diff2.getY(), diff2.getZ());
    }

    @Override
    public void attackAtWithFlags(double x, double y, double z, float yaw, float pitch, int i, boolean bl) {
        BlockPos diff = new BlockPos(x - this.posX, y - this.posY, z - this.posZ);
        BlockPos diff2 = this.tilePos.subtract(diff);
        this.setPosition(diff2.getX(), diff2.getY(), diff2.getZ());
    }
}
