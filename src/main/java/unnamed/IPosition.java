package unnamed;

/**
 * A point in double coordinates, used here as a dispense location.
 */
public interface IPosition {

	double getX();

	double getY();

	double getZ();
}
