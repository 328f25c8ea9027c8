/*
 * Picks a random block near a creature. It tries ten random offsets, up to xRange horizontally and
 * yRange vertically, and keeps the one the creature scores highest. The public methods differ only
 * in the direction filter: none, toward a point, or away from one. That direction is stored in the
 * shared static lastTarget before the search.
 */
package unnamed;

import java.util.Random;

public class RandomPositionGenerator {
    private static Vec3 lastTarget;

    static {
        RandomPositionGenerator.lastTarget = new Vec3(0.0, 0.0, 0.0);
    }

    public static Vec3 findRandomTarget(final CreatureEntity entity, final int xRange, final int yRange) {
        return searchRandomTarget(entity, xRange, yRange, null);
    }

    public static Vec3 findRandomTargetBlockTowards(final CreatureEntity entity, final int xRange, final int yRange, final Vec3 direction) {
        RandomPositionGenerator.lastTarget = direction.subtractComponents(entity.posX, entity.posY, entity.posZ);
        return searchRandomTarget(entity, xRange, yRange, RandomPositionGenerator.lastTarget);
    }

    public static Vec3 findRandomTargetBlockAwayFrom(final CreatureEntity entity, final int xRange, final int yRange, final Vec3 direction) {
        RandomPositionGenerator.lastTarget = new Vec3(entity.posX, entity.posY, entity.posZ).subtract(direction);
        return searchRandomTarget(entity, xRange, yRange, RandomPositionGenerator.lastTarget);
    }

    private static Vec3 searchRandomTarget(final CreatureEntity entity, final int xRange, final int yRange, final Vec3 direction) {
        final Random random = entity.getRandom();
        boolean found = false;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        float bestWeight = -99999.0f;
        boolean checkHome;
        if (entity.hasAvoidDistance()) {
            // Adding 4 to the squared distance from home makes this check slightly stricter.
            final double distSq = entity.getTargetPredicate().distanceSq(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY), MathHelper.floor(entity.posZ)) + 4.0;
            final double range = entity.resetPositionFromBox() + xRange;
            // Candidates are held inside the avoid range only while the creature is already near
            // home.
            checkHome = (distSq < range * range);
        } else {
            checkHome = false;
        }
        for (int i = 0; i < 10; ++i) {
            int dx = random.nextInt(2 * xRange + 1) - xRange;
            final int dy = random.nextInt(2 * yRange + 1) - yRange;
            int dz = random.nextInt(2 * xRange + 1) - xRange;
            // Skips offsets whose X-Z dot product with the direction is negative. For example,
            // offset (-3, 2) against direction (1, 0) gives -3 and is skipped.
            if (direction != null && !(dx * direction.x + dz * direction.z >= 0.0)) {
                continue;
            }
            // Bias the offset back toward the home position.
            if (entity.hasAvoidDistance() && xRange > 1) {
                final BlockPos homePos = entity.getTargetPredicate();
                if (entity.posX > homePos.getX()) {
                    // The nudge is 0 to xRange/2 - 1 blocks. The xRange > 1 guard keeps xRange/2
                    // above zero, which nextInt requires.
                    dx -= random.nextInt(xRange / 2);
                } else {
                    dx += random.nextInt(xRange / 2);
                }
                if (entity.posZ > homePos.getZ()) {
                    dz -= random.nextInt(xRange / 2);
                } else {
                    dz += random.nextInt(xRange / 2);
                }
            }
            final int x = dx + MathHelper.floor(entity.posX);
            final int y = dy + MathHelper.floor(entity.posY);
            final int z = dz + MathHelper.floor(entity.posZ);
            final BlockPos candidate = new BlockPos(x, y, z);
            if (checkHome && !entity.isWithinAvoidRange(candidate)) {
                continue;
            }
            final float weight = entity.applyEffect(candidate);
            // Only a strictly higher score replaces the best, so on a tie the earlier candidate
            // stays. The start value of -99999 lets any higher score win.
            if (!(weight > bestWeight)) {
                continue;
            }
            bestWeight = weight;
            bestX = x;
            bestY = y;
            bestZ = z;
            found = true;
        }
        if (found) {
            return new Vec3(bestX, bestY, bestZ);
        }
        // Null means every try was skipped or none scored above the start value.
        return null;
    }
}
