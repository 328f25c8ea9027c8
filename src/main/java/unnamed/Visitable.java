/*
 * Contract for objects that carry a visited flag which can be read and set.
 */
package unnamed;

public interface Visitable
{
    boolean isVisited();

    void setVisited(boolean visited);
}
