/*
 * Builds a glass cube, an inner cube and, optionally, a 12x4x12 base, then draws them inside one
 * pushed matrix. Rendering doubles the overall scale and draws the base before any rotation. It
 * then draws the glass, a smaller glass and the cube, each on top of the previous transform, so
 * rotations and shrinks build up from one part to the next.
 */
package unnamed;

public class CrystalModel extends ModelBase {

    private ModelPart cube;
    private ModelPart glass = new ModelPart(this, "glass");
    private ModelPart base;

    public CrystalModel(float pScale, boolean pCreateBase) {
        glass.setTextureOffset(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
        cube = new ModelPart(this, "cube");
        cube.setTextureOffset(32, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);

        if (pCreateBase) {
            base = new ModelPart(this, "base");
            base.setTextureOffset(0, 16).addBox(-6.0F, 0.0F, -6.0F, 12, 4, 12);
        }
    }

    @Override
    public void render(Entity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch, float pScaleFactor) {
        GlState.pushMatrix();
        GlState.scale(2.0F, 2.0F, 2.0F);
        GlState.translate(0.0F, -0.5F, 0.0F);

        // base stays null when the constructor got pCreateBase false, so this check skips it.
        if (this.base != null) {
            this.base.render(pScaleFactor);
        }

        // pLimbSwingAmount is used as a yaw angle about Y, and pAgeInTicks is added to the
        // vertical offset of the nested parts.
        GlState.rotate(pLimbSwingAmount, 0.0F, 1.0F, 0.0F);
        GlState.translate(0.0F, 0.8F + pAgeInTicks, 0.0F);
        GlState.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        this.glass.render(pScaleFactor);
        float shrink = 0.875F;
        GlState.scale(shrink, shrink, shrink);
        GlState.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlState.rotate(pLimbSwingAmount, 0.0F, 1.0F, 0.0F);
        this.glass.render(pScaleFactor);
        // Scales compound: the second glass draws at 0.875 and the cube at 0.875 × 0.875 ≈ 0.766
        // of the first glass.
        GlState.scale(shrink, shrink, shrink);
        GlState.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlState.rotate(pLimbSwingAmount, 0.0F, 1.0F, 0.0F);
        this.cube.render(pScaleFactor);
        GlState.popMatrix();
    }
}
