/*
 * Particle that, over three ticks, draws the source entity at a point moving from the source's
 * current position toward the target's interpolated position, raised by offset. Progress is
 * squared, so the point starts slowly and speeds up. onUpdate only counts ticks. render does all
 * positioning and lighting, then hands drawing to the render manager.
 */
package unnamed;

/**
 * A particle which moves toward a target entity in a straight line
 * 
 *
 */
public class TargetedParticle extends Particle {

    private Entity source;
    private Entity target;
    
    private int age;
    private int maxAge;
    private float offset;
    
    private RenderManager renderer;
    
    public TargetedParticle(final World world, final Entity source,
                            final Entity target, final float offset) {
        super(world, source.posX, source.posY, source.posZ, source.motionX, source.motionY, source.motionZ);
        
        renderer = GameClient.getInstance().getRenderManager();
        
        this.source = source;
        this.target = target;
        // Lifetime in ticks; with the check in onUpdate, the particle dies on its third update.
        this.maxAge = 3;
        this.offset = offset;
    }

    @Override
    public void render(final VertexBuilder clazz, final Entity entity, final float gameTime, final float cos, final float sin, final float cos45, final float sin45, final float subX) {
        // Fraction of lifetime including the partial tick: age 1 with gameTime 0.5 gives 0.5,
        // squared to 0.25, so the point sits a quarter of the way to the target.
        final float f6 = (((float)this.age) + gameTime) / (float)this.maxAge;
        final float f7 = f6 * f6;
        
        final double posX = this.source.posX;
        final double posY = this.source.posY;
        final double posZ = this.source.posZ;
        
        // Target position blended between its last and current tick; only Y gets the offset.
        final double d2 = this.target.lastTickPosX + (this.target.posX - this.target.lastTickPosX) * gameTime;
        final double d3 = this.target.lastTickPosY + (this.target.posY - this.target.lastTickPosY) * gameTime + this.offset;
        final double d4 = this.target.lastTickPosZ + (this.target.posZ - this.target.lastTickPosZ) * gameTime;
        
        final double d5 = posX + (d2 - posX) * (double)f7;
        final double d6 = posY + (d3 - posY) * (double)f7;
        final double d7 = posZ + (d4 - posZ) * (double)f7;
        
        final int packedColour = this.getBrightnessForRender(gameTime);
        // Splits the packed brightness into its low and high 16-bit halves as lightmap
        // coordinates.
        final int k = packedColour % 65536;
        final int l = packedColour / 65536;
        LightmapHelper.setLightmapCoords(LightmapHelper.lightmapUnit, k / 1.0f, l / 1.0f);
        
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        final double d8 = d5 - interpPosX;
        final double d9 = d6 - interpPosY;
        final double d10 = d7 - interpPosZ;
        
        this.renderer.renderEntity(this.source, (float)d8, (float)d9, (float)d10, this.source.rotationYaw, gameTime);
    }

    @Override
    public void onUpdate() {
        this.age++;
        // Equality is enough only because age starts at zero and rises by exactly one per call.
        if (age == maxAge) {
            setDead();
        }
    }
    
    @Override
    public int getRenderType() {
        return 3;
    }
}
