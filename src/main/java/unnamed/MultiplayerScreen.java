package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The list of the servers saved in servers.dat, each pinged for its status when the screen opens,
 * with the row of the games open on the local network below them, which keeps scanning. A double
 * click on a server's row, or the join button, joins that server; the add button asks for a new
 * server's name and address and saves it in the list.
 */
public class MultiplayerScreen extends ParentScreen {
    /** The pings connect on these threads, since a server that does not answer keeps one waiting. */
    private static final ExecutorService PINGS = Executors.newFixedThreadPool(5,
            new ThreadFactoryBuilder().setNameFormat("Server Pinger #%d").setDaemon(true).build());
    private final Screen parent;
    private final ServerPinger pinger = new ServerPinger();
    private EntrySource servers;
    private SelectionList list;
    private Button joinButton;
    /** The server the add-server screen fills in. */
    private ServerData addedServer;
    /** The lines of the tooltip of the row under the mouse; drawn over the list, then dropped. */
    private String hoveringText;

    public MultiplayerScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        if (this.servers == null) {
            this.servers = new EntrySource(this.mc);
        }
        int selected = this.list != null ? this.list.getSelectedIndex() : -1;
        this.list = new SelectionList(this, this.mc, this.width, this.height, 32, this.height - 64, 36);
        this.list.setChildren(this.servers);
        this.joinButton = new Button(1, this.width / 2 - 154, this.height - 52, 150, 20, translate("selectServer.select"));
        this.buttons.add(this.joinButton);
        this.buttons.add(new Button(3, this.width / 2 + 4, this.height - 52, 150, 20, translate("selectServer.add")));
        this.buttons.add(new Button(8, this.width / 2 - 154, this.height - 28, 150, 20, translate("selectServer.refresh")));
        this.buttons.add(new Button(0, this.width / 2 + 4, this.height - 28, 150, 20, translate("gui.cancel")));
        this.selectServer(selected);
        this.pingServers();
    }

    private void pingServers() {
        for (int i = 0; i < this.servers.getCount(); i++) {
            final ServerData server = this.servers.getEntry(i);
            PINGS.submit(() -> this.pinger.ping(server));
        }
    }

    /** Chooses the saved server in the row; the join button works only while one is chosen. */
    public void selectServer(int index) {
        this.list.setSelectedIndex(index);
        this.joinButton.enabled = index >= 0 && index < this.servers.getCount();
    }

    /** Joins the chosen server, through the connecting screen. */
    public void connectToSelected() {
        int index = this.list.getSelectedIndex();
        if (index >= 0 && index < this.servers.getCount()) {
            ServerAddress address = ServerAddress.parse(this.servers.getEntry(index).ip);
            this.mc.displayScreen(new ConnectingScreen(this, this.mc, address.getHost(), address.getPort()));
        }
    }

    public void setHoveringText(String text) {
        this.hoveringText = text;
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 0) {
            this.mc.displayScreen(this.parent);
        } else if (button.id == 1) {
            this.connectToSelected();
        } else if (button.id == 3) {
            this.addedServer = new ServerData(translate("selectServer.defaultName"), "");
            this.mc.displayScreen(new AddServerScreen(this, this.addedServer));
        } else if (button.id == 8) {
            this.mc.displayScreen(this);
        }
    }

    /** The add-server screen's answer: a server it filled in is added to the list and saved. */
    @Override
    public void confirmResult(boolean confirmed, int id) {
        if (confirmed) {
            this.servers.add(this.addedServer);
            this.list.setChildren(this.servers);
            this.selectServer(this.servers.getCount() - 1);
        }
        this.mc.displayScreen(this);
    }

    @Override
    public void updateScreen() {
        this.pinger.tick();
    }

    /** Leaving the screen drops the pings still open; opening it again pings afresh. */
    @Override
    public void onGuiClosed() {
        this.pinger.cancelAll();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.list.mousePressed(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        this.list.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public void mouseEvent() {
        super.mouseEvent();
        this.list.handleMouse();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.hoveringText = null;
        this.list.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, translate("multiplayer.title"), this.width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
        if (this.hoveringText != null) {
            this.drawTooltipLines(Arrays.asList(this.hoveringText.split("\n")), mouseX, mouseY);
        }
    }
}
