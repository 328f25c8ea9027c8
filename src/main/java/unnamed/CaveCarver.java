package unnamed;

import java.util.Random;

/**
 * The carver of caves. About one chunk in six starts caves: from one to three points, each a few
 * winding tunnels, some leaving from a small room, each tunnel widest at its middle and splitting
 * once into two along the way. Below y 10 the overworld's caves fill with lava.
 */
public class CaveCarver extends MapGenBase {
    @Override
    protected void carveFrom(int originX, int originZ, int chunkX, int chunkZ, ChunkPrimer primer) {
        if (this.rand.nextInt(6) != 0) {
            return;
        }
        int points = 1 + this.rand.nextInt(3);
        for (int i = 0; i < points; ++i) {
            double x = originX * 16 + this.rand.nextInt(16);
            double y = 8 + this.rand.nextInt(this.rand.nextInt(112) + 1);
            double z = originZ * 16 + this.rand.nextInt(16);
            int tunnels = 1;
            if (this.rand.nextInt(3) == 0) {
                double radius = 2.0D + this.rand.nextDouble() * 4.0D;
                this.carve(primer, chunkX, chunkZ, x, y, z, radius, radius * 0.5D);
                tunnels += this.rand.nextInt(3);
            }
            for (int j = 0; j < tunnels; ++j) {
                float yaw = this.rand.nextFloat() * (float) Math.PI * 2.0F;
                float pitch = (this.rand.nextFloat() - 0.5F) * 0.25F;
                float width = 1.0F + this.rand.nextFloat() * 2.0F;
                int length = 80 + this.rand.nextInt(40);
                this.tunnel(new Random(this.rand.nextLong()), primer, chunkX, chunkZ, x, y, z, yaw, pitch, width, length, true);
            }
        }
    }

    /** Walks one tunnel from (x, y, z), carving as it goes; a tunnel that may split does so once, into two that may not. */
    private void tunnel(Random random, ChunkPrimer primer, int chunkX, int chunkZ, double x, double y, double z, float yaw,
            float pitch, float width, int length, boolean splits) {
        int split = splits ? length / 4 + random.nextInt(length / 2) : -1;
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        double centerX = chunkX * 16 + 8;
        double centerZ = chunkZ * 16 + 8;
        for (int step = 0; step < length; ++step) {
            double radius = 1.5D + MathHelper.sin((float) step * (float) Math.PI / (float) length) * width;
            float horizontal = MathHelper.cos(pitch);
            x += MathHelper.cos(yaw) * horizontal;
            y += MathHelper.sin(pitch);
            z += MathHelper.sin(yaw) * horizontal;
            pitch = pitch * 0.8F + pitchChange * 0.1F;
            yaw += yawChange * 0.1F;
            pitchChange = pitchChange * 0.9F + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawChange = yawChange * 0.75F + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
            if (step == split) {
                int rest = length - step;
                float branchWidth = width * 0.75F + 0.25F;
                this.tunnel(new Random(random.nextLong()), primer, chunkX, chunkZ, x, y, z, yaw - (float) Math.PI / 2.0F, pitch / 3.0F, branchWidth, rest, false);
                this.tunnel(new Random(random.nextLong()), primer, chunkX, chunkZ, x, y, z, yaw + (float) Math.PI / 2.0F, pitch / 3.0F, branchWidth, rest, false);
                return;
            }
            double dx = x - centerX;
            double dz = z - centerZ;
            double reach = length - step + width + 18.0D;
            if (dx * dx + dz * dz > reach * reach) {
                return;
            }
            if (Math.abs(dx) <= 8.0D + radius * 2.0D && Math.abs(dz) <= 8.0D + radius * 2.0D) {
                this.carve(primer, chunkX, chunkZ, x, y, z, radius, radius * 0.8D);
            }
        }
    }
}
