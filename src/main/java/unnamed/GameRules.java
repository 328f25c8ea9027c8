package unnamed;

import java.util.TreeMap;

/**
 * The world's named rules, each kept as a string and read as a boolean or a string.
 */
public class GameRules {
    private final TreeMap<String, String> rules = new TreeMap<>();

    /**
     * Every rule the game reads starts out true.
     */
    public GameRules() {
        this.rules.put("commandBlockOutput", "true");
        this.rules.put("doFireTick", "true");
        this.rules.put("doMobLoot", "true");
        this.rules.put("doMobSpawning", "true");
        this.rules.put("doTileDrops", "true");
        this.rules.put("mobGriefing", "true");
        this.rules.put("showDeathMessages", "true");
        this.rules.put("sendCommandFeedback", "true");
    }

    /**
     * True only for a rule whose value is "true"; an unknown rule is false.
     */
    public boolean getBoolean(String name) {
        return Boolean.parseBoolean(this.rules.get(name));
    }

    /**
     * The rule's value as stored, or the empty string for an unknown rule.
     */
    public String getBuffer(String name) {
        String value = this.rules.get(name);
        return value == null ? "" : value;
    }

    public NbtCompound toNbt() {
        NbtCompound tag = new NbtCompound();
        for (String name : this.rules.keySet()) {
            tag.putString(name, this.rules.get(name));
        }
        return tag;
    }

    /**
     * Takes every rule of the tag, replacing the value of a rule already known.
     */
    public void readFrom(NbtCompound tag) {
        for (String name : tag.getKeySet()) {
            this.rules.put(name, tag.getString(name));
        }
    }
}
