/*
 * Holds a 27-slot chest inventory, saves it to NBT with an optional custom name, and animates a
 * lid from a viewer count. onOpen and onClose change viewers and broadcast it as block event 1,
 * which triggerEvent copies back. On the server, tick also recounts viewers from time to time, and
 * on every side it moves lidAngle toward open or shut. Each tick first links same-variant chests
 * on the four sides and caches them while isOpen stays true. updateNeighbour clears that flag on a
 * neighbour whose link no longer matches, which forces a rescan.
 */
package unnamed;

import java.util.List;

public class ChestBlockEntity
        extends EntityTrackerBase
        implements Inventory,
        Nameable, Tickable {
    /**
     * Slots 0 to 26; a null entry is an empty slot.
     */
    private ItemStack[] items;
    /**
     * True means the four neighbour links are cached; false makes the next findNeighbours rescan
     * them.
     */
    public boolean isOpen;
    public ChestBlockEntity westChest;
    public ChestBlockEntity eastChest;
    public ChestBlockEntity northChest;
    public ChestBlockEntity southChest;
    public float lidAngle;
    public float prevLidAngle;
    /**
     * Number of players counted as looking in; above zero the lid opens, at zero it shuts.
     */
    public int viewers;
    private int ticks;
    /**
     * -1 until getVariant reads the block's variant.
     */
    private int cachedVariant;
    private String customName;

    public ChestBlockEntity() {
        items = new ItemStack[27];
        cachedVariant = -1;
    }

    public ChestBlockEntity(int i) {
        items = new ItemStack[27];
        cachedVariant = i;
    }

    @Override
    public int getSize() {
        return 27;
    }

    @Override
    public ItemStack getItem(int i) {
        return items[i];
    }

    @Override
    public ItemStack removeItem(int i,
            int i1) {
        if (items[i] != null) {
            // Asking for at least the whole stack hands over the stack object itself and empties
            // the slot.
            if (items[i].count <= i1) {
                ItemStack itemstack = items[i];
                items[i] = null;
                setChanged();
                return itemstack;
            }
            // Otherwise the requested amount is split off, e.g. taking 4 from a stack of 10 leaves
            // 6 behind; a slot drained to 0 is cleared.
            ItemStack itemstack1 = items[i].split(i1);
            if (items[i].count == 0) {
                items[i] = null;
            }
            setChanged();
            return itemstack1;
        }
        return null;
    }

    @Override
    public ItemStack removeItemNoUpdate(int i) {
        // Takes the stack out without calling setChanged.
        if (items[i] != null) {
            ItemStack itemstack = items[i];
            items[i] = null;
            return itemstack;
        }
        return null;
    }

    @Override
    public void setItem(int i,
            ItemStack itemstack) {
        items[i] = itemstack;
        // The passed stack itself is capped at 64, so a stack of 70 is stored with count 64.
        if (itemstack != null && itemstack.count > getMaxStackSize()) {
            itemstack.count = getMaxStackSize();
        }
        setChanged();
    }

    @Override
    public String getName() {
        return hasCustomName() ? customName : "container.chest";
    }

    @Override
    public boolean hasCustomName() {
        // A null or zero-length name counts as none, so getName returns the translation key.
        if (customName != null && customName.length() > 0) {
            return true;
        }
        return false;
    }

    public void setCustomName(String customName1) {
        customName = customName1;
    }

    @Override
    public void load(NbtCompound compound) {
        super.load(compound);
        ListTag list = compound.getList("Items", 10);
        // Slots are rebuilt from scratch, so any slot missing from the list stays empty.
        items = new ItemStack[getSize()];
        if (compound.contains("CustomName", 8)) {
            customName = compound.getString("CustomName");
        }
        for (int i = 0; i < list.size(); i++) {
            NbtCompound compound1 = list.getCompound(i);
            // The slot byte is read unsigned (0 to 255), and entries past slot 26 are dropped.
            int j = compound1.getByte("Slot") & 0xff;
            if (j >= 0 && j < items.length) {
                items[j] = ItemStack.fromNbt(compound1);
            }
        }
    }

    @Override
    public void save(NbtCompound compound) {
        super.save(compound);
        ListTag list = new ListTag();
        // Only occupied slots are written, each tagged with its index as a byte.
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                NbtCompound compound1 = new NbtCompound();
                compound1.put("Slot", (byte) i);
                items[i].writeNbt(compound1);
                list.add(compound1);
            }
        }
        compound.put("Items", list);
        if (hasCustomName()) {
            compound.put("CustomName", customName);
        }
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public boolean stillValid(Player player) {
        // Usable only while the world still maps this position to this object and the player is
        // within squared distance 64 (8 blocks) of the block centre.
        return world.getBlockEntity(pos) != this ? false
                : player.getDistanceSq((double) pos.getX() + 0.5D,
                        (double) pos.getY() + 0.5D,
                        (double) pos.getZ() + 0.5D) <= 64D;
    }

    @Override
    public void stopOpen() {
        super.stopOpen();
        isOpen = false;
    }

    private void updateNeighbour(ChestBlockEntity chest,
            Direction side) {
        // Called from a neighbour's findNeighbour with the side that faces it. If that chest is
        // removed, or this chest has an open link on that side pointing elsewhere, isOpen is
        // cleared so the next findNeighbours rescans.
        if (chest.isRemoved()) {
            isOpen = false;
        } else if (isOpen) {
            switch (side) {
                case NORTH:
                    if (northChest != chest) {
                        isOpen = false;
                    }
                    break;

                case SOUTH:
                    if (southChest != chest) {
                        isOpen = false;
                    }
                    break;

                case EAST:
                    if (eastChest != chest) {
                        isOpen = false;
                    }
                    break;

                case WEST:
                    if (westChest != chest) {
                        isOpen = false;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public void findNeighbours() {
        // Runs only when the links are not cached, so most ticks skip the world lookups.
        if (!isOpen) {
            isOpen = true;
            westChest = findNeighbour(Direction.WEST);
            eastChest = findNeighbour(Direction.EAST);
            northChest = findNeighbour(Direction.NORTH);
            southChest = findNeighbour(Direction.SOUTH);
        }
    }

    protected ChestBlockEntity findNeighbour(Direction side) {
        BlockPos pos1 = pos.relative(side);
        if (isChestAt(pos1)) {
            TileEntity tileentity = world.getBlockEntity(pos1);
            if (tileentity instanceof ChestBlockEntity) {
                ChestBlockEntity minecartchest = (ChestBlockEntity) tileentity;
                // Tells the neighbour about this chest from the neighbour's own side, so a
                // neighbour holding a stale link rescans.
                minecartchest.updateNeighbour(this, side.getOpposite());
                return minecartchest;
            }
        }
        return null;
    }

    private boolean isChestAt(BlockPos pos1) {
        if (world == null) {
            return false;
        }
        Block block = world.getBlockState(pos1).getBlock();
        // Adjacent chests link only if their block variant equals this chest's.
        if (block instanceof ChestBlock && ((ChestBlock) block).variant == getVariant()) {
            return true;
        }
        return false;
    }

    @Override
    public void tick() {
        // Links are refreshed first because the sound checks below depend on them.
        findNeighbours();
        int i = pos.getX();
        int j = pos.getY();
        int k = pos.getZ();
        ticks++;
        // Server only: while anyone is counted, viewers is recounted from scratch every 200 ticks.
        // Adding the coordinates staggers chests, so they do not all recount on the same tick.
        if (!world.isRemote && viewers != 0 && ((ticks + i + j + k) % 200) == 0) {
            viewers = 0;
            float f = 5F;
            // Counts players in a box reaching 5 blocks past each face whose open ChestMenu shows
            // this chest, either alone or inside a CompositeContainer.
            for (Player entityplayer : (List<Player>) world
                    .getEntitiesOfClass(Player.class,
                            new AxisAlignedBB((float) i - f,
                                    (float) j - f, (float) k - f, ((float) i + 1.0F) + f,
                                    ((float) j + 1.0F) + f, ((float) k + 1.0F) + f))) {
                if (entityplayer.openContainer instanceof ChestMenu) {
                    Inventory container = ((ChestMenu) entityplayer.openContainer)
                            .getInventory();
                    if (container == this || (container instanceof CompositeContainer
                            && ((CompositeContainer) container).hasChild(this))) {
                        viewers++;
                    }
                }
            }
        }
        prevLidAngle = lidAngle;
        float f1 = 0.1F;
        // The open sound plays on the tick the lid starts rising from exactly 0. Only a chest with
        // no north or west neighbour plays it, so a pair sounds once, and the sound point moves
        // 0.5 toward a south or east neighbour to sit between the two.
        if (viewers > 0 && lidAngle == 0.0F && northChest == null && westChest == null) {
            double d1 = (double) i + 0.5D;
            double d = (double) k + 0.5D;
            if (southChest != null) {
                d += 0.5D;
            }
            if (eastChest != null) {
                d1 += 0.5D;
            }
            world.playSound(d1, (double) j + 0.5D, d, "random.chestopen", 0.5F,
                    (world.random.nextFloat() * 0.1F) + 0.9F);
        }
        // The lid moves 0.1 per tick, toward 1 while viewed and toward 0 otherwise, so a full
        // swing takes 10 ticks.
        if (viewers == 0 && lidAngle > 0.0F || viewers > 0 && lidAngle < 1.0F) {
            float f2 = lidAngle;
            if (viewers > 0) {
                lidAngle += f1;
            } else {
                lidAngle -= f1;
            }
            if (lidAngle > 1.0F) {
                lidAngle = 1.0F;
            }
            float f3 = 0.5F;
            // The close sound fires on the tick the lid drops past 0.5, e.g. from 0.5 to 0.4, with
            // the same pair and position rules as opening.
            if (lidAngle < f3 && f2 >= f3 && northChest == null && westChest == null) {
                double d2 = (double) i + 0.5D;
                double d3 = (double) k + 0.5D;
                if (southChest != null) {
                    d3 += 0.5D;
                }
                if (eastChest != null) {
                    d2 += 0.5D;
                }
                world.playSound(d2, (double) j + 0.5D, d3, "random.chestclosed", 0.5F,
                        (world.random.nextFloat() * 0.1F) + 0.9F);
            }
            // Clamped only after the close-sound test.
            if (lidAngle < 0.0F) {
                lidAngle = 0.0F;
            }
        }
    }

    @Override
    public boolean triggerEvent(int i,
            int j) {
        // Event 1 carries the count sent by onOpen and onClose, so each side takes the sender's
        // value.
        if (i == 1) {
            viewers = j;
            return true;
        } else {
            return super.triggerEvent(i, j);
        }
    }

    @Override
    public void onOpen(Player player) {
        // Spectators are not counted, so no event or neighbour update is sent for them.
        if (player.isSpectator()) {
            return;
        }
        // A negative count is reset before this player is added.
        if (viewers < 0) {
            viewers = 0;
        }
        viewers++;
        // Broadcasts the new count, then updates blocks at this position and the one below.
        world.notifyBlockEvent(pos, getBlock(), 1, viewers);
        world.updateNeighborsAt(pos, getBlock());
        world.updateNeighborsAt(pos.below(), getBlock());
    }

    @Override
    public void onClose(Player player) {
        if (player.isSpectator()) {
            return;
        }
        // Decrements only while the block here is still a ChestBlock.
        if (getBlock() instanceof ChestBlock) {
            viewers--;
            world.notifyBlockEvent(pos, getBlock(), 1, viewers);
            world.updateNeighborsAt(pos, getBlock());
            world.updateNeighborsAt(pos.below(), getBlock());
        }
    }

    @Override
    public boolean canInsertSlot(int i,
            ItemStack item) {
        return true;
    }

    @Override
    public void remove() {
        super.remove();
        // Clearing the link flag and rescanning passes this chest to each neighbour's
        // updateNeighbour after super.remove().
        stopOpen();
        findNeighbours();
    }

    public int getVariant() {
        // The variant is cached only once a ChestBlock is present; until then 0 is returned and
        // the next call tries again.
        if (cachedVariant == -1) {
            if (world == null || !(getBlock() instanceof ChestBlock)) {
                return 0;
            }
            cachedVariant = ((ChestBlock) getBlock()).variant;
        }
        return cachedVariant;
    }

    @Override
    public String getScreenId() {
        return "minecraft:chest";
    }

    @Override
    public Container createMenu(PlayerInventory playerinventory,
            Player player) {
        return new ChestMenu(playerinventory, this, player);
    }

    @Override
    public int getComparatorLevel(int i) {
        return 0;
    }

    @Override
    public void setField(int i,
            int j) {
    }

    @Override
    public int getFieldCount() {
        return 0;
    }

    @Override
    public void clearContent() {
        // Empties all 27 slots without calling setChanged.
        for (int i = 0; i < items.length; i++) {
            items[i] = null;
        }
    }

    /** Counts no one as looking in any more, so the lid closes (ChestCloseTask then tells the watchers). */
    public void updateClosing() {
        viewers = 0;
    }
}
