package unnamed;

/** Dispenses a fire charge by dropping it like any other item; there is no entity for a small fireball. */
class FireChargeDispenseBehavior extends DefaultDispenseBehavior {
}
