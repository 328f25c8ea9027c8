/*
 * Guava function that maps an item stack to the alternate name of the wood type whose id equals
 * the stack's metadata.
 */
package unnamed;

import com.google.common.base.Function;

class AltNameFunction implements Function<ItemStack, String> {
    public String toAltName(ItemStack input) {
        return WoodType.byId(input.getMetadata()).getAltName();
    }

    @Override
    public String apply(ItemStack teamInfo) {
        return toAltName(teamInfo);
    }
}
