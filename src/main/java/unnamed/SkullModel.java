package unnamed;

public class SkullModel extends ModelBase
{
    public ModelPart box;

    public SkullModel()
    {
        this(0, 0, 32, 32);
    }

    public SkullModel(int textureWidth, int textureHeight, int n, int width)
    {
        this.entryHeight = n;
        this.entryWidth = width;
        this.box = new ModelPart(this, textureWidth, textureHeight);
        // The box spans x and z from -3 to 3 and y from -6 to 2 around a pivot at the origin.
        this.box.addBox(-3.0F, -6.0F, -3.0F, 6, 8, 6, 0.0F);
        this.box.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void drawSlot(Entity arg, float arg1, float arg2, float arg3, float arg4, float arg5, float arg6)
    {
        // Angles are set before rendering so this frame uses them.
        this.drawSlotAt(arg1, arg2, arg3, arg4, arg5, arg6, arg);
        this.box.render(arg6);
    }

    @Override
    public void drawSlotAt(float arg, float arg1, float arg2, float arg3, float arg4, float arg5, Entity entity)
    {
        super.drawSlotAt(arg, arg1, arg2, arg3, arg4, arg5, entity);
        // Converts degrees to radians, so 90 becomes about 1.571.
        this.box.rotateY = arg3 / (180F / (float)Math.PI);
        this.box.rotateX = arg4 / (180F / (float)Math.PI);
    }
}
