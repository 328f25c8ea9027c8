package unnamed;

/**
 * A squid's swimming: now and then, or when it has no jet direction or is out of water, it picks
 * a new random direction, slightly up or down, for its jets.
 */
public class SquidAIFlee extends AiTask {
    private final Squid squid;

    public SquidAIFlee(Squid squid) {
        this.squid = squid;
    }

    @Override
    public boolean shouldExecute() {
        return true;
    }

    @Override
    public void updateTask() {
        if (this.squid.getRandom().nextInt(50) == 0 || !this.squid.isInWater() || !this.squid.hasMovement()) {
            float angle = this.squid.getRandom().nextFloat() * (float) Math.PI * 2.0F;
            float x = MathHelper.cos(angle) * 0.2F;
            float y = -0.1F + this.squid.getRandom().nextFloat() * 0.2F;
            float z = MathHelper.sin(angle) * 0.2F;
            this.squid.setMovementVector(x, y, z);
        }
    }
}
