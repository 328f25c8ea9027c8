/*
 * Maps an item stack to the name of the stone brick variant matching its metadata.
 */
package unnamed;

import com.google.common.base.Function;

class PayloadToText implements Function<ItemStack, String> {

	@Override
	public String apply(ItemStack input) {
	  	return StoneBrickVariant.byMetadata(input.getMetadata()).getName();
	}

}
