package unnamed;

/** Dispenses an egg by dropping it like any other item; there is no entity for a thrown egg. */
class EggDispenseBehavior extends DefaultDispenseBehavior {
}
