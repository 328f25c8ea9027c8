package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** One variant of a block-state model file: its name and the models it may use. */
public class VariantList {
    private final String name;
    private final List models;

    public VariantList(String name, List models) {
        this.name = name;
        this.models = ImmutableList.copyOf(models);
    }

    public String getName() {
        return this.name;
    }

    public List getModels() {
        return this.models;
    }
}
