package unnamed;

/** Another name the mode (hills) biome uses for the spruce it plants two times in three (SpruceTreeGenerator). */
public class AltSubBiome extends SpruceTreeGenerator {
    public AltSubBiome(boolean notify) {
        super(notify);
    }
}
