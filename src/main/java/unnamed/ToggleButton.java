/*
 * 22x22 button that draws a background slot from row 219 of the shared GUI texture. The column
 * depends on state: 44 when disabled, 22 when selected, 66 when hovered, otherwise 0. An 18x18
 * icon from its own texture at (overlayU, overlayV) is then drawn inset by 2 pixels. The selected
 * flag is only stored; callers set it.
 */
package unnamed;

class ToggleButton extends Button {
    private final ResourceLocation texture;
    private final int overlayU;
    private final int overlayV;
    private boolean selected;

    protected ToggleButton(int x, int y, int nameId, ResourceLocation texture, int overlayU, int overlayV) {
        super(x, y, nameId, 22, 22, "");
        this.texture = texture;
        this.overlayU = overlayU;
        this.overlayV = overlayV;
    }

    @Override
    public void drawButton(GameClient GameClient, int mouseX, int mouseY) {
        if (this.visible) {
            GameClient.getTextureManager().bindTexture(ParentScreen.GUI_TEXTURE);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            // Recomputed on every draw; the bounds include the left and top edges but exclude the
            // right and bottom.
            this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
            int i = 219;
            int k = 0;

            // Disabled takes precedence over selected, which takes precedence over hovered.
            if (!this.enabled) {
                k += this.width * 2;
            } else if (this.selected) {
                k += this.width * 1;
            } else if (this.hovered) {
                k += this.width * 3;
            }

            this.drawSlot(this.x, this.y, k, i, this.width, this.height);

            // Rebinds only when the icon texture differs, since the GUI texture is still bound
            // from above.
            if (!ParentScreen.GUI_TEXTURE.equals(this.texture))
                GameClient.getTextureManager().bindTexture(this.texture);
            this.drawSlot(this.x + 2, this.y + 2, this.overlayU, this.overlayV, 18, 18);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
