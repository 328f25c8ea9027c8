package unnamed;

/**
 * A point in double coordinates, used here as a dispense location.
 */
public interface Position {

	double getX();

	double getY();

	double getZ();
}
