package unnamed;

/**
 * What a player's entity-action packet reports.
 */
public enum ActionType {
    START_SNEAKING,
    STOP_SNEAKING,
    STOP_SLEEPING,
    START_SPRINTING,
    STOP_SPRINTING,
    RIDING_JUMP,
    OPEN_INVENTORY;
}
