package unnamed;

import java.net.InetAddress;

/**
 * Shows while the client connects to a server and logs in: the connection is made on a thread of
 * its own (numbered by {@link ButtonCounters}), then the client logs in over it
 * (GameClient.logIn), and once the server has let the player join the terrain screen follows. The
 * cancel button drops the connection and goes back.
 */
public class ConnectingScreen extends ParentScreen {
    private final Screen previousScreen;
    /** Set by the cancel button: what the connecting thread still makes is closed at once. */
    private volatile boolean cancelled;
    /** Whether the connection is made and the client logs in over it. */
    private boolean loggingIn;

    public ConnectingScreen(Screen previousScreen, GameClient client, String host, int port) {
        this.previousScreen = previousScreen;
        this.connect(client, host, port);
    }

    private void connect(final GameClient client, final String host, final int port) {
        ButtonCounters.logger.info("Connecting to " + host + ", " + port);
        new Thread("Server Connector #" + ButtonCounters.counter.incrementAndGet()) {
            @Override
            public void run() {
                try {
                    final Connection network = Connection.create(InetAddress.getByName(host), port);
                    client.submit(() -> {
                        if (ConnectingScreen.this.cancelled) {
                            network.close(new TextComponent("Aborted"));
                        } else {
                            client.logIn(network, host, port, ConnectingScreen.this.previousScreen);
                            ConnectingScreen.this.loggingIn = true;
                        }
                    });
                } catch (Exception e) {
                    if (ConnectingScreen.this.cancelled) {
                        return;
                    }
                    ButtonCounters.logger.error("Couldn't connect to server", e);
                    final ChatComponent reason = new TextComponent(e.toString());
                    client.submit(() -> client.displayScreen(new MenuScreen(ConnectingScreen.this.previousScreen, "connect.failed", reason)));
                }
            }
        }.start();
    }

    @Override
    public void initGui() {
        this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 2 + 50, translate("gui.cancel")));
    }

    /** Once the server has put the player in its world, the terrain screen shows until the player is placed. */
    @Override
    public void updateScreen() {
        if (this.loggingIn && this.mc.world != null && this.mc.connection != null) {
            this.mc.displayScreen(new DownloadingTerrainScreen(this.mc.connection));
        }
    }

    /** Keys do nothing here: only the cancel button leaves the screen. */
    @Override
    protected void keyTyped(char typedChar, int keyCode) {
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 0) {
            this.cancelled = true;
            this.mc.leaveWorld();
            this.mc.displayScreen(this.previousScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        String text = translate(this.loggingIn ? "connect.authorizing" : "connect.connecting");
        this.drawCenteredString(this.fontRenderer, text, this.width / 2, this.height / 2 - 50, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }
}
