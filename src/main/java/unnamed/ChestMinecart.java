/*
 * Specializes the container minecart into a chest cart with a fixed 27-slot inventory, a
 * north-facing chest as its default display block, the CHEST type and a chest name. Interaction
 * opens a ChestMenu over the cart itself, and addChestItems lets the base class handle its own
 * drops before setting the chest item as loot.
 */
package unnamed;

public class ChestMinecart extends MinecartContainer {
    public ChestMinecart(World world) {
        super(world);
    }

    public ChestMinecart(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void addChestItems(DamageSource damageSource) {
        super.addChestItems(damageSource);
        // The chest itself drops after the base class has dropped the contents.
        setLootTable(Item.getItemFromBlock(Blocks.CHEST), 1, 0.0F);
    }

    @Override
    public int getInventorySize() {
        // The slot count is fixed at 27 and is what the base container sizes its storage from.
        return 27;
    }

    @Override
    public MinecartType getMinecartType() {
        return MinecartType.CHEST;
    }

    @Override
    public BlockState getDefaultDisplayTile() {
        return Blocks.CHEST.getDefaultStateOrNull()
                .withProperty(DirectionalBlock.FACING, Direction.NORTH);
    }

    @Override
    public int getDefaultDisplayTileOffset() {
        // A fixed display offset of 8 is used for the chest tile in every case.
        return 8;
    }

    @Override
    public String getName() {
        return "minecraft:chest";
    }

    @Override
    public Container createContainer(PlayerInventory playerInventory, Player player) {
        // The cart itself is passed as the menu's inventory, so the menu reads and writes the
        // cart's slots directly.
        return new ChestMenu(playerInventory, this, player);
    }
}
