/*
 * Builds one rectangular room piece for a generated structure, in a tall 14x11x15 variant with an
 * upper gallery or a low 14x6x15 variant without one. createPiece picks the variant by trying the
 * tall box first and then the low one, and the constructor records the choice in the tall flag.
 * generate reads that flag to decide which upper-level fills run, so it must be restored through
 * readAdditional before a reloaded piece is generated. Chest contents for both chests come from
 * the shared static pieces list.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class LibraryPiece extends StrongholdPiece
{
    /**
     * Weighted item table shared by every instance; generate passes it to PieceWeight.pickWeighted
     * for each chest.
     */
    private static final List pieces;
    /**
     * True only when the bounding box is more than 6 high, which in practice means the 11-high box
     * from createPiece; it gates every block placed at y 5 and above.
     */
    private boolean tall;
    
    public LibraryPiece() {
    }
    
    /**
     * The variant is derived from the box, not passed in: an 11-high box gives tall true and a
     * 6-high box gives false.
     */
    public LibraryPiece(final int componentType, final Random random, final BoundingBox boundingBox, final Direction orientation) {
        super(componentType);
        this.orientation = orientation;
        this.doorType = this.randomDoorType(random);
        this.boundingBox2 = boundingBox;
        this.tall = (boundingBox.getSizeY() > 6);
    }
    
    @Override
    protected void writeAdditional(final NbtCompound nbt) {
        super.writeAdditional(nbt);
        // The flag is saved so a reloaded piece rebuilds the same variant instead of re-deriving
        // it.
        nbt.setBoolean("Tall", this.tall);
    }
    
    @Override
    protected void readAdditional(final NbtCompound nbt) {
        super.readAdditional(nbt);
        this.tall = nbt.getBoolean("Tall");
    }
    
    /**
     * Returns null when neither size fits, so callers must handle a missing piece.
     */
    public static LibraryPiece createPiece(final List components, final Random random, final int x, final int y, final int z, final Direction orientation, final int componentType) {
        // The offsets -4, -1, 0 place the box four blocks to the side of and one below the given
        // point, with 14x11x15 taken along the given orientation.
        BoundingBox boundingBox = BoundingBox.getComponentToAddBoundingBox(x, y, z, -4, -1, 0, 14, 11, 15, orientation);
        // A box that fails isTallEnough or overlaps an existing component rejects the tall
        // variant.
        if (!isTallEnough(boundingBox) || StructurePiece.findIntersecting(components, boundingBox) != null) {
            // fall back to the low variant without the upper floor
            boundingBox = BoundingBox.getComponentToAddBoundingBox(x, y, z, -4, -1, 0, 14, 6, 15, orientation);
            // The low box gets the same two checks; failing either one here gives up on the piece
            // entirely.
            if (!isTallEnough(boundingBox) || StructurePiece.findIntersecting(components, boundingBox) != null) {
                return null;
            }
        }
        return new LibraryPiece(componentType, random, boundingBox, orientation);
    }
    
    @Override
    public boolean generate(final World world, final Random random, final BoundingBox boundingBox) {
        // When hasSolidNeighbor reports true, nothing is placed and false is returned.
        if (this.hasSolidNeighbor(world, boundingBox)) {
            return false;
        }
        // The height matches the box created in createPiece, so the shell fill below covers
        // exactly the piece's extent.
        int height = 11;
        if (!this.tall) {
            height = 6;
        }
        // Upper bounds are inclusive: 0..13, 0..height-1 and 0..14 give 14 by height by 15 blocks.
        this.fillWithRandomizer(world, boundingBox, 0, 0, 0, 13, height - 1, 14, true, random, BlockSelector.DEFAULT);
        // The entrance goes at x 4, y 1 in the front wall z 0, using the door type chosen in the
        // constructor.
        this.buildRoom(world, random, boundingBox, this.doorType, 4, 1, 0);
        // Each interior cell in x 2..11, y 1..4, z 1..13 independently has a 7% chance of FEATHER.
        this.fillWithChance(world, boundingBox, random, 0.07f, 2, 1, 1, 11, 4, 13, Blocks.FEATHER.defaultState(), Blocks.FEATHER.defaultState(), false);
        final int dx = 1;
        final int dz = 1;
        // The side walls x 1 and x 12 get a pattern along z; for example z 1, 5, 9 and 13 satisfy
        // (z-1)%4==0 and become BOW columns, while the other z values become CHAINMAIL_BOOTS.
        for (int z = 1; z <= 13; ++z) {
            if ((z - 1) % 4 == 0) {
                this.fillWithEdgeAndInterior(world, boundingBox, 1, 1, z, 1, 4, z, Blocks.BOW.defaultState(), Blocks.BOW.defaultState(), false);
                this.fillWithEdgeAndInterior(world, boundingBox, 12, 1, z, 12, 4, z, Blocks.BOW.defaultState(), Blocks.BOW.defaultState(), false);
                // On the BOW rows, IRON_LEGGINGS are set one block inward from each wall at height
                // 3.
                this.setBlockInBounds(world, Blocks.IRON_LEGGINGS.defaultState(), 2, 3, z, boundingBox);
                this.setBlockInBounds(world, Blocks.IRON_LEGGINGS.defaultState(), 11, 3, z, boundingBox);
                // The low variant stops after the ground level; the continue skips the y 6..9
                // copy.
                if (!this.tall) {
                    continue;
                }
                this.fillWithEdgeAndInterior(world, boundingBox, 1, 6, z, 1, 9, z, Blocks.BOW.defaultState(), Blocks.BOW.defaultState(), false);
                this.fillWithEdgeAndInterior(world, boundingBox, 12, 6, z, 12, 9, z, Blocks.BOW.defaultState(), Blocks.BOW.defaultState(), false);
            }
            else {
                this.fillWithEdgeAndInterior(world, boundingBox, 1, 1, z, 1, 4, z, Blocks.CHAINMAIL_BOOTS.defaultState(), Blocks.CHAINMAIL_BOOTS.defaultState(), false);
                this.fillWithEdgeAndInterior(world, boundingBox, 12, 1, z, 12, 4, z, Blocks.CHAINMAIL_BOOTS.defaultState(), Blocks.CHAINMAIL_BOOTS.defaultState(), false);
                if (!this.tall) {
                    continue;
                }
                this.fillWithEdgeAndInterior(world, boundingBox, 1, 6, z, 1, 9, z, Blocks.CHAINMAIL_BOOTS.defaultState(), Blocks.CHAINMAIL_BOOTS.defaultState(), false);
                this.fillWithEdgeAndInterior(world, boundingBox, 12, 6, z, 12, 9, z, Blocks.CHAINMAIL_BOOTS.defaultState(), Blocks.CHAINMAIL_BOOTS.defaultState(), false);
            }
        }
        // z runs 3, 5, 7, 9, 11, giving five free-standing rows, each split into three 2-wide
        // segments at x 3..4, 6..7 and 9..10, three blocks high.
        for (int z = 3; z < 12; z += 2) {
            this.fillWithEdgeAndInterior(world, boundingBox, 3, 1, z, 4, 3, z, Blocks.CHAINMAIL_BOOTS.defaultState(), Blocks.CHAINMAIL_BOOTS.defaultState(), false);
            this.fillWithEdgeAndInterior(world, boundingBox, 6, 1, z, 7, 3, z, Blocks.CHAINMAIL_BOOTS.defaultState(), Blocks.CHAINMAIL_BOOTS.defaultState(), false);
            this.fillWithEdgeAndInterior(world, boundingBox, 9, 1, z, 10, 3, z, Blocks.CHAINMAIL_BOOTS.defaultState(), Blocks.CHAINMAIL_BOOTS.defaultState(), false);
        }
        if (this.tall) {
            // The four fills form a y 5 ring of BOW: full-length strips along both sides and
            // 2-deep strips at each end, leaving the middle x 4..9, z 3..11 open.
            this.fillWithEdgeAndInterior(world, boundingBox, 1, 5, 1, 3, 5, 13, Blocks.BOW.defaultState(), Blocks.BOW.defaultState(), false);
            this.fillWithEdgeAndInterior(world, boundingBox, 10, 5, 1, 12, 5, 13, Blocks.BOW.defaultState(), Blocks.BOW.defaultState(), false);
            this.fillWithEdgeAndInterior(world, boundingBox, 4, 5, 1, 9, 5, 2, Blocks.BOW.defaultState(), Blocks.BOW.defaultState(), false);
            this.fillWithEdgeAndInterior(world, boundingBox, 4, 5, 12, 9, 5, 13, Blocks.BOW.defaultState(), Blocks.BOW.defaultState(), false);
            // These three blocks widen the ring at the inner corner near x 8..9, z 10..11.
            this.setBlockInBounds(world, Blocks.BOW.defaultState(), 9, 5, 11, boundingBox);
            this.setBlockInBounds(world, Blocks.BOW.defaultState(), 8, 5, 11, boundingBox);
            this.setBlockInBounds(world, Blocks.BOW.defaultState(), 9, 5, 10, boundingBox);
            // The same outline is traced one level up at y 6 with FURNACE_MINECART, including the
            // three corner blocks.
            this.fillWithEdgeAndInterior(world, boundingBox, 3, 6, 2, 3, 6, 12, Blocks.FURNACE_MINECART.defaultState(), Blocks.FURNACE_MINECART.defaultState(), false);
            this.fillWithEdgeAndInterior(world, boundingBox, 10, 6, 2, 10, 6, 10, Blocks.FURNACE_MINECART.defaultState(), Blocks.FURNACE_MINECART.defaultState(), false);
            this.fillWithEdgeAndInterior(world, boundingBox, 4, 6, 2, 9, 6, 2, Blocks.FURNACE_MINECART.defaultState(), Blocks.FURNACE_MINECART.defaultState(), false);
            this.fillWithEdgeAndInterior(world, boundingBox, 4, 6, 12, 8, 6, 12, Blocks.FURNACE_MINECART.defaultState(), Blocks.FURNACE_MINECART.defaultState(), false);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), 9, 6, 11, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), 8, 6, 11, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), 9, 6, 10, boundingBox);
            // The state index is looked up once and reused for the whole column.
            final int index = this.getIndex(Blocks.ACACIA_DOOR, 3);
            // A 7-high column at x 10, z 13 spans y 1..7, reaching from the ground floor to just
            // above the gallery.
            this.setBlockInBounds(world, Blocks.ACACIA_DOOR.getStateByIndex(index), 10, 1, 13, boundingBox);
            this.setBlockInBounds(world, Blocks.ACACIA_DOOR.getStateByIndex(index), 10, 2, 13, boundingBox);
            this.setBlockInBounds(world, Blocks.ACACIA_DOOR.getStateByIndex(index), 10, 3, 13, boundingBox);
            this.setBlockInBounds(world, Blocks.ACACIA_DOOR.getStateByIndex(index), 10, 4, 13, boundingBox);
            this.setBlockInBounds(world, Blocks.ACACIA_DOOR.getStateByIndex(index), 10, 5, 13, boundingBox);
            this.setBlockInBounds(world, Blocks.ACACIA_DOOR.getStateByIndex(index), 10, 6, 13, boundingBox);
            this.setBlockInBounds(world, Blocks.ACACIA_DOOR.getStateByIndex(index), 10, 7, 13, boundingBox);
            // x 7, z 7 is the room's centre; the blocks below build a fixture hanging from y 9
            // down to y 7.
            final int x = 7;
            final int z = 7;
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x - 1, 9, z, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x, 9, z, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x - 1, 8, z, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x, 8, z, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x - 1, 7, z, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x, 7, z, boundingBox);
            // At y 7 the fixture spreads one block out from its 2-wide core in every direction,
            // forming a cross.
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x - 2, 7, z, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x + 1, 7, z, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x - 1, 7, z - 1, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x - 1, 7, z + 1, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x, 7, z - 1, boundingBox);
            this.setBlockInBounds(world, Blocks.FURNACE_MINECART.defaultState(), x, 7, z + 1, boundingBox);
            // The y 8 ring uses the same six positions as the y 7 spread, but with IRON_LEGGINGS.
            this.setBlockInBounds(world, Blocks.IRON_LEGGINGS.defaultState(), x - 2, 8, z, boundingBox);
            this.setBlockInBounds(world, Blocks.IRON_LEGGINGS.defaultState(), x + 1, 8, z, boundingBox);
            this.setBlockInBounds(world, Blocks.IRON_LEGGINGS.defaultState(), x - 1, 8, z - 1, boundingBox);
            this.setBlockInBounds(world, Blocks.IRON_LEGGINGS.defaultState(), x - 1, 8, z + 1, boundingBox);
            this.setBlockInBounds(world, Blocks.IRON_LEGGINGS.defaultState(), x, 8, z - 1, boundingBox);
            this.setBlockInBounds(world, Blocks.IRON_LEGGINGS.defaultState(), x, 8, z + 1, boundingBox);
        }
        // A chest at 3, 3, 5 is filled from the shared table; the last argument 1 + nextInt(4)
        // ranges from 1 to 4.
        this.generateChestAt(world, boundingBox, random, 3, 3, 5, PieceWeight.pickWeighted(LibraryPiece.pieces, Items.RandomRange.randomInt(random, 1, 5, 2)), 1 + random.nextInt(4));
        if (this.tall) {
            // On the tall variant a second chest sits on the gallery at 12, 8, 1, with IRON_SHOVEL
            // set directly above it.
            this.setBlockInBounds(world, Blocks.IRON_SHOVEL.defaultState(), 12, 9, 1, boundingBox);
            this.generateChestAt(world, boundingBox, random, 12, 8, 1, PieceWeight.pickWeighted(LibraryPiece.pieces, Items.RandomRange.randomInt(random, 1, 5, 2)), 1 + random.nextInt(4));
        }
        // Returning true reports that the piece was placed, as opposed to the early false return.
        return true;
    }
    
    static {
        // Four entries: BOOK, PAPER, MAP and COMPASS; the last constructor argument is 20 for the
        // first two and 1 for the others.
        pieces = Lists.newArrayList(new PieceWeight[] { new PieceWeight(Items.BOOK, 0, 1, 3, 20), new PieceWeight(Items.PAPER, 0, 2, 7, 20), new PieceWeight(Items.MAP, 0, 1, 1, 1), new PieceWeight(Items.COMPASS, 0, 1, 1, 1) });
    }
}
