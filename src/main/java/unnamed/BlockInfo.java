/*
 * Holds one block's position as mutable x, y, z coordinates together with a material that is fixed
 * at construction, and implements Markable.
 */
package unnamed;

public class BlockInfo implements Markable {

    private int posX;
    private int posY;
    private int posZ;
    /**
     * This is final, unlike the coordinates, so the setters can move a BlockInfo but its material
     * never changes.
     */
    private final Block material;


    //Construct a block information object
    public BlockInfo(int posX, int posY, int posZ, Block material) {
        this.material = material;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    public Block getMaterial() {
        return material;
    }


    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getPosZ() {
        return posZ;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public void setPosZ(int posZ) {
        this.posZ = posZ;
    }
}
