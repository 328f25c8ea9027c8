package unnamed;

/** The filled map item: a stack of it shows a map. */
public class MapItem extends Item {
}
