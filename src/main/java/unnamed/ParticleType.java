package unnamed;

/**
 * The kinds of particle the world can be asked to show. A kind's id is its position here: the
 * particle manager registers its factories under these ids, and the particles packet carries them.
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
    BLOCK_DUST,
    NOTE,
    LAVA,
    WATER_SPLASH,
    WATER_BUBBLE,
    ITEM_CRACK,
    SLIME,
    SPELL_COLORED,
    SPELL_AMBIENT,
    SPELL_MAGENTA,
    BLOCK_MARKER;

    public int getParticleID() {
        return this.ordinal();
    }
}
