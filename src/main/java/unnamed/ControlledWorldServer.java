/*
 * Runs extra steps around the normal tick and world-info sends. When time is not natural it pins
 * the clock to day or night, and when weather is not natural it clears rain and thunder before
 * info goes out. Once ModCore.worldChanged is set, it registers the world listener again.
 */
package unnamed;

public class ControlledWorldServer
        extends WorldServer {

    private GameServer delegate;

    public ControlledWorldServer(
            GameServer par1MinecraftServer,
            unnamed.SaveHandler par2ISaveHandler,
            unnamed.WorldInfo par3WorldInfo,
            int par4,
            unnamed.Profiler par5Profiler) {

        super(par1MinecraftServer, par2ISaveHandler, par3WorldInfo, par4, par5Profiler);
        this.delegate = par1MinecraftServer;
    }

    @Override
    public void tick() {
        super.tick();

        if (!ModCore.isTimeNatural()) {
            this.isSimulationPaused();
        }

        if (ModCore.worldChanged) {
            // The flag is cleared before registering, so each change leads to a single
            // registration.
            ModCore.worldChanged = false;
            WorldHooks
                    .register(ModCore.getWorldListener(), this);
        }
    }

    @Override
    protected void sendWorldInfoUpdates() {
        if (!ModCore.isWeatherNatural()) {
            this.resetWeatherTimers();
        }

        super.sendWorldInfoUpdates();
    }

    private void resetWeatherTimers() {
        // Does nothing in clear weather; otherwise it zeroes timers, flags and strengths and sends
        // three game-state packets with value 0.0 to all players.
        if (this.worldInfo.isRaining() || this.worldInfo.isThundering()) {
            this.worldInfo.setRainTime(0);
            this.worldInfo.setRaining(false);
            this.setRainStrength(0.0F);
            this.worldInfo.setThunderTime(0);
            this.worldInfo.setThundering(false);
            this.setThunderStrength(0.0F);

            this.delegate.getPlayerList()
                    .sendToAll(new GameStatePacket(2, 0.0F));
            this.delegate.getPlayerList()
                    .sendToAll(new GameStatePacket(7, 0.0F));
            this.delegate.getPlayerList()
                    .sendToAll(new GameStatePacket(8, 0.0F));

        }
    }

    /**
     * Moves the world time into the day or the night when one of them is forced.
     */
    private void isSimulationPaused() {
        // Acts only for game type id 1. For example, time 36500 gives diff 12500, and always-day
        // moves it to 48001, one tick into the next cycle. Both branches read the same diff, so a
        // night setting in the same call replaces a day one.
        if (this.worldInfo.getGameType().getId() == 1) {
            long time = this.getWorldTime();
            long diff = time % 24000L;
            if (ModCore.isAlwaysDay()) {
                if (diff <= 1000L) {
                    this.setWorldTime(time - diff + 1001L);
                }

                if (diff >= 11000L) {
                    this.setWorldTime(time - diff + 24001L);
                }
            }

            if (ModCore.isAlwaysNight()) {
                if (diff <= 14000L) {
                    this.setWorldTime(time - diff + 14001L);
                }

                if (diff >= 22000L) {
                    this.setWorldTime(time - diff + 24000L + 14001L);
                }
            }
        }
    }

}
