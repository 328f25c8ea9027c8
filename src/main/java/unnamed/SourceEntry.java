package unnamed;

/** A saved server's row in the server list: its name, and its message once pinged, else its address. */
public class SourceEntry implements GuiElement {
    private final ParentScreen owner;
    private final ServerData server;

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
        font.drawString(this.server.name, x + 32 + 3, y + 1, 0xFFFFFF);
        String second = this.server.pinged && this.server.serverMotd != null ? this.server.serverMotd : this.server.ip;
        font.drawString(second, x + 32 + 3, y + 12, 0x808080);
        if (this.server.populationInfo != null) {
            font.drawString(this.server.populationInfo, x + listWidth - font.getStringWidth(this.server.populationInfo) - 5, y + 1, 0x808080);
        }
    }

    @Override
    public void drawRect(int index, int x, int y) {
    }

    @Override
    public boolean isVisible(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        return false;
    }

    @Override
    public void fillArea(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
    }
}
