package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The data a block keeps at one position beyond its state: contents, text, progress. It is saved
 * with an id, so it can be made again from its compound.
 *
 * <p>Subclasses name saving and loading in several ways. The spellings call down a chain, in the
 * order given below, to the base work, so a subclass overrides one spelling (calling super) and a
 * call at the head of the chain reaches it: load {@code readFromNBT, readFromNbt, readNbt,
 * readFrom, readSettings, load, onAdd}; save {@code writeToNBT, writeNbt, writeTo, writeSettings,
 * save, onRemove}; description packet {@code getUpdatePacket, getDescriptionPacket, copy}; tick
 * {@code tick, update}; block events {@code receiveClientEvent, triggerEvent}; removal
 * {@code invalidate, remove}; cached block {@code updateContainingBlockInfo, stopOpen};
 * metadata {@code getCachedState, getBlockMetadata, getLightOpacity}.
 */
public abstract class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> ID_TO_CLASS = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, String> CLASS_TO_ID = new HashMap<>();

    protected World world;
    protected BlockPos pos = BlockPos.ORIGIN;
    protected boolean tileEntityInvalid;
    private int blockMetadata = -1;
    protected Block blockType;

    static {
        addMapping(ChestBlockEntity.class, "Chest");
        addMapping(ChestLidTileEntity.class, "EnderChest");
        addMapping(HopperBlockEntity.class, "Hopper");
        addMapping(PistonBlockEntity.class, "Piston");
        addMapping(SignalBlockEntity.class, "Comparator");
        addMapping(BannerPatterns.class, "Banner");
        addMapping(NoteSetting.class, "Note");
        addMapping(TileEntityJukebox.class, "Jukebox");
        addMapping(TileEntityFlowerPot.class, "FlowerPot");
        addMapping(TileEntityDispenser.class, "Dispenser");
        addMapping(PropagatorTileEntity.class, "Dropper");
        addMapping(TileEntityEnchantmentTable.class, "EnchantingTable");
        addMapping(TileEntitySign.class, "Sign");
        addMapping(MobSpawnerEntity.class, "MobSpawner");
        addMapping(CommandBlockEntity.class, "Control");
        addMapping(TileEntityDaylightDetector.class, "DLDetector");
    }

    private static void addMapping(Class<? extends TileEntity> type, String id) {
        ID_TO_CLASS.put(id, type);
        CLASS_TO_ID.put(type, id);
    }

    /**
     * Makes the tile entity the compound's id names and loads it; null for an unknown id.
     */
    public static TileEntity createAndLoadEntity(NbtCompound tag) {
        Class<? extends TileEntity> type = ID_TO_CLASS.get(tag.getString("id"));
        if (type == null) {
            return null;
        }
        TileEntity tileEntity;
        try {
            tileEntity = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make tile entity " + type.getName(), e);
        }
        tileEntity.readFromNBT(tag);
        return tileEntity;
    }

    public World getWorld() {
        return this.world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public void setPos(BlockPos pos) {
        this.pos = pos;
    }

    // ---- loading ----

    public void readFromNBT(NbtCompound tag) {
        this.readFromNbt(tag);
    }

    public void readFromNbt(NbtCompound tag) {
        this.readNbt(tag);
    }

    public void readNbt(NbtCompound tag) {
        this.readFrom(tag);
    }

    public void readFrom(NbtCompound tag) {
        this.readSettings(tag);
    }

    public void readSettings(NbtCompound tag) {
        this.load(tag);
    }

    public void load(NbtCompound tag) {
        this.onAdd(tag);
    }

    public void onAdd(NbtCompound tag) {
        this.pos = new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z"));
    }

    // ---- saving ----

    public void writeToNBT(NbtCompound tag) {
        this.writeNbt(tag);
    }

    public void writeNbt(NbtCompound tag) {
        this.writeTo(tag);
    }

    public void writeTo(NbtCompound tag) {
        this.writeSettings(tag);
    }

    public void writeSettings(NbtCompound tag) {
        this.save(tag);
    }

    public void save(NbtCompound tag) {
        this.onRemove(tag);
    }

    /**
     * Writes the id (when this class has one) and the position.
     */
    public void onRemove(NbtCompound tag) {
        String id = CLASS_TO_ID.get(this.getClass());
        if (id != null) {
            tag.setString("id", id);
        }
        tag.setInteger("x", this.pos.getX());
        tag.setInteger("y", this.pos.getY());
        tag.setInteger("z", this.pos.getZ());
    }

    // ---- description packet ----

    /**
     * The packet that tells clients this tile entity's state; null when clients need none.
     */
    public Packet getUpdatePacket() {
        return this.getDescriptionPacket();
    }

    public Packet getDescriptionPacket() {
        return this.copy();
    }

    public Packet copy() {
        return null;
    }

    // ---- tick ----

    /**
     * Called each tick for tile entities that are {@link Tickable}.
     */
    public void tick() {
        this.update();
    }

    public void update() {
    }

    // ---- block at the position ----

    /**
     * The block entity's details for a crash report: its kind, the block and data value it keeps and
     * where it is, and the block the world has there now.
     */
    public void addInfoToCrashReport(ReportSection section) {
        section.addDetail("Name", new DescribeTask(this));
        ReportSection.addBlockInfo(section, this.pos, this.getBlockType(), this.getBlockMetadata());
        StateInspector actual = new StateInspector(this.world, this.pos);
        section.addDetail("Actual block type", new BlockInfoCallable(actual));
        section.addDetail("Actual block data value", new BlockMetaCallable(actual));
    }

    public int getBlockMetadata() {
        return this.getLightOpacity();
    }

    /**
     * The metadata of the block at the position, read from the world once and then kept (a
     * spelling of getBlockMetadata, which calls it).
     */
    public int getLightOpacity() {
        if (this.blockMetadata == -1) {
            BlockState state = this.world.getBlockState(this.pos);
            this.blockMetadata = state.getBlock().getMetaFromState(state);
        }
        return this.blockMetadata;
    }

    public int getCachedState() {
        return this.getBlockMetadata();
    }

    public Block getBlockType() {
        if (this.blockType == null) {
            this.blockType = this.world.getBlockState(this.pos).getBlock();
        }
        return this.blockType;
    }

    public Block getBlock() {
        return this.getBlockType();
    }

    /**
     * Forgets the cached block and metadata, so the next read takes them from the world again.
     */
    public void updateContainingBlockInfo() {
        this.stopOpen();
    }

    public void stopOpen() {
        this.blockType = null;
        this.blockMetadata = -1;
    }

    /**
     * Marks the chunk for saving and tells comparators that read this block.
     */
    public void markDirty() {
        if (this.world != null) {
            BlockState state = this.world.getBlockState(this.pos);
            this.blockMetadata = state.getBlock().getMetaFromState(state);
            this.world.markBlockDirty(this.pos);
            if (this.getBlockType() != Blocks.AIR) {
                this.world.updateComparatorOutputLevel(this.pos, this.getBlockType());
            }
        }
    }

    public void setChanged() {
        this.markDirty();
    }

    public boolean isInvalid() {
        return this.tileEntityInvalid;
    }

    public boolean isRemoved() {
        return this.isInvalid();
    }

    public void invalidate() {
        this.remove();
    }

    public void remove() {
        this.tileEntityInvalid = true;
    }

    public void rotateX() {
        this.invalidate();
    }

    public void validate() {
        this.tileEntityInvalid = false;
    }

    /**
     * Handles a block event sent to this position; true when it was understood.
     */
    public boolean receiveClientEvent(int id, int type) {
        return this.triggerEvent(id, type);
    }

    public boolean triggerEvent(int id, int type) {
        return false;
    }

    /** The id each registered tile-entity class is saved under (the same map the loader uses). */
    static final Map<Class<? extends TileEntity>, String> typeNames = CLASS_TO_ID;
}
