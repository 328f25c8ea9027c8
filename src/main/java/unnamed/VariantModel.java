package unnamed;

/** One model a variant may use, as read from a block-state model file; its fields are not given. */
public class VariantModel {
}
