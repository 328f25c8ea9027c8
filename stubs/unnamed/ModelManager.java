// Stands in for the model manager: no block or item models are loaded, so every model asked for is the missing model.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelManager {
    private final Map<VariantResourceLocation, BakedModel> models = new HashMap<>();
    private final BakedModel missingModel;

    /** The missing model has no quads and shows the atlas's missing sprite. */
    public ModelManager(TextureMap textureMap) {
        List<List<Object>> faceQuads = new ArrayList<>();
        for (int i = 0; i < Direction.values().length; ++i) {
            faceQuads.add(new ArrayList<>());
        }
        this.missingModel = new SimpleBakedModel(new ArrayList<>(), faceQuads, false, false, textureMap.getAtlasSprite("missingno"), new ItemOverrides());
    }

    /** The model baked for that location, or the missing model. */
    public BakedModel getModel(VariantResourceLocation location) {
        BakedModel model = this.models.get(location);
        return model != null ? model : this.missingModel;
    }

    public BakedModel getMissingModel() {
        return this.missingModel;
    }
}
