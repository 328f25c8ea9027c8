/*
 * Guava function that gives the alternate wood-type name for an item stack's metadata plus four,
 * so metadata 1 looks up id 5.
 */
package unnamed;

import com.google.common.base.Function;

class AltNameShiftedFunction implements Function<ItemStack, String> {
    public String toAltName(ItemStack input) {
        return WoodType.byId(input.getMetadata() + 4).getAltName();
    }

    @Override
    public String apply(ItemStack teamInfo) {
        return toAltName(teamInfo);
    }
}
