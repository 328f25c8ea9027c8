package unnamed;

/**
 * The achievements a player earns; each is a statistic reached once.
 */
public class Achievements {
    public static final Statistic openInventory = StatList.register("achievement.openInventory");
    public static final Statistic craftTable = StatList.register("achievement.buildWorkBench");
    public static final Statistic craftPickaxe = StatList.register("achievement.buildPickaxe");
    public static final Statistic craftFurnace = StatList.register("achievement.buildFurnace");
    public static final Statistic craftHoe = StatList.register("achievement.buildHoe");
    public static final Statistic craftBread = StatList.register("achievement.makeBread");
    public static final Statistic craftCake = StatList.register("achievement.bakeCake");
    public static final Statistic craftBetterPickaxe = StatList.register("achievement.buildBetterPickaxe");
    public static final Statistic craftSword = StatList.register("achievement.buildSword");
    public static final Statistic craftEnchantingTable = StatList.register("achievement.enchantments");
    public static final Statistic craftBookshelf = StatList.register("achievement.bookcase");
    public static final Statistic craftGoldenApple = StatList.register("achievement.overpowered");
    public static final Statistic POTION_BREW = StatList.register("achievement.potion");
    public static final Statistic horseBreedAchievement = StatList.register("achievement.breedCow");

    /** Registers the achievements, which their statistics' list holds from then on. */
    static void init() {
    }
}
