package unnamed;

import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

class DirtStateMapper extends StateMapperBase
{
    final ModelShapes batchQueueOwner;

    DirtStateMapper(ModelShapes owner)
    {
        this.batchQueueOwner = owner;
    }

    @Override
    protected StateKey toState(BlockState state)
    {
        // VARIANT is taken out of the property string and becomes the model name.
        LinkedHashMap properties = Maps.newLinkedHashMap(state.getProperties());
        String variantName = DirtBlock.VARIANT.getName((Comparable)properties.remove(DirtBlock.VARIANT));

        // Only podzol keeps SNOWY in its key.
        if (DirtType.PODZOL != state.getValue(DirtBlock.VARIANT))
        {
            properties.remove(DirtBlock.SNOWY);
        }

        return new StateKey(variantName, this.getPropertyString(properties));
    }
}
