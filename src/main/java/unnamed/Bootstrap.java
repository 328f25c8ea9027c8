/*
 * Performs one-time static setup. When debug logging is enabled, it first routes System.out and
 * System.err through logging streams. It then initializes block state, fire info, registries and
 * the entity list, and finally maps items to dispenser behaviors. print writes to the stdout
 * captured at class load, bypassing any redirection.
 */
package unnamed;

import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Bootstrap {
    /**
     * Captured before redirectStreams replaces System.out, so print and the wrapped STDOUT stream
     * still reach the original console rather than feeding back into the logger.
     */
    private static final PrintStream stdout = System.out;
    private static boolean initialized = false;
    private static final Logger logger = LogManager.getLogger();

    public static boolean isInitialized() {
        return initialized;
    }

    static void registerBlocks() {
        BlockDispenser.FACING_CACHE.put(Items.ARROW, new ArrowDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.EGG, new EggDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.SNOWBALL, new SnowballDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.EXPERIENCE_BOTTLE, new ExperienceBottleDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.POTION, new PotionDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.SPAWN_EGG, new MobEggDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.FIREWORKS, new TameableMob());
        BlockDispenser.FACING_CACHE.put(Items.FIRE_CHARGE, new FireChargeDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.BOAT, new BoatDispenseBehavior());
        // One shared instance serves both the lava and water buckets.
        FilledBucketDispenseBehavior behavior = new FilledBucketDispenseBehavior();
        BlockDispenser.FACING_CACHE.put(Items.LAVA_BUCKET, behavior);
        BlockDispenser.FACING_CACHE.put(Items.WATER_BUCKET, behavior);
        BlockDispenser.FACING_CACHE.put(Items.BUCKET, new BucketDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.FLINT_AND_STEEL, new FlintAndSteelDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.DYE, new DyeDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Registries.getItem(Blocks.CHAINMAIL_LEGGINGS), new ArmorDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Items.SKULL, new SkullDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Registries.getItem(Blocks.FISH), new FishDispenseBehavior());
        BlockDispenser.FACING_CACHE.put(Registries.getItem(Blocks.SKULL), new HeadDispenseBehavior());
    }

    public static void init() {
        // The flag is set before any setup step runs, so any later call, including one reached
        // during setup, returns at once.
        if (isInitialized()) return;
        initialized = true;
        if (logger.isDebugEnabled()) {
            redirectStreams();
        }
        Block.initBlockState();
        FireBlock.initFireInfo();
        Registries.register();
        EntityList.register();
        // Dispenser mapping runs after Registries.register, which comes before the
        // Registries.getItem lookups this method uses.
        registerBlocks();
    }

    private static void redirectStreams() {
        System.setErr(new LoggingPrintStream("STDERR", System.err));
        System.setOut(new LoggingPrintStream("STDOUT", stdout));
    }

    public static void print(String str) {
        stdout.println(str);
    }
}
