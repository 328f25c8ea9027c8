package unnamed;

/** Dispenses an experience bottle by dropping it like any other item; there is no entity for a thrown one. */
class ExperienceBottleDispenseBehavior extends DefaultDispenseBehavior {
}
