/*
 * A stronghold room five wide, five high and seven deep, with a door at the front, an opening at
 * the back and optional side openings chosen at random. createPiece makes a room only where its
 * box fits, postProcess calls the section builders for the front and each open side, and generate
 * places the blocks. The side flags are saved to and loaded from NBT, so a reloaded room is built
 * the same way.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TwoSidedRoom extends StrongholdPiece
{
    private boolean hasLeft;
    private boolean hasRight;

    public TwoSidedRoom()
    {
    }

    public TwoSidedRoom(int generatedItems, Random random, BoundingBox box, Direction parent)
    {
        super(generatedItems);
        super.orientation = parent;
        doorType = randomDoorType(random);
        boundingBox2 = box;
        // Each side has its own one-in-two chance, so about a quarter of rooms have both side
        // openings and a quarter have neither.
        hasLeft = random.nextInt(2) == 0;
        hasRight = random.nextInt(2) == 0;
    }

    @Override
    protected void writeAdditional(NbtCompound nbt)
    {
        super.writeAdditional(nbt);
        // These keys must match the ones readAdditional reads, or a reloaded room loses its side
        // openings.
        nbt.putBoolean("Left", hasLeft);
        nbt.putBoolean("Right", hasRight);
    }

    @Override
    protected void readAdditional(NbtCompound nbt)
    {
        super.readAdditional(nbt);
        hasLeft = nbt.getBoolean("Left");
        hasRight = nbt.getBoolean("Right");
    }

    @Override
    public void postProcess(StructurePiece parent, List pieces, Random random)
    {
        buildSection((StrongholdStart) parent, pieces, random, 1, 1);
        if (hasLeft)
        {
            buildLeft((StrongholdStart) parent, pieces, random, 1, 2);
        }
        if (hasRight)
        {
            buildRight((StrongholdStart) parent, pieces, random, 1, 2);
        }
    }

    public static TwoSidedRoom createPiece(List pieces, Random random, int x, int y, int z, Direction start,
            int generatedItems)
    {
        // The box is 5 by 5 by 7, offset by -1, -1, 0 from x, y, z and turned to face start.
        BoundingBox box = BoundingBox.orient(x, y, z, -1, -1, 0, 5, 5, 7, start);
        // Returns null when the box is not tall enough or overlaps an existing piece, so callers
        // must handle getting no room.
        return isTallEnough(box) && StructurePiece.findIntersecting(pieces, box) == null ? new TwoSidedRoom(generatedItems,
                random, box, start) : null;
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox box)
    {
        if (isBlocked(world, box))
        {
            return false;
        }
        fillWithRandomizer(world, box, 0, 0, 0, 4, 4, 6, true, random, StrongholdPieces.RANDOM_STONE);
        buildDoor(world, random, box, doorType, 1, 1, 0);
        buildDoor(world, random, box, DoorType.OPENING, 1, 1, 6);
        randomlyPlaceBlock(world, box, random, 0.1F, 1, 2, 1, Blocks.COBWEB.getDefaultStateOrNull());
        randomlyPlaceBlock(world, box, random, 0.1F, 3, 2, 1, Blocks.COBWEB.getDefaultStateOrNull());
        randomlyPlaceBlock(world, box, random, 0.1F, 1, 2, 5, Blocks.COBWEB.getDefaultStateOrNull());
        randomlyPlaceBlock(world, box, random, 0.1F, 3, 2, 5, Blocks.COBWEB.getDefaultStateOrNull());
        if (hasLeft)
        {
            // Air from x = 0, y 1 to 3, z 2 to 4 cuts a three-by-three opening in the left wall;
            // the x = 4 fill below does the same on the right.
            fillWithEdgeAndInterior(world, box, 0, 1, 2, 0, 3, 4, Blocks.AIR.getDefaultStateOrNull(),
                    Blocks.AIR.getDefaultStateOrNull(), false);
        }
        if (hasRight)
        {
            fillWithEdgeAndInterior(world, box, 4, 1, 2, 4, 3, 4, Blocks.AIR.getDefaultStateOrNull(),
                    Blocks.AIR.getDefaultStateOrNull(), false);
        }
        return true;
    }
}
