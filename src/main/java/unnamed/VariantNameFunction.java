/*
 * Maps a block state to its variant name by looking up the variant from the state's metadata.
 */
package unnamed;

import com.google.common.base.Function;

class VariantNameFunction implements Function<BlockState, String> {
    public String getName(BlockState state) {
        return BlockVariant.byMetadata(state.getMetadata()).getName();
    }

    @Override
    public String apply(BlockState state) {
        return getName(state);
    }
}
