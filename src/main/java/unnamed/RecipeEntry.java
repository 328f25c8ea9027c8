package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * A row of the controls list (RecipeList): what the key binding does, a button with its key, which
 * makes the binding wait for a new key (ControlsScreen.selectedBinding), and a button that gives it
 * back its default key.
 */
class RecipeEntry implements GuiListEntry {
    private final RecipeList list;
    private final KeyBinding binding;
    private final Button keyButton = new Button(0, 0, 0, 75, 20, "");
    private final HoverButton resetButton = new HoverButton(0, 0, 0);

    RecipeEntry(RecipeList list, KeyBinding binding, Object unused) {
        this.list = list;
        this.binding = binding;
    }

    /** Puts the buttons in the row whose top left corner is at (x, y). */
    private void placeButtons(int x, int y) {
        this.keyButton.x = x + 105;
        this.keyButton.y = y;
        this.resetButton.x = x + 185;
        this.resetButton.y = y;
        this.resetButton.enabled = this.binding.getKeyCode() != this.binding.getDefaultKeyCode();
    }

    @Override
    public void drawEntry(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered) {
        GameClient mc = this.list.mc;
        mc.fontRenderer.drawString(I18n.format(this.binding.getName()), x + 90 - this.list.maxEntryWidth, y + slotHeight / 2 - mc.fontRenderer.fontHeight / 2, 0xFFFFFF);
        this.placeButtons(x, y);
        String key = Keyboard.getKeyName(this.binding.getKeyCode());
        boolean waiting = ((ControlsScreen) this.list.parent).selectedBinding == this.binding;
        this.keyButton.displayString = waiting ? ChatColor.WHITE + "> " + ChatColor.YELLOW + key + ChatColor.WHITE + " <" : key;
        this.keyButton.drawButton(mc, mouseX, mouseY);
        this.resetButton.drawButton(mc, mouseX, mouseY);
    }

    @Override
    public boolean mousePressed(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        this.placeButtons(mouseX - relativeX, mouseY - relativeY);
        if (this.keyButton.mousePressed(this.list.mc, mouseX, mouseY)) {
            ((ControlsScreen) this.list.parent).selectedBinding = this.binding;
            return true;
        }
        if (this.resetButton.mousePressed(this.list.mc, mouseX, mouseY)) {
            this.binding.setKeyCode(this.binding.getDefaultKeyCode());
            return true;
        }
        return false;
    }

    @Override
    public void mouseDragged(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        this.keyButton.mouseReleased(mouseX, mouseY);
        this.resetButton.mouseReleased(mouseX, mouseY);
    }

    @Override
    public void mouseReleased(int index, int x, int y) {
    }
}
