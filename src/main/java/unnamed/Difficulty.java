package unnamed;

/**
 * The game's difficulty, stored by id 0 to 3.
 */
public enum Difficulty {
    PEACEFUL(0),
    EASY(1),
    NORMAL(2),
    HARD(3);

    private static final Difficulty[] BY_ID = new Difficulty[values().length];
    private final int id;

    Difficulty(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public int getDifficultyId() {
        return this.id;
    }

    /**
     * The id as a factor for scaled values: 0 for peaceful up to 3 for hard.
     */
    public float getFactor() {
        return (float) this.id;
    }

    /**
     * The difficulty of an id, wrapping ids outside 0 to 3.
     */
    public static Difficulty byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    static {
        for (Difficulty difficulty : values()) {
            BY_ID[difficulty.id] = difficulty;
        }
    }
}
