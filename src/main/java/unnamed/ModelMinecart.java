package unnamed;

/**
 * The minecart's model: an open tub as wide as the cart, a floor and four walls, drawn upside down
 * (its renderer flips it).
 */
public class ModelMinecart extends ModelBase {
    private final ModelPart[] walls = new ModelPart[5];

    public ModelMinecart() {
        for (int i = 0; i < this.walls.length; ++i) {
            this.walls[i] = new ModelPart(this, 0, i == 0 ? 10 : 0);
        }
        this.walls[0].addBox(-10.0F, 2.0F, -8.0F, 20, 2, 16, 0.0F);
        this.walls[1].addBox(-10.0F, -6.0F, -8.0F, 20, 8, 2, 0.0F);
        this.walls[2].addBox(-10.0F, -6.0F, 6.0F, 20, 8, 2, 0.0F);
        this.walls[3].addBox(-10.0F, -6.0F, -6.0F, 2, 8, 12, 0.0F);
        this.walls[4].addBox(8.0F, -6.0F, -6.0F, 2, 8, 12, 0.0F);
    }

    @Override
    public void drawSlot(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (ModelPart wall : this.walls) {
            wall.render(scale);
        }
    }
}
