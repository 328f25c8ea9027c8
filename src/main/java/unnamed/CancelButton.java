/*
 * Toggle button showing the overlay at (112, 220) of the shared GUI texture, with a translated
 * cancel tooltip drawn by its parent screen.
 */
package unnamed;

class CancelButton extends ToggleButton {
    final ParentScreen screen;

    public CancelButton(ParentScreen screen, int x, int y, int nameId) {
        super(x, y, nameId, ParentScreen.GUI_TEXTURE, 112, 220);
        this.screen = screen;
    }

    @Override
    public void renderLabel(int mouseX, int mouseY) {
        screen.drawTooltip(Translator.getString("gui.cancel"), mouseX, mouseY);
    }
}
