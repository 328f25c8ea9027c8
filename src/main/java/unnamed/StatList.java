package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The statistics, found by key. The per-item and per-block ones are indexed by item or block id
 * and are made by init once the items are registered.
 */
public class StatList {
    private static final Map<String, Statistic> BY_NAME = new HashMap<String, Statistic>();
    public static final Statistic[] itemUseStats = new Statistic[32000];
    public static final Statistic[] itemCraftStats = new Statistic[32000];
    public static final Statistic[] itemBreakStats = new Statistic[32000];
    public static final Statistic[] mineBlockStatArray = new Statistic[4096];
    public static final Statistic breedingAchievement = register("stat.animalsBred");
    public static final Statistic TALKED_TO_VILLAGER = register("stat.talkedToVillager");

    static Statistic register(String name) {
        return register(new Statistic(name));
    }

    static Statistic register(Statistic statistic) {
        BY_NAME.put(statistic.name, statistic);
        return statistic;
    }

    /** The statistic with this key, or null. */
    public static Statistic fromName(String name) {
        return BY_NAME.get(name);
    }

    static void init() {
        Achievements.init();
        for (Object entry : Item.REGISTRY) {
            Item item = (Item) entry;
            int id = Item.getIdFromItem(item);
            String key = item.getRegistryName().toString().replace(':', '.');
            itemUseStats[id] = register(new ItemStatistic("stat.useItem." + key, item));
            itemCraftStats[id] = register(new ItemStatistic("stat.craftItem." + key, item));
            if (item.isDamageable()) {
                itemBreakStats[id] = register(new ItemStatistic("stat.breakItem." + key, item));
            }
        }
        for (Object entry : Block.REGISTRY) {
            Block block = (Block) entry;
            int id = Block.getIdFromBlock(block);
            if (block.hasItemBlock()) {
                mineBlockStatArray[id] = register("stat.mineBlock." + Block.REGISTRY.getNameForObject(block).toString().replace(':', '.'));
            }
        }
    }

    /** The statistics kept once for the player, not per item or per block, and not achievements. */
    public static java.util.List<Statistic> getGeneralStats() {
        java.util.List<Statistic> general = new java.util.ArrayList<Statistic>();
        for (Statistic statistic : BY_NAME.values()) {
            String name = statistic.name;
            if (!name.startsWith("stat.useItem.") && !name.startsWith("stat.craftItem.") && !name.startsWith("stat.breakItem.") && !name.startsWith("stat.mineBlock.") && !name.startsWith("achievement.")) {
                general.add(statistic);
            }
        }
        return general;
    }

    /** The achievements, the statistics named "achievement.*". */
    public static java.util.List<Statistic> getAchievements() {
        java.util.List<Statistic> achievements = new java.util.ArrayList<Statistic>();
        for (Statistic statistic : BY_NAME.values()) {
            if (statistic.name.startsWith("achievement.")) {
                achievements.add(statistic);
            }
        }
        return achievements;
    }
}
