package unnamed;

/** The sheep, a farm animal with a fleece of a dye colour. */
public class Sheep extends Animal {
    private DyeColor fleeceColor = DyeColor.WHITE;

    public Sheep(World world) {
        super(world);
    }

    public DyeColor getFleeceColor() {
        return this.fleeceColor;
    }

    /** The red, green and blue of the dye colour, from 0 to 1. */
    public static float[] getColorComponents(DyeColor color) {
        int rgb = DyeColor.DYE_COLORS[color.getDyeDamage()];
        return new float[]{(rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F};
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new Sheep(this.world);
    }
}
