/*
 * Static lookup from entity class to spawn placement type, filled once in the static initializer.
 * Lookup uses the exact Class object as a hash key, so a subclass of a registered entity finds no
 * entry and gets null. getPlacement only delegates to getStateFor, so both give the same answer.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class SpawnPlacementRegistry {

    /**
     * The raw map is keyed by Class with SpawnPlacementType values, and it is written only in the
     * static block below.
     */
    private static final HashMap STATES = Maps.newHashMap();

    static {
        STATES.put(EntityBat.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Chicken.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Cow.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Horse.class, SpawnPlacementType.ON_GROUND);
        STATES.put(MooshroomEntity.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Ocelot.class, SpawnPlacementType.ON_GROUND);
        STATES.put(PigEntity.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Rabbit.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Sheep.class, SpawnPlacementType.ON_GROUND);
        STATES.put(EntitySnowman.class, SpawnPlacementType.ON_GROUND);
        // Squid and Guardian are the only IN_WATER entries; every other registered class maps to
        // ON_GROUND.
        STATES.put(Squid.class, SpawnPlacementType.IN_WATER);
        STATES.put(IronGolem.class, SpawnPlacementType.ON_GROUND);
        STATES.put(WolfEntity.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Villager.class, SpawnPlacementType.ON_GROUND);
        STATES.put(DragonEntity.class, SpawnPlacementType.ON_GROUND);
        STATES.put(EntityWither.class, SpawnPlacementType.ON_GROUND);
        STATES.put(EntityBlaze.class, SpawnPlacementType.ON_GROUND);
        STATES.put(CaveSpider.class, SpawnPlacementType.ON_GROUND);
        STATES.put(CreeperEntity.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Enderman.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Endermite.class, SpawnPlacementType.ON_GROUND);
        STATES.put(EntityGhast.class, SpawnPlacementType.ON_GROUND);
        STATES.put(GiantZombie.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Guardian.class, SpawnPlacementType.IN_WATER);
        STATES.put(MagmaCube.class, SpawnPlacementType.ON_GROUND);
        STATES.put(ZombiePigman.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Silverfish.class, SpawnPlacementType.ON_GROUND);
        STATES.put(SkeletonEntity.class, SpawnPlacementType.ON_GROUND);
        STATES.put(EntitySlime.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Spider.class, SpawnPlacementType.ON_GROUND);
        STATES.put(Witch.class, SpawnPlacementType.ON_GROUND);
        STATES.put(ZombieEntity.class, SpawnPlacementType.ON_GROUND);
    }

    public static SpawnPlacementType getStateFor(Class entityClass) {
        // An unregistered class or a null key yields null, which callers must handle; the cast
        // holds because only SpawnPlacementType values are ever put in.
        return (SpawnPlacementType) STATES.get(entityClass);
    }

    public static SpawnPlacementType getPlacement(Class entityClass) {
        return getStateFor(entityClass);
    }
}
