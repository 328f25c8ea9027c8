// Stands in for the atlas stitcher: it places no sprites.
package unnamed;

public class Stitcher {
    private int spriteCount;

    public int getSpriteCount() {
        return spriteCount;
    }
}
