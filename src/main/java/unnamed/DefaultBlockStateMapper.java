package unnamed;

/** Maps each state of a block to the model variant named by its block's name and its property values. */
public class DefaultBlockStateMapper extends BlockStateMapper {
    @Override
    protected VariantResourceLocation getModelLocation(BlockState state) {
        ResourceLocation name = (ResourceLocation) Block.REGISTRY.getNameForObject(state.getBlock());
        return new VariantResourceLocation(name, this.getPropertyString(state.getProperties()));
    }
}
