package unnamed;

/** Dispenses a boat by dropping it like any other item; there is no boat entity. */
class BoatDispenseBehavior extends DefaultDispenseBehavior {
}
