package unnamed;

/** The mob-head item. */
public class SkullItem extends Item {
}
