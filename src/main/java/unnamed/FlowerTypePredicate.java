package unnamed;

/** Accepts the flower types of the given flower block's colour. */
class FlowerTypePredicate extends FlowerColorPredicate {

    FlowerTypePredicate(FlowerBlock block) {
        super(block.getColor());
    }
}
