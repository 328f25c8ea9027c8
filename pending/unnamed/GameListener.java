package unnamed;

import java.util.List;

public class GameListener implements Listener {

    private final GameClient GameClient2;

    public GameListener(GameClient GameClient2) {
        super();
        this.GameClient2 = GameClient2;
    }

    @Override
    public void collectEntities(World world, List list) {
    }

    @Override
    public void onEntityEvent(World world, int eventId, EntityRef entity) {
        // Argument order is entity first, then event id.
        GameClient2.eventBus.handleEvent(entity, eventId);
    }

    @Override
    public void onBlockEvent(World world, int eventId, int eventData) {
    }

    @Override
    public void onHitResult(World world, RayTraceResult hitResult) {
    }
}
