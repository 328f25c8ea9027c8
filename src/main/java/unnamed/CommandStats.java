package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Where a sender's command results go: for each kind of result, the score holder and the
 * objective whose score takes the value. Saved in the compound "CommandStats" as
 * {@code <kind>Name} and {@code <kind>Objective}.
 */
public class CommandStats {
    private final Map<CommandStatType, String> holderNames = new EnumMap<>(CommandStatType.class);
    private final Map<CommandStatType, String> objectiveNames = new EnumMap<>(CommandStatType.class);

    /**
     * Sets the bound holder's score in the sender's world to the value; a kind with no binding,
     * or bound to an objective the scoreboard lacks, changes nothing.
     */
    public void setCommandStat(CommandSource sender, CommandStatType type, int value) {
        this.setCommandStat(sender.getEntityWorld(), type, value);
    }

    /** The same for a sender known by its world alone, such as an entity. */
    public void setCommandStat(World world, CommandStatType type, int value) {
        String holder = this.holderNames.get(type);
        String objectiveName = this.objectiveNames.get(type);
        if (holder == null || objectiveName == null) {
            return;
        }
        Scoreboard scoreboard = world.getScoreboard();
        ScoreObjective objective = scoreboard.getObjective(objectiveName);
        if (objective != null) {
            scoreboard.getOrCreateScore(holder, objective).setScorePoints(value);
        }
    }

    public void update(CommandSource sender, CommandStatType type, int value) {
        this.setCommandStat(sender, type, value);
    }

    public void readStatsFromNBT(NbtCompound tag) {
        if (!tag.hasKey("CommandStats", 10)) {
            return;
        }
        NbtCompound stats = tag.getCompoundTag("CommandStats");
        for (CommandStatType type : CommandStatType.values()) {
            String name = type.getTypeName() + "Name";
            String objective = type.getTypeName() + "Objective";
            // A kind is bound only when both its holder and its objective are there.
            if (stats.hasKey(name, 8) && stats.hasKey(objective, 8)) {
                this.holderNames.put(type, stats.getString(name));
                this.objectiveNames.put(type, stats.getString(objective));
            }
        }
    }

    public void readFrom(NbtCompound tag) {
        this.readStatsFromNBT(tag);
    }

    public void writeStatsToNBT(NbtCompound tag) {
        NbtCompound stats = new NbtCompound();
        for (CommandStatType type : CommandStatType.values()) {
            String holder = this.holderNames.get(type);
            String objective = this.objectiveNames.get(type);
            if (holder != null && objective != null) {
                stats.setString(type.getTypeName() + "Name", holder);
                stats.setString(type.getTypeName() + "Objective", objective);
            }
        }
        if (!stats.hasNoTags()) {
            tag.setTag("CommandStats", stats);
        }
    }

    public void writeTo(NbtCompound tag) {
        this.writeStatsToNBT(tag);
    }
}
