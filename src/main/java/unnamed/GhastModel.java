package unnamed;

/** The model of the ghast; nothing in the tree gives its boxes, so it has no parts and draws nothing. */
public class GhastModel extends ModelBase {
}
