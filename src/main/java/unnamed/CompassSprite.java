package unnamed;

/**
 * The compass's sprite: its frame follows a needle angle that eases toward the world's spawn
 * point, as the clock's eases toward the sun. Outside the surface world the needle spins at random.
 */
public class CompassSprite extends TextureSprite {
    /** The atlas name of the compass sprite, set when the sprite is made. */
    public static String spriteLocation;
    /** The needle angle in radians, and its speed. */
    public double currentAngle;
    public double angleDelta;

    public CompassSprite(String spriteName) {
        super(spriteName);
        spriteLocation = spriteName;
    }

    @Override
    public void updateAnimation() {
        GameClient client = GameClient.getInstance();
        if (client.world != null && client.player != null) {
            this.updateCompass(client.world, client.player.posX, client.player.posZ, client.player.rotationYaw, false, false);
        } else {
            this.updateCompass(null, 0.0D, 0.0D, 0.0D, true, false);
        }
    }

    /**
     * Turns the needle for a holder at x, z looking along yaw (degrees). Without a world, or with
     * spin set, the target is 0; with instant set the needle jumps to its target.
     */
    public void updateCompass(World world, double x, double z, double yaw, boolean spin, boolean instant) {
        if (this.frames.isEmpty()) {
            return;
        }
        double target = 0.0D;
        if (world != null && !spin) {
            BlockPos spawn = world.getSpawnPoint();
            double dx = spawn.getX() - x;
            double dz = spawn.getZ() - z;
            yaw %= 360.0D;
            target = -((yaw - 90.0D) * Math.PI / 180.0D - Math.atan2(dz, dx));
            if (!world.provider.isSurfaceWorld()) {
                target = Math.random() * Math.PI * 2.0D;
            }
        }

        if (instant) {
            this.currentAngle = target;
        } else {
            // Wrapped so the needle turns the short way, then eased like a damped spring.
            double d = target - this.currentAngle;
            while (d < -Math.PI) {
                d += Math.PI * 2.0D;
            }
            while (d >= Math.PI) {
                d -= Math.PI * 2.0D;
            }
            d = MathHelper.clamp(d, -1.0D, 1.0D);
            this.angleDelta += d * 0.1D;
            this.angleDelta *= 0.8D;
            this.currentAngle += this.angleDelta;
        }

        int count = this.frames.size();
        int i = (int) ((this.currentAngle / (Math.PI * 2.0D) + 1.0D) * count) % count;
        if (i < 0) {
            i += count;
        }
        if (i != this.frameIndex) {
            this.frameIndex = i;
            TextureUtils.uploadTextureMipmap(this.frames.get(i), this.width, this.height, this.originX, this.originY, false, false);
        }
    }
}
