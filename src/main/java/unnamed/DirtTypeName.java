/*
 * Maps an item stack's metadata to its DirtType variant name, for Guava callers.
 */
package unnamed;

import com.google.common.base.Function;

class DirtTypeName implements Function<ItemStack, String> {
   public String apply(ItemStack stack) {
      return DirtType.byMetadata(stack.getMetadata()).getVariantName();
   }
}
