package unnamed;

/**
 * Something a player trades with: it has a customer while the trading screen is open and a list
 * of trade offers.
 */
public interface Merchant {
    void setCustomer(Player player);

    Player getCustomer();

    TradeList getTrades(Player player);

    void setTrades(TradeList trades);

    /** Called when the customer takes an offer. */
    void useTrade(TradeOffer trade);

    /** Called when the customer puts an item into the sell slot. */
    void verifySellingItem(ItemStack stack);

    ChatComponent getDisplayName();

    default TradeList getOffers(Player player) {
        return this.getTrades(player);
    }

    default void onOutputChanged(ItemStack stack) {
        this.verifySellingItem(stack);
    }

    /** Other spellings of getCustomer and setCustomer: the player trading with the merchant. */
    default Player getOwner() {
        return this.getCustomer();
    }

    default void setOwner(Player player) {
        this.setCustomer(player);
    }
}
