/*
 * Builds a blacksmith building as one piece of a village layout and remembers, across saves,
 * whether its loot chest has been placed. createPiece sizes a 10 by 6 by 7 box from a start
 * position and facing, and returns a piece only if that box passes isLargeEnough and overlaps no
 * piece already in the list. generate is then called with a clipping box. On the first call it
 * finds the ground height and moves the box onto it, then lays blocks in a fixed order, places the
 * chest once, adds front steps and works the columns above and below the footprint.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class Blacksmith extends VillagePiece {
    /**
     * Weighted entries handed to generateChestAt to choose the chest's contents; one list is
     * shared by every blacksmith piece.
     */
    private static final List LOOT = Lists.newArrayList(new PieceWeight[]{new PieceWeight(Items.DIAMOND, 0, 1, 3, 3), new PieceWeight(Items.IRON_INGOT, 0, 1, 5, 10), new PieceWeight(Items.GOLD_INGOT, 0, 1, 3, 5), new PieceWeight(Items.BREAD, 0, 1, 3, 15), new PieceWeight(Items.APPLE, 0, 1, 3, 15), new PieceWeight(Items.IRON_PICKAXE, 0, 1, 1, 5), new PieceWeight(Items.IRON_SWORD, 0, 1, 1, 5), new PieceWeight(Items.IRON_CHESTPLATE, 0, 1, 1, 5), new PieceWeight(Items.IRON_HELMET, 0, 1, 1, 5), new PieceWeight(Items.IRON_LEGGINGS, 0, 1, 1, 5), new PieceWeight(Items.IRON_BOOTS, 0, 1, 1, 5), new PieceWeight(Item.fromBlock(Blocks.OBSIDIAN), 0, 3, 7, 5), new PieceWeight(Item.fromBlock(Blocks.SAPLING), 0, 3, 7, 5), new PieceWeight(Items.SADDLE, 0, 1, 1, 3), new PieceWeight(Items.IRON_HORSE_ARMOR, 0, 1, 1, 1), new PieceWeight(Items.GOLDEN_HORSE_ARMOR, 0, 1, 1, 1), new PieceWeight(Items.DIAMOND_HORSE_ARMOR, 0, 1, 1, 1)});
    /**
     * Set when the chest is generated and saved under the "Chest" key, so later generate calls,
     * including calls after a reload, never place a second chest.
     */
    private boolean chestPlaced;

    public Blacksmith() {
    }

    /**
     * Stores the facing and box computed by createPiece.
     */
    public Blacksmith(SimpleStructurePiece villageFeature, int piece, Random rand, BoundingBox block, Direction face) {
        super(villageFeature, piece);
        this.orientation = face;
        this.boundingBox2 = block;
    }

    public static Blacksmith createPiece(SimpleStructurePiece start, List list, Random rand, int i1, int i2, int i3, Direction facing, int pieceType) {
        // The box spans 10 along x, 6 up and 7 along z in local coordinates, is placed at i1, i2,
        // i3 and is rotated by facing.
        BoundingBox boundingBox = BoundingBox.getComponentToAddBoundingBox(i1, i2, i3, 0, 0, 0, 10, 6, 7, facing);
        // Null means the spot is rejected, either because the box fails isLargeEnough or because
        // it overlaps a piece already in list.
        return isLargeEnough(boundingBox) && StructurePiece.findIntersecting(list, boundingBox) == null ? new Blacksmith(start, pieceType, rand, boundingBox, facing) : null;
    }

    @Override
    protected void writeAdditional(NbtCompound nbt) {
        super.writeAdditional(nbt);
        // The key must match the one read back in readAdditional, or chestPlaced resets after a
        // reload.
        nbt.setBoolean("Chest", this.chestPlaced);
    }

    @Override
    protected void readAdditional(NbtCompound tagCompound) {
        super.readAdditional(tagCompound);
        this.chestPlaced = tagCompound.getBoolean("Chest");
    }

    @Override
    public boolean generate(World world, Random rand, BoundingBox block) {
        // A negative groundLevel means the ground height is not known yet.
        if (this.groundLevel < 0) {
            this.groundLevel = this.computeAverageHeight(world, block);
            // If no height could be measured within this clip box, nothing is built and
            // groundLevel stays negative, so a later call tries again.
            if (this.groundLevel < 0) {
                return true;
            }

            // Shifts the box so that minY becomes groundLevel. For example, with groundLevel
            // 70 and minY 64 (maxY 69) the shift is 6, so minY becomes 70.
            this.boundingBox2.move(0, this.groundLevel - this.boundingBox2.maxY + 6 - 1, 0);
        }

        // Later fills and placements overwrite earlier ones. The interior is cleared first and
        // then built into by the roof, posts, windows and forge, so reordering these lines changes
        // the building.
        fillWithEdgeAndInterior(world, block, 0, 1, 0, 9, 4, 6, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 0, 0, 0, 9, 0, 6, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 0, 4, 0, 9, 4, 6, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 0, 5, 0, 9, 5, 6, Blocks.STAIRS.getDefaultState(), Blocks.STAIRS.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 1, 5, 1, 8, 5, 5, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 1, 1, 0, 2, 3, 0, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 0, 1, 0, 0, 4, 0, Blocks.FENCE.getDefaultState(), Blocks.FENCE.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 3, 1, 0, 3, 4, 0, Blocks.FENCE.getDefaultState(), Blocks.FENCE.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 0, 1, 6, 0, 4, 6, Blocks.FENCE.getDefaultState(), Blocks.FENCE.getDefaultState(), false);
        this.setBlockInBounds(world, Blocks.LOG.getDefaultState(), 3, 3, 1, block);
        fillWithEdgeAndInterior(world, block, 3, 1, 2, 3, 3, 2, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 4, 1, 3, 5, 3, 3, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 0, 1, 1, 0, 3, 5, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 1, 1, 6, 5, 3, 6, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 5, 1, 0, 5, 3, 0, Blocks.GLASS.getDefaultState(), Blocks.GLASS.getDefaultState(), false);
        fillWithEdgeAndInterior(world, block, 9, 1, 0, 9, 3, 0, Blocks.GLASS.getDefaultState(), Blocks.GLASS.getDefaultState(), false);
        // The forge is first made as a solid cobblestone block at x 6 to 9, z 4 to 6, and the
        // stone, furnaces and planks placed after it overwrite parts of that block.
        fillWithEdgeAndInterior(world, block, 6, 1, 4, 9, 4, 6, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.setBlockInBounds(world, Blocks.STONE.getDefaultState(), 7, 1, 5, block);
        this.setBlockInBounds(world, Blocks.STONE.getDefaultState(), 8, 1, 5, block);
        this.setBlockInBounds(world, Blocks.FURNACE.getDefaultState(), 9, 2, 5, block);
        this.setBlockInBounds(world, Blocks.FURNACE.getDefaultState(), 9, 2, 4, block);
        fillWithEdgeAndInterior(world, block, 7, 2, 4, 8, 2, 5, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        // This cobblestone at 6, 1, 3 is the base under the two anvils placed above it.
        this.setBlockInBounds(world, Blocks.COBBLESTONE.getDefaultState(), 6, 1, 3, block);
        this.setBlockInBounds(world, Blocks.ANVIL.getDefaultState(), 6, 2, 3, block);
        this.setBlockInBounds(world, Blocks.ANVIL.getDefaultState(), 6, 3, 3, block);
        this.setBlockInBounds(world, Blocks.WORKBENCH.getDefaultState(), 8, 1, 1, block);
        this.setBlockInBounds(world, Blocks.TORCH.getDefaultState(), 0, 2, 2, block);
        this.setBlockInBounds(world, Blocks.TORCH.getDefaultState(), 0, 2, 4, block);
        this.setBlockInBounds(world, Blocks.TORCH.getDefaultState(), 2, 2, 6, block);
        this.setBlockInBounds(world, Blocks.TORCH.getDefaultState(), 4, 2, 6, block);
        this.setBlockInBounds(world, Blocks.GLASS.getDefaultState(), 2, 1, 4, block);
        this.setBlockInBounds(world, Blocks.TRAPDOOR.getDefaultState(), 2, 2, 4, block);
        this.setBlockInBounds(world, Blocks.LOG.getDefaultState(), 1, 1, 5, block);
        this.setBlockInBounds(world, Blocks.OAK_STAIRS.withMeta(metaOf(Blocks.OAK_STAIRS, 3)), 2, 1, 5, block);
        this.setBlockInBounds(world, Blocks.OAK_STAIRS.withMeta(metaOf(Blocks.OAK_STAIRS, 1)), 1, 1, 4, block);
        // The chest is placed only in the call whose clip box contains its position, local 5, 1, 5
        // converted through the offsets. After that, chestPlaced stops any later overlapping call
        // from placing it again.
        if (!this.chestPlaced && block.intersects(new BoundingBox(getXWithOffset(5, 5), getYWithOffset(1), getZWithOffset(5, 5)))) {
            this.chestPlaced = true;
            // The count passed is 3 plus a value from 0 to 5, so it falls between 3 and 8.
            this.generateChestAt(world, block, rand, 5, 1, 5, LOOT, 3 + rand.nextInt(6));
        }

        // Entrance steps where there is air above solid ground
        int i1;
        // Checks x 6 to 8 at z -1, one step outside the front wall. A stair goes at floor level
        // only where that spot is air and the block under it is not air.
        for (i1 = 6; i1 <= 8; ++i1) {
            if (getBlockStateInBounds(world, i1, 0, -1, block).getBlock().getMaterial() == BlockProperties.AIR && getBlockStateInBounds(world, i1, -1, -1, block).getBlock().getMaterial() != BlockProperties.AIR) {
                this.setBlockInBounds(world, Blocks.STONE_STAIRS.withMeta(metaOf(Blocks.STONE_STAIRS, 3)), i1, 0, -1, block);
            }
        }

        // Covers all 70 columns of the footprint, x 0 to 9 and z 0 to 6. Each column is worked
        // upward from height 6 above the roof and downward with cobblestone from -1 below the
        // floor.
        for (i1 = 0; i1 < 7; ++i1) {
            for (int i2 = 0; i2 < 10; ++i2) {
                this.fillColumnUp(world, i2, 6, i1, block);
                this.fillColumnDown(world, Blocks.COBBLESTONE.getDefaultState(), i2, -1, i1, block);
            }
        }

        this.fillColumns(world, block, 7, 1, 1, 1);
        return true;
    }

    @Override
    protected int adjustHeight(int x, int z) {
        // x and z are ignored, so every position gets the same value, 3.
        return 3;
    }
}
