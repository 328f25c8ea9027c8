package unnamed;

/**
 * What a player may do in its game mode: take no damage, fly (and whether it flies now), build
 * instantly as in creative mode, change blocks at all; and its flying and walking speeds.
 */
public class PlayerAbilities {
    public boolean invulnerable;
    public boolean isFlying;
    public boolean mayfly;
    public boolean isCreativeMode;
    public boolean allowEdit = true;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public void writeToNBT(NbtCompound tag) {
        NbtCompound abilities = new NbtCompound();
        abilities.setBoolean("invulnerable", this.invulnerable);
        abilities.setBoolean("flying", this.isFlying);
        abilities.setBoolean("mayfly", this.mayfly);
        abilities.setBoolean("instabuild", this.isCreativeMode);
        abilities.setBoolean("mayBuild", this.allowEdit);
        abilities.setFloat("flySpeed", this.flySpeed);
        abilities.setFloat("walkSpeed", this.walkSpeed);
        tag.setTag("abilities", abilities);
    }

    public void readFromNBT(NbtCompound tag) {
        if (tag.hasKey("abilities", 10)) {
            NbtCompound abilities = tag.getCompoundTag("abilities");
            this.invulnerable = abilities.getBoolean("invulnerable");
            this.isFlying = abilities.getBoolean("flying");
            this.mayfly = abilities.getBoolean("mayfly");
            this.isCreativeMode = abilities.getBoolean("instabuild");
            if (abilities.hasKey("flySpeed", 99)) {
                this.flySpeed = abilities.getFloat("flySpeed");
                this.walkSpeed = abilities.getFloat("walkSpeed");
            }
            if (abilities.hasKey("mayBuild", 1)) {
                this.allowEdit = abilities.getBoolean("mayBuild");
            }
        }
    }

    public float getFlySpeed() {
        return this.flySpeed;
    }

    public void setFlySpeed(float speed) {
        this.flySpeed = speed;
    }

    public float getWalkSpeed() {
        return this.walkSpeed;
    }
}
