/*
 * Gives Guava callers a function that maps an item stack to a variant name by passing the stack's
 * id to CobblestoneType.byMetadata.
 */
package unnamed;

import com.google.common.base.Function;

class CobblestoneNameFunction implements Function
{
    public String nameOf(final ItemStack itemRef) {
        return CobblestoneType.byMetadata(itemRef.getId()).getVariantName();
    }
    
    @Override
    public Object apply(final Object itemRef) {
        return this.nameOf((ItemStack)itemRef);
    }
}
