/*
 * Looping, unattenuated sound that tracks a guardian: each update copies its position and sets
 * volume and pitch from one factor, or sets the inherited sneaking flag when the guardian is
 * silent or inactive.
 */
package unnamed;

public class GuardianAttackSound extends AbstractEntityWithFlag {
    private final Guardian guardian;

    public GuardianAttackSound(Guardian guardian) {
        super(new ResourceLocation("minecraft:mob.guardian.attack"));
        this.guardian = guardian;
        this.attenuation = AttenuationType.NONE;
        this.looping = true;
        this.delay = 0;
    }

    @Override
    public void update() {
        if (!this.guardian.isSilent() && this.guardian.isActive()) {
            this.posX = (float)this.guardian.posX;
            this.posY = (float)this.guardian.posY;
            this.posZ = (float)this.guardian.posZ;
            float f = this.guardian.setChested(0.0F);
            // Volume grows as the square of f and pitch grows linearly; f = 0.5 gives volume 0.25
            // and pitch 0.95.
            this.volume = 0.0F + 1.0F * f * f;
            this.pitch = 0.7F + 0.5F * f;
        } else {
            this.sneaking = true;
        }

    }
}
