/*
 * Builds a walled structure with a raised roof, a sunken stairway and an underground level holding
 * two tripwire lines, two dispensers and two chests. A piece is made at y 64 with extents 12, 10
 * and 15 and is drawn by generate, which fills solid shells through the shared static
 * blockSelector, carves air out of them and then places single blocks. Four flags record whether
 * each dispenser and chest has been placed, and generate tries each one only while its flag is
 * false. writeAdditional and readAdditional save and restore those flags under matching keys, so a
 * reloaded piece does not place its containers a second time.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class TrappedStructurePiece extends SizedStructurePiece
{
    // Each chest and trap is placed only once; the flags are saved with the piece
    private boolean placedMainChest;
    private boolean placedHiddenChest;
    private boolean placedTrap1;
    private boolean placedTrap2;
    /**
     * Shared weighted entries for both chests; each chest call merges this list with one random
     * enchanted-book entry, so every chest gets its own list.
     */
    private static final List chestLoot = Lists.newArrayList(new PieceWeight[] {new PieceWeight(Items.DIAMOND, 0, 1, 3, 3), new PieceWeight(Items.IRON_INGOT, 0, 1, 5, 10), new PieceWeight(Items.GOLD_INGOT, 0, 2, 7, 15), new PieceWeight(Items.EMERALD, 0, 1, 3, 2), new PieceWeight(Items.BONE, 0, 4, 6, 20), new PieceWeight(Items.ROTTEN_FLESH, 0, 3, 7, 16), new PieceWeight(Items.SADDLE, 0, 1, 1, 3), new PieceWeight(Items.IRON_HORSE_ARMOR, 0, 1, 1, 1), new PieceWeight(Items.GOLDEN_HORSE_ARMOR, 0, 1, 1, 1), new PieceWeight(Items.DIAMOND_HORSE_ARMOR, 0, 1, 1, 1)});
    /**
     * Single weighted entry used for both dispensers.
     */
    private static final List dispenserLoot = Lists.newArrayList(new PieceWeight[] {new PieceWeight(Items.ARROW, 0, 2, 7, 30)});
    /**
     * One static selector serves every fillWithRandomizer call on all pieces, so whatever state it
     * keeps is shared across pieces.
     */
    private static BlockSelector blockSelector = new BlockSelector(null);

    /**
     * Leaves all four flags false; readAdditional is what gives them their saved values.
     */
    public TrappedStructurePiece() {}

    public TrappedStructurePiece(Random random, int x, int z)
    {
        // The block coordinates in generate stay within x 0 to 11 and z 0 to 14, matching the 12
        // and 15 given here, and their highest y is 9, matching 10 levels; underground parts reach
        // down to y -4.
        super(random, x, 64, z, 12, 10, 15);
    }

    /**
     * Helper method to write subclass data to the tag compound
     */
    @Override
    protected void writeAdditional(NbtCompound tag)
    {
        super.writeAdditional(tag);
        // These keys must match the ones read in readAdditional exactly, or a reloaded piece would
        // lose the flag and place that container again.
        tag.setBoolean("placedMainChest", this.placedMainChest);
        tag.setBoolean("placedHiddenChest", this.placedHiddenChest);
        tag.setBoolean("placedTrap1", this.placedTrap1);
        tag.setBoolean("placedTrap2", this.placedTrap2);
    }

    /**
     * Helper method to read subclass data from the tag compound
     */
    @Override
    protected void readAdditional(NbtCompound tag)
    {
        super.readAdditional(tag);
        // Must follow super.readAdditional, mirroring the order in writeAdditional.
        this.placedMainChest = tag.getBoolean("placedMainChest");
        this.placedHiddenChest = tag.getBoolean("placedHiddenChest");
        this.placedTrap1 = tag.getBoolean("placedTrap1");
        this.placedTrap2 = tag.getBoolean("placedTrap2");
    }

    /**
     * Builds the structure inside the given bounds, placing the traps and chests that were not placed yet.
     */
    @Override
    public boolean generate(World world, Random random, BoundingBox box)
    {
        // When adjustToGround fails, generate returns false before any block is placed and leaves
        // every flag unchanged.
        if (!this.adjustToGround(world, box, 0))
        {
            return false;
        }
        else
        {
            // Each stair orientation is passed through rotate once, so the many stair placements
            // below follow the piece's rotation without recomputing it.
            int stairsMeta3 = this.rotate(Blocks.STAIRS, 3);
            int stairsMeta2 = this.rotate(Blocks.STAIRS, 2);
            int stairsMeta0 = this.rotate(Blocks.STAIRS, 0);
            int stairsMeta1 = this.rotate(Blocks.STAIRS, 1);
            // Solid slab from y -4 to 0 across the full footprint; the underground rooms are later
            // carved out of it with fillWithAir, so the air calls must come after the fills or the
            // rooms would be filled back in.
            this.fillWithRandomizer(world, box, 0, -4, 0, this.width - 1, 0, this.depth - 1, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 2, 1, 2, 9, 2, 2, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 2, 1, 12, 9, 2, 12, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 2, 1, 3, 2, 2, 11, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 9, 1, 3, 9, 2, 11, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 1, 3, 1, 10, 6, 1, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 1, 3, 13, 10, 6, 13, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 1, 3, 2, 1, 6, 12, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 10, 3, 2, 10, 6, 12, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 2, 3, 2, 9, 3, 12, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 2, 6, 2, 9, 6, 12, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 3, 7, 3, 8, 7, 11, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 4, 8, 4, 7, 8, 10, false, random, blockSelector);
            // Air boxes hollow the shells laid by the fills above; they have to run after those
            // fills.
            this.fillWithAir(world, box, 3, 1, 3, 8, 2, 11);
            this.fillWithAir(world, box, 4, 3, 6, 7, 3, 9);
            this.fillWithAir(world, box, 2, 4, 2, 9, 5, 12);
            this.fillWithAir(world, box, 4, 6, 5, 7, 6, 9);
            this.fillWithAir(world, box, 5, 7, 6, 6, 7, 8);
            this.fillWithAir(world, box, 5, 1, 2, 6, 2, 2);
            this.fillWithAir(world, box, 5, 2, 12, 6, 2, 12);
            this.fillWithAir(world, box, 5, 5, 1, 6, 5, 1);
            this.fillWithAir(world, box, 5, 5, 13, 6, 5, 13);
            // Four matching blocks, two on each side wall at x 1 and x 10.
            this.setBlockInBounds(world, Blocks.IRON_SHOVEL.getDefaultStateOrNull(), 1, 5, 5, box);
            this.setBlockInBounds(world, Blocks.IRON_SHOVEL.getDefaultStateOrNull(), 10, 5, 5, box);
            this.setBlockInBounds(world, Blocks.IRON_SHOVEL.getDefaultStateOrNull(), 1, 5, 9, box);
            this.setBlockInBounds(world, Blocks.IRON_SHOVEL.getDefaultStateOrNull(), 10, 5, 9, box);
            int i;

            // Runs exactly twice, with i = 0 then i = 14, putting the same four two-high columns
            // on the front and back faces; the next step, 28, ends the loop.
            for (i = 0; i <= 14; i += 14)
            {
                this.fillWithRandomizer(world, box, 2, 4, i, 2, 5, i, false, random, blockSelector);
                this.fillWithRandomizer(world, box, 4, 4, i, 4, 5, i, false, random, blockSelector);
                this.fillWithRandomizer(world, box, 7, 4, i, 7, 5, i, false, random, blockSelector);
                this.fillWithRandomizer(world, box, 9, 4, i, 9, 5, i, false, random, blockSelector);
            }

            this.fillWithRandomizer(world, box, 5, 6, 0, 6, 6, 0, false, random, blockSelector);

            // Runs for i = 0 and i = 11, the two side faces; the inner loop adds six columns at z
            // 2, 4, ..., 12 on each.
            for (i = 0; i <= 11; i += 11)
            {
                for (int z = 2; z <= 12; z += 2)
                {
                    this.fillWithRandomizer(world, box, i, 4, z, i, 5, z, false, random, blockSelector);
                }

                this.fillWithRandomizer(world, box, i, 6, 5, i, 6, 5, false, random, blockSelector);
                this.fillWithRandomizer(world, box, i, 6, 9, i, 6, 9, false, random, blockSelector);
            }

            // Four posts from y 7 to 9 at the roof corners (2,2), (9,2), (2,12) and (9,12).
            this.fillWithRandomizer(world, box, 2, 7, 2, 2, 9, 2, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 9, 7, 2, 9, 9, 2, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 2, 7, 12, 2, 9, 12, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 9, 7, 12, 9, 9, 12, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 4, 9, 4, 4, 9, 4, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 7, 9, 4, 7, 9, 4, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 4, 9, 10, 4, 9, 10, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 7, 9, 10, 7, 9, 10, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 5, 9, 7, 6, 9, 7, false, random, blockSelector);
            // Pairs of stairs at z 6 and z 8 flank the roof block laid at z 7.
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 5, 9, 6, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 6, 9, 6, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta2), 5, 9, 8, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta2), 6, 9, 8, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 4, 0, 0, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 5, 0, 0, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 6, 0, 0, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 7, 0, 0, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 4, 1, 8, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 4, 2, 9, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 4, 3, 10, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 7, 1, 8, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 7, 2, 9, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta3), 7, 3, 10, box);
            this.fillWithRandomizer(world, box, 4, 1, 9, 4, 1, 9, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 7, 1, 9, 7, 1, 9, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 4, 1, 10, 7, 2, 10, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 5, 4, 5, 6, 4, 5, false, random, blockSelector);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta0), 4, 4, 5, box);
            this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta1), 7, 4, 5, box);

            // Cuts a descending stairway: step k places stairs at y -k, z 6+k and clears x 5 to 6
            // from z 7+k to 9+k at the same level. For k = 3 the stairs sit at y -3, z 9 and air
            // runs from z 10 to 12, reaching the underground floor.
            for (int step = 0; step < 4; ++step)
            {
                this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta2), 5, 0 - step, 6 + step, box);
                this.setBlockInBounds(world, Blocks.STAIRS.getBlockById(stairsMeta2), 6, 0 - step, 6 + step, box);
                this.fillWithAir(world, box, 5, 0 - step, 7 + step, 6, 0 - step, 9 + step);
            }

            // Three overlapping air boxes from y -3 to -1 form the underground corridors along the
            // back, the left side and the front.
            this.fillWithAir(world, box, 1, -3, 12, 10, -1, 13);
            this.fillWithAir(world, box, 1, -3, 1, 3, -1, 13);
            this.fillWithAir(world, box, 1, -3, 1, 9, -1, 5);

            // Seven columns at x 1, with i = 1, 3, ..., 13.
            for (i = 1; i <= 13; i += 2)
            {
                this.fillWithRandomizer(world, box, 1, -3, i, 1, -2, i, false, random, blockSelector);
            }

            // Six rows at y -1, with i = 2, 4, ..., 12, each from x 1 to 3.
            for (i = 2; i <= 12; i += 2)
            {
                this.fillWithRandomizer(world, box, 1, -1, i, 3, -1, i, false, random, blockSelector);
            }

            this.fillWithRandomizer(world, box, 2, -2, 1, 5, -2, 1, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 7, -2, 1, 9, -2, 1, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 6, -3, 1, 6, -3, 1, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 6, -1, 1, 6, -1, 1, false, random, blockSelector);
            // First tripwire line at y -3, z 8: hooks at x 1 and x 4 face EAST and WEST and the
            // wire sits at x 2 and x 3 between them, all with ATTACHED true.
            this.setBlockInBounds(world, Blocks.TRIPWIRE_HOOK.getBlockById(this.rotate(Blocks.TRIPWIRE_HOOK, Direction.EAST.getHorizontalIndex())).withProperty(TripwireHookBlock.ATTACHED, Boolean.valueOf(true)), 1, -3, 8, box);
            this.setBlockInBounds(world, Blocks.TRIPWIRE_HOOK.getBlockById(this.rotate(Blocks.TRIPWIRE_HOOK, Direction.WEST.getHorizontalIndex())).withProperty(TripwireHookBlock.ATTACHED, Boolean.valueOf(true)), 4, -3, 8, box);
            this.setBlockInBounds(world, Blocks.TRIPWIRE.getDefaultStateOrNull().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 2, -3, 8, box);
            this.setBlockInBounds(world, Blocks.TRIPWIRE.getDefaultStateOrNull().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 3, -3, 8, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 5, -3, 7, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 5, -3, 6, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 5, -3, 5, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 5, -3, 4, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 5, -3, 3, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 5, -3, 2, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 5, -3, 1, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 4, -3, 1, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 3, -3, 1, box);

            // The flag takes the return value of generateDispenserAt, so a false result leaves it
            // unset and the next generate call tries this dispenser again.
            if (!this.placedTrap1)
            {
                this.placedTrap1 = this.generateDispenserAt(world, box, random, 3, -2, 1, Direction.NORTH.getId(), dispenserLoot, 2);
            }

            this.setBlockInBounds(world, Blocks.COOKED_MUTTON.getBlockById(15), 3, -2, 2, box);
            // Second tripwire line runs along z at x 7, y -3: hooks at z 1 and z 5 face NORTH and
            // SOUTH with wire at z 2 to 4. Hooks and the repeater rotate a horizontal index, while
            // dispensers, levers and string rotate a direction id.
            this.setBlockInBounds(world, Blocks.TRIPWIRE_HOOK.getBlockById(this.rotate(Blocks.TRIPWIRE_HOOK, Direction.NORTH.getHorizontalIndex())).withProperty(TripwireHookBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 1, box);
            this.setBlockInBounds(world, Blocks.TRIPWIRE_HOOK.getBlockById(this.rotate(Blocks.TRIPWIRE_HOOK, Direction.SOUTH.getHorizontalIndex())).withProperty(TripwireHookBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 5, box);
            this.setBlockInBounds(world, Blocks.TRIPWIRE.getDefaultStateOrNull().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 2, box);
            this.setBlockInBounds(world, Blocks.TRIPWIRE.getDefaultStateOrNull().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 3, box);
            this.setBlockInBounds(world, Blocks.TRIPWIRE.getDefaultStateOrNull().withProperty(TripwireBlock.ATTACHED, Boolean.valueOf(true)), 7, -3, 4, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 8, -3, 6, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 9, -3, 6, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 9, -3, 5, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 9, -3, 4, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 9, -2, 4, box);

            // Same retry rule as the first dispenser, here at (9,-2,3) facing WEST.
            if (!this.placedTrap2)
            {
                this.placedTrap2 = this.generateDispenserAt(world, box, random, 9, -2, 3, Direction.WEST.getId(), dispenserLoot, 2);
            }

            this.setBlockInBounds(world, Blocks.COOKED_MUTTON.getBlockById(15), 8, -1, 3, box);
            this.setBlockInBounds(world, Blocks.COOKED_MUTTON.getBlockById(15), 8, -2, 3, box);

            // The merged loot list and the count 2 + nextInt(5), which gives 2 to 6, are only
            // evaluated inside this branch, so random is consumed here only while the chest is
            // still unplaced; that changes the values seen by later random calls.
            if (!this.placedMainChest)
            {
                this.placedMainChest = this.generateChestAt(world, box, random, 8, -3, 3, PieceWeight.merge(chestLoot, Items.ENCHANTED_BOOK.randomLootEntry(random)), 2 + random.nextInt(5));
            }

            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 9, -3, 2, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 8, -3, 1, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 4, -3, 5, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 5, -2, 5, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 5, -1, 5, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 6, -3, 5, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 7, -2, 5, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 7, -1, 5, box);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 8, -3, 5, box);
            // Solid wall along x 9 at y -1 from z 1 to 5 above the second trap.
            this.fillWithRandomizer(world, box, 9, -1, 1, 9, -1, 5, false, random, blockSelector);
            // Clears a separate room from x 8 to 10, y -3 to -1, z 8 to 10, where the hidden chest
            // is placed at the end.
            this.fillWithAir(world, box, 8, -3, 8, 10, -1, 10);
            // Three blocks with the chiseled value across x 8 to 10 at y -2, z 11, the wall the
            // levers below are placed against.
            this.setBlockInBounds(world, Blocks.STONEBRICK.getBlockById(StoneBrickBlock.CHISELED_META), 8, -2, 11, box);
            this.setBlockInBounds(world, Blocks.STONEBRICK.getBlockById(StoneBrickBlock.CHISELED_META), 9, -2, 11, box);
            this.setBlockInBounds(world, Blocks.STONEBRICK.getBlockById(StoneBrickBlock.CHISELED_META), 10, -2, 11, box);
            // The lever orientation comes from NORTH passed through rotate, then Direction.byId,
            // then ToggleSwitchBlock.orientationIndex; the same chain is repeated for each of the
            // three levers at z 12.
            this.setBlockInBounds(world, Blocks.LEVER.getBlockById(ToggleSwitchBlock.orientationIndex(Direction.byId(this.rotate(Blocks.LEVER, Direction.NORTH.getId())))), 8, -2, 12, box);
            this.setBlockInBounds(world, Blocks.LEVER.getBlockById(ToggleSwitchBlock.orientationIndex(Direction.byId(this.rotate(Blocks.LEVER, Direction.NORTH.getId())))), 9, -2, 12, box);
            this.setBlockInBounds(world, Blocks.LEVER.getBlockById(ToggleSwitchBlock.orientationIndex(Direction.byId(this.rotate(Blocks.LEVER, Direction.NORTH.getId())))), 10, -2, 12, box);
            this.fillWithRandomizer(world, box, 8, -3, 8, 8, -3, 10, false, random, blockSelector);
            this.fillWithRandomizer(world, box, 10, -3, 8, 10, -3, 10, false, random, blockSelector);
            this.setBlockInBounds(world, Blocks.IRON_HELMET.getDefaultStateOrNull(), 10, -2, 9, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 8, -2, 9, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 8, -2, 10, box);
            this.setBlockInBounds(world, Blocks.DIAMOND_BOOTS.getDefaultStateOrNull(), 10, -1, 9, box);
            // The STRING block at x 9 takes the UP id directly, without rotate, while the two at x
            // 10 take a rotated WEST id.
            this.setBlockInBounds(world, Blocks.STRING.getBlockById(Direction.UP.getId()), 9, -2, 8, box);
            this.setBlockInBounds(world, Blocks.STRING.getBlockById(this.rotate(Blocks.STRING, Direction.WEST.getId())), 10, -2, 8, box);
            this.setBlockInBounds(world, Blocks.STRING.getBlockById(this.rotate(Blocks.STRING, Direction.WEST.getId())), 10, -1, 8, box);
            this.setBlockInBounds(world, Blocks.REPEATER.getBlockById(this.rotate(Blocks.REPEATER, Direction.NORTH.getHorizontalIndex())), 10, -2, 10, box);

            // The hidden chest at (9,-3,10) has its own flag and builds its own merged loot list
            // and count from 2 to 6, so it is retried independently of the main chest.
            if (!this.placedHiddenChest)
            {
                this.placedHiddenChest = this.generateChestAt(world, box, random, 9, -3, 10, PieceWeight.merge(chestLoot, Items.ENCHANTED_BOOK.randomLootEntry(random)), 2 + random.nextInt(5));
            }

            // Returns true even if a dispenser or chest was not placed; such a failure shows only
            // as its flag still being false.
            return true;
        }
    }
}
