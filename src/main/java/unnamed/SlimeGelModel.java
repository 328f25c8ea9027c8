package unnamed;

/**
 * The model of the slime's outer gel; nothing in the tree gives its boxes, so it has no parts and
 * draws nothing. The constructor takes the number the layer builds it with, which selects nothing
 * while there are no parts.
 */
public class SlimeGelModel extends ModelBase {
    public SlimeGelModel(int variant) {
    }
}
