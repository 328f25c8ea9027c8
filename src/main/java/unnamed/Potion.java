package unnamed;

import java.util.UUID;

/**
 * A kind of potion effect, registered by id in potionTypes. Regeneration, poison and hunger act
 * at intervals while they last, healing and harm act at once, speed changes the movement-speed
 * attribute and absorption the absorption amount; the others are read where they matter (jump
 * height, damage, fire).
 */
public class Potion {
    public static final Potion[] potionTypes = new Potion[32];

    public static final Potion MOVE_SPEED = new Potion(1);
    public static final Potion HEAL = new ThresholdEntityTracker(2);
    public static final Potion HARM = new ThresholdEntityTracker(3);
    public static final Potion JUMP = new Potion(4);
    public static final Potion CONFUSION = new Potion(5);
    public static final Potion REGENERATION = new Potion(6);
    public static final Potion RESISTANCE = new Potion(7);
    public static final Potion FIRE_RESISTANCE = new Potion(8);
    public static final Potion HUNGER = new Potion(9);
    public static final Potion POISON = new Potion(10);
    public static final Potion ABSORPTION = new Potion(11);

    public static final Potion moveSpeed = MOVE_SPEED;
    public static final Potion jump = JUMP;
    public static final Potion confusion = CONFUSION;
    public static final Potion hunger = HUNGER;
    public static final Potion poison = POISON;

    private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("5d1c0b6e-3f1a-4d2b-9a6c-7e2f4b8c1d3a");

    public final int id;

    protected Potion(int id) {
        this.id = id;
        potionTypes[id] = this;
    }

    public int getId() {
        return this.id;
    }

    /** Healing and harm act once, when applied, instead of over a duration. */
    public boolean isInstant() {
        return this == HEAL || this == HARM;
    }

    /** Whether the effect acts in this tick of its remaining duration. */
    public boolean isReady(int duration, int amplifier) {
        if (this == REGENERATION || this == POISON) {
            // Every 50 ticks (regeneration) or 25 ticks (poison), halved with each level.
            int interval = (this == REGENERATION ? 50 : 25) >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        return this == HUNGER;
    }

    public void performEffect(LivingEntity entity, int amplifier) {
        if (this == REGENERATION) {
            if (entity.getHealth() < entity.getMaxHealth()) {
                entity.heal(1.0F);
            }
        } else if (this == POISON) {
            // Poison never takes the last point of health.
            if (entity.getHealth() > 1.0F) {
                entity.attackEntityFrom(DamageSource.MAGIC, 1.0F);
            }
        } else if (this == HUNGER && entity instanceof Player) {
            ((Player) entity).addExhaustion(0.025F * (amplifier + 1));
        } else if (this == HEAL) {
            entity.heal(Math.max(4 << amplifier, 0));
        } else if (this == HARM) {
            entity.attackEntityFrom(DamageSource.MAGIC, 6 << amplifier);
        }
    }

    /** Applies an instant effect from a thrown potion, scaled by the distance to the splash. */
    public void affectEntity(Entity thrown, Entity thrower, LivingEntity target, int amplifier, double scale) {
        if (this == HEAL) {
            target.heal((int) (scale * (4 << amplifier) + 0.5D));
        } else if (this == HARM) {
            int amount = (int) (scale * (6 << amplifier) + 0.5D);
            if (thrown == null) {
                target.attackEntityFrom(DamageSource.MAGIC, amount);
            } else {
                target.attackEntityFrom(DamageSource.indirectMagic(thrown, thrower), amount);
            }
        } else {
            this.performEffect(target, amplifier);
        }
    }

    /** Called when the effect starts on an entity. */
    public void applyAttributesModifiersToEntity(LivingEntity entity, int amplifier) {
        if (this == MOVE_SPEED) {
            AttributeInstance speed = entity.getAttributeInstance(SharedMonsterAttributes.MOVEMENT_SPEED);
            AttributeModifier old = speed.findById(SPEED_MODIFIER_UUID);
            if (old != null) {
                speed.removeModifier(old);
            }
            // Twenty percent faster per level.
            speed.addModifier(new AttributeModifier(SPEED_MODIFIER_UUID, "Speed", 0.2D * (amplifier + 1), 2));
        } else if (this == ABSORPTION) {
            entity.setAbsorptionAmount(entity.getAbsorptionAmount() + 4 * (amplifier + 1));
        }
    }

    /** Called when the effect ends on an entity. */
    public void removeAttributesModifiersFromEntity(LivingEntity entity, int amplifier) {
        if (this == MOVE_SPEED) {
            AttributeInstance speed = entity.getAttributeInstance(SharedMonsterAttributes.MOVEMENT_SPEED);
            AttributeModifier modifier = speed.findById(SPEED_MODIFIER_UUID);
            if (modifier != null) {
                speed.removeModifier(modifier);
            }
        } else if (this == ABSORPTION) {
            entity.setAbsorptionAmount(Math.max(0.0F, entity.getAbsorptionAmount() - 4 * (amplifier + 1)));
        }
    }

    private ResourceLocation location;
    private boolean isBadEffect;
    private int liquidColor;

    /** A kind of effect known by its name, harmful or not, with the colour of its potion. */
    protected Potion(int id, ResourceLocation location, boolean isBadEffect, int liquidColor) {
        this(id);
        this.location = location;
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }
}
