package unnamed;

/**
 * The model of a sheep's wool; nothing in the tree gives its boxes, so it has no parts and draws
 * nothing. It takes its pose from the sheep's own model.
 */
public class FurModel extends ModelBase {
    /** setModelAttributes, under the name the wool layer calls it by. */
    public void setModel(ModelBase model) {
        this.setModelAttributes(model);
    }
}
