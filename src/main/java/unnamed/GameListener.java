/*
 * Container listener that sends an item stack and its event id on to GameClient2's player
 * controller through sendCreativeSlot whenever onEntityEvent fires. The other three callbacks are
 * empty, so entity collection, slot changes and crafting-matrix changes are ignored.
 */
package unnamed;

import java.util.List;

public class GameListener implements ContainerListener {

    private final GameClient GameClient2;

    public GameListener(GameClient GameClient2) {
        super();
        this.GameClient2 = GameClient2;
    }

    @Override
    public void collectEntities(Container world, List list) {
    }

    @Override
    public void onEntityEvent(Container world, int eventId, ItemStack entity) {
        GameClient2.playerController.sendCreativeSlot(entity, eventId);
    }

    @Override
    public void onSlotChanged(Container world, int eventId, int eventData) {
    }

    @Override
    public void onCraftMatrixChanged(Container world, Inventory hitResult) {
    }
}
