package unnamed;

/**
 * Sort orders: by distance, health or angle.
 */
enum SortMode {
    /**
     * Constant order fixes ordinal() values, so reordering changes any code that uses them.
     */
    Distance,
    Health,
    Angle;

}
