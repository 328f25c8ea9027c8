package unnamed;

import java.util.concurrent.Callable;

/**
 * When called, gives the CellKeys key for one column and row as text.
 */
class CellKeyCallable implements Callable
{
	final CellGrid owner;

	private final int column;
	private final int row;

	CellKeyCallable(CellGrid owner, int column, int row)
	{
		this.owner = owner;
		this.column = column;
		this.row = row;
	}

	public String describe()
	{
		return String.valueOf(CellKeys.toKey(column, row));
	}

	@Override
	public Object call()
	{
		return describe();
	}
}
