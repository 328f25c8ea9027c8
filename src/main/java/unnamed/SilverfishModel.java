package unnamed;

/** The model of the silverfish; nothing in the tree gives its boxes, so it has no parts and draws nothing. */
public class SilverfishModel extends ModelBase {
}
