/*
 * An unlabelled 20 by 20 button drawn from buttonTextures at u 0, v 106, or one button height
 * lower while hovered.
 */
package unnamed;

public class HoverButton extends Button {

    public HoverButton(int id, int x, int y) {
        super(id, x, y, 20, 20, "");
    }

    @Override
    public void drawButton(GameClient gameClient, int mouseX, int mouseY) {
        if (visible) {
            gameClient.getTextureManager().bindTexture(buttonTextures);
            GlState.color(1F, 1F, 1F, 1F);
            // Half-open bounds: the right and bottom edges count as outside.
            int value = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height ? 1 : 0;
            int v = 106 + (value != 0 ? height : 0);
            drawTexturedModalRect(x, y, 0, v, width, height);
        }
    }
}
