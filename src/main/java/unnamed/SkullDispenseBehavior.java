package unnamed;

/** Dispenses a skull by dropping it like any other item. */
class SkullDispenseBehavior extends DefaultDispenseBehavior {
}
