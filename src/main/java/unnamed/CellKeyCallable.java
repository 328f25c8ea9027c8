package unnamed;

import java.util.concurrent.Callable;

/**
 * When called, gives the ChunkPos key for one column and row as text.
 */
class CellKeyCallable implements Callable
{
	final ChunkProvider owner;

	private final int column;
	private final int row;

	CellKeyCallable(ChunkProvider owner, int column, int row)
	{
		this.owner = owner;
		this.column = column;
		this.row = row;
	}

	public String describe()
	{
		return String.valueOf(ChunkPos.asLong(column, row));
	}

	@Override
	public Object call()
	{
		return describe();
	}
}
