/*
 * A book item that keeps enchantments in a StoredEnchantments list in its tag rather than applying
 * them to itself. hasEffect is always true, the book can't be enchanted, and it is uncommon once
 * the list has entries. getStoredEnchantments is the one read path. addEnchantment merges an entry
 * by id and writes the list back, and getEnchantedItemStack and addAllLevels build new stacks
 * through it. randomEnchantedBook enchants a plain book and wraps it in a PieceWeight, and the
 * short methods at the end only delegate to these.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class EnchantedBookItem extends Item
{
    @Override
    public boolean hasEffect(ItemStack stack)
    {
        return true;
    }

    @Override
    public boolean isEnchantable(ItemStack stack)
    {
        return false;
    }

    @Override
    public Rarity getRarity(ItemStack stack)
    {
        return this.getStoredEnchantments(stack).tagCount() > 0 ? Rarity.UNCOMMON : super.getRarity(stack);
    }

    public ListTag getStoredEnchantments(ItemStack stack)
    {
        NbtCompound compound = stack.getTagCompound();
        // Type 9 is the list tag type. A missing tag or key gives a new empty list that is not
        // attached to the stack, so changes to it last only if they are stored with setTag, as
        // addEnchantment does.
        return compound != null && compound.hasKey("StoredEnchantments", 9) ? (ListTag)compound.getTag("StoredEnchantments") : new ListTag();
    }

    @Override
    public void addInformation(ItemStack stack, Player player, List list, boolean flag)
    {
        super.addInformation(stack, player, list, flag);
        ListTag nbttaglist = this.getStoredEnchantments(stack);

        if (nbttaglist != null)
        {
            for (int i = 0; i < nbttaglist.tagCount(); ++i)
            {
                short short1 = nbttaglist.getCompoundTagAt(i).getShort("id");
                short short2 = nbttaglist.getCompoundTagAt(i).getShort("lvl");

                // Ids that map to no enchantment add no tooltip line.
                if (Enchantment.fromId(short1) != null)
                {
                    list.add(Enchantment.fromId(short1).getFullName(short2));
                }
            }
        }
    }

    public void addEnchantment(ItemStack stack, EnchantmentData enchantment)
    {
        ListTag nbttaglist = this.getStoredEnchantments(stack);
        // flag stays true until an entry with the same id is found, so this method never appends a
        // second entry for an id that is already there.
        boolean flag = true;

        for (int i = 0; i < nbttaglist.tagCount(); ++i)
        {
            NbtCompound nbttagcompound = nbttaglist.getCompoundTagAt(i);

            if (nbttagcompound.getShort("id") == enchantment.enchantment.enchantmentId)
            {
                // Already stored: only raise the level, never lower it
                if (nbttagcompound.getShort("lvl") < enchantment.level)
                {
                    nbttagcompound.setShort("lvl", (short)enchantment.level);
                }

                // Stop at the first matching id. With level 2 stored, adding level 3 gives 3, but
                // adding level 1 keeps 2.
                flag = false;
                break;
            }
        }

        if (flag)
        {
            NbtCompound nbttagcompound1 = new NbtCompound();
            nbttagcompound1.setShort("id", (short)enchantment.enchantment.enchantmentId);
            nbttagcompound1.setShort("lvl", (short)enchantment.level);
            nbttaglist.appendTag(nbttagcompound1);
        }

        // A stack with no tag gets one here, so the setTag below has somewhere to write.
        if (!stack.hasTagCompound())
        {
            stack.setTagCompound(new NbtCompound());
        }

        // This write-back is what attaches a new list returned by getStoredEnchantments; an
        // existing list is stored again under the same key.
        stack.getTagCompound().setTag("StoredEnchantments", nbttaglist);
    }

    public ItemStack getEnchantedItemStack(EnchantmentData enchantment)
    {
        ItemStack stack = new ItemStack(this);
        this.addEnchantment(stack, enchantment);
        return stack;
    }

    // Adds one stack for every level of the given enchantment
    public void addAllLevels(Enchantment enchantment, List list)
    {
        // Both bounds are included: a minimum of 1 and a maximum of 3 give three stacks, at levels
        // 1, 2 and 3.
        for (int level = enchantment.getMinLevel(); level <= enchantment.getMaxLevel(); level++)
        {
            list.add(getEnchantedItemStack(new EnchantmentData(enchantment, level)));
        }
    }

    public PieceWeight randomEnchantedBook(Random random)
    {
        return randomEnchantedBook(random, 1, 1, 1);
    }

    public PieceWeight randomEnchantedBook(Random random, final int pow1, final int pow2, final int pow3)
    {
        // One plain book with metadata 0 is enchanted with 30 as the level argument. The three
        // weight values go to PieceWeight unchanged, and the one-argument overload uses 1 for
        // each.
        ItemStack stack = new ItemStack(Items.BOOK,1,0);
        EnchantmentHelper.enchantItem(random, stack, 30);
        return new PieceWeight(stack,pow1, pow2, pow3);
    }

    /**
     * From here on, each method only delegates unchanged to one of the methods above.
     */
    public ListTag getEnchantmentTagList(ItemStack stack) {
        return getStoredEnchantments(stack);
    }

    public ListTag getEnchantments(ItemStack stack) {
        return getStoredEnchantments(stack);
    }

    public ItemStack createForEnchantment(EnchantmentData enchantment) {
        return getEnchantedItemStack(enchantment);
    }

    public void getAll(Enchantment enchantment, List list) {
        addAllLevels(enchantment, list);
    }

    public PieceWeight pick(Random random) {
        return randomEnchantedBook(random);
    }

    public PieceWeight randomLootEntry(Random random) {
        return randomEnchantedBook(random);
    }

    public PieceWeight randomOf(Random random) {
        return randomEnchantedBook(random);
    }

    public PieceWeight randomEnchant(Random random) {
        return randomEnchantedBook(random);
    }

    public PieceWeight randomInt(Random random, int pow1, int pow2, int pow3) {
        return randomEnchantedBook(random, pow1, pow2, pow3);
    }
}
