// Stands in for the player-items service: the items a player wears come from a server this client never reaches, so no player has any and nothing is drawn.
package unnamed;

public class PlayerItemRenderer {
    /** Draws the items the player wears on the parts of the model; no player has any here. */
    public static void renderItems(ModelPlayer model, Player player, float scale, float partialTicks) {
    }
}
