package unnamed;

public class VelocityParticle extends BlockParticle
{
    protected VelocityParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
    {
        super(world, x, y, z);
        gravity = 0.04F;
        // Runs before the speed check, so it applies whatever speed is given.
        resetPositionFromBox();
        // Purely horizontal motion is kept and given a small upward push
        if(ySpeed == 0.0D && (xSpeed != 0.0D || zSpeed != 0.0D))
        {
            motionX = xSpeed;
            // ySpeed is zero here, so vertical motion becomes exactly 0.1.
            motionY = ySpeed + 0.10000000000000001D;
            motionZ = zSpeed;
        }
    }
}
