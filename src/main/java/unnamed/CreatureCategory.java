/*
 * Three fixed creature categories, with UNDEFINED as the first constant.
 */
package unnamed;

public enum CreatureCategory
{
    UNDEFINED,
    UNDEAD,
    ARTHROPOD;
}
