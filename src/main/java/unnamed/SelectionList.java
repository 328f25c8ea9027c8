/*
 * Presents a scrolling list whose slots come from three sources in a fixed order: entries wrapped
 * from an EntrySource, one fixed scanning element, then entries wrapped from a list of
 * DetectedItems. getSlot and getSlotCount both rely on that order, and selection is tracked as a
 * single flat slot index across all three.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class SelectionList extends SlotListBase {
    private final ParentScreen owner;
    private final List children = Lists.newArrayList();
    private final List extraChildren = Lists.newArrayList();
    private final GuiElement selfPart;
    /**
     * Flat slot index across all three sections; the constructor sets it to -1, which matches no
     * slot, so nothing shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    public SelectionList(ParentScreen owner, GameClient client, int width, int height, int top, int bottom, int slotHeight) {
        super(client, width, height, top, bottom, slotHeight);
        this.selfPart = new LanScanningElement();
        this.selectedIndex = -1;
        this.owner = owner;
    }

    @Override
    public GuiElement getSlot(int index) {
        if (index < this.children.size()) {
            return (GuiElement) this.children.get(index);
        }
        // Example: two children and three extras give six slots; index 4 becomes 2 here, is not
        // the fixed entry, and after the decrement maps to extraChildren.get(1).
        index -= this.children.size();
        if (index == 0) {
            return this.selfPart;
        }
        --index;
        return (GuiElement) this.extraChildren.get(index);
    }

    @Override
    protected int getSlotCount() {
        // children, the fixed entry, then the extra children
        return this.children.size() + 1 + this.extraChildren.size();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected boolean isSelected(int index) {
        if (index == this.selectedIndex) {
            return true;
        }
        return false;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Rebuilds the first section from scratch, wrapping each source entry with the owner screen so
     * the list holds GuiElements in source order.
     */
    public void setChildren(final EntrySource children) {
        this.children.clear();
        for (int i = 0; i < children.getCount(); ++i) {
            this.children.add(new SourceEntry(this.owner, children.getEntry(i)));
        }
    }

    public void setExtraChildren(final List extraChildren) {
        this.extraChildren.clear();
        for (final DetectedItem child : (List<DetectedItem>) extraChildren) {
            this.extraChildren.add(new DetectedEntry(this.owner, child));
        }
    }

    @Override
    protected int getScrollBarX() {
        return super.getScrollBarX() + 30;
    }

    @Override
    public int getListWidth() {
        return super.getListWidth() + 85;
    }
}
