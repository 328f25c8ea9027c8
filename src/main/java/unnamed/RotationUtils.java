package unnamed;

/**
 * Turning the client's player toward things, for the add-on layer.
 */
public class RotationUtils {
    /**
     * The yaw and pitch that aim the player's eyes at the entity's position, reached from the
     * player's current rotation by turning at most maxYaw and maxPitch degrees. With turn set the
     * player takes that rotation.
     */
    public static float[] rayTrace(Entity target, float maxYaw, float maxPitch, boolean turn) {
        Player player = GameClient.getPlayer();
        double dx = target.posX - player.posX;
        double dy = target.posY - (player.posY + player.getEyeHeight());
        double dz = target.posZ - player.posZ;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);
        float newYaw = player.rotationYaw + MathHelper.clamp(MathHelper.wrapDegrees(yaw - player.rotationYaw), -maxYaw, maxYaw);
        float newPitch = player.rotationPitch + MathHelper.clamp(MathHelper.wrapDegrees(pitch - player.rotationPitch), -maxPitch, maxPitch);
        if (turn) {
            player.rotationYaw = newYaw;
            player.rotationPitch = newPitch;
        }
        return new float[] { newYaw, newPitch };
    }
}
