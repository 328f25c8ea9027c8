package unnamed;

/**
 * The client's side of a merchant whose trade window the server opened: the player trading and
 * the window's title. The server finds the offer; the client shows the result it is sent.
 */
public class NpcMerchant implements Merchant {
    private Player customer;
    private TradeList trades;
    private final ChatComponent name;

    public NpcMerchant(Player customer, ChatComponent name) {
        this.customer = customer;
        this.name = name;
    }

    @Override
    public void setCustomer(Player player) {
        this.customer = player;
    }

    @Override
    public Player getCustomer() {
        return this.customer;
    }

    @Override
    public TradeList getTrades(Player player) {
        return this.trades;
    }

    @Override
    public void setTrades(TradeList trades) {
        this.trades = trades;
    }

    @Override
    public void useTrade(TradeOffer trade) {
    }

    @Override
    public void verifySellingItem(ItemStack stack) {
    }

    @Override
    public ChatComponent getDisplayName() {
        return this.name;
    }
}
