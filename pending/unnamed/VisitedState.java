/*
 * Holds a float fixed at construction and records, once in the constructor, whether
 * Registry.getDefault() returned non-null.
 */
package unnamed;

public class VisitedState implements Visitable {
    private float visited;
    private boolean ready;

    public VisitedState(float visited) {
        this.visited = visited;
        this.ready = Registry.getDefault() != null;
    }

    public float isVisited() {
        return visited;
    }

    public boolean isReady() {
        return ready;
    }
}
