package unnamed;

import com.google.common.collect.Lists;

/**
 * The spectator menu's entry that opens the page of the players on the connection, as they are
 * when it is built.
 */
class PlayerTeleportPage extends PlayerListView implements MenuObject {

    PlayerTeleportPage() {
        super(Lists.newArrayList(GameClient.getInstance().getNetHandler().getPlayerInfoMap()));
    }

    @Override
    public void accept(Menu menu) {
        menu.selectView(this);
    }

    @Override
    public ChatComponent getDisplayName() {
        return new TextComponent("Teleport to player");
    }

    @Override
    public void draw(float brightness, int alpha) {
        GameClient.getInstance().getTextureManager().bindTexture(SpectatorGui.WIDGETS_TEXTURE);
        // Icon is the 16x16 cell at u=0, v=0 of the 256x256 widgets sheet.
        Gui.drawTexturedRect(0, 0, 0.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }

    @Override
    public boolean isAvailable() {
        return !this.getEntries().isEmpty();
    }
}
