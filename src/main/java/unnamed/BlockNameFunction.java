/*
 * Gives Guava callers a function that maps an item stack to the name of the block found by the
 * stack's id.
 */
package unnamed;

import com.google.common.base.Function;

class BlockNameFunction implements Function
{
    public String nameOf(final ItemStack itemRef) {
        return Blocks2.byId(itemRef.getId()).getName();
    }
    
    @Override
    public Object apply(final Object itemRef) {
        return this.nameOf((ItemStack)itemRef);
    }
}
