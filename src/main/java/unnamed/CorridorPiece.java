/*
 * Builds one crossing piece of a generated structure. createPiece proposes a box with a 5-by-5
 * footprint next to a given point and rejects it if it overlaps a listed piece. The constructor
 * keeps that box and marks the piece tall when it is more than three levels high. postProcess then
 * asks PieceGenerator for follow-on pieces at the open sides, and generate places the blocks. The
 * direction and tall flag are the piece's own state, and writeAdditional and readAdditional save
 * and restore them under matching keys.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CorridorPiece extends StructurePiece
{
    /**
     * Set by the full constructor or by readAdditional; the no-argument constructor leaves it null
     * until readAdditional runs.
     */
    private Direction direction;
    private boolean tall;

    public CorridorPiece()
    {
    }

    @Override
    protected void writeAdditional(NbtCompound tag)
    {
        tag.putBoolean("tf", tall);
        // Stored as a horizontal index, which readAdditional turns back with byHorizontalIndex, so
        // the "tf" and "D" keys must stay the same in both methods.
        tag.putInt("D", direction.getHorizontalIndex());
    }

    @Override
    protected void readAdditional(NbtCompound tag)
    {
        tall = tag.getBoolean("tf");
        direction = Direction.byHorizontalIndex(tag.getInt("D"));
    }

    public CorridorPiece(int depth, Random random, BoundingBox boundingBox, Direction direction)
    {
        super(depth);
        this.direction = direction;
        this.boundingBox2 = boundingBox;
        // Boxes from createPiece span y to y+2, or y to y+6 when extended, so only the extended
        // ones exceed 3 and become tall.
        this.tall = boundingBox.getSizeY() > 3;
    }

    public static BoundingBox createPiece(List pieces, Random random, int x, int y, int z, Direction facing)
    {
        // Starts as a single column three levels high; the switch below stretches it horizontally.
        BoundingBox mutableboundingbox = new BoundingBox(x, y, z, x, y + 2, z);

        // One draw in four raises the top by 4, which the constructor later reads as a tall
        // crossing.
        if (random.nextInt(4) == 0)
        {
            mutableboundingbox.maxY += 4;
        }

        // Each case grows the box 4 blocks out from (x, z) in the facing direction and from 1
        // below to 3 above the entry on the other axis. For NORTH at x=10, z=20 this gives X 9..13
        // and Z 16..20.
        switch (facing)
        {
            case NORTH:
                mutableboundingbox.minX = x - 1;
                mutableboundingbox.maxX = x + 3;
                mutableboundingbox.minZ = z - 4;
                break;

            case SOUTH:
                mutableboundingbox.minX = x - 1;
                mutableboundingbox.maxX = x + 3;
                mutableboundingbox.maxZ = z + 4;
                break;

            case WEST:
                mutableboundingbox.minX = x - 4;
                mutableboundingbox.minZ = z - 1;
                mutableboundingbox.maxZ = z + 3;
                break;

            case EAST:
                mutableboundingbox.maxX = x + 4;
                mutableboundingbox.minZ = z - 1;
                mutableboundingbox.maxZ = z + 3;
        }

        // A null result means the box hit an existing piece, so callers must treat null as no room
        // for a crossing.
        return findIntersecting(pieces, mutableboundingbox) != null ? null : mutableboundingbox;
    }

    @Override
    public void postProcess(StructurePiece start, List pieces, Random random)
    {
        // Every follow-on piece gets this same component type.
        int j = getComponentType();

        // Each case opens the straight-ahead side and both sideways sides but not the side it was
        // entered from. The start points lie one block outside the box and one block in from a
        // corner. Call order matters because each call draws from random and may add to pieces,
        // which later overlap checks read.
        switch (direction)
        {
            case NORTH:
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.minZ - 1, Direction.NORTH, j);
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX - 1, boundingBox2.minY, boundingBox2.minZ + 1, Direction.WEST, j);
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.maxX + 1, boundingBox2.minY, boundingBox2.minZ + 1, Direction.EAST, j);
                break;

            case SOUTH:
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.maxZ + 1, Direction.SOUTH, j);
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX - 1, boundingBox2.minY, boundingBox2.minZ + 1, Direction.WEST, j);
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.maxX + 1, boundingBox2.minY, boundingBox2.minZ + 1, Direction.EAST, j);
                break;

            case WEST:
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.minZ - 1, Direction.NORTH, j);
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.maxZ + 1, Direction.SOUTH, j);
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX - 1, boundingBox2.minY, boundingBox2.minZ + 1, Direction.WEST, j);
                break;

            case EAST:
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.minZ - 1, Direction.NORTH, j);
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.maxZ + 1, Direction.SOUTH, j);
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.maxX + 1, boundingBox2.minY, boundingBox2.minZ + 1, Direction.EAST, j);
        }

        // Tall crossings also get an upper level at minY+4. Each of its four exits, including the
        // one facing back, is added with a 50% chance, each using its own random draw.
        if (tall)
        {
            if (random.nextBoolean())
            {
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX + 1, boundingBox2.minY + 3 + 1, boundingBox2.minZ - 1, Direction.NORTH, j);
            }

            if (random.nextBoolean())
            {
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX - 1, boundingBox2.minY + 3 + 1, boundingBox2.minZ + 1, Direction.WEST, j);
            }

            if (random.nextBoolean())
            {
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.maxX + 1, boundingBox2.minY + 3 + 1, boundingBox2.minZ + 1, Direction.EAST, j);
            }

            if (random.nextBoolean())
            {
                PieceGenerator.createNextPiece(start, pieces, random, boundingBox2.minX + 1, boundingBox2.minY + 3 + 1, boundingBox2.maxZ + 1, Direction.SOUTH, j);
            }
        }
    }

    @Override
    public boolean generate(World worldIn, Random random, BoundingBox box)
    {
        // If hasSolidNeighbor reports true, the piece places nothing and reports false.
        if (hasSolidNeighbor(worldIn, box))
        {
            return false;
        }
        else
        {
            // Each pair of fills, one inset on X and one inset on Z, forms a plus shape that
            // leaves the four corner columns out. With minY=64 and maxY=70, the lower band covers
            // 64..66, the upper band covers 68..70, and the slab at 67 is inset on both axes.
            if (tall)
            {
                fillWithEdgeAndInterior(worldIn, box, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.minZ, boundingBox2.maxX - 1, boundingBox2.minY + 3 - 1, boundingBox2.maxZ, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
                fillWithEdgeAndInterior(worldIn, box, boundingBox2.minX, boundingBox2.minY, boundingBox2.minZ + 1, boundingBox2.maxX, boundingBox2.minY + 3 - 1, boundingBox2.maxZ - 1, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
                fillWithEdgeAndInterior(worldIn, box, boundingBox2.minX + 1, boundingBox2.maxY - 2, boundingBox2.minZ, boundingBox2.maxX - 1, boundingBox2.maxY, boundingBox2.maxZ, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
                fillWithEdgeAndInterior(worldIn, box, boundingBox2.minX, boundingBox2.maxY - 2, boundingBox2.minZ + 1, boundingBox2.maxX, boundingBox2.maxY, boundingBox2.maxZ - 1, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
                fillWithEdgeAndInterior(worldIn, box, boundingBox2.minX + 1, boundingBox2.minY + 3, boundingBox2.minZ + 1, boundingBox2.maxX - 1, boundingBox2.minY + 3, boundingBox2.maxZ - 1, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            }
            else
            {
                // A short crossing uses the same plus-shaped pair over its full height.
                fillWithEdgeAndInterior(worldIn, box, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.minZ, boundingBox2.maxX - 1, boundingBox2.maxY, boundingBox2.maxZ, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
                fillWithEdgeAndInterior(worldIn, box, boundingBox2.minX, boundingBox2.minY, boundingBox2.minZ + 1, boundingBox2.maxX, boundingBox2.maxY, boundingBox2.maxZ - 1, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            }

            // Four columns one block in from each corner run the full height, with cobblestone as
            // the edge state and planks as the interior.
            fillWithEdgeAndInterior(worldIn, box, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.minZ + 1, boundingBox2.minX + 1, boundingBox2.maxY, boundingBox2.minZ + 1, Blocks.COBBLESTONE.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            fillWithEdgeAndInterior(worldIn, box, boundingBox2.minX + 1, boundingBox2.minY, boundingBox2.maxZ - 1, boundingBox2.minX + 1, boundingBox2.maxY, boundingBox2.maxZ - 1, Blocks.COBBLESTONE.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            fillWithEdgeAndInterior(worldIn, box, boundingBox2.maxX - 1, boundingBox2.minY, boundingBox2.minZ + 1, boundingBox2.maxX - 1, boundingBox2.maxY, boundingBox2.minZ + 1, Blocks.COBBLESTONE.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            fillWithEdgeAndInterior(worldIn, box, boundingBox2.maxX - 1, boundingBox2.minY, boundingBox2.maxZ - 1, boundingBox2.maxX - 1, boundingBox2.maxY, boundingBox2.maxZ - 1, Blocks.COBBLESTONE.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);

            // Covers the whole footprint, corners included, one level below minY. Only positions
            // whose block material is air get cobblestone, so existing ground is left as it is.
            for (int i = boundingBox2.minX; i <= boundingBox2.maxX; ++i)
            {
                for (int j = boundingBox2.minZ; j <= boundingBox2.maxZ; ++j)
                {
                    if (getBlockStateInBounds(worldIn, i, boundingBox2.minY - 1, j, box).getBlock().getMaterial() == BlockProperties.AIR)
                    {
                        setBlockInBounds(worldIn, Blocks.COBBLESTONE.getDefaultState(), i, boundingBox2.minY - 1, j, box);
                    }
                }
            }

            return true;
        }
    }
}
