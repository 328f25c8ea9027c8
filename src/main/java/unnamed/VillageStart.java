package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * The start of a village: its well at the chunk's corner and the houses grown from it. Every kind
 * of house the tree has is an entry of weight 1 without a cap, since the tree states no weights.
 * Houses placed but not yet grown further are grown in random order until none is left.
 */
public class VillageStart extends StructureStart {
    private static final Class[] HOUSES = new Class[] {SmallHousePiece.class, TerracePiece.class, TieredPiece.class,
            DesertTemplePiece.class, SmallFieldPiece.class, LargeFieldPiece.class, Blacksmith.class};

    public VillageStart() {
    }

    public VillageStart(World world, Random random, int chunkX, int chunkZ, int size) {
        super(chunkX, chunkZ);
        List components = Lists.newArrayList();
        for (Class house : HOUSES) {
            components.add(new SpawnEntry(house, 1, 0));
        }
        SimpleStructurePiece start = new SimpleStructurePiece(world.getBiomeProvider(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, components, size);
        this.children.add(start);
        start.postProcess(start, this.children, random);
        while (!start.children.isEmpty()) {
            StructurePiece piece = (StructurePiece) start.children.remove(random.nextInt(start.children.size()));
            piece.postProcess(start, this.children, random);
        }
        this.updateBoundingBox();
    }
}
