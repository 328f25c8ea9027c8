/*
 * Mutable integer point; the two-argument constructor leaves z at zero.
 */
package unnamed;

public class GridPoint {


    public int x = 0;
    public int y = 0;
    public int z = 0;

    public GridPoint(int x, int y) {

        this.x = x;
        this.y = y;

    }

}
