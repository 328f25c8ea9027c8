/*
 * Builds a three-box model on a 64 by 64 texture (a flat 20 by 40 panel, a 2 by 42 post and a
 * 20-wide crossbar) and draws all three at 0.0625 per unit.
 */
package unnamed;

public class GateModel extends ModelBase {

    public ModelPart localRenderer0;

    public ModelPart localRenderer1;

    public ModelPart localRenderer2;

    public GateModel() {
        entryHeight = 64;
        entryWidth = 64;
        localRenderer0 = new ModelPart(this, 0, 0);
        localRenderer0.addBox(-10F, 0.0F, -2F, 20, 40, 1, 0.0F);
        localRenderer1 = new ModelPart(this, 44, 0);
        localRenderer1.addBox(-1F, -30F, -1F, 2, 42, 2, 0.0F);
        localRenderer2 = new ModelPart(this, 0, 42);
        localRenderer2.addBox(-10F, -32F, -1F, 20, 2, 2, 0F);
    }

    public void renderDoor() {
        // The panel's motionY is reset to -32 on every call, before any part is drawn.
        localRenderer0.motionY = -32F;
        localRenderer0.render(0.0625F);
        localRenderer1.render(0.0625F);
        localRenderer2.render(0.0625F);
    }

}
