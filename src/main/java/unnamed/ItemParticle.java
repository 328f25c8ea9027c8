package unnamed;

/**
 * A crumb of an item: a random quarter of the item's picture (textures/items/NAME.png of its
 * registry name), thrown with the given speed and falling. It binds that picture and draws itself
 * (layer 3).
 */
public class ItemParticle extends Particle {
    private final ResourceLocation texture;
    /** Where the crumb's quarter starts inside the picture, in quarters of its width and height. */
    private final float pieceU;
    private final float pieceV;

    /** A crumb that starts still and falls. */
    public ItemParticle(World world, double x, double y, double z, Item item) {
        super(world, x, y, z);
        ResourceLocation name = item.getRegistryName();
        this.texture = new ResourceLocation(name.getNamespace(), "textures/items/" + name.getPath() + ".png");
        this.gravity = 0.04F;
        this.particleScale /= 2.0F;
        this.pieceU = this.random.nextFloat() * 3.0F;
        this.pieceV = this.random.nextFloat() * 3.0F;
    }

    /** A crumb thrown with the given speed. Every data value of the item shares its one picture. */
    public ItemParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, Item item,
            int data) {
        this(world, x, y, z, item);
        this.motionX = xSpeed;
        this.motionY = ySpeed;
        this.motionZ = zSpeed;
    }

    @Override
    public int getFXLayer() {
        return 3;
    }

    @Override
    public void render(VertexBuilder builder, Entity viewer, float partialTicks, float rotationX, float rotationZ,
            float rotationYZ, float rotationXY, float rotationXZ) {
        GameClient.getInstance().getTextureManager().bindTexture(this.texture);
        builder.beginQuads();
        this.addQuad(builder, partialTicks, 0.1F * this.particleScale, this.pieceU / 4.0F, (this.pieceU + 1.0F) / 4.0F,
                this.pieceV / 4.0F, (this.pieceV + 1.0F) / 4.0F, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
        Tessellator.getInstance().draw();
    }
}
