package unnamed;

/**
 * A cart that carries an inventory. Its contents are saved under "Items" with their slot, and
 * dropped when the cart is broken.
 */
public abstract class MinecartContainer extends EntityMinecart implements Inventory {
    private ItemStack[] items = new ItemStack[36];

    public MinecartContainer(World world) {
        super(world);
    }

    public MinecartContainer(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public abstract int getInventorySize();

    /** The container a player uses this cart's inventory through. */
    public abstract Container createContainer(PlayerInventory playerInventory, Player player);

    @Override
    public void killMinecart(DamageSource source) {
        super.killMinecart(source);
        if (this.world.getGameRules().getBoolean("doEntityDrops")) {
            this.addChestItems(source);
        }
    }

    /** Drops the contents where the cart was and empties it. */
    public void addChestItems(DamageSource source) {
        for (int i = 0; i < this.getSize(); ++i) {
            ItemStack stack = this.items[i];
            if (stack != null) {
                this.entityDropItem(stack, 0.0F);
                this.items[i] = null;
            }
        }
    }

    @Override
    public int getSize() {
        return this.getInventorySize();
    }

    @Override
    public ItemStack getItem(int index) {
        return this.items[index];
    }

    @Override
    public ItemStack removeItem(int index, int count) {
        ItemStack stack = this.items[index];
        if (stack == null) {
            return null;
        }
        if (stack.count <= count) {
            this.items[index] = null;
            return stack;
        }
        ItemStack part = stack.splitStack(count);
        if (stack.count == 0) {
            this.items[index] = null;
        }
        return part;
    }

    @Override
    public ItemStack removeItemNoUpdate(int index) {
        ItemStack stack = this.items[index];
        this.items[index] = null;
        return stack;
    }

    @Override
    public void setItem(int index, ItemStack stack) {
        this.items[index] = stack;
        if (stack != null && stack.count > this.getMaxStackSize()) {
            stack.count = this.getMaxStackSize();
        }
    }

    /** Usable while the cart stands and the player is within 8 blocks. */
    @Override
    public boolean isUsableByPlayer(Player player) {
        return !this.dead && player.getDistanceSqToEntity(this) <= 64.0D;
    }

    @Override
    public boolean interact(Player player) {
        if (!this.world.isRemote) {
            player.displayGUI(this);
        }
        return true;
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.getCustomNameTag() : "container.minecart";
    }

    @Override
    protected void writeEntityData(NbtCompound tag) {
        super.writeEntityData(tag);
        ListTag list = new ListTag();
        for (int i = 0; i < this.getSize(); ++i) {
            if (this.items[i] != null) {
                NbtCompound slot = new NbtCompound();
                slot.setByte("Slot", (byte) i);
                this.items[i].writeToNBT(slot);
                list.add(slot);
            }
        }
        tag.setTag("Items", list);
    }

    @Override
    protected void readEntityData(NbtCompound tag) {
        super.readEntityData(tag);
        ListTag list = tag.getTagList("Items", 10);
        this.items = new ItemStack[36];
        for (int i = 0; i < list.size(); ++i) {
            NbtCompound slot = list.getCompoundTagAt(i);
            int index = slot.getByte("Slot") & 255;
            if (index < this.getSize()) {
                this.items[index] = ItemStack.loadItemStackFromNBT(slot);
            }
        }
    }
}
