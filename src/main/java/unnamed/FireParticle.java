/*
 * Short-lived particle that rises, picks a texture frame from its age and slows each tick. Its
 * constructor hands the superclass random horizontal values in (-0.5, 0.5] instead of the given
 * ones, and scales them down further when both given values are zero. Lifetime is 8 to 40 ticks:
 * the random denominator lies in [0.2, 1.0), so 8 divided by it lies in (8, 40].
 */
package unnamed;

import java.util.Random;

public class FireParticle extends Particle {
    private static final Random random = new Random();
    private int maxAge = 128;
    
    protected FireParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, 0.5 - random.nextDouble(), motionY, 0.5 - random.nextDouble());
        this.motionY *= 0.20000000298023224D;
        
        if (motionX == 0.0D && motionZ == 0.0D) {
            this.motionX *= 0.10000000149011612D;
            this.motionZ *= 0.10000000149011612D;
        }
        
        particleScale *= 0.75F;
        particleMaxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        noClip = false;
}

    @Override
    public void render(VertexBuilder clazz, Entity entity, float gameTime, float cos, float sin, float cos45, float sin45, float subX) {
        MathUtil.clamp((this.particleAge + gameTime) / this.particleMaxAge * 32.0F, 0.0F, 1.0F);
        super.render(clazz, entity, gameTime, cos, sin, cos45, sin45, subX);
    }

    @Override
    public void onUpdate() {
        prevX = posX;
        prevY = posY;
        prevZ = posZ;
        // Post-increment compares the old age, and the rest of this tick still runs after setDead.
        if (particleAge++ >= particleMaxAge)
            setDead();
        
        
        // maxAge serves as the base texture index here, and frames count down from base + 7. For
        // example, particleMaxAge 8 and particleAge 4 give 128 + (7 - 4) = 131.
        setTextureIndex(maxAge + (7 - particleAge * 8 / particleMaxAge));
        motionY += 0.004D;
        
        move(motionX, motionY, motionZ);// move
        
        if (posY == prevY) { // vertical movement was blocked: speed up sideways
            motionX *= 1.1D;
            motionZ *= 1.1D;
        }
        
        motionX *= 0.9599999785423279D;
        motionY *= 0.9599999785423279D;
        motionZ *= 0.9599999785423279D;
        
        if (onGround) { // friction if on ground
            motionX *= 0.699999988079071D;
            motionZ *= 0.699999988079071D;
        }
        
}

    /**
     * Changes the texture base used in onUpdate, not the lifetime.
     */
    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
}
}
