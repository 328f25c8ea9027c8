package unnamed;

/**
 * The kind of creature, for the enchantments that hit one kind harder.
 */
public enum CreatureAttribute {
    UNDEFINED,
    UNDEAD,
    ARTHROPOD;
}
