/*
 * Defines a humanoid figure as a set of box-shaped parts, each with its own texture offset and
 * pivot point, built once in the constructor. Drawing first calls drawSlotAt, which sets the
 * head's rotation from two angles and swings the legs and arms on a cosine of the first argument.
 * Then it renders the head, body, legs and arms with the last argument as the render scale.
 */
package unnamed;

public class HumanoidModel extends ModelBase
{
    public ModelPart head;
    public ModelPart hat;
    public ModelPart body;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightArm;
    public ModelPart leftArm;

    public HumanoidModel()
    {
        this(0.0F);
    }

    public HumanoidModel(float scale)
    {
        // Vertical offset shared by every pivot: head, hat and body pivot at y 6, and limbs at 12
        // + 6 = 18.
        int i = 6;
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
        this.head.setRotationPoint(0.0F, (float)i, 0.0F);
        this.hat = new ModelPart(this, 32, 0);
        // Same box as the head but grown by an extra 0.5, using the texture region at 32, 0.
        this.hat.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F);
        this.hat.setRotationPoint(0.0F, (float)i, 0.0F);
        this.body = new ModelPart(this, 16, 16);
        this.body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
        this.body.setRotationPoint(0.0F, (float)i, 0.0F);
        this.rightLeg = new ModelPart(this, 0, 16);
        this.rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
        // Legs pivot at z 4 and arms at z -4, so the limbs sit in front and behind rather than at
        // the sides.
        this.rightLeg.setRotationPoint(-2.0F, (float)(12 + i), 4.0F);
        this.leftLeg = new ModelPart(this, 0, 16);
        this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
        this.leftLeg.setRotationPoint(2.0F, (float)(12 + i), 4.0F);
        this.rightArm = new ModelPart(this, 0, 16);
        this.rightArm.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
        this.rightArm.setRotationPoint(-2.0F, (float)(12 + i), -4.0F);
        this.leftArm = new ModelPart(this, 0, 16);
        this.leftArm.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
        this.leftArm.setRotationPoint(2.0F, (float)(12 + i), -4.0F);
    }

    @Override
    public void drawSlot(Entity arg, float arg1, float arg2, float arg3, float arg4, float arg5, float arg6)
    {
        this.drawSlotAt(arg1, arg2, arg3, arg4, arg5, arg6, arg);
        this.head.render(arg6);
        this.body.render(arg6);
        this.rightLeg.render(arg6);
        this.leftLeg.render(arg6);
        this.rightArm.render(arg6);
        this.leftArm.render(arg6);
    }

    @Override
    public void drawSlotAt(float arg, float arg1, float arg2, float arg3, float arg4, float arg5, Entity entity)
    {
        // Dividing by 180/pi converts degrees to radians, e.g. 90 becomes about 1.571.
        this.head.rotateY = arg3 / (180F / (float)Math.PI);
        this.head.rotateX = arg4 / (180F / (float)Math.PI);
        // Swing amplitude is 1.4 times arg1; at arg 0 and arg1 1 the right leg gets 1.4 and the
        // left leg -1.4.
        this.rightLeg.rotateX = MathHelper.cos(arg * 0.6662F) * 1.4F * arg1;
        this.leftLeg.rotateX = MathHelper.cos(arg * 0.6662F + (float)Math.PI) * 1.4F * arg1;
        // Adding pi inverts the cosine, so each arm moves opposite to the leg on its side.
        this.rightArm.rotateX = MathHelper.cos(arg * 0.6662F + (float)Math.PI) * 1.4F * arg1;
        this.leftArm.rotateX = MathHelper.cos(arg * 0.6662F) * 1.4F * arg1;
    }
}
