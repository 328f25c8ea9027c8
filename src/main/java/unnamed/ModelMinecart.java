package unnamed;

/** The model of the minecart; nothing in the tree gives its boxes, so it has no parts and draws nothing. */
public class ModelMinecart extends ModelBase {
}
