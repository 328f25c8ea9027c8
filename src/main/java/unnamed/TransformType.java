package unnamed;

/** How an item is shown, which picks the transform its model applies: held in first person or worn on the head. */
public enum TransformType {
    FIRST_PERSON,
    HEAD
}
