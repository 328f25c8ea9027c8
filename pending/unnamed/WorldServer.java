// Stands in for the server's world: keeps its state as World does, runs the tasks handed to it on its tick and advances its clock; sends nothing.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public class WorldServer extends World {
    private final GameServer server;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public WorldServer(GameServer server, SaveHandler saveHandler, WorldInfo worldInfo, int dimension, Profiler profiler) {
        super(worldInfo, dimension == -1 ? new NetherProvider()
                : (dimension == 1 ? new EndDimensionProvider() : new OverworldProvider()), profiler, false);
        this.server = server;
    }

    public GameServer getServer() {
        return this.server;
    }

    public VillageCollection getVillageManager() {
        return this.getVillageCollection();
    }

    /**
     * Queues a task to run on the world's next tick.
     */
    public void submit(Runnable task) {
        synchronized (this.tasks) {
            this.tasks.add(task);
        }
    }

    /**
     * Runs the queued tasks and moves the world's clock on by one tick.
     */
    public void tick() {
        synchronized (this.tasks) {
            while (!this.tasks.isEmpty()) {
                this.tasks.poll().run();
            }
        }
        this.worldInfo.setTime(this.worldInfo.getTime() + 1L);
        this.worldInfo.setDayTime(this.worldInfo.getDayTime() + 1L);
        this.sendWorldInfoUpdates();
    }

    /**
     * Where the world's time and weather would be sent to the players; nothing is sent here.
     */
    protected void sendWorldInfoUpdates() {
    }

    public void spawnParticle(ParticleType type, double x, double y, double z, int count, double xOffset,
            double yOffset, double zOffset, double speed, int... parameters) {
    }
}
