package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.vecmath.Vector3f;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The model loader. It reads the block-state file (blockstates/NAME.json) of each block state's
 * variant and the model file (models/block/NAME.json) of the variant's model, the item model file
 * (models/item/NAME.json) of each item variant, and the models those build on; stitches the
 * sprites the models use into the atlas; and bakes each variant's model into quads, turned as its
 * variant says. A variant whose files are missing or broken gets the missing model.
 */
public class RenderRegistry {
    private static final Logger LOGGER = LogManager.getLogger();
    /** The variant the missing model is kept under. */
    public static final VariantResourceLocation MODEL_MISSING = new VariantResourceLocation("builtin/missing", "missing");
    private static final ResourceLocation LOCATION_GENERATED = new ResourceLocation("builtin/generated");
    /** Variants that no block state names, drawn by renderers of their own: the item frame, empty and holding a map. */
    private static final List<VariantResourceLocation> RENDERER_VARIANTS = ImmutableList.of(new VariantResourceLocation("item_frame", "normal"), new VariantResourceLocation("item_frame", "map"));

    /** The sprites the models use, by location: RenderSetup puts each in as the atlas is asked for it. */
    final Map<ResourceLocation, TextureSprite> renderers = new HashMap<>();
    private final ResourceManager resourceManager;
    private final TextureMap textureMap;
    private final BlockModelShapes blockModelShapes;
    private final ItemModelCatalog itemModelCatalog;
    private final QuadFactory quadFactory = new QuadFactory();
    /** The block-state files by block name; null where there is none or it cannot be read. */
    private final Map<ResourceLocation, VariantDefinition> definitions = new HashMap<>();
    /** The model of each block-state variant read. */
    private final Map<VariantResourceLocation, VariantModel> variants = new LinkedHashMap<>();
    /** The item model location of each item variant. */
    private final Map<VariantResourceLocation, ResourceLocation> itemModels = new LinkedHashMap<>();
    /** The model files read, by location ("namespace:block/name"); null where there is none or it cannot be read. */
    private final Map<ResourceLocation, ModelNode> models = new HashMap<>();
    private final Map<VariantResourceLocation, BakedModel> bakedRegistry = new HashMap<>();

    public RenderRegistry(ResourceManager resourceManager, TextureMap textureMap, BlockModelShapes blockModelShapes, ItemModelCatalog itemModelCatalog) {
        this.resourceManager = resourceManager;
        this.textureMap = textureMap;
        this.blockModelShapes = blockModelShapes;
        this.itemModelCatalog = itemModelCatalog;
    }

    /** Loads, stitches and bakes everything; the missing model is kept under {@link #MODEL_MISSING}. */
    public Map<VariantResourceLocation, BakedModel> setupModelRegistry() {
        this.loadVariants(((Map<BlockState, VariantResourceLocation>) this.blockModelShapes.getBlockStateMapper().collectRenderers()).values());
        this.loadVariants(RENDERER_VARIANTS);
        this.loadItemModels();
        this.loadParents();
        this.checkModelHierarchy();
        this.loadSprites();
        BakedModel missing = SimpleModelBuilder.buildModel(this.textureMap.getMissingSprite(), -1);
        this.bakedRegistry.put(MODEL_MISSING, missing);
        this.bakeModels(missing);
        LOGGER.info("Read " + this.variants.size() + " block-state variants; baked the models of those and of " + this.itemModels.size() + " item variants (the missing model where a file is missing)");
        return this.bakedRegistry;
    }

    private void loadVariants(Collection<VariantResourceLocation> locations) {
        for (VariantResourceLocation location : locations) {
            if (this.variants.containsKey(location)) {
                continue;
            }
            VariantDefinition definition = this.getDefinition(location);
            if (definition == null) {
                continue;
            }
            try {
                // A variant may list several models to pick from by weight; its first is drawn.
                VariantModel model = (VariantModel) definition.getVariant(location.getVariant()).getModels().get(0);
                this.variants.put(location, model);
                this.loadModel(model.getModelLocation());
            } catch (ModelException e) {
                LOGGER.warn("No variant " + location.getVariant() + " in the block-state file of " + location);
            }
        }
    }

    private VariantDefinition getDefinition(VariantResourceLocation location) {
        ResourceLocation name = new ResourceLocation(location.getNamespace(), location.getPath());
        if (!this.definitions.containsKey(name)) {
            VariantDefinition definition = null;
            ResourceLocation file = new ResourceLocation(name.getNamespace(), "blockstates/" + name.getPath() + ".json");
            try (Reader reader = this.openReader(file)) {
                definition = VariantDefinition.parseFromReader(reader);
            } catch (FileNotFoundException e) {
                LOGGER.debug("No block-state file " + file);
            } catch (Exception e) {
                LOGGER.warn("Unable to read block-state file " + file + ": " + e);
            }
            this.definitions.put(name, definition);
        }
        return this.definitions.get(name);
    }

    private void loadItemModels() {
        for (VariantResourceLocation location : this.itemModelCatalog.getModelLocations()) {
            ResourceLocation model = new ResourceLocation(location.getNamespace(), "item/" + location.getPath());
            this.itemModels.put(location, model);
            this.loadModel(model);
        }
    }

    private void loadModel(ResourceLocation location) {
        if (this.models.containsKey(location)) {
            return;
        }
        ModelNode model = null;
        if (location.equals(LOCATION_GENERATED)) {
            model = ModelNode.GENERATED;
        } else {
            ResourceLocation file = new ResourceLocation(location.getNamespace(), "models/" + location.getPath() + ".json");
            try (Reader reader = this.openReader(file)) {
                model = ModelNode.read(reader, location.toString());
            } catch (FileNotFoundException e) {
                LOGGER.debug("No model file " + file);
            } catch (Exception e) {
                LOGGER.warn("Unable to read model file " + file + ": " + e);
            }
        }
        this.models.put(location, model);
    }

    private Reader openReader(ResourceLocation file) {
        return new InputStreamReader(this.resourceManager.getResource(file).openStream(), StandardCharsets.UTF_8);
    }

    /** Reads the models the models read build on, and theirs, and links each to its parent. */
    private void loadParents() {
        Deque<ModelNode> queue = new ArrayDeque<>();
        for (ModelNode model : this.models.values()) {
            if (model != null) {
                queue.add(model);
            }
        }
        while (!queue.isEmpty()) {
            ModelNode model = queue.poll();
            if (model.parentLocation != null) {
                boolean known = this.models.containsKey(model.parentLocation);
                this.loadModel(model.parentLocation);
                model.parent = this.models.get(model.parentLocation);
                if (!known && model.parent != null) {
                    queue.add(model.parent);
                }
            }
        }
    }

    /** Cuts the parent link of each model whose parents lead back to itself, so that it stays unresolved. */
    private void checkModelHierarchy() {
        for (ModelNode model : this.models.values()) {
            if (model == null) {
                continue;
            }
            ModelHandle handle = new ModelHandle(model, null);
            handle.current = model.parent;
            for (int steps = 0; handle.current != null && handle.current != handle.base && steps < this.models.size(); ++steps) {
                handle.current = handle.current.parent;
            }
            if (handle.current == handle.base) {
                LOGGER.warn("Model " + handle.owner.name + " builds on itself through its parents");
                handle.owner.parent = null;
            }
        }
    }

    /** Asks the atlas for every sprite a resolved model uses, stitches it, and keeps each sprite as stitched. */
    private void loadSprites() {
        Set<ResourceLocation> locations = new HashSet<>();
        for (ModelNode model : this.models.values()) {
            if (model != null && model.isResolved()) {
                List<String> names = new ArrayList<>();
                for (ModelElement element : this.getElements(model)) {
                    for (ModelFace face : (Collection<ModelFace>) element.faces.values()) {
                        names.add(model.resolveTextureName(face.name));
                    }
                }
                names.add(model.resolveTextureName("#particle"));
                for (String name : names) {
                    if (name != null) {
                        locations.add(new ResourceLocation(name));
                    }
                }
            }
        }
        this.textureMap.loadSprites(this.resourceManager, new RenderSetup(this, locations));
        // A sprite that could not be read is not in the atlas; the atlas answers its name with the missing sprite.
        for (Map.Entry<ResourceLocation, TextureSprite> entry : this.renderers.entrySet()) {
            entry.setValue(this.textureMap.getAtlasSprite(entry.getKey().toString()));
        }
    }

    private void bakeModels(BakedModel missing) {
        for (Map.Entry<VariantResourceLocation, VariantModel> entry : this.variants.entrySet()) {
            VariantModel variant = entry.getValue();
            ModelNode model = this.models.get(variant.getModelLocation());
            this.bakedRegistry.put(entry.getKey(), model != null && model.isResolved() ? this.bakeModel(model, variant.getRotation(), variant.isUvLocked()) : missing);
        }
        for (Map.Entry<VariantResourceLocation, ResourceLocation> entry : this.itemModels.entrySet()) {
            ModelNode model = this.models.get(entry.getValue());
            this.bakedRegistry.put(entry.getKey(), model != null && model.isResolved() ? this.bakeModel(model, RotationPreset.X0_Y0, false) : missing);
        }
    }

    /**
     * Bakes the model's faces: a face with a cull side is kept under the side the turn takes it to,
     * where a neighbouring block may hide it; the others are always drawn. Items drawn flat are
     * not 3D in a screen slot.
     */
    private BakedModel bakeModel(ModelNode model, RotationPreset rotation, boolean uvLocked) {
        List<BakedQuad> generalQuads = new ArrayList<>();
        List<List<BakedQuad>> faceQuads = new ArrayList<>();
        for (int i = 0; i < Direction.values().length; ++i) {
            faceQuads.add(new ArrayList<>());
        }
        for (ModelElement element : this.getElements(model)) {
            for (Map.Entry<Direction, ModelFace> entry : ((Map<Direction, ModelFace>) element.faces).entrySet()) {
                ModelFace face = entry.getValue();
                TextureSprite sprite = this.getSprite(model.resolveTextureName(face.name));
                BakedQuad quad = this.quadFactory.makeQuad(element.from, element.to, face, sprite, entry.getKey(), rotation, element.texture, uvLocked, element.shade);
                if (face.direction == null) {
                    generalQuads.add(quad);
                } else {
                    faceQuads.get(rotation.rotateFacing(face.direction).ordinal()).add(quad);
                }
            }
        }
        boolean gui3d = model.getRootModel() != ModelNode.GENERATED;
        return new SimpleBakedModel(generalQuads, faceQuads, model.isAmbientOcclusion(), gui3d, this.getSprite(model.resolveTextureName("#particle")), ItemOverrides.UNIFORM);
    }

    private TextureSprite getSprite(String name) {
        TextureSprite sprite = name == null ? null : this.renderers.get(new ResourceLocation(name));
        return sprite != null ? sprite : this.textureMap.getMissingSprite();
    }

    /**
     * The model's elements; an item model built on the flat model has one thin plate a "layerN"
     * texture, N from 0 up, showing it on its front and, mirrored, on its back.
     */
    private List<ModelElement> getElements(ModelNode model) {
        if (model.getRootModel() != ModelNode.GENERATED) {
            return model.getElements();
        }
        List<ModelElement> elements = new ArrayList<>();
        for (int layer = 0; model.hasTexture("layer" + layer); ++layer) {
            Map<Direction, ModelFace> faces = new EnumMap<>(Direction.class);
            faces.put(Direction.SOUTH, new ModelFace(ModelFace.NONE, layer, "#layer" + layer, new UvMapping(new float[] {0.0F, 0.0F, 16.0F, 16.0F}, 0)));
            faces.put(Direction.NORTH, new ModelFace(ModelFace.NONE, layer, "#layer" + layer, new UvMapping(new float[] {16.0F, 0.0F, 0.0F, 16.0F}, 0)));
            elements.add(new ModelElement(new Vector3f(0.0F, 0.0F, 7.5F), new Vector3f(16.0F, 16.0F, 8.5F), faces, null, true));
        }
        return elements;
    }
}
