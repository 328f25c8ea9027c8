package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a potion's damage value means: the low four bits pick the potion effect by id (0 is plain
 * water), bit 0x20 makes it level II, bit 0x40 makes it last longer, and bit 0x4000 makes it a
 * splash potion. Ingredients name the effect they brew.
 */
public class PotionHelper {
    /** The effect the pufferfish brews. */
    public static final String pufferfishEffect = "waterBreathing";

    /** The effects of a potion with this damage value; empty for water. */
    public static List<PotionEffect> getPotionEffects(int damage, boolean onlyDisplayed) {
        List<PotionEffect> effects = new ArrayList<PotionEffect>();
        Potion potion = Potion.potionTypes[damage & 15];
        if ((damage & 15) != 0 && potion != null) {
            int amplifier = (damage & 32) != 0 ? 1 : 0;
            int duration = potion.isInstant() ? 1 : ((damage & 64) != 0 ? 9600 : 3600);
            effects.add(new PotionEffect(potion.getId(), duration, amplifier));
        }
        return effects;
    }
}
