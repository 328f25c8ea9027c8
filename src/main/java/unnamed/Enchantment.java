/*
 * Keeps a registry of enchantment types, keyed by numeric id in a 256-slot array and by resource
 * location in a map, and supplies default level, cost, damage, naming and compatibility rules for
 * subclasses to override. Each constant below registers itself from the constructor while the
 * static fields are initialised in source order. The static block then runs and packs the filled
 * slots into the compact enchantments array. Lookups by id go through fromId, and lookups by name
 * go through getByName.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public abstract class Enchantment {
	
	/**
	 * Indexed by enchantment id, so valid ids run from 0 to 255; slots with no enchantment stay
	 * null.
	 */
	public static final Enchantment[] byId = new Enchantment[256];
	/**
	 * Holds only the registered enchantments, in ascending id order, with no null gaps; it is
	 * filled once by the static block.
	 */
	public static final Enchantment[] enchantments;
	/**
	 * Must be initialised before the constants below, because their constructors write into it;
	 * declared later, it would still be null and the first constructor would throw a
	 * NullPointerException.
	 */
	private static final Map nameRegistry = Maps.newHashMap();
	
	// Armors
	public static final Enchantment protection = new ProtectionEnchantment(0, new ResourceLocation("protection"), 10, 0);
	public static final Enchantment fireProtection = new ProtectionEnchantment(1, new ResourceLocation("fire_protection"), 5, 1);
	public static final Enchantment featherFalling = new ProtectionEnchantment(2, new ResourceLocation("feather_falling"), 5, 2);
	public static final Enchantment blastProtection = new ProtectionEnchantment(3, new ResourceLocation("blast_protection"), 2, 3);
	public static final Enchantment projectileProtection = new ProtectionEnchantment(4, new ResourceLocation("projectile_protection"), 5, 4);
	public static final Enchantment respiration = new OxygenEnchantment(5, new ResourceLocation("respiration"), 2);
	public static final Enchantment aquaAffinity = new WaterWorkerEnchantment(6, new ResourceLocation("aqua_affinity"), 2);
	public static final Enchantment thorns = new ThornsEnchantment(7, new ResourceLocation("thorns"), 1);
	public static final Enchantment depthStrider = new DepthStriderEnchantment(8, new ResourceLocation("depth_strider"), 2);
	
	// Weapons
	public static final Enchantment sharpness = new DamageEnchantment(16, new ResourceLocation("sharpness"), 10, 0);
	public static final Enchantment smite = new DamageEnchantment(17, new ResourceLocation("smite"), 5, 1);
	public static final Enchantment baneOfArthropods = new DamageEnchantment(18, new ResourceLocation("bane_of_arthropods"), 5, 2);
	public static final Enchantment knockback = new KnockbackEnchantment(19, new ResourceLocation("knockback"), 5);
	public static final Enchantment fireAspect = new FireAspectEnchantment(20, new ResourceLocation("fire_aspect"), 2);
	public static final Enchantment looting = new LootEnchantment(21, new ResourceLocation("looting"), 2, EnchantmentCategory.WEAPON);
	
	// Harvest tools
	public static final Enchantment efficiency = new MiscEnchantment(32, new ResourceLocation("efficiency"), 10);
	public static final Enchantment silkTouch = new SilkTouchEnchantment(33, new ResourceLocation("silk_touch"), 1);
	public static final Enchantment unbreaking = new DurabilityEnchantment(34, new ResourceLocation("unbreaking"), 5);
	public static final Enchantment fortune = new LootEnchantment(35, new ResourceLocation("fortune"), 2, EnchantmentCategory.DIGGER);
	
	// Bows
	public static final Enchantment power = new ArrowDamageEnchantment(48, new ResourceLocation("power"), 10);
	public static final Enchantment punch = new ArrowEnchantment(49, new ResourceLocation("punch"), 2);
	public static final Enchantment flame = new ArrowFireEnchantment(50, new ResourceLocation("flame"), 2);
	public static final Enchantment infinity = new InfinityEnchantment(51, new ResourceLocation("infinity"), 1);
	
	// Fishing rod
	public static final Enchantment luckOfTheSea = new LootEnchantment(61, new ResourceLocation("luck_of_the_sea"), 2, EnchantmentCategory.FISHING_ROD);
	public static final Enchantment lure = new FishingSpeedEnchantment(62, new ResourceLocation("lure"), 2, EnchantmentCategory.FISHING_ROD);

	/**
	 * Also the index of this enchantment's slot in byId.
	 */
	public final int enchantmentId;
	private final int weight;
	/**
	 * Public and not final, so the item check in canEnchant follows whatever category is assigned
	 * here.
	 */
	public EnchantmentCategory category;
	/**
	 * Stays null until setName is called.
	 */
	protected String name;
	
	static {
		// Static initialisers run in textual order, so by this point every constant above has
		// already registered itself in byId.
		ArrayList list = Lists.newArrayList();
		
		Enchantment[] arr = byId;
		int len = arr.length;
		
		for (int i = 0; i < len; ++i) {
			Enchantment enchantment = arr[i];
			
			if (enchantment != null) {
				list.add(enchantment);
			}
		}
		
		enchantments = (Enchantment[])list.toArray(new Enchantment[list.size()]);
	}
	
	/**
	 * Returns null for an id outside 0..255 as well as for an unregistered id; for example, 300
	 * and 9 both give null.
	 */
	public static Enchantment fromId(int id) {
		return id >= 0 && id < byId.length ? byId[id] : null;
	}
	
	/**
	 * An id outside 0..255 fails at the byId[i] lookup with ArrayIndexOutOfBoundsException before
	 * any registration happens. A duplicate id throws before either registry is changed.
	 */
	protected Enchantment(int i, ResourceLocation resourceLocation, int j, EnchantmentCategory category) {
		enchantmentId = i;
		weight = j;
		this.category = category;
		
		if (byId[i] != null) {
			throw new IllegalArgumentException("Duplicate enchantment id!");
		}
		else {
			byId[i] = this;
			nameRegistry.put(resourceLocation, this);
		}
	}
	
	/**
	 * Builds a ResourceLocation from the string and looks it up by map key; an unknown name yields
	 * null.
	 */
	public static Enchantment getByName(String s) {
		return (Enchantment)nameRegistry.get(new ResourceLocation(s));
	}
	
	/**
	 * The names come back in HashMap iteration order, not in id order.
	 */
	public static String[] getNames() {
		String[] names = new String[nameRegistry.size()];
		int i = 0;
		
		for (ResourceLocation resourceLocation : (Set<ResourceLocation>) nameRegistry.keySet()) {
			names[i++] = resourceLocation.toString();
		}
		
		return names;
	}

	public int getWeight() {
		return weight;
	}
	
	public int getMaxLevel() {
		return 1;
	}
	
	public int getMinLevel() {
		return 1;
	}
	
	/**
	 * The cost band for level i: level 1 gives a minimum of 11 and, via getMaxCost, a maximum of
	 * 16.
	 */
	public int getMinCost(int i) {
		return 1 + i * 10;
	}
	
	public int getMaxCost(int i) {
		return getMinCost(i) + 5;
	}
	
	public int getDamageModifier(int i, DamageSource damageSource) {
		return 0;
	}
	
	public float getBonusDamage(int i, CreatureAttribute entityLiving) {
		return 0.0F;
	}
	
	/**
	 * By default an enchantment conflicts only with itself; subclasses narrow this further.
	 */
	public boolean isCompatibleWith(Enchantment enchantment) {
		return this != enchantment;
	}
	
	/**
	 * Returns this so the call can be chained onto construction.
	 */
	public Enchantment setName(String s) {
		name = s;
		return this;
	}
	
	public String getDescriptionId() {
		return new StringBuilder("enchantment.").append(name).toString();
	}
	
	/**
	 * Joins two translations with a space: the description key and "enchantment.level." plus the
	 * level, so level 3 looks up "enchantment.level.3".
	 */
	public String getFullName(int i) {
		String s = Translator.translate(getDescriptionId());
		return new StringBuilder(String.valueOf(s)).append(" ").append(Translator.translate(new StringBuilder("enchantment.level.").append(i).toString())).toString();
	}
	
	/**
	 * Delegates entirely to the current category's check on the stack's item.
	 */
	public boolean canEnchant(ItemStack stack) {
		return category.canEnchant(stack.getItem());
	}
	
	/**
	 * A no-op hook that subclasses override to react when the holder hits a target.
	 */
	public void onTargetHit(LivingEntity attacker, Entity target, int i) {
	}
	
	public void onUserHit(LivingEntity attacker, Entity target, int i) {
	}

    public static Enchantment getEnchantmentById(int id) {
        return fromId(id);
    }

    public String getTranslatedName(int level) {
        return getFullName(level);
    }

    public static Enchantment byId(int id) {
        return fromId(id);
    }
}
