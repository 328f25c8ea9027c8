package unnamed;

/**
 * The snowman's model; nothing in the tree gives its boxes, so its one part, the head the pumpkin
 * layer places the pumpkin on, is empty and the model draws nothing.
 */
public class SnowmanModel extends ModelBase {
    public ModelPart model = new ModelPart(this);
}
