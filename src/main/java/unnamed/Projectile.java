package unnamed;

/**
 * Something that can be shot: it is sent off along a direction with a speed and a spread.
 */
public interface Projectile {
    /** Sends the projectile along x, y, z at the given speed, turned at random by up to the inaccuracy. */
    void shoot(double x, double y, double z, float velocity, float inaccuracy);
}
