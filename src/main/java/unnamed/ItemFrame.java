package unnamed;

/**
 * A frame hung on a wall that shows one item, turned in eighths of a full turn. Hitting it takes
 * the item out; using it puts the held item in, or turns the shown one further.
 */
public class ItemFrame extends EntityHanging {
    private ItemStack displayedItem;
    private int rotation;
    /** The chance that the shown item drops when the frame breaks. */
    private float itemDropChance = 1.0F;

    public ItemFrame(World world) {
        super(world);
    }

    public ItemFrame(World world, BlockPos pos, Direction facing) {
        super(world, pos, facing);
        this.setFacing(facing);
    }

    @Override
    public int getWidthX() {
        return 12;
    }

    @Override
    public int getWidthZ() {
        return 12;
    }

    /** The first hit on a frame with an item takes the item out instead of breaking the frame. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        if (!source.isExplosion() && this.displayedItem != null) {
            if (!this.world.isRemote) {
                this.dropItemOrSelf(source.getEntity(), false);
                this.setDisplayedItem(null);
            }
            return true;
        }
        return super.hurt(source, amount);
    }

    @Override
    public void onBroken(Entity breaker) {
        this.dropItemOrSelf(breaker, true);
    }

    /** Drops the shown item (by its chance) and, with includeFrame, the frame, unless a creative player broke it. */
    private void dropItemOrSelf(Entity breaker, boolean includeFrame) {
        if (!this.world.getGameRules().getBoolean("doEntityDrops")) {
            return;
        }
        if (breaker instanceof Player && ((Player) breaker).capabilities.isCreativeMode) {
            this.removeFrameFromItem(this.displayedItem);
            return;
        }
        if (includeFrame) {
            this.entityDropItem(new ItemStack(Items.ITEM_FRAME), 0.0F);
        }
        if (this.displayedItem != null && this.random.nextFloat() < this.itemDropChance) {
            ItemStack stack = this.displayedItem.copy();
            this.removeFrameFromItem(stack);
            this.entityDropItem(stack, 0.0F);
        }
    }

    private void removeFrameFromItem(ItemStack stack) {
        if (stack != null) {
            stack.setItemFrame(null);
        }
    }

    public ItemStack getDisplayedItem() {
        return this.displayedItem;
    }

    /** Shows a single item of the stack (or nothing). */
    public void setDisplayedItem(ItemStack stack) {
        if (stack != null) {
            stack = stack.copy();
            stack.count = 1;
            stack.setItemFrame(this);
        }
        this.displayedItem = stack;
        this.rotation = 0;
    }

    /** How far the item is turned, in eighths of a full turn. */
    public int getRotation() {
        return this.rotation;
    }

    public void setItemRotation(int rotation) {
        this.rotation = rotation % 8;
    }

    @Override
    public boolean interact(Player player) {
        if (this.displayedItem == null) {
            ItemStack held = player.getHeldItem();
            if (held != null && !this.world.isRemote) {
                this.setDisplayedItem(held);
                if (!player.capabilities.isCreativeMode && --held.count <= 0) {
                    player.inventory.setItem(player.inventory.selectedSlot, null);
                }
            }
        } else if (!this.world.isRemote) {
            this.setItemRotation(this.rotation + 1);
        }
        return true;
    }

    @Override
    public void writeToNbt(NbtCompound tag) {
        if (this.displayedItem != null) {
            tag.setTag("Item", this.displayedItem.writeToNBT(new NbtCompound()));
            tag.setByte("ItemRotation", (byte) this.rotation);
            tag.setFloat("ItemDropChance", this.itemDropChance);
        }
        super.writeToNbt(tag);
    }

    @Override
    public void readFromNbt(NbtCompound tag) {
        NbtCompound item = tag.getCompoundTag("Item");
        if (item != null && !item.hasNoTags()) {
            this.setDisplayedItem(ItemStack.loadItemStackFromNBT(item));
            this.setItemRotation(tag.getByte("ItemRotation"));
            if (tag.hasKey("ItemDropChance", 99)) {
                this.itemDropChance = tag.getFloat("ItemDropChance");
            }
        }
        super.readFromNbt(tag);
    }

    /** The signal a comparator reads through the block behind the frame: 0 when empty, else one more than the rotation. */
    public int getOutputSignal() {
        return this.getDisplayedItem() == null ? 0 : this.getRotation() % 8 + 1;
    }
}
