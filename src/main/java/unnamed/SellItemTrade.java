package unnamed;

import java.util.Random;

/**
 * A villager sells an item for emeralds. A positive price asks that many emeralds for one item; a
 * negative price gives that many items for one emerald.
 */
public class SellItemTrade implements TradeProvider {
    public ItemStack stack;
    public PriceRange price;

    public SellItemTrade(Item item, PriceRange price) {
        this(new ItemStack(item), price);
    }

    public SellItemTrade(ItemStack stack, PriceRange price) {
        this.stack = stack;
        this.price = price;
    }

    @Override
    public void addTrades(TradeList list, Random random) {
        int count = 1;
        if (this.price != null) {
            count = this.price.getCount(random);
        }

        ItemStack emeralds;
        ItemStack sold;
        if (count < 0) {
            emeralds = new ItemStack(Items.EMERALD, 1, 0);
            sold = new ItemStack(this.stack.getItem(), -count, this.stack.getMetadata());
        } else {
            emeralds = new ItemStack(Items.EMERALD, count, 0);
            sold = new ItemStack(this.stack.getItem(), 1, this.stack.getMetadata());
        }
        list.add(new TradeOffer(emeralds, sold));
    }
}
