package unnamed;

/** Dispenses a fish by dropping it like any other item. */
class FishDispenseBehavior extends DefaultDispenseBehavior {
}
