package unnamed;

/** A room factory under the name some fitters use for matches: canGenerate. */
interface RoomFitHelper extends RoomFactory {
    boolean canGenerate(RoomDefinition room);

    default boolean matches(RoomDefinition room) {
        return this.canGenerate(room);
    }
}
