/*
 * Carries a changeable facing together with a visited flag that backs the isVisited and setVisited
 * overrides.
 */
package unnamed;

public class OrientedVisitable extends AbstractVisitable
{
	/**
	 * Backs the visited flag and starts false until setVisited is called.
	 */
	private boolean active;
	private Orientation facing;

	public OrientedVisitable(Orientation facing)
	{
		this.facing = facing;
	}

	public Orientation getFacing()
	{
		return facing;
	}

	@Override
	public boolean isVisited()
	{
		return active;
	}

	@Override
	public void setVisited(boolean visited)
	{
		this.active = visited;
	}

	public void setFacing(Orientation facing)
	{
		this.facing = facing;
	}
}
