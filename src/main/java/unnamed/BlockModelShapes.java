package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The block-state model table: each block state's model variant, as its block's state mapper names
 * it (a block without one of its own names its states by block name and property values), and the
 * model the model manager baked for that variant. A state without a model has the missing model.
 */
public class BlockModelShapes {
    private final ModelManager modelManager;
    private BlockRenderMap blockStateMapper;
    private final Map<BlockState, BakedModel> bakedModelStore = new IdentityHashMap<>();

    public BlockModelShapes(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public ModelManager getModelManager() {
        return this.modelManager;
    }

    public BakedModel getModel(BlockState state) {
        BakedModel model = this.bakedModelStore.get(state);
        return model != null ? model : this.modelManager.getMissingModel();
    }

    /** The sprite the state's particles and overlays show. */
    public TextureSprite getTexture(BlockState state) {
        return this.getModel(state).getParticleTexture();
    }

    /**
     * The state mappers, made on first use (the blocks must be registered by then): blocks with
     * mappers of their own, and the blocks no model draws (air and the liquids).
     */
    public BlockRenderMap getBlockStateMapper() {
        if (this.blockStateMapper == null) {
            this.blockStateMapper = new BlockRenderMap();
            this.blockStateMapper.exclude(Blocks.AIR, Blocks.FLOWING_WATER, Blocks.WATER, Blocks.FLOWING_LAVA, Blocks.LAVA);
            this.blockStateMapper.register(Blocks.DIRT, new DirtStateMapper(this));
            this.blockStateMapper.register(Blocks.PUMPKIN_STEM, new StemStateMapper(this));
            this.blockStateMapper.register(Blocks.MELON_STEM, new StemStateMapper(this));
            this.blockStateMapper.register(Blocks.DEADBUSH, new DeadBushLayer(this));
        }
        return this.blockStateMapper;
    }

    /** Takes each state's model from the model manager again, after it has baked its models. */
    public void reloadModels() {
        this.bakedModelStore.clear();
        for (Map.Entry<BlockState, VariantResourceLocation> entry : ((Map<BlockState, VariantResourceLocation>) this.getBlockStateMapper().collectRenderers()).entrySet()) {
            this.bakedModelStore.put(entry.getKey(), this.modelManager.getModel(entry.getValue()));
        }
    }
}
