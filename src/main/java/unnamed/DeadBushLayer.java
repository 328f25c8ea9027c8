/*
 * Maps every block state to one fixed model variant, dead_bush with variant normal, whatever the
 * state's properties.
 */
package unnamed;

class DeadBushLayer extends StateMapperBase {
    final BlockModelShapes context;

    DeadBushLayer(final BlockModelShapes context) {
        this.context = context;
    }
    @Override
    protected VariantResourceLocation toState(final BlockState state) {
        return new VariantResourceLocation("dead_bush", "normal");
    }
}
