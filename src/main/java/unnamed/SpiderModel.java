package unnamed;

/** The model of the spider; nothing in the tree gives its boxes, so it has no parts and draws nothing. */
public class SpiderModel extends ModelBase {
}
