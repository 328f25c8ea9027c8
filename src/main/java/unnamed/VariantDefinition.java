package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.util.Collection;
import java.util.List;

/** A block-state model file read: its variants, each a named list of models. */
public class VariantDefinition {
    /** Reads block-state files: the variants through {@link VariantParser}, each model through {@link VariantModel.Deserializer}. */
    static final Gson GSON = new GsonBuilder().registerTypeAdapter(VariantDefinition.class, new VariantParser()).registerTypeAdapter(VariantModel.class, new VariantModel.Deserializer()).create();

    private final List variants;

    public VariantDefinition(Collection variants) {
        this.variants = ImmutableList.copyOf(variants);
    }

    public List getVariants() {
        return this.variants;
    }

    /** The variant of that name; a definition without it fails with a ModelException. */
    public VariantList getVariant(String name) {
        for (VariantList variant : (List<VariantList>) this.variants) {
            if (variant.getName().equals(name)) {
                return variant;
            }
        }
        throw new ModelException(this);
    }

    public static VariantDefinition parseFromReader(Reader reader) {
        return GSON.fromJson(reader, VariantDefinition.class);
    }
}
