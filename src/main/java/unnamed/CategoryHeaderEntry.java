package unnamed;

/** The heading of a category of the controls list (RecipeList): the category's name, centred. */
class CategoryHeaderEntry implements GuiListEntry {
    private final RecipeList list;
    private final String label;

    CategoryHeaderEntry(RecipeList list, String category) {
        this.list = list;
        this.label = I18n.format(category);
    }

    @Override
    public void drawEntry(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered) {
        FontRenderer font = this.list.mc.fontRenderer;
        font.drawString(this.label, this.list.parent.width / 2 - font.getStringWidth(this.label) / 2, y + slotHeight - font.fontHeight - 1, 0xFFFFFF);
    }

    @Override
    public boolean mousePressed(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        return false;
    }

    @Override
    public void mouseDragged(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
    }

    @Override
    public void mouseReleased(int index, int x, int y) {
    }
}
