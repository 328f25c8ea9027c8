package unnamed;

/** Dispenses a head block's item by dropping it like any other item. */
class HeadDispenseBehavior extends DefaultDispenseBehavior {
}
