package unnamed;

public class BoxModel extends ModelBase {
    public ModelPart body = new ModelPart(this, 0, 0).setTextureSize(64, 64);
    public ModelPart base;
    public ModelPart snout;

    public BoxModel() {
        this.body.addBox(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
        this.body.motionX = 1.0F;
        this.body.motionY = 7.0F;
        this.body.motionZ = 15.0F;
        this.snout= new ModelPart(this, 0, 0).setTextureSize(64, 64);
        this.snout.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
        // Only motionX differs from the body. motionY and motionZ match the body's (7, 15), which
        // keeps the snout aligned when render() copies the body's rotateX onto it.
        snout.motionX = 8.0F;
        snout.motionY = 7.0F;
        snout.motionZ = 15.0F;
        this.base = new ModelPart(this, 0, 19).setTextureSize(64, 64);
        this.base.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
        this.base.motionX = 1.0F;
        this.base.motionY = 6.0F;
        this.base.motionZ = 1.0F;
    }

    public void render() {
        // the snout follows the body's rotation
        snout.rotateX=body.rotateX;
        // Scale 0.0625 is 1/16. All three parts use the same value so they stay in proportion to
        // each other.
        body.render(0.0625F);
        snout.render(0.0625F);
        base.render(0.0625F);
    }
}
