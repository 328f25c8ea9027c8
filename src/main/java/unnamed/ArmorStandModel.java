package unnamed;

/**
 * The armor stand's model; nothing in the tree gives its boxes, so its one part, the head the head
 * layer draws on, is empty and the model draws nothing.
 */
public class ArmorStandModel extends ModelBase {
    public ModelPart head = new ModelPart(this);
}
