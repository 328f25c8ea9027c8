package unnamed;

/**
 * The kinds of particle the world can be asked to show.
 */
public enum ParticleType {
    EXPLOSION_NORMAL,
    EXPLOSION_LARGE,
    EXPLOSION_HUGE,
    SMOKE_NORMAL,
    SMOKE_LARGE,
    FLAME,
    PORTAL,
    ENCHANTMENT_TABLE,
    REDSTONE,
    SNOWBALL,
    SNOW_SHOVEL,
    DRIP_WATER,
    HEART,
    VILLAGER_ANGRY,
    VILLAGER_HAPPY,
    TOWN_AURA,
    BLOCK_DUST
}
