/*
 * Mutable float pair; scaled returns a new pair with x times 0.8 and y times 0.6.
 */
package unnamed;

public class Vec2 {
    public float x;
    public float y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vec2 scaled() {
        return new Vec2(x * 0.8f, y * 0.6f);
    }
}
