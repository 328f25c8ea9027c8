package unnamed;

/** The model of the blaze; nothing in the tree gives its boxes, so it has no parts and draws nothing. */
public class BlazeModel extends ModelBase {
}
