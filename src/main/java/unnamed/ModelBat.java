package unnamed;

/**
 * Head and body are the only roots; the arms and sleeves hang off the body as children.
 */
public class ModelBat extends ModelBase {

    private ModelPart head;

    private ModelPart body;

    private ModelPart leftArm;

     private ModelPart rightArm;

    private ModelPart leftSleeve;
    
    private ModelPart rightSleeve;

    public ModelBat() {
        entryHeight = 64;
        entryWidth = 64;
        head = new ModelPart(this, 0, 0);
        head.addBox(-3F, -3F, -3F, 6, 6, 6);
        ModelPart faceMask1 = new ModelPart(this, 24, 0);
        faceMask1.addBox(-4F, -6F, -2F, 3, 4, 1);
        head.addChild(faceMask1);
        ModelPart faceMask2 = new ModelPart(this, 24, 0);
        faceMask2.visible = true;
        faceMask2.addBox(1F, -6F, -2F, 3, 4, 1);
        head.addChild(faceMask2);

        body = new ModelPart(this, 0, 16);
        body.addBox(-3F, 4F, -3F, 6, 12, 6);
        body.setTextureOffset(0, 34).addBox(-5F, 16F, 0F, 10, 6, 1);

        leftArm = new ModelPart(this, 42, 0);
        leftArm.addBox(-12F, 1F, 1.5F, 10, 16, 1);
        leftSleeve = new ModelPart(this, 24, 16);
        leftSleeve.setRotationPoint(-12F, 1.0F, 1.5F);
        leftSleeve.addBox(-8F, 1F, 0F, 8, 12, 1);
        rightArm = new ModelPart(this, 42, 0);
        rightArm.visible = true;
        rightArm.addBox(2F, 1F, 1.5F, 10, 16, 1);
        rightSleeve = new ModelPart(this, 24, 16);
        rightSleeve.visible = true;
        rightSleeve.setRotationPoint(12F, 1.0F, 1.5F);
        rightSleeve.addBox(0F, 1F, 0F, 8, 12, 1);

        // render draws only head and body, so these links are how the arms and sleeves get drawn
        // and follow the body's rotation.
        body.addChild(leftArm);
        body.addChild(rightArm);
        leftArm.addChild(leftSleeve);
        rightArm.addChild(rightSleeve);
    }

    @Override
    public void render(Entity entity, float walking, float walkingAmount, float idleTime, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(walking, walkingAmount, idleTime, netHeadYaw, headPitch, scale, entity);
        head.render(scale);
        body.render(scale);
    }

    @Override
    public void setRotationAngles(float walking, float walkingAmount, float idleTime, float netHeadYaw, float headPitch,
            float scale, Entity entity) {
        // Throws ClassCastException unless the entity is a PlayerView.
        if (((EntityBat) entity).getIsBatHanging()) {
            float degreesPerRadian = 57.295776F;
            head.rotateX = headPitch / 57.295776F;
            // With rotateZ at π the head is upside down, so the yaw is taken from π to mirror it.
            head.rotateY = (float) Math.PI - netHeadYaw / 57.295776F;
            head.rotateZ = (float) Math.PI;
            head.setRotationPoint(0.0F, -2F, 0.0F);
            leftArm.setRotationPoint(-3F, 0.0F, 3F);
            rightArm.setRotationPoint(3F, 0.0F, 3F);
            body.rotateX = (float) Math.PI;
            // These constants are -π/20, -2π/5 and -11π/20 radians.
            leftArm.rotateX = -0.15707964F;
            leftArm.rotateY = -1.2566371F;
            leftSleeve.rotateY = -1.7278761F;
            // The right side mirrors the left: it keeps the same X angle and negates the Y angles.
            rightArm.rotateX = leftArm.rotateX;
            rightArm.rotateY = -leftArm.rotateY;
            rightSleeve.rotateY = -leftSleeve.rotateY;
        } else {
            float degreesPerRadian = 57.295776F;
            head.rotateX = headPitch / 57.295776F;
            head.rotateY = netHeadYaw / 57.295776F;
            head.rotateZ = 0.0F;
            // Pivots are set on every frame because the renderers keep whatever the sneaking
            // branch last assigned.
            head.setRotationPoint(0F, 0F, 0F);
            leftArm.setRotationPoint(0.0F, 0.0F, 0.0F);
            rightArm.setRotationPoint(0.0F, 0.0F, 0.0F);
            // The body leans π/4 and sways ±0.15 radian with idleTime.
            body.rotateX = 0.7853982F + (MathUtil.cos(idleTime * 0.1F) * 0.15F);
            body.rotateY = 0.0F;
            // The arms swing ±π/4, opposite each other, and the sleeves turn half as far.
            leftArm.rotateY = MathUtil.cos(idleTime * 1.3F) * (float) Math.PI * 0.25F;
            rightArm.rotateY = -leftArm.rotateY;
            leftSleeve.rotateY = leftArm.rotateY * 0.5F;
            rightSleeve.rotateY = -leftArm.rotateY * 0.5F;
        }
    }

}
