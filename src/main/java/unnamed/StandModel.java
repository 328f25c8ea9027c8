/*
 * Builds a biped model on a 64 by 64 texture and adds two wing boxes, a bar joining them and a
 * square base plate. It poses these from an armor stand entity, and render draws them after the
 * inherited parts. The extra part fields are shared state: render uses whatever visibility and
 * rotations the latest applyEntityPose left on them. Child models draw the extra parts at half
 * size.
 */
package unnamed;

public class StandModel extends ModelBiped {
    public ModelPart leftWing;
    public ModelPart rightWing;
    public ModelPart wingBar;
    public ModelPart base;

    public StandModel() {
        this(0.0F);
    }

    /**
     * Each ModelPart replaces the inherited part of the same name, and its two numbers give its
     * texture offset. The scale grows every box by the same amount.
     */
    public StandModel(float scale) {
        super(scale, 64, 64);

        head = new ModelPart(this, 0, 0);
        head.addBox(-1.0f, -7.0f, -1.0f, 2, 7, 2, scale);
        head.setRotationPoint(0.0f, 0.0f, 0.0f);

        body = new ModelPart(this, 0, 26);
        body.addBox(-6.0f, 0.0f, -1.5f, 12, 3, 3, scale);
        body.setRotationPoint(0.0f, 0.0f, 0.0f);

        rightArm = new ModelPart(this, 24, 0);
        rightArm.addBox(-2.0f, -2.0f, -1.0f, 2, 12, 2, scale);
        rightArm.setRotationPoint(-5.0f, 2.0f, 0.0f);

        leftArm = new ModelPart(this, 32, 16);
        leftArm.visible = true;
        leftArm.addBox(0.0f, -2.0f, -1.0f, 2, 12, 2, scale);
        leftArm.setRotationPoint(5.0f, 2.0f, 0.0f);

        rightLeg = new ModelPart(this, 8, 0);
        rightLeg.addBox(-1.0f, 0.0f, -1.0f, 2, 11, 2, scale);
        rightLeg.setRotationPoint(-1.9f, 12.0f, 0.0f);

        leftLeg = new ModelPart(this, 40, 16);
        leftLeg.visible = true;
        leftLeg.addBox(-1.0f, 0.0f, -1.0f, 2, 11, 2, scale);
        leftLeg.setRotationPoint(1.9f, 12.0f, 0.0f);

        // The wings and the bar pivot at the model origin, so body rotations turn them about the
        // same point.
        leftWing = new ModelPart(this, 16, 0);
        leftWing.addBox(-3.0f, 3.0f, -1.0f, 2, 7, 2, scale);
        leftWing.setRotationPoint(0.0f, 0.0f, 0.0f);
        leftWing.showModel = true;

        rightWing = new ModelPart(this, 48, 16);
        rightWing.addBox(1.0f, 3.0f, -1.0f, 2, 7, 2, scale);
        rightWing.setRotationPoint(0.0f, 0.0f, 0.0f);

        wingBar = new ModelPart(this, 0, 48);
        wingBar.addBox(-4.0f, 10.0f, -1.0f, 8, 2, 2, scale);
        wingBar.setRotationPoint(0.0f, 0.0f, 0.0f);

        // The pivot at y 12 plus the box offset of 11 puts the plate 23 units below the origin.
        base = new ModelPart(this, 0, 32);
        base.addBox(-6.0f, 11.0f, -6.0f, 12, 1, 12, scale);
        base.setRotationPoint(0.0f, 12.0f, 0.0f);
    }

    @Override
    public void applyEntityPose(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        // The inherited pose is applied first, so the armor stand values below overwrite it.
        super.applyEntityPose(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);

        if (entity instanceof EntityArmorStand) {
            EntityArmorStand wings = (EntityArmorStand)entity;

            leftArm.showModel = wings.shouldShowArms();
            rightArm.showModel = wings.shouldShowArms();
            // Arm and plate visibility follow the stand's flags on every pose, so a change to
            // those flags shows on the next frame.
            base.showModel = !wings.hasNoBasePlate();

            // Setting the leg pivots back to their constructor values undoes anything the
            // inherited pose wrote to them.
            this.leftLeg.setRotationPoint(1.9f, 12.0f, 0.0f);
            this.rightLeg.setRotationPoint(-1.9f, 12.0f, 0.0f);

            // degrees to radians
            leftWing.rotateX = 0.017453292f *wings.getBodyRotation().getX();
            // The wings and bar copy the body rotation, so the three move as one. For example, a
            // body X of 90 degrees gives 90 times 0.017453292, about 1.5708 radians.
            leftWing.rotateY = 0.017453292f *wings.getBodyRotation().getY();
            leftWing.rotateZ = 0.017453292f *wings.getBodyRotation().getZ();

            rightWing.rotateX = 0.017453292f *wings.getBodyRotation().getX();
            rightWing.rotateY = 0.017453292f *wings.getBodyRotation().getY();
            rightWing.rotateZ = 0.017453292f *wings.getBodyRotation().getZ();

            wingBar.rotateX = 0.017453292f *wings.getBodyRotation().getX();
            wingBar.rotateY = 0.017453292f *wings.getBodyRotation().getY();
            wingBar.rotateZ = 0.017453292f *wings.getBodyRotation().getZ();

            float avgX = (wings.getLeftArmRotation().getX() + wings.getRightArmRotation().getX()) / 2;
            float avgY = (wings.getLeftArmRotation().getY() + wings.getRightArmRotation().getY()) / 2;
            float avgZ = (wings.getLeftArmRotation().getZ() + wings.getRightArmRotation().getZ()) / 2;

            base.rotateX = 0.0f;
            // The plate turns only about Y, against the entity's yaw. A yaw of 90 gives about
            // -1.5708 radians.
            base.rotateY = 0.017453292f * -entity.rotationYaw;
            base.rotateZ = 0.0f;
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);

        // The push and pop keep the scale and translate below from reaching anything drawn
        // afterwards.
        GlStateManager.pushMatrix();
        if (isChild) {
            float childScale = 2.0f;
            GlStateManager.scale(1.0f / childScale, 1.0f / childScale, 1.0f / childScale);
            // With a scaleFactor of 0.0625 this moves the halved parts by 1.5 units along Y.
            GlStateManager.translate(0.0f, 24.0f * scaleFactor, 0.0f);
            leftWing.render(scaleFactor);
            rightWing.render(scaleFactor);
            wingBar.render(scaleFactor);
            base.render(scaleFactor);
        } else {
            // Only adult models move their extra parts when the entity sneaks.
            if (entity.isSneaking())
                GlStateManager.translate(0.0f, 0.2f, 0.0f);
            leftWing.render(scaleFactor);
            rightWing.render(scaleFactor);
            wingBar.render(scaleFactor);
            base.render(scaleFactor);
        }
        GlStateManager.popMatrix();
    }

    @Override
    public void renderHiddenArm(float partialTicks) {
        // The arm is shown just for the inherited hidden-arm draw. Afterwards the flag is put back
        // to the value the stand's pose set.
        boolean previousShowModel = rightArm.showModel;
        rightArm.showModel = true;
        super.renderHiddenArm(partialTicks);
        rightArm.showModel = previousShowModel;
    }
}
