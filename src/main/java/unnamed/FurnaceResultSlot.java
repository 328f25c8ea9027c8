package unnamed;

/**
 * The result slot of a merchant's trade screen. Nothing can be put into it; taking the result
 * pays the current offer's price out of the two input slots and tells the merchant the offer
 * was used.
 */
public class FurnaceResultSlot extends Slot {
    private final Player player;
    private final Merchant merchant;
    private final TradeInventory trades;

    public FurnaceResultSlot(Player player, Merchant merchant, TradeInventory trades, int index, int xPos, int yPos) {
        super(trades, index, xPos, yPos);
        this.player = player;
        this.merchant = merchant;
        this.trades = trades;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return false;
    }

    @Override
    public void onTake(Player player, ItemStack stack) {
        TradeOffer offer = this.trades.getResult();
        if (offer != null) {
            ItemStack first = this.trades.getSlot(0);
            ItemStack second = this.trades.getSlot(1);
            // The inputs may lie in either order, as the offer lookup allows.
            if (this.pay(offer, first, second) || this.pay(offer, second, first)) {
                this.merchant.useTrade(offer);
                this.trades.setSlot(0, first != null && first.count <= 0 ? null : first);
                this.trades.setSlot(1, second != null && second.count <= 0 ? null : second);
            }
        }
        super.onTake(player, stack);
    }

    /** Takes the offer's price when the two stacks cover it: its first item from first, its second from second. */
    private boolean pay(TradeOffer offer, ItemStack first, ItemStack second) {
        ItemStack buy = offer.getBuy();
        ItemStack buyB = offer.getBuyB();
        if (first == null || first.getItem() != buy.getItem() || first.count < buy.count) {
            return false;
        }
        if (buyB != null) {
            if (second == null || second.getItem() != buyB.getItem() || second.count < buyB.count) {
                return false;
            }
            second.count -= buyB.count;
        }
        first.count -= buy.count;
        return true;
    }
}
