package unnamed;

/** A local-network game's row in the server list: its message and its address. */
public class DetectedEntry implements GuiElement {
    private final ParentScreen owner;
    private final DetectedItem server;

    public DetectedEntry(ParentScreen owner, DetectedItem server) {
        this.owner = owner;
        this.server = server;
    }

    public DetectedItem getServer() {
        return this.server;
    }

    @Override
    public void drawTexturedRect(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered) {
        FontRenderer font = this.owner.fontRenderer;
        font.drawString(I18n.format("lanServer.title"), x + 32 + 3, y + 1, 0xFFFFFF);
        font.drawString(this.server.getMotd(), x + 32 + 3, y + 12, 0x808080);
        font.drawString(this.server.getAddress(), x + 32 + 3, y + 12 + 11, 0x303030);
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
