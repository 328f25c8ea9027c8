package unnamed;

/** Dispenses a snowball by dropping it like any other item; there is no entity for a thrown snowball. */
class SnowballDispenseBehavior extends DefaultDispenseBehavior {
}
