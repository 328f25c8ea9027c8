/*
 * Maps an item stack's metadata to the alternate name of its WoodType.
 */
package unnamed;

import com.google.common.base.Function;

class TreeTypeName implements Function<ItemStack, String> {
   public String apply(ItemStack stack) {
      return WoodType.byId(stack.getMetadata()).getAltName();
   }
}
