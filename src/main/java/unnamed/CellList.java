/*
 * Chunk renderer that reserves one display list per RenderLayer when constructed and maps each
 * layer to its list index, giving -1 for layers the compiled chunk reports empty. getDisplayList
 * and rebuildLayer only return that lookup.
 */
package unnamed;

public class CellList extends RenderChunk {
    
    private final int indexOffset;
    
    public CellList(World mob, LevelRenderer behaviour, BlockPos detector, int attackCooldown) {
        super(mob, behaviour, detector, attackCooldown);
        // The returned value is treated as the first of a block, so layer ordinal k uses
        // indexOffset + k; deleteResources frees the same count.
        indexOffset = DisplayLists.generateLists(RenderLayer.values().length);
    }

    // -1 when the layer has nothing to draw
    public int indexOf(RenderLayer type, CompiledChunk holder) {
        return holder.isLayerEmpty(type) ? -1 : (indexOffset + type.ordinal());
    }

    @Override
    public void deleteResources() {
        super.deleteResources();
        DisplayLists.deleteLists(indexOffset, RenderLayer.values().length);
    }

    public int getDisplayList(RenderLayer type, CompiledChunk holder) {
        return indexOf(type, holder);
    }

    public int rebuildLayer(RenderLayer type, CompiledChunk holder) {
        return indexOf(type, holder);
    }
}
