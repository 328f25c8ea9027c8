/*
 * Reads and writes an item stack's enchantment list, stored as compound tags holding short "id"
 * and "lvl" values, and derives gameplay numbers from the levels it finds. Single-stack lookups
 * scan the stack's tag list directly. Whole-equipment effects go through collectEnchantLevels,
 * which hands every registered enchantment on one stack or an array of stacks to a collector
 * object. The collectors are static instances shared across calls, so each public entry point
 * first resets their fields and then collects. The table-enchanting path computes a power value,
 * lists the enchantments that fit it and makes weighted picks, then applies them to the stack.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EnchantmentHelper
{
    /**
     * Used only by getEnchantPower; the enchanting methods take their own Random parameter, which
     * hides this field inside them.
     */
    private static final Random random = new Random();

    /**
     * Shared collector for getEnchantPower; its total and source fields are overwritten at the
     * start of every call.
     */
    private static final LevelAccumulator accumulator = new LevelAccumulator(null);

    /**
     * Shared collector for getDamageModifier; total is reset to zero and source is set to the
     * creature attribute before each use.
     */
    private static final DamageCollector damageCollector = new DamageCollector(null);

    /**
     * Context passed to collectEnchantLevels by applyModifiers, which sets user and target before
     * any stack is visited.
     */
    private static final UserHitEffect sourceContext = new UserHitEffect(null);

    /**
     * Context passed to collectEnchantLevels by applyEnchantments, set up the same way as
     * sourceContext.
     */
    private static final TargetHitEffect targetContext = new TargetHitEffect(null);

    /**
     * Returns the "lvl" of the first tag whose "id" matches, or 0 when the stack is null, has no
     * list or has no match. Later duplicates of the same id are ignored.
     */
    public static int getEnchantLevel(int enchantmentId, ItemStack stack)
    {
        if (stack == null)
        {
            return 0;
        }
        else
        {
            ListTag nbttaglist = stack.getEnchantmentTagList();

            if (nbttaglist == null)
            {
                return 0;
            }
            else
            {
                for (int j = 0; j < nbttaglist.size(); ++j)
                {
                    short short1 = nbttaglist.getCompound(j).getShort("id");
                    short short2 = nbttaglist.getCompound(j).getShort("lvl");

                    if (short1 == enchantmentId)
                    {
                        return short2;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * The stack must be non-null. The result is never null, and its insertion order follows the
     * tag list. A repeated id keeps the last level seen.
     */
    public static Map getEnchantments(ItemStack stack)
    {
        LinkedHashMap linkedhashmap = Maps.newLinkedHashMap();
        // An enchanted book keeps its enchantments in a separate list, so the book's accessor is
        // used instead of the stack's own list.
        ListTag nbttaglist = stack.getItem() == Items.ENCHANTED_BOOK ? Items.ENCHANTED_BOOK.getEnchantmentTagList(stack) : stack.getEnchantmentTagList();

        if (nbttaglist != null)
        {
            for (int i = 0; i < nbttaglist.size(); ++i)
            {
                short short1 = nbttaglist.getCompound(i).getShort("id");
                short short2 = nbttaglist.getCompound(i).getShort("lvl");
                linkedhashmap.put((int) short1, (int) short2);
            }

            return linkedhashmap;
        }
        else
        {
            return linkedhashmap;
        }
    }

    /**
     * Ids with no registered Enchantment are skipped, and levels are truncated to short.
     */
    public static void setEnchantments(Map enchantments, ItemStack stack)
    {
        ListTag nbttaglist = new ListTag();

        for (Object integer : enchantments.keySet())
        {
            int j = (Integer) integer;
            Enchantment enchantment = Enchantment.fromId(j);

            if (enchantment != null)
            {
                NbtCompound nbttagcompound = new NbtCompound();
                nbttagcompound.setShort("id", (short) j);
                nbttagcompound.setShort("lvl", (short) ((Integer) enchantments.get(j)).intValue());
                nbttaglist.add(nbttagcompound);

                // Books get each enchantment through the book item itself, and the "ench" tag
                // below is not written for them.
                if (stack.getItem() == Items.ENCHANTED_BOOK)
                {
                    Items.ENCHANTED_BOOK.addEnchantment(stack, new EnchantmentData(enchantment, ((Integer) enchantments.get(j)).intValue()));
                }
            }
        }

        // When no valid entry remains, any existing "ench" tag is removed. An enchanted book with
        // an empty list is therefore left alone.
        if (nbttaglist.size() > 0)
        {
            if (stack.getItem() != Items.ENCHANTED_BOOK)
            {
                stack.setTagInfo("ench", nbttaglist);
            }
        }
        else if (stack.hasTagCompound())
        {
            stack.getTagCompound().removeTag("ench");
        }
    }

    /**
     * Returns 0 for a null array. Null elements count as 0, and because max starts at 0, a
     * negative level never wins.
     */
    public static int getMaxEnchantLevel(int enchantmentId, ItemStack[] stacks)
    {
        if (stacks == null)
        {
            return 0;
        }
        else
        {
            int max = 0;
            ItemStack[] astack = stacks;
            int length = stacks.length;

            for (int i = 0; i < length; ++i)
            {
                ItemStack itemstack = astack[i];
                int enchant = getEnchantLevel(enchantmentId, itemstack);

                if (enchant > max)
                {
                    max = enchant;
                }
            }

            return max;
        }
    }

    /**
     * Only ids that resolve to an Enchantment reach the collector, in tag-list order. A null stack
     * contributes nothing.
     */
    private static void collectEnchantLevels(EnchantmentCollector collector, ItemStack stack)
    {
        if (stack != null)
        {
            ListTag nbttaglist = stack.getEnchantmentTagList();

            if (nbttaglist != null)
            {
                for (int i = 0; i < nbttaglist.size(); ++i)
                {
                    short short1 = nbttaglist.getCompound(i).getShort("id");
                    short short2 = nbttaglist.getCompound(i).getShort("lvl");

                    if (Enchantment.fromId(short1) != null)
                    {
                        collector.execute(Enchantment.fromId(short1), short2);
                    }
                }
            }
        }
    }

    /**
     * The array itself must be non-null because its length is read; null elements are passed on
     * and skipped by the single-stack overload.
     */
    private static void collectEnchantLevels(EnchantmentCollector collector, ItemStack[] stacks)
    {
        ItemStack[] astack = stacks;
        int length = stacks.length;

        for (int i = 0; i < length; ++i)
        {
            ItemStack itemstack = astack[i];
            collectEnchantLevels(collector, itemstack);
        }
    }

    /**
     * Resets the shared accumulator before collecting, because leftover total or source values
     * from an earlier call would skew the sum.
     */
    public static int getEnchantPower(ItemStack[] stacks, DamageSource source)
    {
        accumulator.total = 0;
        accumulator.source = source;
        collectEnchantLevels(accumulator, stacks);

        // The summed value is capped at 25, then half of it is fixed and the rest is random
        if (accumulator.total > 25)
        {
            accumulator.total = 25;
        }

        // Rounds half of the capped total up, then adds a random amount from 0 to half rounded
        // down. A total of 10 gives 5 plus 0..5, so 5..10. A total of 25 gives 13 plus 0..12, so
        // 13..25. A total of 0 always gives 0.
        return (accumulator.total + 1 >> 1) + random.nextInt((accumulator.total >> 1) + 1);
    }

    /**
     * Sums what the damage collector adds for the given stack and attribute. A null stack returns
     * 0.
     */
    public static float getDamageModifier(ItemStack stack, CreatureAttribute attribute)
    {
        damageCollector.total = 0.0F;
        damageCollector.source = attribute;
        collectEnchantLevels(damageCollector, stack);
        return damageCollector.total;
    }

    /**
     * The target and user are stored even when user is null, in which case nothing is collected.
     * Armor is visited before the held item, and the held item only counts for a Player.
     */
    public static void applyModifiers(LivingEntity user, Entity target)
    {
        sourceContext.target = target;
        sourceContext.user = user;

        if (user != null)
        {
            collectEnchantLevels(sourceContext, user.getArmorItems());
        }

        if (user instanceof Player)
        {
            collectEnchantLevels(sourceContext, user.getHeldItem());
        }
    }

    /**
     * Mirrors applyModifiers but sends the same stacks through targetContext.
     */
    public static void applyEnchantments(LivingEntity user, Entity target)
    {
        targetContext.user = user;
        targetContext.target = target;

        if (user != null)
        {
            collectEnchantLevels(targetContext, user.getArmorItems());
        }

        if (user instanceof Player)
        {
            collectEnchantLevels(targetContext, user.getHeldItem());
        }
    }

    /**
     * Held-item lookups below read one enchantment id each. Read the id in each body, since the
     * method name does not always match it.
     */
    public static int getKnockbackModifier(LivingEntity user)
    {
        return getEnchantLevel(Enchantment.knockback.enchantmentId, user.getHeldItem());
    }

    /**
     * Returns the held item's fireAspect level.
     */
    public static int getBookEnchantPower(LivingEntity user)
    {
        return getEnchantLevel(Enchantment.fireAspect.enchantmentId, user.getHeldItem());
    }

    /**
     * Armor lookups below take the highest level across all armor pieces.
     */
    public static int getRespirationModifier(Entity user)
    {
        return getMaxEnchantLevel(Enchantment.respiration.enchantmentId, user.getArmorItems());
    }

    public static int getDepthStriderModifier(Entity user)
    {
        return getMaxEnchantLevel(Enchantment.depthStrider.enchantmentId, user.getArmorItems());
    }

    /**
     * Returns the held item's efficiency level.
     */
    public static int getEnchantCost(LivingEntity user)
    {
        return getEnchantLevel(Enchantment.efficiency.enchantmentId, user.getHeldItem());
    }

    /**
     * True when the held item has any silkTouch level.
     */
    public static boolean hasFortune(LivingEntity user)
    {
        return getEnchantLevel(Enchantment.silkTouch.enchantmentId, user.getHeldItem()) > 0;
    }

    /**
     * Returns the held item's fortune level.
     */
    public static int getProtectionPower(LivingEntity user)
    {
        return getEnchantLevel(Enchantment.fortune.enchantmentId, user.getHeldItem());
    }

    public static int getLuckModifier(LivingEntity user)
    {
        return getEnchantLevel(Enchantment.luckOfTheSea.enchantmentId, user.getHeldItem());
    }

    public static int getLureModifier(LivingEntity user)
    {
        return getEnchantLevel(Enchantment.lure.enchantmentId, user.getHeldItem());
    }

    public static int getLootingModifier(LivingEntity user)
    {
        return getEnchantLevel(Enchantment.looting.enchantmentId, user.getHeldItem());
    }

    /**
     * True when any armor piece has aquaAffinity.
     */
    public static boolean hasChanneling(LivingEntity user)
    {
        return getMaxEnchantLevel(Enchantment.aquaAffinity.enchantmentId, user.getArmorItems()) > 0;
    }

    /**
     * Returns the first armor piece, in array order, that has the enchantment. The held item is
     * not checked, and the result is null when no piece has it.
     */
    public static ItemStack findEnchantedItem(Enchantment enchantment, LivingEntity user)
    {
        ItemStack[] aitemstack = user.getArmorItems();
        int length = aitemstack.length;

        for (int i = 0; i < length; ++i)
        {
            ItemStack itemstack = aitemstack[i];

            if (itemstack != null && getEnchantLevel(enchantment.enchantmentId, itemstack) > 0)
            {
                return itemstack;
            }
        }

        return null;
    }

    /**
     * Returns 0 for items with enchantability of 0 or less. The level is capped at 15, so for
     * level 15 the base j1 is 1..8 plus 7 plus 0..15, giving 8..30.
     */
    public static int calculateEnchantLevel(Random random, int tier, int level, ItemStack stack)
    {
        if (stack.getItem().getEnchantability() <= 0)
        {
            return 0;
        }
        else
        {
            if (level > 15)
            {
                level = 15;
            }

            int j1 = random.nextInt(8) + 1 + (level >> 1) + random.nextInt(level + 1);
            // Worked example at level 15 with j1 = 21: tier 0 gives max(7, 1) = 7, tier 1 gives 14
            // + 1 = 15, and any other tier gives max(21, 30) = 30.
            return tier == 0 ? Math.max(j1 / 3, 1) : (tier == 1 ? j1 * 2 / 3 + 1 : Math.max(j1, level * 2));
        }
    }

    /**
     * Picks first and converts afterwards. getAvailableEnchants therefore still sees a plain book
     * and offers every category. If the list is null, the stack only undergoes the book
     * conversion.
     */
    public static ItemStack enchantItem(Random random, ItemStack stack, int power)
    {
        List list = pickEnchantments(random, stack, power);
        boolean flag = stack.getItem() == Items.BOOK;

        // A plain book turns into an enchanted book that stores the enchantments
        if (flag)
        {
            stack.setItem(Items.ENCHANTED_BOOK);
        }

        if (list != null)
        {
            Iterator iterator = list.iterator();

            while (iterator.hasNext())
            {
                EnchantmentData enchantmentdata = (EnchantmentData) iterator.next();

                if (flag)
                {
                    Items.ENCHANTED_BOOK.addEnchantment(stack, enchantmentdata);
                }
                else
                {
                    stack.addEnchantment(enchantmentdata.enchantment, enchantmentdata.level);
                }
            }
        }

        return stack;
    }

    /**
     * Returns null when the item has no enchantability or no enchantment fits the computed power.
     */
    public static List pickEnchantments(Random random, ItemStack stack, int power)
    {
        int j = stack.getItem().getEnchantability();

        if (j <= 0)
        {
            return null;
        }
        else
        {
            j /= 2;
            // Worked example for enchantability 10: j becomes 5, and two rolls of 0..2 give j =
            // 1..5.
            j = 1 + random.nextInt((j >> 1) + 1) + random.nextInt((j >> 1) + 1);
            int k = j + power;
            // The factor f lies within (-0.15, 0.15). With k = 33 and f = 0.1, l = (int)(36.3 +
            // 0.5) = 36.
            float f = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
            int l = (int) ((float) k * (1.0F + f) + 0.5F);

            if (l < 1)
            {
                l = 1;
            }

            ArrayList arraylist = null;
            // Keys are enchantment ids, so each enchantment appears at most once among the
            // candidates.
            Map map = getAvailableEnchants(l, stack);

            if (map != null && !map.isEmpty())
            {
                EnchantmentData enchantmentdata = (EnchantmentData) WeightedRandom.pickRandomWeighted(random, map.values());

                if (enchantmentdata != null)
                {
                    arraylist = Lists.newArrayList();
                    arraylist.add(enchantmentdata);

                    // Each extra pick halves the chance value; incompatible candidates are dropped first
                    for (int i1 = l; random.nextInt(50) <= i1; i1 >>= 1)
                    {
                        Iterator iterator = map.keySet().iterator();

                        while (iterator.hasNext())
                        {
                            Integer integer = (Integer) iterator.next();
                            boolean flag = true;
                            Iterator iterator1 = arraylist.iterator();

                            // Scans the already chosen entries. If every one is compatible with
                            // the candidate, the iterator runs out and the candidate stays; the
                            // first incompatible one marks the candidate for removal.
                            while (true)
                            {
                                if (iterator1.hasNext())
                                {
                                    EnchantmentData enchantmentdata1 = (EnchantmentData) iterator1.next();

                                    if (enchantmentdata1.enchantment.isCompatibleWith(Enchantment.fromId(integer)))
                                    {
                                        continue;
                                    }

                                    flag = false;
                                }

                                if (!flag)
                                {
                                    iterator.remove();
                                }

                                break;
                            }
                        }

                        // If filtering removed every candidate, this round adds nothing, but the
                        // loop may still roll again.
                        if (!map.isEmpty())
                        {
                            EnchantmentData enchantmentdata2 = (EnchantmentData) WeightedRandom.pickRandomWeighted(random, map.values());
                            arraylist.add(enchantmentdata2);
                        }
                    }
                }
            }

            return arraylist;
        }
    }

    /**
     * Plain books accept every category. For each enchantment, the last level whose cost window
     * contains power overwrites earlier ones, so the highest fitting level is kept. Returns null
     * rather than an empty map when nothing fits.
     */
    public static Map getAvailableEnchants(int power, ItemStack stack)
    {
        Item item = stack.getItem();
        HashMap hashmap = null;
        boolean flag = stack.getItem() == Items.BOOK;
        Enchantment[] aenchantment = Enchantment.enchantments;
        int length = aenchantment.length;

        for (int i = 0; i < length; ++i)
        {
            Enchantment enchantment = aenchantment[i];

            if (enchantment != null && (enchantment.category.canEnchant(item) || flag))
            {
                for (int level = enchantment.getMinLevel(); level <= enchantment.getMaxLevel(); ++level)
                {
                    if (power >= enchantment.getMinCost(level) && power <= enchantment.getMaxCost(level))
                    {
                        if (hashmap == null)
                        {
                            hashmap = Maps.newHashMap();
                        }

                        hashmap.put(enchantment.enchantmentId, new EnchantmentData(enchantment, level));
                    }
                }
            }
        }

        return hashmap;
    }

    /**
     * Same result as the single-stack getEnchantLevel.
     */
    public static int getEnchantmentLevel(int enchantmentId, ItemStack stack) {
        return getEnchantLevel(enchantmentId, stack);
    }

    /** The highest level of the enchantment on any of the stacks. */
    public static int getEnchantLevel(int enchantmentId, ItemStack[] stacks) {
        // Delegates to getMaxEnchantLevel, so a null array returns 0.
        return getMaxEnchantLevel(enchantmentId, stacks);
    }

    /**
     * Same result as getDamageModifier, including the reset of the shared collector.
     */
    public static float getModifierForCreature(ItemStack stack, CreatureAttribute attribute) {
        return getDamageModifier(stack, attribute);
    }

    /**
     * Tests the silkTouch level through hasFortune.
     */
    public static boolean hasSilkTouchEnchantment(LivingEntity user) {
        return hasFortune(user);
    }

    /**
     * Returns the same boolean as hasFortune.
     */
    public static boolean getSilkTouchModifier(LivingEntity user) {
        return hasFortune(user);
    }

    /**
     * Returns the held item's fortune level through getProtectionPower.
     */
    public static int getFortuneLevel(LivingEntity user) {
        return getProtectionPower(user);
    }

    /**
     * Returns the same value as getFortuneLevel.
     */
    public static int getFortuneModifier(LivingEntity user) {
        return getProtectionPower(user);
    }
}
