package unnamed;

public class ZombieModel extends ModelBiped {
    public ZombieModel() {
        this(0.0F, false);
    }

    protected ZombieModel(float modelSize, float yOffset, int textWidth, int textHeight) {
        super(modelSize, yOffset, textWidth, textHeight);
    }

    public ZombieModel(float modelSize, boolean smallTexture) {
        // The texture is 64 wide and 32 or 64 tall.
        super(modelSize, 0.0F, 64, smallTexture ? 32 : 64);
    }

    @Override
    public void setRotationAngles(float walkI1, float walkI, float ageI, float headYaw, float headRotX, float scale, Entity entityIn) {
        super.setRotationAngles(walkI1, walkI, ageI, headYaw, headRotX, scale, entityIn);

        //Rotations
        float f6 = MathHelper.sin(this.swingProgress * (float) Math.PI);
        // Eased swing, sin(pi * (1 - (1 - p)^2)); f6 peaks at 1 when swingProgress is 0.5.
        float f7 = MathHelper.sin((1.0F - (1.0F - this.swingProgress) * (1.0F - this.swingProgress)) * (float) Math.PI);

        // Resets Z before the additive sway below, so it does not build up between calls.
        this.leftArm.rotateZ = 0.0F;
        this.rightArm.rotateZ = 0.0F;
        this.leftArm.rotateY = -(0.1F - f6 * 0.6F);
        this.rightArm.rotateY = 0.1F - f6 * 0.6F;
        // -pi / 2 holds both arms straight forward.
        this.leftArm.rotateX = -(float) Math.PI / 2.0F;
        this.rightArm.rotateX = -(float) Math.PI / 2.0F;

        this.leftArm.rotateX -= f6 * 1.2F - f7 * 0.4F;
        this.rightArm.rotateX -= f6 * 1.2F - f7 * 0.4F;
        // Opposite signs make the arms sway as mirror images over ageI.
        this.leftArm.rotateZ += MathHelper.cos(ageI * 0.09F) * 0.05F + 0.05F;
        this.rightArm.rotateZ -= MathHelper.cos(ageI * 0.09F) * 0.05F + 0.05F;
        this.leftArm.rotateX += MathHelper.sin(ageI * 0.067F) * 0.05F;
        this.rightArm.rotateX -= MathHelper.sin(ageI * 0.067F) * 0.05F;
    }
}
