package unnamed;

/**
 * A saved server's row in the server list: its name and, once pinged, its description, players,
 * version and ping, or that it can't be reached; before the ping its address. A click chooses the
 * server, a double click joins it.
 */
public class SourceEntry implements GuiElement {
    private final ParentScreen owner;
    private final ServerData server;
    private long lastClickTime;

    public SourceEntry(ParentScreen owner, ServerData server) {
        this.owner = owner;
        this.server = server;
    }

    public ServerData getServerData() {
        return this.server;
    }

    @Override
    public void drawTexturedRect(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered) {
        FontRenderer font = this.owner.fontRenderer;
        ServerData server = this.server;
        font.drawString(server.name, x + 32 + 3, y + 1, 0xFFFFFF);
        String second = !server.pinged ? server.ip : server.pingToServer == -2L ? I18n.format("multiplayer.status.pinging") : server.serverMotd;
        font.drawString(second, x + 32 + 3, y + 12, 0x808080);
        if (server.pinged && server.populationInfo != null) {
            font.drawString(server.populationInfo, x + listWidth - font.getStringWidth(server.populationInfo) - 5, y + 1, 0x808080);
        }
        if (server.pingToServer >= 0L) {
            boolean sameVersion = server.protocolVersion == ProtocolInfo.VERSION;
            font.drawString(server.gameVersion, x + 32 + 3, y + 12 + 11, sameVersion ? 0x303030 : 0xAA0000);
            String ping = I18n.format("multiplayer.status.ping", server.pingToServer);
            font.drawString(ping, x + listWidth - font.getStringWidth(ping) - 5, y + 12 + 11, 0x808080);
        }
        if (hovered && server.pinged && server.playerList != null) {
            ((MultiplayerScreen) this.owner).setHoveringText(server.playerList);
        }
    }

    @Override
    public void drawRect(int index, int x, int y) {
    }

    /** A press chooses the server; a second within a quarter second joins it. */
    @Override
    public boolean isVisible(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        MultiplayerScreen screen = (MultiplayerScreen) this.owner;
        screen.selectServer(index);
        if (GameClient.getSystemTime() - this.lastClickTime < 250L) {
            screen.connectToSelected();
        }
        this.lastClickTime = GameClient.getSystemTime();
        return false;
    }

    @Override
    public void fillArea(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
    }
}
