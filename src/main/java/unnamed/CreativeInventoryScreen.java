/*
 * Drives the creative-mode inventory window: a tabbed, scrollable item list backed by a
 * ChestContainer, plus an inventory tab that temporarily swaps the container's cells for
 * CreativeSlot wrappers around the player's own inventory slots. Slot clicks are turned into
 * cursor-stack edits and synced through setCreativeSlot or dropCreativeItem. The open tab is
 * static, so it persists between openings. init must run selectTab before drawing, because
 * selectTab fills the item list, lays out the slots and sets up the search field. Tab and
 * scrollbar geometry is computed the same way in hit-testing, tooltip and drawing code, so changes
 * must be mirrored across those methods.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class CreativeInventoryScreen extends EffectRenderingScreen
{
    private static final ResourceLocation tabsTexture = new ResourceLocation("textures/gui/container/creative_inventory/tabs.png");
    /**
     * Shared 45-slot scratch inventory; the trash slot lives in it, and slots whose inventory is
     * this object are treated as item-list slots in handleSlotClick.
     */
    static BasicInventory tempTab = new BasicInventory("tmp", true, 45);
    /**
     * Static, so the last open tab survives closing and reopening the screen; savedEntries, by
     * contrast, starts null on each new instance.
     */
    private static int selectedTab = CreativeTabs.defaultTab.getIndex();
    /**
     * Scroll position from 0 (top) to 1 (bottom), fed to ChestContainer.scrollTo.
     */
    private float scrollProgress;
    private boolean isDragging;
    /**
     * Mouse-button state from the previous frame, so a drag starts only on the press edge.
     */
    private boolean wasMouseDown;
    private TextField searchField;
    /**
     * The container's own cell list, parked here while the inventory tab replaces it; null
     * whenever another tab is shown.
     */
    private List savedEntries;
    private Slot trashSlot;
    /**
     * Set by any slot click, so the next key typed on the search tab first clears the query.
     */
    private boolean searchDirty;
    /**
     * Attached to the player's inventory container in init and detached in onGuiClosed.
     */
    private GameListener searchListener;

    public CreativeInventoryScreen(Player player)
    {
        super(new ChestContainer(player));
        // Registers the creative container as the player's open container, so later slot clicks
        // are routed to it.
        player.openContainer = this.slotContainer;
        this.allowUserInput = true;
        this.ySize = 136;
        this.xSize = 195;
    }

    /**
     * Falls back to the survival InventoryScreen as soon as the controller stops reporting
     * creative mode, then updates effect state.
     */
    @Override
    public void updateTabs()
    {
        if (!this.mc.playerController.isCreative())
        {
            this.mc.displayScreen(new InventoryScreen(this.mc.player));
        }

        this.updateEffects();
    }

    /**
     * Chooses a path from the tab, the slot and the click type, and edits only the cursor and
     * stacks the player can see; every change to real inventory slots is sent through
     * setCreativeSlot or dropCreativeItem.
     */
    @Override
    protected void handleSlotClick(Slot slot, int slotId, int button, int clickType)
    {
        this.searchDirty = true;
        // Captured before clickType is rewritten below; it selects the fill-to-max variants and
        // the clear-everything action on the trash slot.
        boolean flag = clickType == 1;
        // a left click outside the window is handled as a throw
        clickType = slotId == -999 && clickType == 0 ? 4 : clickType;
        ItemStack itemstack;

        // A null slot on an item tab with click type other than 5 falls to the last branch, which
        // only drops what is on the cursor.
        if (slot != null || selectedTab == CreativeTabs.inventoryTab.getIndex() || clickType == 5)
        {
            // Click type 1 on the trash slot empties every slot of the player's inventory
            // container, one setCreativeSlot call per index.
            if (slot == this.trashSlot && flag)
            {
                for (int j = 0; j < this.mc.player.inventoryContainer.getStacks().size(); ++j)
                {
                    this.mc.playerController.setCreativeSlot(null, j);
                }

                return;
            }

            if (selectedTab == CreativeTabs.inventoryTab.getIndex())
            {
                if (slot == this.trashSlot)
                {
                    this.mc.player.inventory.setItemStack(null);
                }
                else if (clickType != 4 || slot == null || !slot.hasStack())
                {
                    // Throwing with a held stack and no usable slot drops the whole cursor stack
                    // and clears it.
                    if (clickType == 4 && this.mc.player.inventory.getItemStack() != null)
                    {
                        this.mc.player.dropItem(this.mc.player.inventory.getItemStack(), true);
                        this.mc.playerController.dropCreativeItem(this.mc.player.inventory.getItemStack());
                        this.mc.player.inventory.setItemStack(null);
                    }
                    else
                    {
                        // Inventory-tab slots are CreativeSlots (the trash slot is handled above),
                        // so the click is forwarded to the player's container under the wrapped
                        // slot's own number.
                        this.mc.player.inventoryContainer.slotClick(slot == null ? slotId : ((CreativeSlot)slot).wrapped.slotNumber, button, clickType, this.mc.player);
                        this.mc.player.inventoryContainer.broadcastChanges();
                    }
                }
                else
                {
                    // Throwing from a filled slot removes one item on button 0, otherwise up to a
                    // full stack, and drops what was removed.
                    itemstack = slot.decreaseStack(button == 0 ? 1 : slot.getStack().getMaxStackSize());
                    this.mc.player.dropItem(itemstack, true);
                    this.mc.playerController.dropCreativeItem(itemstack);
                }
            }
            else if (clickType != 5 && slot.inventory == tempTab)
            {
                // Reached only with a non-null slot, because the guard above lets a null slot
                // through only on the inventory tab or with click type 5.
                PlayerInventory inventoryplayer = this.mc.player.inventory;
                itemstack = inventoryplayer.getItemStack();
                ItemStack itemstack1 = slot.getStack();

                // Click type 2 puts a full-size copy of the hovered item into the hotbar index
                // given by button, which must lie from 0 to 8.
                if (clickType == 2)
                {
                    if (itemstack1 != null && button >= 0 && button < 9)
                    {
                        itemstack = itemstack1.copy();
                        itemstack.count = itemstack.getMaxStackSize();
                        this.mc.player.inventory.setInventorySlotContents(button, itemstack);
                        this.mc.player.inventoryContainer.broadcastChanges();
                    }
                }
                else if (clickType == 3)
                {
                    // Click type 3 puts a full-size copy on the cursor, but only when the cursor
                    // is empty.
                    if (inventoryplayer.getItemStack() == null && slot.hasStack())
                    {
                        itemstack = slot.getStack().copy();
                        itemstack.count = itemstack.getMaxStackSize();
                        inventoryplayer.setItemStack(itemstack);
                    }
                }
                else if (clickType == 4)
                {
                    // Throwing from the list drops a copy of one item on button 0, otherwise a
                    // full stack; the list slot is left unchanged.
                    if (itemstack1 != null)
                    {
                        itemstack = itemstack1.copy();
                        itemstack.count = button == 0 ? 1 : itemstack.getMaxStackSize();
                        this.mc.player.dropItem(itemstack, true);
                        this.mc.playerController.dropCreativeItem(itemstack);
                    }
                }
                else if (itemstack != null && itemstack1 != null && itemstack.isItemEqual(itemstack1))
                {
                    // Cursor holds the same item: button 0 grows it by one, capped at max stack
                    // size (click type 1 jumps straight to max); other buttons shrink it by one
                    // and clear it at 1 or below.
                    if (button == 0)
                    {
                        if (flag)
                        {
                            itemstack.count = itemstack.getMaxStackSize();
                        }
                        else if (itemstack.count < itemstack.getMaxStackSize())
                        {
                            ++itemstack.count;
                        }
                    }
                    else if (itemstack.count <= 1)
                    {
                        inventoryplayer.setItemStack(null);
                    }
                    else
                    {
                        --itemstack.count;
                    }
                }
                else if (itemstack1 != null && itemstack == null)
                {
                    // Empty cursor over a filled list slot picks up a copy; click type 1 raises it
                    // to max stack size.
                    inventoryplayer.setItemStack(ItemStack.copyOf(itemstack1));
                    itemstack = inventoryplayer.getItemStack();

                    if (flag)
                    {
                        itemstack.count = itemstack.getMaxStackSize();
                    }
                }
                else
                {
                    // Any other pairing, such as a different item on the cursor or an empty list
                    // slot, discards the cursor stack.
                    inventoryplayer.setItemStack(null);
                }
            }
            else
            {
                // Remaining slots belong to the creative container's own bottom row, so the click
                // runs there first and the result is copied back to the player.
                this.slotContainer.slotClick(slot == null ? slotId : slot.slotNumber, button, clickType, this.mc.player);

                // A drag-event result of 2 may have touched several slots, so all nine container
                // slots from 45 are resent to player slots 36 to 44.
                if (Container.getDragEvent(button) == 2)
                {
                    for (int k = 0; k < 9; ++k)
                    {
                        this.mc.playerController.setCreativeSlot(this.slotContainer.getSlot(45 + k).getStack(), 36 + k);
                    }
                }
                else if (slot != null)
                {
                    itemstack = this.slotContainer.getSlot(slot.slotNumber).getStack();
                    // Maps the last nine container cells onto player slots 36 to 44; with 54
                    // cells, slot 45 gives 45 - 54 + 9 + 36 = 36.
                    this.mc.playerController.setCreativeSlot(itemstack, slot.slotNumber - this.slotContainer.cells.size() + 9 + 36);
                }
            }
        }
        else
        {
            // Click outside any slot on an item tab: button 0 drops the whole cursor stack, button
            // 1 drops one item.
            PlayerInventory inventoryplayer = this.mc.player.inventory;

            if (inventoryplayer.getItemStack() != null)
            {
                if (button == 0)
                {
                    this.mc.player.dropItem(inventoryplayer.getItemStack(), true);
                    this.mc.playerController.dropCreativeItem(inventoryplayer.getItemStack());
                    inventoryplayer.setItemStack(null);
                }

                if (button == 1)
                {
                    // split(1) takes one item off the cursor stack; a stack of 1 falls to 0 and is
                    // then cleared below.
                    itemstack = inventoryplayer.getItemStack().split(1);
                    this.mc.player.dropItem(itemstack, true);
                    this.mc.playerController.dropCreativeItem(itemstack);

                    if (inventoryplayer.getItemStack().count == 0)
                    {
                        inventoryplayer.setItemStack(null);
                    }
                }
            }
        }
    }

    /**
     * Outside creative mode it shows the survival inventory instead and does no setup.
     */
    @Override
    public void init()
    {
        if (this.mc.playerController.isCreative())
        {
            super.init();
            // Clears the buttons the superclass added; this screen draws its own tabs.
            this.buttons.clear();
            Keyboard.enableRepeatEvents(true);
            this.searchField = new TextField(0, this.fontRenderer, this.guiLeft + 82, this.guiTop + 6, 89, this.fontRenderer.fontHeight);
            this.searchField.setMaxLength(15);
            this.searchField.setDrawBackground(false);
            this.searchField.setVisible(false);
            this.searchField.setTextColor(16777215);
            int i = CreativeInventoryScreen.selectedTab;
            // Marking no previous tab stops selectTab from treating the old inventory tab as being
            // left, which would set cells to this instance's still-null savedEntries.
            CreativeInventoryScreen.selectedTab = -1;
            this.selectTab(CreativeTabs.tabs[i]);
            // Listener is attached only after selectTab has set up the slots; onGuiClosed removes
            // it.
            this.searchListener = new GameListener(this.mc);
            this.mc.player.inventoryContainer.addListener(this.searchListener);
        }
        else
        {
            this.mc.displayScreen(new InventoryScreen(this.mc.player));
        }
    }

    @Override
    public void onGuiClosed()
    {
        super.onGuiClosed();

        // Guarded so closing after the player is gone does not touch a missing container.
        if (this.mc.player != null && this.mc.player.inventory != null)
        {
            this.mc.player.inventoryContainer.removeListener(this.searchListener);
        }

        // Undoes the key-repeat setting enabled in init.
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * On the search tab, hotbar keys take priority; other keys go to the text field, and any text
     * change refilters the list.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        if (selectedTab == CreativeTabs.searchTab.getIndex())
        {
            // The first key after a slot click starts a fresh query.
            if (this.searchDirty)
            {
                this.searchDirty = false;
                this.searchField.setText("");
            }

            if (!this.checkHotbarKeys(keyCode))
            {
                if (this.searchField.handleKeyTyped(typedChar, keyCode))
                {
                    this.filterItems();
                }
                else
                {
                    super.keyTyped(typedChar, keyCode);
                }
            }
        }
        else if (GameSettings.isKeyDown(this.mc.gameSettings.chatKey))
        {
            // On other tabs the chat key switches to search instead of reaching the superclass.
            this.selectTab(CreativeTabs.searchTab);
        }
        else
        {
            super.keyTyped(typedChar, keyCode);
        }
    }

    // rebuilds the item list, keeping only stacks whose tooltip contains the search text
    private void filterItems()
    {
        // Refills the list from scratch, so each call costs one pass over the item registry and
        // every enchantment.
        ChestContainer tab = (ChestContainer)this.slotContainer;
        tab.items.clear();

        for (Item enchantmentdata : (Iterable<Item>)Item.registry)
        {
            if (enchantmentdata != null && enchantmentdata.getCreativeTab() != null)
            {
                enchantmentdata.getSubItems(enchantmentdata, null, tab.items);
            }
        }

        // Adds the enchanted books produced for each enchantment with a non-null category.
        for (Enchantment tab1 : Enchantment.enchantments)
        {
            if (tab1 != null && tab1.category != null)
            {
                Items.enchantedBook.getAll(tab1, tab.items);
            }
        }

        Iterator iterator = tab.items.iterator();
        // Match is case-insensitive and ignores formatting codes; an empty query keeps every stack
        // with at least one tooltip line, because contains("") is always true.
        String s1 = this.searchField.getText().toLowerCase();

        while (iterator.hasNext())
        {
            ItemStack itemstack = (ItemStack)iterator.next();
            boolean flag = false;

            for (String s : (List<String>)itemstack.getTooltip(this.mc.player, this.mc.gameSettings.advancedTooltips))
            {
                if (ChatColor.stripFormatting(s).toLowerCase().contains(s1))
                {
                    flag = true;
                    break;
                }
            }

            if (!flag)
            {
                iterator.remove();
            }
        }

        // Scroll resets to the top because the list length has changed.
        this.scrollProgress = 0.0F;
        tab.scrollTo(0.0F);
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
    {
        CreativeTabs tab = CreativeTabs.tabs[this.selectedTab];

        // The label is drawn only for tabs whose drawsTitle is true.
        if (tab.drawsTitle())
        {
            GlState.disableBlend();
            fontRenderer.drawString(I18n.format(tab.getLabel()), 8, 6, 4210752);
        }
    }

    /**
     * Coordinates are made relative to guiLeft/guiTop to match isTabHit.
     */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton == 0)
        {
            int i = mouseX - this.guiLeft;
            int j = mouseY - this.guiTop;

            for (CreativeTabs tab : CreativeTabs.tabs)
            {
                if (this.isTabHit(tab, i, j))
                {
                    // A left press on a tab is swallowed so the base class does not handle it as a
                    // slot or outside click; the tab is selected on release.
                    return;
                }
            }
        }

        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton == 0)
        {
            int i = mouseX - this.guiLeft;
            int j = mouseY - this.guiTop;

            for (CreativeTabs tab : CreativeTabs.tabs)
            {
                if (this.isTabHit(tab, i, j))
                {
                    // Switching happens on release, pairing with the press swallowed in
                    // mouseClicked.
                    this.selectTab(tab);
                    return;
                }
            }
        }

        super.mouseReleased(mouseX, mouseY, mouseButton);
    }

    /**
     * Scrolling needs a non-inventory tab with a scrollbar whose container also reports itself
     * scrollable.
     */
    private boolean canScroll()
    {
        return this.selectedTab != CreativeTabs.inventoryTab.getIndex() && CreativeTabs.tabs[this.selectedTab].hasScrollbar() && ((ChestContainer)this.slotContainer).isScrollable();
    }

    /**
     * Resets drag state, reloads the item list and swaps the cell layout on entering or leaving
     * the inventory tab; the search field is configured only once init has created it.
     */
    private void selectTab(CreativeTabs newTab)
    {
        // Previous index, used below to detect leaving the inventory tab.
        int i = this.selectedTab;
        this.selectedTab = newTab.getIndex();
        ChestContainer tab = (ChestContainer)this.slotContainer;
        this.dragSlots.clear();
        tab.items.clear();
        newTab.addItems(tab.items);

        if (newTab == CreativeTabs.inventoryTab)
        {
            Container container = this.mc.player.inventoryContainer;

            // Saved only when empty, so reselecting the inventory tab does not overwrite the
            // original cells with the wrapper list.
            if (this.savedEntries == null)
            {
                this.savedEntries = tab.cells;
            }

            tab.cells = Lists.newArrayList();

            for (int j = 0; j < container.cells.size(); ++j)
            {
                CreativeSlot creativeSlot = new CreativeSlot(this, (Slot)container.cells.get(j), j);
                tab.cells.add(creativeSlot);

                // slots 5-8 form a 2x2 grid, slots 0-4 are moved off-screen, the rest are laid out in rows of nine
                if (j >= 5 && j < 9)
                {
                    // For example j = 7 gives k2 = 2, column 1, row 0, so position (63, 6); j = 8
                    // gives (63, 33).
                    int k2 = j - 5;
                    int l2 = k2 / 2;
                    int j3 = k2 % 2;
                    creativeSlot.xPos = 9 + l2 * 54;
                    creativeSlot.yPos = 6 + j3 * 27;
                }
                else if (j >= 0 && j < 5)
                {
                    // Placed far outside the window so they are never drawn or hit.
                    creativeSlot.yPos = -2000;
                    creativeSlot.xPos = -2000;
                }
                else if (j < container.cells.size())
                {
                    // For example j = 20 gives l1 = 11, column 2, row 1, so (45, 72); from j = 36
                    // on the row is fixed at y 112, e.g. j = 40 lands at (81, 112).
                    int l1 = j - 9;
                    int k1 = l1 % 9;
                    int i2 = l1 / 9;
                    creativeSlot.xPos = 9 + k1 * 18;

                    if (j >= 36)
                    {
                        creativeSlot.yPos = 112;
                    }
                    else
                    {
                        creativeSlot.yPos = 54 + i2 * 18;
                    }
                }
            }

            // Trash slot is added last, at (173, 112), on the same row as the hotbar.
            this.trashSlot = new Slot(this.tempTab, 0, 173, 112);
            tab.cells.add(this.trashSlot);
        }
        else if (i == CreativeTabs.inventoryTab.getIndex())
        {
            // Leaving the inventory tab puts back the parked cell list and clears the parking
            // field.
            tab.cells = this.savedEntries;
            this.savedEntries = null;
        }

        if (this.searchField != null)
        {
            // The search tab locks focus in the field, clears the query and replaces the tab's
            // items with the filtered set.
            if (newTab == CreativeTabs.searchTab)
            {
                this.searchField.setVisible(true);
                this.searchField.setCanLoseFocus(false);
                this.searchField.setFocused(true);
                this.searchField.setText("");
                this.filterItems();
            }
            else
            {
                this.searchField.setVisible(false);
                this.searchField.setCanLoseFocus(true);
                this.searchField.setFocused(false);
            }
        }

        // Each tab switch starts at the top.
        this.scrollProgress = 0.0F;
        tab.scrollTo(0.0F);
    }

    /**
     * Each wheel notch moves by one row, whatever the raw delta.
     */
    @Override
    public void handleMouseWheel()
    {
        super.handleMouseWheel();
        int i = Mouse.getEventDWheel();

        if (i != 0 && this.canScroll())
        {
            // Scroll steps are the row count minus four; 90 items give 10 rows and j = 6, so each
            // notch shifts progress by 1/6.
            int j = ((ChestContainer)this.slotContainer).items.size() / 9 - 5 + 1;

            // Sign only is kept, so a large delta still moves one row; wheel up lowers progress,
            // moving toward the top.
            if (i > 0)
            {
                i = 1;
            }

            if (i < 0)
            {
                i = -1;
            }

            this.scrollProgress = (float)((double)this.scrollProgress - (double)i / (double)j);
            this.scrollProgress = MathHelper.clamp(this.scrollProgress, 0.0F, 1.0F);
            ((ChestContainer)this.slotContainer).scrollTo(this.scrollProgress);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        boolean flag = Mouse.isButtonDown(0);
        int i = this.guiLeft;
        int j = this.guiTop;
        // Scrollbar track spans 14 by 112 pixels, from guiLeft + 175 and guiTop + 18.
        int k = i + 175;
        int l = j + 18;
        int i1 = k + 14;
        int j1 = l + 112;

        // Drag begins only on the frame the button goes down inside the track, and only if
        // scrolling is allowed.
        if (!this.wasMouseDown && flag && mouseX >= k && mouseY >= l && mouseX < i1 && mouseY < j1)
        {
            this.isDragging = this.canScroll();
        }

        // Releasing the button ends any drag, even outside the track.
        if (!flag)
        {
            this.isDragging = false;
        }

        this.wasMouseDown = flag;

        if (this.isDragging)
        {
            // Centres the 15-pixel thumb on the cursor over 97 usable pixels; a cursor 55.5 pixels
            // below the track top gives 48 / 97, about 0.49.
            this.scrollProgress = ((float)(mouseY - l) - 7.5F) / ((float)(j1 - l) - 15.0F);
            this.scrollProgress = MathHelper.clamp(this.scrollProgress, 0.0F, 1.0F);
            ((ChestContainer)this.slotContainer).scrollTo(this.scrollProgress);
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
        CreativeTabs[] allTabs = CreativeTabs.tabs;
        int k1 = allTabs.length;

        // Stops at the first hovered tab so at most one tab tooltip is drawn.
        for (int l1 = 0; l1 < k1; ++l1)
        {
            if (this.drawTabIcon(allTabs[l1], mouseX, mouseY))
            {
                break;
            }
        }

        // Trash tooltip is shown only on the inventory tab, while hovering its 16 by 16 area.
        if (this.trashSlot != null && selectedTab == CreativeTabs.inventoryTab.getIndex() && this.isPointInTabBox(this.trashSlot.xPos, this.trashSlot.yPos, 16, 16, mouseX, mouseY))
        {
            this.drawTooltip(I18n.format("inventory.binSlot"), mouseX, mouseY);
        }

        // Resets colour and lighting left over from tooltip and item drawing.
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.disableLighting();
    }

    /**
     * On the search tab the tooltip gains the item's tab name as its second line, bold blue; other
     * tabs use the default tooltip.
     */
    @Override
    protected void drawSlot(ItemStack stack, int x, int y)
    {
        if (CreativeTabs.searchTab.getIndex() == this.selectedTab)
        {
            List list = stack.getTooltip(this.mc.player, this.mc.gameSettings.advancedTooltips);
            CreativeTabs enumenchantmenttype = stack.getItem().getCreativeTab();

            // Enchanted books without their own tab borrow the first tab listing their
            // enchantment's category, but only when the book holds exactly one enchantment.
            if (enumenchantmenttype == null && stack.getItem() == Items.enchantedBook)
            {
                Map map = EnchantmentHelper.getEnchantments(stack);

                if (map.size() == 1)
                {
                    Enchantment enchantment = Enchantment.byId(((Integer)map.keySet().iterator().next()).intValue());

                    for (CreativeTabs otherTab : CreativeTabs.tabs)
                    {
                        if (otherTab.hasEnchantmentType(enchantment.category))
                        {
                            enumenchantmenttype = otherTab;
                            break;
                        }
                    }
                }
            }

            if (enumenchantmenttype != null)
            {
                list.add(1, "" + ChatColor.BOLD + ChatColor.BLUE + I18n.format(enumenchantmenttype.getLabel()));
            }

            for (int i = 0; i < list.size(); ++i)
            {
                // The first line gets the rarity colour and every later line is grey, including
                // the inserted tab name.
                if (i == 0)
                {
                    list.set(i, stack.getRarity().color + (String)list.get(i));
                }
                else
                {
                    list.set(i, ChatColor.GRAY + (String)list.get(i));
                }
            }

            this.drawTooltipLines(list, x, y);
        }
        else
        {
            super.drawSlot(stack, x, y);
        }
    }

    /**
     * Draws in layers: unselected tabs, then the tab's background and search field, the scrollbar
     * thumb, then the selected tab on top so it overlaps the panel.
     */
    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
    {
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.enableGuiItemLighting();
        CreativeTabs currentTab = CreativeTabs.tabs[this.selectedTab];

        for (CreativeTabs otherTab : CreativeTabs.tabs)
        {
            // Rebound for each tab because the previous tab's icon drawing may leave another
            // texture bound.
            this.mc.getTextureManager().bindTexture(tabsTexture);

            if (otherTab.getIndex() != this.selectedTab)
            {
                this.drawTabButton(otherTab);
            }
        }

        // Background image name comes from the tab, appended to a fixed path prefix.
        this.mc.getTextureManager().bindTexture(new ResourceLocation("textures/gui/container/creative_inventory/tab_" + currentTab.getBackgroundName()));
        this.drawTexturedRect(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
        this.searchField.draw();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        int i1 = this.guiLeft + 175;
        int i = this.guiTop + 18;
        int l = i + 112;
        this.mc.getTextureManager().bindTexture(tabsTexture);

        if (currentTab.hasScrollbar())
        {
            // Thumb travels 95 pixels; its sprite comes from u 232, or 244 when scrolling is not
            // possible.
            this.drawTexturedRect(i1, i + (int)((float)(l - i - 17) * this.scrollProgress), 232 + (this.canScroll() ? 0 : 12), 0, 12, 15);
        }

        this.drawTabButton(currentTab);

        if (currentTab == CreativeTabs.inventoryTab)
        {
            // Draws the player model at (43, 45) inside the window, its facing taken from the
            // mouse offset.
            InventoryScreen.drawEntity(this.guiLeft + 43, this.guiTop + 45, 20, this.guiLeft + 43 - mouseX, this.guiTop + 45 - 30 - mouseY, this.mc.player);
        }
    }

    /**
     * Tab x is 28 pixels per column plus one per column for columns 1 to 4, so column 2 starts at
     * 58; column 5 is pinned to xSize - 26 = 169.
     */
    protected boolean isTabHit(CreativeTabs tab, int x, int y)
    {
        int i = tab.getColumn();
        int j = 28 * i;
        int k = 0;

        if (i == 5)
        {
            j = this.xSize - 28 + 2;
        }
        else if (i > 0)
        {
            j += i;
        }

        int l;

        // Top-row tabs span y -32 to 0 above the window; bottom-row tabs span ySize to ySize + 32
        // below it.
        if (tab.isTopRow())
        {
            l = k - 32;
        }
        else
        {
            l = k + this.ySize;
        }

        // Bounds are inclusive on both ends, so the hit area is 29 by 33 pixels.
        return x >= j && x <= j + 28 && y >= l && y <= l + 32;
    }

    /**
     * Draws no icon: it only shows the tab's tooltip when the mouse is in a 23 by 27 box inset 3
     * pixels, and returns true so drawScreen stops looking.
     */
    protected boolean drawTabIcon(CreativeTabs tab, int mouseX, int mouseY)
    {
        int i = tab.getColumn();
        int j = 28 * i;
        int k = 0;

        if (i == 5)
        {
            j = this.xSize - 28 + 2;
        }
        else if (i > 0)
        {
            j += i;
        }

        int l;

        if (tab.isTopRow())
        {
            l = k - 32;
        }
        else
        {
            l = k + this.ySize;
        }

        if (this.isPointInTabBox(j + 3, l + 3, 23, 27, mouseX, mouseY))
        {
            this.drawTooltip(I18n.format(tab.getLabel()), mouseX, mouseY);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Texture u is 28 pixels per column; v starts at 0 and gains 32 when selected and 64 for the
     * bottom row.
     */
    protected void drawTabButton(CreativeTabs tab)
    {
        boolean flag = tab.getIndex() == this.selectedTab;
        boolean flag1 = tab.isTopRow();
        int i = tab.getColumn();
        int j = i * 28;
        int k = 0;
        int l = this.guiLeft + 28 * i;
        int i1 = this.guiTop;
        int j1 = 32;

        if (flag)
        {
            k += 32;
        }

        // Column 5 is drawn flush with the right edge at guiLeft + xSize - 28, while other columns
        // add one pixel of spacing per column.
        if (i == 5)
        {
            l = this.guiLeft + this.xSize - 28;
        }
        else if (i > 0)
        {
            l += i;
        }

        // Top tabs sit 28 pixels above the window; bottom tabs overlap its lower edge by 4.
        if (flag1)
        {
            i1 -= 28;
        }
        else
        {
            k += 64;
            i1 += this.ySize - 4;
        }

        GlState.disableLighting();
        this.drawTexturedRect(l, i1, j, k, 28, j1);
        // Raised z keeps the icon above the panel; both offsets are reset to 0 after the icon is
        // drawn.
        this.zLevel = 100.0F;
        this.itemRenderer.zOffset = 100.0F;
        l = l + 6;
        // Icon sits 6 pixels in and 9 pixels down on top tabs, 7 on bottom tabs.
        i1 = i1 + 8 + (flag1 ? 1 : -1);
        GlState.enableLighting();
        GlState.enableRescaleNormal();
        ItemStack itemstack = tab.getIcon();
        this.itemRenderer.renderItemIntoGui(itemstack, l, i1);
        this.itemRenderer.renderItemOverlays(this.fontRenderer, itemstack, l, i1);
        GlState.disableLighting();
        this.itemRenderer.zOffset = 0.0F;
        this.zLevel = 0.0F;
    }

    /**
     * Button 0 opens achievements and button 1 opens statistics, each with this screen as parent.
     */
    @Override
    protected void actionPerformed(Button button)
    {
        if (button.id == 0)
        {
            this.mc.displayScreen(new AchievementsScreen(this, this.mc.player.getStats()));
        }

        if (button.id == 1)
        {
            this.mc.displayScreen(new StatsScreen(this, this.mc.player.getStats()));
        }
    }

    /**
     * Returns the shared static tab index, not a per-instance value.
     */
    public int getSelectedTab()
    {
        return this.selectedTab;
    }
}
