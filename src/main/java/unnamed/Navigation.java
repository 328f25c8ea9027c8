/*
 * Shows a NavigationHolder's children as nine slots, paged six per depth step, with fixed slots
 * for back, paging and closing. A first select marks a slot; selecting the same selectable slot
 * again calls its entry's onSelect with this Navigation. pushChild stores a snapshot of the
 * current holder, slots and selection, then switches to the child holder with selection and paging
 * reset.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class Navigation {
	private static final NavigationEntry NONE = new CloseEntry(null);
	private static final NavigationEntry BACK = new ScrollEntry(-1, true);
	private static final NavigationEntry NEXT = new ScrollEntry(1, true);
	private static final NavigationEntry PREV = new ScrollEntry(1, false);
	public static final NavigationEntry EMPTY = new EmptyEntry();
	private final NavigationListener parent;
	private final List children = Lists.newArrayList();
	private NavigationHolder selected = new DefaultHolder();
	private int selectedIndex = -1;
	int depth;
	
	public Navigation(NavigationListener parent) {
		this.parent = parent;
	}
	
	/**
	 * Slot 0 is BACK past the first page, slot 7 NEXT or PREV depending on whether children remain
	 * at that offset, and slot 8 the close entry; others show child index + depth * 6, with null
	 * or out-of-range children shown as EMPTY.
	 */
	public NavigationEntry getChild(int index) {
		int childIndex = index + depth * 6;
		return depth > 0 && index == 0 ? BACK : (index == 7 ? (childIndex < selected.getChildren().size() ? NEXT : PREV) : (index == 8 ? NONE : (childIndex >= 0 && childIndex < selected.getChildren().size() ? (NavigationEntry)Objects.firstNonNull(selected.getChildren().get(childIndex), EMPTY) : EMPTY)));
	}
	
	public List getSlots() {
		ArrayList list = Lists.newArrayList();
		for (int i = 0; i <= 8; i++) {
			list.add(getChild(i));
		}
		return list;
	}
	
	public NavigationEntry getSelectedChild() {
		return getChild(selectedIndex);
	}
	
	public NavigationHolder getCurrent() {
		return selected;
	}
	
	/**
	 * Selecting an EMPTY slot does nothing.
	 */
	public void select(int selectedIndex) {
		NavigationEntry entry = getChild(selectedIndex);
		if(entry != EMPTY) {
			if(this.selectedIndex == selectedIndex && entry.isSelectable()) {
				entry.onSelect(this);
			} else {
				this.selectedIndex = selectedIndex;
			}
			
		}
	}
	
	public void notifyParent() {
		this.parent.onNotify(this);
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	public void pushChild(NavigationHolder child) {
		this.children.add(snapshot());
		this.selected = child;
		this.selectedIndex = -1;
		this.depth = 0;
	}
	
	public NavigationSnapshot snapshot() {
		return new NavigationSnapshot(selected, getSlots(), selectedIndex);
	}
	
}
