/*
 * Declares a sender bound to a target player that builds and receives trade lists, offers and
 * items.
 */
package unnamed;

public interface CommandSender {
    void setTarget(Player target);

    Player getTarget();

    TradeList createCommand(Player target);

    void addOutput(TradeList message);

    void addDetail(TradeOffer details);

    void addEntry(ItemStack message);

    ChatComponent getDisplayName();
}
