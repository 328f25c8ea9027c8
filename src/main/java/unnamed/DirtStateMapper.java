/*
 * Maps a dirt block state to its model location: the variant's name becomes the location name, and
 * the snowy property is kept only for podzol.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

class DirtStateMapper extends StateMapperBase
{
    final BlockModelShapes batchQueueOwner;

    DirtStateMapper(BlockModelShapes owner)
    {
        this.batchQueueOwner = owner;
    }

    @Override
    protected VariantResourceLocation toState(BlockState state)
    {
        LinkedHashMap properties = Maps.newLinkedHashMap(state.getProperties());
        // Removing the variant here keeps it out of the property string, since it already forms
        // the name.
        String variantName = BlockDirt.VARIANT.getName((Comparable)properties.remove(BlockDirt.VARIANT));

        if (DirtType.PODZOL != state.getValue(BlockDirt.VARIANT))
        {
            properties.remove(BlockDirt.SNOWY);
        }

        return new VariantResourceLocation(variantName, this.getPropertyString(properties));
    }
}
