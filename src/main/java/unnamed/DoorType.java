package unnamed;

/** What closes the doorway of a stronghold room: nothing, a wooden door, iron bars or an iron door. */
public enum DoorType {
    OPENING,
    WOOD_DOOR,
    GRATES,
    IRON_DOOR;
}
