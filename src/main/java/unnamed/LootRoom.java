/*
 * Defines one stronghold room piece. createPiece fits a 5 by 5 by 7 box at a doorway and rejects
 * it on overlap, postProcess has the start piece attach children, and generate builds the shell,
 * two doors, fixed decoration blocks and at most one loot chest. Generation can run several times
 * with different clipping boxes, so hasChest, saved under "Chest" with the piece, records that the
 * chest is already placed. Loot is drawn from the static pieceWeights table.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class LootRoom extends StrongholdPiece
{
    
    /**
     * Weighted loot table built once at class load and shared by every instance.
     */
    private static final List pieceWeights;
    /**
     * Persisted with the piece, so a reloaded room does not place a second chest.
     */
    private boolean hasChest;
    
    public LootRoom()
    {
        super();
    }
    
    public LootRoom(int depth, java.util.Random random, BoundingBox boundingBox, Direction orientation)
    {
        super(depth);
        this.orientation = orientation;
        // The entrance door type is picked at random once at construction; the far door is always
        // a plain opening.
        doorType = randomDoorType(random);
        this.boundingBox2 = boundingBox;
    }
    
    @Override
    protected void writeAdditional(NbtCompound tag)
    {
        super.writeAdditional(tag);
        tag.putBoolean("Chest", hasChest);
    }
    
    @Override
    protected void readAdditional(NbtCompound tag)
    {
        super.readAdditional(tag);
        hasChest = tag.getBoolean("Chest");
    }
    
    @Override
    public void postProcess(StructurePiece list, List start, java.util.Random random)
    {
        generateChildren((StrongholdStart) list, start, random, 1, 1);
    }
    
    public static LootRoom createPiece(List list, java.util.Random random, int x, int y, int z, Direction orientation, int depth)
    {
        // The offsets -1, -1, 0 and size 5, 5, 7 are turned into world coordinates by orientation;
        // generate's local coordinates 0..4, 0..4, 0..6 span this same box.
        BoundingBox boundingBox = BoundingBox.orientedBox(x, y, z, -1, -1, 0, 5, 5, 7, orientation);
        // Returns null when the box fails isValidBox or overlaps any piece already in the list.
        return isValidBox(boundingBox) && StructurePiece.findIntersecting(list, boundingBox) == null ? new LootRoom(depth, random, boundingBox, orientation) : null;
    }
    
    @Override
    public boolean generate(World world, Random random, BoundingBox box)
    {
        // A solid neighbor aborts generation before any block is placed, and false is returned.
        if(hasSolidNeighbor(world, box))
        {
            return false;
        }
        fillWithRandomizer(world, box, 0, 0, 0, 4, 4, 6, true, random, BlockSelector.DEFAULT);
        // The doors sit on the two short ends of the room, at local z 0 and z 6.
        placeDoor(world, random, box, doorType, 1, 1, 0);
        placeDoor(world, random, box, DoorType.OPENING, 1, 1, 6);
        fillWithEdgeAndInterior(world, box, 3, 1, 2, 3, 1, 4, Blocks.MELON.toBlockState(), Blocks.MELON.toBlockState(), false);
        setBlockInBounds(world, Blocks.CHAINMAIL_HELMET.toBlockState(Materials.SMOOTHBRICK.getId()), 3, 1, 1, box);
        setBlockInBounds(world, Blocks.CHAINMAIL_HELMET.toBlockState(Materials.SMOOTHBRICK.getId()), 3, 1, 5, box);
        setBlockInBounds(world, Blocks.CHAINMAIL_HELMET.toBlockState(Materials.SMOOTHBRICK.getId()), 3, 2, 2, box);
        setBlockInBounds(world, Blocks.CHAINMAIL_HELMET.toBlockState(Materials.SMOOTHBRICK.getId()), 3, 2, 4, box);
        for(int i = 2; i <= 4; i++)
        {
            setBlockInBounds(world, Blocks.CHAINMAIL_HELMET.toBlockState(Materials.SMOOTHBRICK.getId()), 2, 1, i, box);
        }
        
        // The chest spot, local (3, 2, 3), is filled only when the current clipping box contains
        // it, so a pass over another part of the room leaves hasChest false for a later pass.
        if(!hasChest && box.intersects(new BlockPos(getXWithOffset(3, 3), getYWithOffset(2), getZWithOffset(3, 3))))
        {
            hasChest = true;
            // The last argument is 2 + nextInt(2), so it is either 2 or 3.
            generateChestAt(world, box, random, 3, 2, 3, PieceWeight.pickWeighted(pieceWeights, Items.ENCHANTED_BOOK.randomOf(random)), 2 + random.nextInt(2));
        }
        return true;
    }
    
    static
    {
        pieceWeights = Lists.newArrayList(new PieceWeight[] {
            new PieceWeight(Items.ENDER_PEARL, 0, 1, 1, 10), new PieceWeight(Items.DIAMOND, 0, 1, 3, 3), new PieceWeight(Items.IRON_INGOT, 0, 1, 5, 10), new PieceWeight(Items.GOLD_INGOT, 0, 1, 3, 5), new PieceWeight(Items.REDSTONE, 0, 4, 9, 5), new PieceWeight(Items.BREAD, 0, 1, 3, 15), new PieceWeight(Items.APPLE, 0, 1, 3, 15), new PieceWeight(Items.IRON_PICKAXE, 0, 1, 1, 5), new PieceWeight(Items.IRON_SWORD, 0, 1, 1, 5), new PieceWeight(Items.IRON_CHESTPLATE, 0, 1, 1, 5),
            new PieceWeight(Items.IRON_HELMET, 0, 1, 1, 5), new PieceWeight(Items.IRON_LEGGINGS, 0, 1, 1, 5), new PieceWeight(Items.IRON_BOOTS, 0, 1, 1, 5), new PieceWeight(Items.GOLDEN_APPLE, 0, 1, 1, 1), new PieceWeight(Items.SADDLE, 0, 1, 1, 1), new PieceWeight(Items.IRON_HORSE_ARMOR, 0, 1, 1, 1), new PieceWeight(Items.GOLDEN_HORSE_ARMOR, 0, 1, 1, 1), new PieceWeight(Items.DIAMOND_HORSE_ARMOR, 0, 1, 1, 1)
        });
    }
}
