package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ContainerTest {
    @BeforeClass
    public static void register() {
        Bootstrap.init();
    }

    @Test
    public void largeChestSendsTheUpperSlotsToItsSecondHalf() {
        ChestBlockEntity first = new ChestBlockEntity();
        ChestBlockEntity second = new ChestBlockEntity();
        CompositeContainer chest = new CompositeContainer("container.chestDouble", first, second);
        ItemStack stack = new ItemStack(Items.DIAMOND_HELMET);

        chest.setInventorySlotContents(30, stack);

        assertEquals(54, chest.size());
        assertSame(stack, second.getStackInSlot(3));
        assertNull(first.getStackInSlot(3));
    }

    @Test
    public void armourSlotsTakeTheirOwnArmourAndTheHeadSlotAPumpkin() {
        PlayerInventory inventory = new PlayerInventory(null);
        Slot head = new FuelSlot(null, inventory, inventory.size() - 1, 8, 8, 0);
        Slot chest = new FuelSlot(null, inventory, inventory.size() - 2, 8, 26, 1);

        assertTrue(head.isItemValid(new ItemStack(Items.DIAMOND_HELMET)));
        assertTrue(head.isItemValid(new ItemStack(Blocks.PUMPKIN)));
        assertFalse(chest.isItemValid(new ItemStack(Blocks.PUMPKIN)));
        assertFalse(chest.isItemValid(new ItemStack(Items.DIAMOND_HELMET)));
        assertTrue(chest.isItemValid(new ItemStack(Items.DIAMOND_CHESTPLATE)));
        assertFalse(head.isItemValid(new ItemStack(Blocks.STONE)));
    }

    @Test
    public void shapedRecipesMatchTheirPatternAndAnEmptyGridCraftsNothing() {
        CraftingInventory grid = new CraftingInventory(new Container() {}, 3, 3);
        assertNull(CraftingManager.getInstance().findMatchingRecipe(grid, null));

        grid.setInventorySlotContents(4, new ItemStack(Items.DIAMOND_LEGGINGS));
        grid.setInventorySlotContents(5, new ItemStack(Items.CARROT));
        assertSame(Items.QUARTZ, CraftingManager.getInstance().findMatchingRecipe(grid, null).getItem());
    }
    @Test
    public void aBookOnTheEnchantingTableIsOfferedEnchantmentsAndBecomesAnEnchantedBook() {
        WorldServer world = new WorldServer(new GameServer(), null, new WorldInfo(new WorldConfig(1L, GameType.CREATIVE, false, false, WorldType.DEFAULT), "World"), 0, new Profiler());
        world.chunkProvider = new ServerTest.FlatChunks(world);
        TrackedEntity player = new TrackedEntity(null, world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Dev"));
        player.capabilities.isCreativeMode = true;
        EnchantingTableContainer table = new EnchantingTableContainer(player.inventory, world, new BlockPos(0, 10, 0));

        table.enchantingTable.setInventorySlotContents(0, new ItemStack(Items.BOOK));

        assertTrue(table.enchantLevels[0] > 0);
        assertTrue(table.acceptsDrop(player, 0));
        assertSame(Items.ENCHANTED_BOOK, table.enchantingTable.getStack(0).getItem());
    }

    @Test
    public void aToolIsOfferedAnEnchantmentAtTheHighestLevelItsPowerReaches() {
        java.util.Map offered = EnchantmentHelper.getAvailableEnchants(30, new ItemStack(Items.DIAMOND_PICKAXE));
        assertEquals(3, ((EnchantmentData) offered.get(Enchantment.unbreaking.enchantmentId)).level);
    }
}
