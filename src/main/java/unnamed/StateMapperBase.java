package unnamed;

/** A BlockStateMapper whose subclasses name a state's model variant in toState. */
public abstract class StateMapperBase extends BlockStateMapper {

    protected abstract VariantResourceLocation toState(BlockState state);

    @Override
    protected VariantResourceLocation getModelLocation(BlockState state) {
        return this.toState(state);
    }
}
