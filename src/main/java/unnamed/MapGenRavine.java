package unnamed;

import java.util.Random;

/**
 * The carver of ravines: about one chunk in fifty starts one, a long, nearly level cut between y
 * 20 and 60, three times as deep as it is wide, that narrows at both ends and wanders only a
 * little.
 */
public class MapGenRavine extends MapGenBase {
    @Override
    protected void carveFrom(int originX, int originZ, int chunkX, int chunkZ, ChunkPrimer primer) {
        if (this.rand.nextInt(50) != 0) {
            return;
        }
        double x = originX * 16 + this.rand.nextInt(16);
        double y = 20 + this.rand.nextInt(40);
        double z = originZ * 16 + this.rand.nextInt(16);
        float yaw = this.rand.nextFloat() * (float) Math.PI * 2.0F;
        float pitch = (this.rand.nextFloat() - 0.5F) * 0.25F;
        float width = 2.0F + this.rand.nextFloat() * 4.0F;
        int length = 90 + this.rand.nextInt(30);
        Random random = new Random(this.rand.nextLong());
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        double centerX = chunkX * 16 + 8;
        double centerZ = chunkZ * 16 + 8;
        for (int step = 0; step < length; ++step) {
            double radius = 1.5D + MathHelper.sin((float) step * (float) Math.PI / (float) length) * width;
            radius *= 0.85D + random.nextFloat() * 0.25D;
            float horizontal = MathHelper.cos(pitch);
            x += MathHelper.cos(yaw) * horizontal;
            y += MathHelper.sin(pitch);
            z += MathHelper.sin(yaw) * horizontal;
            pitch = pitch * 0.7F + pitchChange * 0.05F;
            yaw += yawChange * 0.05F;
            pitchChange = pitchChange * 0.8F + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawChange = yawChange * 0.5F + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
            double dx = x - centerX;
            double dz = z - centerZ;
            double reach = length - step + width + 18.0D;
            if (dx * dx + dz * dz > reach * reach) {
                return;
            }
            if (Math.abs(dx) <= 8.0D + radius * 2.0D && Math.abs(dz) <= 8.0D + radius * 2.0D) {
                this.carve(primer, chunkX, chunkZ, x, y, z, radius, radius * 3.0D);
            }
        }
    }
}
