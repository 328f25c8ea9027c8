/*
 * Draws and handles one row of a pack screen whose owner keeps an available list and a selected
 * list. Drawing shows the icon, an arrow overlay when the row can move, a title trimmed to 157
 * pixels and at most two description lines. A click on the 32-pixel icon moves the entry into the
 * selected list, back to the available list, or one place up or down, and each move ends with
 * owner.update(). Subclasses supply the title, the description, the icon binding and whether the
 * entry can be selected.
 */
package unnamed;

import java.util.List;

public abstract class ResourcePackListEntry implements GuiListEntry
{
    private static final ResourceLocation RESOURCE_PACKS_ICON = new ResourceLocation("textures/gui/resource_packs.png");
    protected final GameClient client;
    protected final PackSelectionScreen owner;

    public ResourcePackListEntry(PackSelectionScreen list)
    {
        owner = list;
        client = GameClient.getInstance();
    }

    @Override
    public void drawEntry(int id, int x, int y, int width, int height, int mouseX, int mouseY, boolean isMouseOver)
    {
        bindIcon();
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        Gui.drawModalRectWithCustomSizedTexture(x, y, 0.0F, 0.0F, 32, 32, 32.0F, 32.0F);
        // The overlay shows when the icon setting is on or the row is hovered, and in either case
        // only if canSelect allows it.
        if ((client.gameSettings.showIcons || isMouseOver) && canSelect())
        {
            // Arrow overlay for moving the entry between and within the lists
            client.getTextureManager().bindTexture(RESOURCE_PACKS_ICON);
            // Dims the icon under the arrows before the overlay texture is drawn.
            Gui.drawRect(x, y, x + 32, y + 32, -1601138544);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            int deltaX = mouseX - x;
            int deltaY = mouseY - y;

            // isFirstInList holds when the owner does not report the entry as selected; then the
            // whole icon is a single add arrow.
            if (isFirstInList())
            {
                // In the overlay texture, u picks the arrow kind (0 add, 32 remove, 64 down, 96
                // up) and v = 32 picks its hovered form over v = 0.
                if (deltaX < 32)
                {
                    Gui.drawModalRectWithCustomSizedTexture(x, y, 0.0F, 32F, 32, 32, 256F, 256F);
                }
                else
                {
                    Gui.drawModalRectWithCustomSizedTexture(x, y, 0.0F, 0.0F, 32, 32, 256F, 256F);
                }
            }
            else
            {
                if (isSelectedInList())
                {
                    // Only the left half of the icon (deltaX below 16) highlights the remove
                    // arrow.
                    if (deltaX < 16)
                    {
                        Gui.drawModalRectWithCustomSizedTexture(x, y, 32F, 32F, 32, 32, 256F, 256F);
                    }
                    else
                    {
                        Gui.drawModalRectWithCustomSizedTexture(x, y, 32F, 0.0F, 32, 32, 256F, 256F);
                    }
                }

                if (isAboveSelected())
                {
                    // The upper-right quarter highlights move-up; deltaX or deltaY of exactly 16
                    // highlights neither arrow.
                    if (deltaX < 32 && deltaX > 16 && deltaY < 16)
                    {
                        Gui.drawModalRectWithCustomSizedTexture(x, y, 96F, 32F, 32, 32, 256F, 256F);
                    }
                    else
                    {
                        Gui.drawModalRectWithCustomSizedTexture(x, y, 96F, 0.0F, 32, 32, 256F, 256F);
                    }
                }

                if (isBelowSelected())
                {
                    if (deltaX < 32 && deltaX > 16 && deltaY > 16)
                    {
                        Gui.drawModalRectWithCustomSizedTexture(x, y, 64F, 32F, 32, 32, 256F, 256F);
                    }
                    else
                    {
                        Gui.drawModalRectWithCustomSizedTexture(x, y, 64F, 0.0F, 32, 32, 256F, 256F);
                    }
                }
            }
        }

        String s = getTitle();
        
        // Trims so the title plus "..." still fits 157 pixels.
        if (client.fontRenderer.getStringWidth(s) > 157)
        {
            s = client.fontRenderer.trimStringToWidth(s, 157 - client.fontRenderer.getStringWidth("...")) + "...";
        }

        client.fontRenderer.drawString(s, (float)(x + 32 + 2), (float)(y + 1), 16777215);
        List<String> list = client.fontRenderer.wrapFormattedStringToWidth(getDescription(), 157);

        // Shows at most two wrapped description lines, 10 pixels apart, starting 12 pixels below
        // the row's top.
        for (int i = 0; i < 2 && i < list.size(); ++i)
        {
            client.fontRenderer.drawString((String)list.get(i), (float)(x + 32 + 2), (float)(y + 12 + 10 * i), 8421504);
        }
    }

    protected abstract String getDescription();

    protected abstract String getTitle();

    protected abstract void bindIcon();

    protected boolean canSelect()
    {
        return true;
    }

    protected boolean isFirstInList()
    {
        return !owner.isSelected(this);
    }

    protected boolean isSelectedInList()
    {
        return owner.isSelected(this);
    }

    protected boolean isAboveSelected()
    {
        // True only when a preceding entry exists and that entry canSelect; index 0, or -1 when
        // the entry is absent, gives false.
        List<ResourcePackListEntry> list = owner.getList(this);
        int i = list.indexOf(this);
        return i > 0 && ((ResourcePackListEntry)list.get(i - 1)).canSelect();
    }

    protected boolean isBelowSelected()
    {
        List<ResourcePackListEntry> list = owner.getList(this);
        int i = list.indexOf(this);
        // The i >= 0 check rejects -1, and the last entry has no follower, so both give false.
        return i >= 0 && i < list.size() - 1 && ((ResourcePackListEntry)list.get(i + 1)).canSelect();
    }

    @Override
    public boolean mousePressed(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
    {
        // Clicks count from relativeX 0 up to and including 32.
        if (canSelect() && relativeX <= 32)
        {
            if (isFirstInList())
            {
                // Available entries go to the front of the selected list.
                owner.getList(this).remove(this);
                owner.getSelectedList().add(0, this);
                owner.update();
                return true;
            }

            if (relativeX < 16 && isSelectedInList())
            {
                owner.getList(this).remove(this);
                // Removing a selected entry puts it at the front of the available list.
                owner.getAvailableList().add(0, this);
                owner.update();
                return true;
            }

            if (relativeX > 16 && relativeY < 16 && isAboveSelected())
            {
                List<ResourcePackListEntry> list1 = owner.getList(this);
                // Removing first shifts the predecessor to k, so reinserting at k - 1 swaps the
                // two; at k = 3 the entry ends at index 2.
                int k = list1.indexOf(this);
                list1.remove(this);
                list1.add(k - 1, this);
                owner.update();
                return true;
            }

            if (relativeX > 16 && relativeY > 16 && isBelowSelected())
            {
                List<ResourcePackListEntry> list = owner.getList(this);
                int i = list.indexOf(this);
                list.remove(this);
                // After removal the follower sits at i, so inserting at i + 1 places this entry
                // just after it; at i = 2 it ends at 3.
                list.add(i + 1, this);
                owner.update();
                return true;
            }
        }

        // Returned for clicks right of the icon, on the 16-pixel centre lines, or where no move is
        // possible.
        return false;
    }

    @Override
    public void mouseReleased(int slotIndex, int x, int y)
    {
    }

    @Override
    public void mouseDragged(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
    {
    }
}
