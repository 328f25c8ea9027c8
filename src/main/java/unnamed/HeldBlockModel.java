package unnamed;

/**
 * The iron golem's model; nothing in the tree gives its boxes, so its one part, the arm whose
 * pitch HeldBlockLayer turns the held block by, is empty and the model draws nothing.
 */
public class HeldBlockModel extends ModelBase {
    public ModelPart arm = new ModelPart(this);
}
