/*
 * Adds one trade offer pairing a stack of the item, sized from the range, with an emerald.
 */
package unnamed;

import java.util.Random;

class ItemForEmeraldTrade implements TradeProvider
{

    public Item item;
    public PriceRange countRange;

    public ItemForEmeraldTrade(Item item, PriceRange countRange)
    {
        this.item = item;
        this.countRange = countRange;
    }

    @Override
    public void addTrades(TradeList list, Random random)
    {
        // Without a range the stack holds a single item.
        int count = 1;
        if (countRange != null)
        {
            count = countRange.getCount(random);
        }
        list.add(new TradeOffer(new ItemStack(item, count, 0), Items.EMERALD));
    }
}
