package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The model manager: the block and item models baked from the resource packs, by variant, with
 * the block-state table and the item table that look them up. A variant without a model, or with
 * one that cannot be read, has the missing model: a cube showing the missing sprite on every side.
 */
public class ModelManager {
    private Map<VariantResourceLocation, BakedModel> models = new HashMap<>();
    private final TextureMap textureMap;
    private final BlockModelShapes modelProvider;
    private final ItemModelCatalog itemModelCatalog;
    private BakedModel missingModel;

    public ModelManager(TextureMap textureMap) {
        this.textureMap = textureMap;
        this.modelProvider = new BlockModelShapes(this);
        this.itemModelCatalog = new ItemModelCatalog(this);
        this.missingModel = SimpleModelBuilder.buildModel(textureMap.getMissingSprite(), -1);
    }

    /**
     * Reads the block-state and model files of every block state and item from the resources,
     * stitches the sprites they use into the atlas and bakes them. The atlas is uploaded where it
     * is loaded as a texture, not here.
     */
    public void onResourceManagerReload(ResourceManager resourceManager) {
        RenderRegistry loader = new RenderRegistry(resourceManager, this.textureMap, this.modelProvider, this.itemModelCatalog);
        this.models = loader.setupModelRegistry();
        this.missingModel = this.models.get(RenderRegistry.MODEL_MISSING);
        this.modelProvider.reloadModels();
    }

    /** The model baked for that location, or the missing model. */
    public BakedModel getModel(VariantResourceLocation location) {
        BakedModel model = this.models.get(location);
        return model != null ? model : this.missingModel;
    }

    public BakedModel getMissingModel() {
        return this.missingModel;
    }

    public BlockModelShapes getBlockModelShapes() {
        return this.modelProvider;
    }

    public ItemModelCatalog getItemModelCatalog() {
        return this.itemModelCatalog;
    }
}
