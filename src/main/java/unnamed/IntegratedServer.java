package unnamed;

public class IntegratedServer extends GameServer
{
    /**
     * The server of the client's own game: it plays the save in the folder under the client's
     * saves, and the player the client is signed in as owns it. startServerThread runs it.
     */
    public IntegratedServer(GameClient client, String folderName, String worldName, WorldConfig config)
    {
        super(client.gameDir, folderName, worldName, config);
        // Logins are handled by a handler tied to this server.
        this.playerList = new PlayerLoginHandler(this);
        this.setOwnerName(client.getSession().getUsername());
    }

    /** A crash report of the client's own server says so. */
    @Override
    public CrashReport addServerInfoToCrashReport(CrashReport report) {
        // The Type detail is added before the superclass adds its own details.
        report.getCategory().addDetail("Type", new ServerNameCallable(this));
        return super.addServerInfoToCrashReport(report);
    }
}
