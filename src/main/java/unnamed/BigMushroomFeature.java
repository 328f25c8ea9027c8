package unnamed;

/** Another name the decorator uses for the huge-mushroom feature (TreeFeature): brown or red at random. */
public class BigMushroomFeature extends TreeFeature {
}
