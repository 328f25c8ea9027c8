/*
 * Maps a stem block state to a model location named after the block's registry name, keeping the
 * age property only while the stem faces up.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

class StemStateMapper extends StateMapperBase
{
    final BlockModelShapes batchQueueOwner;

    StemStateMapper(BlockModelShapes owner)
    {
        this.batchQueueOwner = owner;
    }

    @Override
    protected VariantResourceLocation toState(BlockState state)
    {
        LinkedHashMap properties = Maps.newLinkedHashMap(state.getProperties());

        if (state.getValue(StemBlock.FACING) != Direction.UP)
        {
            // Any other facing drops age from the property string, so those states share one
            // variant whatever their age.
            properties.remove(StemBlock.AGE);
        }

        return new VariantResourceLocation((ResourceLocation) Block.REGISTRY.getNameForObject(state.getBlock()), this.getPropertyString(properties));
    }
}
