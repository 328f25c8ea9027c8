package unnamed;

import java.util.Random;

/** A villager takes some of one item plus an emerald and gives some of another item back. */
public class ExchangeItemTrade implements TradeProvider {
    public ItemStack buy;
    public PriceRange buyCount;
    public ItemStack sell;
    public PriceRange sellCount;

    public ExchangeItemTrade(Item buy, PriceRange buyCount, Item sell, PriceRange sellCount) {
        this.buy = new ItemStack(buy);
        this.buyCount = buyCount;
        this.sell = new ItemStack(sell);
        this.sellCount = sellCount;
    }

    @Override
    public void addTrades(TradeList list, Random random) {
        int bought = 1;
        if (this.buyCount != null) {
            bought = this.buyCount.getCount(random);
        }
        int sold = 1;
        if (this.sellCount != null) {
            sold = this.sellCount.getCount(random);
        }
        list.add(new TradeOffer(new ItemStack(this.buy.getItem(), bought, this.buy.getMetadata()), new ItemStack(Items.EMERALD),
                new ItemStack(this.sell.getItem(), sold, this.sell.getMetadata())));
    }
}
