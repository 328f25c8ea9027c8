package unnamed;

/**
 * One potion effect on an entity: the potion's id, the ticks left and the level (amplifier,
 * counted from 0).
 */
public class PotionEffect {
    private final int potionId;
    private int duration;
    private int amplifier;

    public PotionEffect(int potionId, int duration, int amplifier) {
        this.potionId = potionId;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int getPotionId() {
        return this.potionId;
    }

    public int getId() {
        return this.potionId;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    /** Takes over a stronger level, or the longer duration at the same level. */
    public void combine(PotionEffect other) {
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
        } else if (other.amplifier == this.amplifier && this.duration < other.duration) {
            this.duration = other.duration;
        }
    }

    /** Counts one tick down, acting on the entity when the potion is ready; false once it ran out. */
    public boolean onUpdate(LivingEntity entity) {
        if (this.duration > 0) {
            Potion potion = Potion.potionTypes[this.potionId];
            if (potion.isReady(this.duration, this.amplifier)) {
                potion.performEffect(entity, this.amplifier);
            }
            --this.duration;
        }
        return this.duration > 0;
    }

    public NbtCompound writeToNBT(NbtCompound tag) {
        tag.setByte("Id", (byte) this.potionId);
        tag.setByte("Amplifier", (byte) this.amplifier);
        tag.setInteger("Duration", this.duration);
        return tag;
    }

    public static PotionEffect readFromNBT(NbtCompound tag) {
        int id = tag.getByte("Id");
        if (id >= 0 && id < Potion.potionTypes.length && Potion.potionTypes[id] != null) {
            return new PotionEffect(id, tag.getInteger("Duration"), tag.getByte("Amplifier"));
        }
        return null;
    }

    /** Whether the effect shows its swirl of particles. */
    private boolean showParticles = true;

    // The spellings the entity-effect packet uses: the potion id, the amplifier, the ticks left
    // and whether particles show.

    public int getBaseColor() {
        return this.getPotionId();
    }

    public int getPatternColor() {
        return this.getAmplifier();
    }

    public int getCount() {
        return this.getDuration();
    }

    public boolean isReady() {
        return this.showParticles;
    }
}
