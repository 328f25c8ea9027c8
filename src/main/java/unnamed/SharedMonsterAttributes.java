package unnamed;

import java.util.UUID;

/**
 * The attributes every living entity or mob has, and the saved form of a modifier. Each attribute
 * is reachable under both spellings its callers use.
 */
public class SharedMonsterAttributes {
    public static final Attribute MAX_HEALTH = new AliasedAttribute(null, "generic.maxHealth", 20.0D, 0.0D, 1024.0D).setName("Max Health").setTrackable(true);
    public static final Attribute FOLLOW_RANGE = new AliasedAttribute(null, "generic.followRange", 32.0D, 0.0D, 2048.0D).setName("Follow Range");
    public static final Attribute KNOCKBACK_RESISTANCE = new AliasedAttribute(null, "generic.knockbackResistance", 0.0D, 0.0D, 1.0D).setName("Knockback Resistance");
    public static final Attribute MOVEMENT_SPEED = new AliasedAttribute(null, "generic.movementSpeed", 0.7D, 0.0D, 1024.0D).setName("Movement Speed").setTrackable(true);
    public static final Attribute ATTACK_DAMAGE = new AliasedAttribute(null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
    public static final Attribute maxHealth = MAX_HEALTH;
    public static final Attribute movementSpeed = MOVEMENT_SPEED;
    public static final Attribute SPEED = MOVEMENT_SPEED;

    /** Reads a modifier saved under UUIDMost/UUIDLeast, Name, Amount and Operation. */
    public static AttributeModifier readFromNbt(NbtCompound tag) {
        UUID uuid = new UUID(tag.getLong("UUIDMost"), tag.getLong("UUIDLeast"));
        return new AttributeModifier(uuid, tag.getString("Name"), tag.getDouble("Amount"), tag.getInteger("Operation"));
    }
}
