/*
 * A mutable 2D point whose x and y also serve as horizontal world coordinates for scanning a block
 * column. Arithmetic methods change the point in place, clamp and randomizePosition bound or reset
 * it, and the two scan methods walk downward from height 256 through a BlockAccess.
 */
package unnamed;

import java.util.Random;

class Vector2 {
   
    double x;
    double y;

    Vector2() {
    }

    Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    double distanceTo(Vector2 other) {
        double x = this.x - other.x;
        double y = this.y - other.y;
        return Math.sqrt((x * x) + (y * y));
    }
    void normalize() {
        double fl = this.length();
        this.x /= fl;
        this.y /= fl;
    }

    float length() {
        return MathHelper.sqrt((x * x) + (y * y));
    }

    public void subtract(Vector2 other) {
        this.x -= other.x;
        this.y -= other.y;
    }

    /**
     * Reports whether either coordinate was pulled in; for example (5, -1) within 0..4 becomes (4,
     * 0) and returns true.
     */
    public boolean clamp(double minX, double minY, double maxX, double maxY) {
        
        boolean isChanged = false;
        if (this.x < minX) {
            this.x = minX;
            isChanged = true;
        } else if (this.x > maxX) {
            this.x = maxX;
            isChanged = true;
        }

        if (this.y < minY) {
            this.y = minY;
            isChanged = true;
        } else if (this.y > maxY) {
            this.y = maxY;
            isChanged = true;
        }

        return isChanged;
    }

    /**
     * Returns one above the highest non-air block between heights 255 and 0, or 257 when all of
     * them are air.
     */
    public int castRayDistance(BlockAccess world) {
        BlockPos pos = new BlockPos(this.x, 256.0D, this.y);

        do {
            if (pos.getY() <= 0) {
                return 257;
            }

            pos = pos.below();
        } while (world.getBlockState(pos).getBlock().getMaterial() == Material.AIR);

        return pos.getY() + 1;
    }

    public boolean isPathClear(BlockAccess world) {
        BlockPos pos = new BlockPos(this.x, 256.0D, this.y);

        Material mat;
        do {
            if (pos.getY() <= 0) {
                return false;
            }

            pos = pos.below();
            mat = world.getBlockState(pos).getBlock().getMaterial();
        } while (mat == Material.AIR);

        // True only when the first non-air block is neither liquid nor SOLID material; an all-air
        // column returns false above.
        return !mat.isLiquid() && mat != Material.SOLID;
    }

    public void randomizePosition(Random random, double minX, double minY, double maxX, double maxY) {
        this.x = MathHelper.randomDouble(random, minX, maxX);
        this.y = MathHelper.randomDouble(random, minY, maxY);
    }

}
