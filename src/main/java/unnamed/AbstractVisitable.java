/*
 * Stores one visited flag for nodes and exposes it through the Visitable and Markable getter and
 * setter.
 */
package unnamed;

public abstract class AbstractVisitable implements Visitable, Markable {
	private boolean visited;

	protected AbstractVisitable() {
	}

	@Override
	public boolean isVisited() {
		return this.visited;
	}

	@Override
	public void setVisited(boolean visited) {
		this.visited = visited;
	}
}
