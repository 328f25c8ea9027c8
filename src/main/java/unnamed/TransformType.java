package unnamed;

/** How an item is shown, which picks the transform its model applies: here only held in first person. */
public enum TransformType {
    FIRST_PERSON
}
