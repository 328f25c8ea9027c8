package unnamed;

/**Grid of cells onto which spans can be placed.*/
public interface CellGrid extends Nameable {
	/**Returns the number of blocked cells*/
	public int blockedCells();
	/**Returns the span associated with the current index*/
	public ItemStack cellAt(int index);
	/**Returns the span associated with the index*/
	public ItemStack findSpan(int index, int size);
	/**Creates a new span at the given index*/
	public ItemStack newSpan(int index);
	/**Creates a span at the cell associated with the index*/
	public void setSpan(int index, ItemStack span);
	/**Returns the maximal index of the cellgrid*/
	public int size();
	
	/**Clears the cellgrid*/
	public void clear();
	
	/**Returns true if the span can start at the current location w/o overshooting*/
	public boolean canDrop(Player span);
	/**Iff possible: sets the state of the cellgroup to the state of the selected span*/
	public void setState(Player span);
	
	public void remove(Player span);
	/**
	 * Freedom is judged for the given span at that index, not for the cell alone.
	 */
	public boolean isFree(int index, ItemStack span);
	
	/**Set the number of cells available on the first row*/
	public void setLength(int cells, int index);
	/**Return the number of cells on a reference row*/
	public int lengthAt(int index);
	
	/**
	 * Kept apart from size(), which its comment describes as the maximal index rather than a
	 * count.
	 */
	public int count();
	public void flush();
}
