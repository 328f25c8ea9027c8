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

    /**
     * How far the head is lowered to the grass, from 0 (up) to 1 (down). Nothing makes a sheep eat
     * grass yet, so the head stays up.
     */
    public float getSwell(float partialTicks) {
        return 0.0F;
    }

    /** The head's pitch in radians: the sheep's own pitch while it is not eating. */
    public float getSwellAngle(float partialTicks) {
        return this.rotationPitch * (float) Math.PI / 180.0F;
    }
}
