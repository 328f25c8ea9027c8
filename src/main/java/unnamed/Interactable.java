package unnamed;

/**
 * Something a player opens as a screen: it makes the container the screen shows and names the
 * screen by id. The container is made under three spellings that call round in a ring; an
 * implementation overrides one of them.
 */
public interface Interactable {
    default Container createContainer(PlayerInventory playerInventory, Player player) {
        return this.createMenu(playerInventory, player);
    }

    default Container createMenu(PlayerInventory playerInventory, Player player) {
        return this.createScreenHandler(playerInventory, player);
    }

    default Container createScreenHandler(PlayerInventory playerInventory, Player player) {
        return this.createContainer(playerInventory, player);
    }

    String getScreenId();
}
