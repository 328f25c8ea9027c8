package unnamed;

public class ChestModel extends ModelBase {
    public ModelPart lid = new ModelPart(this, 0, 0).setTextureSize(64, 64);
    public ModelPart base;
    public ModelPart knob;

    public ChestModel() {
        this.lid.addBox(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
        this.lid.motionX = 1.0F;
        this.lid.motionY = 7.0F;
        this.lid.motionZ = 15.0F;
        this.knob= new ModelPart(this, 0, 0).setTextureSize(64, 64);
        this.knob.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
        // Only motionX differs from the lid. motionY and motionZ match the lid's (7, 15), which
        // keeps the knob aligned when render() copies the lid's rotateX onto it.
        knob.motionX = 8.0F;
        knob.motionY = 7.0F;
        knob.motionZ = 15.0F;
        this.base = new ModelPart(this, 0, 19).setTextureSize(64, 64);
        this.base.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
        this.base.motionX = 1.0F;
        this.base.motionY = 6.0F;
        this.base.motionZ = 1.0F;
    }

    public void render() {
        // the knob follows the lid's rotation
        knob.rotateX=lid.rotateX;
        // Scale 0.0625 is 1/16. All three parts use the same value so they stay in proportion to
        // each other.
        lid.render(0.0625F);
        knob.render(0.0625F);
        base.render(0.0625F);
    }
}
