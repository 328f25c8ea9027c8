package unnamed;

import com.google.common.base.Function;

class WetnessFunction implements Function<BlockState, String> {
    // the lowest metadata bit marks the wet variant
    public String getWetness(BlockState state) {
        // Higher bits are ignored; metadata 3 gives "wet", 2 gives "dry".
        return (state.getMetadata() & 1) == 1 ? "wet" :"dry";
    }

    @Override
    public String apply(BlockState state) {
        return getWetness(state);
    }
}
