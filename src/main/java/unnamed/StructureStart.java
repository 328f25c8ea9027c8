/*
 * Describes one structure placed from a start chunk: it holds the structure's pieces and a
 * bounding box that covers them. It generates the pieces that overlap a requested box, saves
 * itself to NBT and restores itself from NBT, and shifts the whole structure up or down.
 * Subclasses add their own saved data through the writeExtraNbt and readExtraNbt hooks. The
 * combined box must be set, for example by updateBoundingBox, before the alignment methods or
 * toNbt run, because they use it directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public abstract class StructureStart {
    protected LinkedList children = new LinkedList();
    /**
     * Combined box of all children, which is null until a subclass, updateBoundingBox or fromNbt
     * sets it.
     */
    protected BoundingBox boundingBox;
    private int chunkX;
    private int chunkZ;

    public StructureStart() {}

    public StructureStart(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public LinkedList getChildren() {
        return this.children;
    }

    // Generates the pieces inside the given box and drops those that report they are finished.
    public void pruneChildren(World world, Random rand, BoundingBox box) {
        Iterator iterator = this.children.iterator();
        while(iterator.hasNext()) {
            StructurePiece structurepiece = (StructurePiece)iterator.next();
            // Pieces whose box does not overlap the requested box in X and Z are skipped and kept
            // for a later call.
            if(structurepiece.getBoundingBox().intersectsXZ(box) && !structurepiece.generate(world, rand, box)) {
                iterator.remove();
            }
        }
    }

    protected void updateBoundingBox() {
        // Starts from an empty box and grows it over each child, so a start with no children keeps
        // the empty box.
        this.boundingBox = BoundingBox.empty();
        for (StructurePiece p : (LinkedList<StructurePiece>) this.children) {
            this.boundingBox.encompass(p.getBoundingBox());
        }
    }

    public NbtCompound toNbt(int chunkX, int chunkZ) {
        NbtCompound CompoundTag = new NbtCompound();
        CompoundTag.putString("id", StructureType.getId(this));
        // Saves the chunk coordinates passed in, not the chunkX and chunkZ fields.
        CompoundTag.putInt("ChunkX", chunkX);
        CompoundTag.putInt("ChunkZ", chunkZ);
        CompoundTag.put("BB", this.boundingBox.copy());
        ListTag ListTag = new ListTag();
        for (StructurePiece p : (LinkedList<StructurePiece>) this.children) {
            ListTag.add(p.writeToNBT());
        }
        CompoundTag.put("Children", ListTag);
        // Runs after the standard keys are written, so a subclass can add keys to the same tag.
        this.writeExtraNbt(CompoundTag);
        return CompoundTag;
    }

    public void writeExtraNbt(NbtCompound tag) {
    }

    public void fromNbt(World world, NbtCompound CompoundTag) {
        this.chunkX = CompoundTag.getInt("ChunkX");
        this.chunkZ = CompoundTag.getInt("ChunkZ");
        // If the tag has no BB key, the current box is left unchanged.
        if(CompoundTag.hasKey("BB")) {
            this.boundingBox = new BoundingBox(CompoundTag.getIntArray("BB"));
        }
        ListTag ListTag = CompoundTag.getList("Children", 10);
        for (int i = 0; i < ListTag.size(); ++i) {
            // Loaded pieces are added to the existing list, which is not cleared first.
            this.children.add(StructureType.load(ListTag.get(i), world));
        }
        this.readExtraNbt(CompoundTag);
    }

    public void readExtraNbt(NbtCompound tag) {
    }

    protected void alignToSeaLevel(World world, Random rand, int yOffset) {
        int lowest = 63 - yOffset;
        int depth = this.boundingBox.getSizeY() + 1;

        if(depth < lowest) {
            // Example: yOffset 10 gives lowest 53. A height of 20 gives depth 21, which becomes
            // 21..52: the height the top of the structure is moved to.
            depth += rand.nextInt(lowest - depth);
        }

        // This offset moves the box so that its maxY becomes depth.
        int yDiff = depth - this.boundingBox.maxY;
        this.boundingBox.move(0, yDiff, 0);
        // Each piece moves by the same offset, so the pieces stay inside the combined box.
        for (StructurePiece p : (LinkedList<StructurePiece>) this.children) {
            p.getBoundingBox().move(0, yDiff, 0);
        }
    }

    protected void alignVertically(World world, Random rand, int min, int max) {
        // Counts the starting heights that keep the box within min..max, e.g. min 10, max 40 and
        // height 11 give 20, so targetY falls in 10..29.
        int diff = max - min + 1 - this.boundingBox.getSizeY();
        int increment = 1;

        int targetY;
        if(diff > 1) {
            targetY = min + rand.nextInt(diff);
        } else {
            targetY = min;
        }

        // This offset places the box's minY at targetY; the children are then moved by the same
        // offset.
        int sub = targetY - this.boundingBox.minY;
        this.boundingBox.move(0, sub, 0);
        for (StructurePiece p : (LinkedList<StructurePiece>) this.children) {
            p.getBoundingBox().move(0, sub, 0);
        }
    }

    public boolean getBlocks() {
        return true;
    }

    public boolean canPlaceIn(ChunkPos core) {
        return true;
    }
    
    public void postProcess(ChunkPos core) {
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkZ() {
        return chunkZ;
    }
    
}
