package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * Base of the models built from ModelPart boxes. entryHeight holds the texture's width and
 * entryWidth its height, as the models set them (64 by 32 unless a model says otherwise); each
 * part takes that size when it is built.
 */
public abstract class ModelBase {
    public int entryHeight = 64;
    public int entryWidth = 32;
    /** Every part built for this model; each ModelPart adds itself. */
    public List<ModelPart> allParts = Lists.newArrayList();
    /** Texture positions by box name ("part.box"). */
    private final Map<String, TextureEntry> entries = Maps.newHashMap();

    public TextureEntry getEntry(String name) {
        return entries.get(name);
    }
}
