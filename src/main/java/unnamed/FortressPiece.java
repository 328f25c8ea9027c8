package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Base for village pieces. The helpers here pick the next piece by weight from lists held on the
 * VillageStart and attach it beside this piece.
 */
abstract class FortressPiece extends StructurePiece {

    //Weighted item entries
    protected static final List pieceTemplates = Lists.newArrayList(new PieceWeight[]{new PieceWeight(Items.DIAMOND, 0, 1, 3, 5), new PieceWeight(Items.IRON_INGOT, 0, 1, 5, 5), new PieceWeight(Items.GOLD_INGOT, 0, 1, 3, 15), new PieceWeight(Items.GOLDEN_SWORD, 0, 1, 1, 5), new PieceWeight(Items.GOLDEN_CHESTPLATE, 0, 1, 1, 5), new PieceWeight(Items.FLINT_AND_STEEL, 0, 1, 1, 5), new PieceWeight(Items.NETHER_WART, 0, 3, 7, 5), new PieceWeight(Items.SADDLE, 0, 1, 1, 10), new PieceWeight(Items.GOLDEN_HORSE_ARMOR, 0, 1, 1, 8), new PieceWeight(Items.IRON_HORSE_ARMOR, 0, 1, 1, 5), new PieceWeight(Items.DIAMOND_HORSE_ARMOR, 0, 1, 1, 3), new PieceWeight(ItemStack.of(Blocks.IRON_CHESTPLATE), 0, 2, 4, 2)});

    public FortressPiece() {
    }

    protected FortressPiece(int componentType) {
        super(componentType);
    }

    /**
     * No extra fields exist, so nothing beyond the base state is read or written.
     */
    @Override
	protected void readAdditional(NbtCompound nbt) {
    }

    @Override
	protected void writeAdditional(NbtCompound nbt) {
    }

    /**
     * Sums the weights of every entry, exhausted ones included, but returns -1 when no entry can
     * still be placed (maxCount above zero and count below it). An empty list also gives -1.
     */
    private int countPieceWeight(List pieceWeights) {
        boolean flag = false;
        int i = 0;
        Iterator iterator = pieceWeights.iterator();

        while (iterator.hasNext()) {
            SpawnEntry pieceWeight = (SpawnEntry) iterator.next();

            if (pieceWeight.maxCount > 0 && pieceWeight.count < pieceWeight.maxCount) {
                flag = true;
            }

            i += pieceWeight.weight;
        }

        return flag ? i : -1;
    }

    private FortressPiece attachPiece(RoomLayout startRoom, List corridorPieces, List startPieces, Random random, int x, int y, int z, Direction orientation, int componentType) {
        int i = countPieceWeight(corridorPieces);
        // Depth cap: componentType rises by one per attachment, so chains stop once it passes 30.
        boolean canGeneratePiece = i > 0 && componentType <= 30;
        int j = 0;

        while (j < 5 && canGeneratePiece) {
            ++j;
            // Weighted pick. With weights 20 and 5 the total is 25; a roll of 22 leaves 2 after
            // the first entry and -3 after the second, so the second is chosen.
            int pieceWeightTotal = random.nextInt(i);
            Iterator iterator = corridorPieces.iterator();

            while (iterator.hasNext()) {
                SpawnEntry pieceWeight = (SpawnEntry) iterator.next();
                pieceWeightTotal -= pieceWeight.weight;

                if (pieceWeightTotal < 0) {
                    // Rejecting here ends only this attempt, and the outer loop retries up to five
                    // times. An entry equal to the last one placed is rejected unless its required
                    // flag is set.
                    if (!pieceWeight.canSpawn(componentType) || pieceWeight == startRoom.startRoom && !pieceWeight.required) {
                        break;
                    }

                    FortressPiece villageCreation = PieceFactory.create(pieceWeight, startPieces, random, x, y, z, orientation, componentType);

                    if (villageCreation != null) {
                        // Count the placement and remember this entry as the last placed. Once it
                        // can spawn no more it leaves the pool, so later totals skip it.
                        ++pieceWeight.count;
                        startRoom.startRoom = pieceWeight;

                        if (!pieceWeight.canSpawnAny()) {
                            corridorPieces.remove(pieceWeight);
                        }

                        return villageCreation;
                    }
                }
            }
        }

        // Reached after five failed draws, an empty or exhausted pool, or too great a depth.
        return SeedPiece.createPiece(startPieces, random, x, y, z, orientation, componentType);
    }

    private StructurePiece tryAddPiece(RoomLayout startRoom, List coridoorPieces, Random rand, int x, int y, int z, Direction orientation, int componentType, boolean canGenerateRoom) {
        // Attaches only within 112 blocks of the start's min corner in x and z. Beyond that the
        // fallback is used without raising componentType.
        if (Math.abs(x - startRoom.getBoundingBox().minX) <= 112 && Math.abs(z - startRoom.getBoundingBox().minZ) <= 112) {
            List available = startRoom.rooms;

            if (canGenerateRoom) {
                available = startRoom.corridors;
            }

            // The chosen weight list is the pool. The passed list receives the new piece, which is
            // also recorded in extraRooms.
            FortressPiece villageCreation = attachPiece(startRoom, available, coridoorPieces, rand, x, y, z, orientation, componentType + 1);

            if (villageCreation != null) {
                coridoorPieces.add(villageCreation);
                startRoom.extraRooms.add(villageCreation);
            }

            return villageCreation;
        } else {
            return SeedPiece.createPiece(coridoorPieces, rand, x, y, z, orientation, componentType);
        }
    }

    /**
     * Extends straight ahead, one block past the face this piece points to. Here x runs along that
     * face and z is added to minY. A null or any other orientation returns null.
     */
    protected StructurePiece placeNextPiece(RoomLayout startRoom, List startPieces, Random random, int x, int z, boolean canGenerateRoom) {
        if (orientation != null) {
            switch (orientation) {

                case NORTH:
                    return tryAddPiece(startRoom, startPieces, random, boundingBox2.minX + x, boundingBox2.minY + z, boundingBox2.minZ - 1, orientation, getComponentType(), canGenerateRoom);

                case SOUTH:
                    return tryAddPiece(startRoom, startPieces, random, boundingBox2.minX + x, boundingBox2.minY + z, boundingBox2.maxZ + 1, orientation, getComponentType(), canGenerateRoom);

                case WEST:
                    return tryAddPiece(startRoom, startPieces, random, boundingBox2.minX - 1, boundingBox2.minY + z, boundingBox2.minZ + x, orientation, getComponentType(), canGenerateRoom);

                case EAST:
                    return tryAddPiece(startRoom, startPieces, random, boundingBox2.maxX + 1, boundingBox2.minY + z, boundingBox2.minZ + x, orientation, getComponentType(), canGenerateRoom);
            }
        }

        return null;
    }

    /**
     * Branches west from north/south pieces and north from east/west ones. Unlike placeNextPiece,
     * x is the height offset here and z the offset along the side.
     */
    protected StructurePiece placeWestOrNorth(RoomLayout startRoom, List startPieces, Random random, int x, int z, boolean canGenerateRoom) {
        if (orientation != null) {
            switch (orientation) {

                case NORTH:
                case SOUTH:
                    return tryAddPiece(startRoom, startPieces, random, boundingBox2.minX - 1, boundingBox2.minY + x, boundingBox2.minZ + z, Direction.WEST, getComponentType(), canGenerateRoom);

                case WEST:
                case EAST:
                    return tryAddPiece(startRoom, startPieces, random, boundingBox2.minX + z, boundingBox2.minY + x, boundingBox2.minZ - 1, Direction.NORTH, getComponentType(), canGenerateRoom);
            }
        }

        return null;
    }

    /**
     * Mirror of placeWestOrNorth: east from north/south pieces and south from east/west ones, one
     * block past maxX or maxZ.
     */
    protected StructurePiece placeEastOrSouth(RoomLayout startRoom, List startPieces, Random random, int x, int z, boolean canGenerateRoom) {
        if (orientation != null) {
            switch (orientation) {

                case NORTH:
                case SOUTH:
                    return tryAddPiece(startRoom, startPieces, random, boundingBox2.maxX + 1, boundingBox2.minY + x, boundingBox2.minZ + z, Direction.EAST, getComponentType(), canGenerateRoom);

                case WEST:
                case EAST:
                    return tryAddPiece(startRoom, startPieces, random, boundingBox2.minX + z, boundingBox2.minY + x, boundingBox2.maxZ + 1, Direction.SOUTH, getComponentType(), canGenerateRoom);
            }
        }

        return null;
    }

    /**
     * Needs a box whose lowest Y is above 10; null is rejected.
     */
    protected static boolean isEligible(BoundingBox boundingBox) {
        return boundingBox != null && boundingBox.minY > 10;
    }

    // Other spellings of isEligible the pieces use.

    protected static boolean isValid(BoundingBox boundingBox) {
        return isEligible(boundingBox);
    }

    protected static boolean isValidBox(BoundingBox boundingBox) {
        return isEligible(boundingBox);
    }

    protected static boolean isClearBox(BoundingBox boundingBox) {
        return isEligible(boundingBox);
    }
}
