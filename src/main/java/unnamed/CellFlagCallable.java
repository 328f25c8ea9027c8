/*
 * Wraps one column and row so that a later call reports, as the text "True" or "False", whether
 * the owning ChunkProvider has that chunk.
 */
package unnamed;

import java.util.concurrent.Callable;

class CellFlagCallable implements Callable
{
	final ChunkProvider owner;

	private final int column;
	private final int row;

	CellFlagCallable(ChunkProvider owner, int column, int row)
	{
		this.owner = owner;
		this.column = column;
		this.row = row;
	}

	public String describe()
	{
		return owner.chunkExists(column, row) ? "True" : "False";
	}

	@Override
	public Object call()
	{
		return describe();
	}
}
