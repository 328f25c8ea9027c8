package unnamed;

/** The model of the creeper; nothing in the tree gives its boxes, so it has no parts and draws nothing. */
public class CreeperModel extends ModelBase {
}
