package unnamed;

import java.util.Random;

/**
 * A villager sells an enchanted book for a book and emeralds. The enchantment and its level are
 * random; higher levels cost more, at most a full stack of emeralds.
 */
public class SellEnchantedBookTrade implements TradeProvider {
    @Override
    public void addTrades(TradeList list, Random random) {
        Enchantment enchantment = Enchantment.enchantments[random.nextInt(Enchantment.enchantments.length)];
        int level = enchantment.getMinLevel() + random.nextInt(enchantment.getMaxLevel() - enchantment.getMinLevel() + 1);
        ItemStack book = Items.ENCHANTED_BOOK.getEnchantedItemStack(new EnchantmentData(enchantment, level));
        int price = Math.min(2 + random.nextInt(5 + level * 10) + 3 * level, 64);
        list.add(new TradeOffer(new ItemStack(Items.BOOK), new ItemStack(Items.EMERALD, price, 0), book));
    }
}
