package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

/** A block-state model file read: its variants, each a named list of models. */
public class VariantDefinition {
    private final List variants;

    public VariantDefinition(Collection variants) {
        this.variants = ImmutableList.copyOf(variants);
    }

    public List getVariants() {
        return this.variants;
    }
}
