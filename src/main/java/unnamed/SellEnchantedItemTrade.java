package unnamed;

import java.util.Random;

/** A villager sells a randomly enchanted tool or armour piece for the drawn number of emeralds. */
public class SellEnchantedItemTrade implements TradeProvider {
    public ItemStack stack;
    public PriceRange price;

    public SellEnchantedItemTrade(Item item, PriceRange price) {
        this.stack = new ItemStack(item);
        this.price = price;
    }

    @Override
    public void addTrades(TradeList list, Random random) {
        int emeralds = 1;
        if (this.price != null) {
            emeralds = this.price.getCount(random);
        }
        ItemStack sold = EnchantmentHelper.enchantItem(random, new ItemStack(this.stack.getItem(), 1, this.stack.getMetadata()), 5 + random.nextInt(15));
        list.add(new TradeOffer(new ItemStack(Items.EMERALD, emeralds, 0), sold));
    }
}
