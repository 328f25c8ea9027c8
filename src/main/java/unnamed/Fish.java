/*
 * Food item whose nutrition, saturation, label and translation key depend on the fish variant read
 * from each stack. The cooked flag only counts for variants where isLarge is true; every other
 * variant uses raw values. Pufferfish adds potion effects before the base eating effects run.
 */
package unnamed;

import java.util.List;

public class Fish extends FoodItem {
	private final boolean cooked;

	public Fish(boolean cooked) {
		// Base food values are passed as zero because each getter below computes its value from
		// the stack.
		super(0, 0.0f, false);
		this.cooked = cooked;
	}

	@Override
	public int getIndex(ItemStack stack) {
		FishType fish = FishType.fromStack(stack);
		return cooked && fish.isLarge() ? fish.getCookedValue() : fish.getRawValue();
	}

	@Override
	public float getWeight(ItemStack stack) {
		FishType fish = FishType.fromStack(stack);
		return cooked && fish.isLarge() ? fish.getCookedSaturation() : fish.getRawSaturation();
	}

	@Override
	public String getLabel(ItemStack stack) {
		return FishType.fromStack(stack) == FishType.PUFFERFISH ? PotionHelper.pufferfishEffect : null;
	}

	@Override
	protected void addEffects(ItemStack stack, World world, Player player) {
		if (FishType.fromStack(stack) == FishType.PUFFERFISH) {
			// Poison lasts 20 * 60 = 1200 with amplifier 3; hunger and confusion last 15 * 20 =
			// 300 with amplifiers 2 and 1.
			player.add(new PotionEffect(Potion.poison.id, 20 * 60, 3));
			player.add(new PotionEffect(Potion.hunger.id, 15 * 20, 2));
			player.add(new PotionEffect(Potion.confusion.id, 15 * 20, 1));
		}
		super.addEffects(stack, world, player);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void addVariants(Item item, CreativeTabs tab, List list) {
		for (FishType fishType : FishType.values()) {
			// A cooked item lists only large variants, while a raw one lists every variant.
			if (!cooked || fishType.isLarge()) {
				list.add(new ItemStack(this, 1, fishType.getId()));
			}
		}
	}

	@Override
	public String getDescriptionId(ItemStack stack) {
		FishType fishType = FishType.fromStack(stack);
		// A getName() of "x" and a variant name of "y" give "x.y.cooked" for a cooked large
		// variant and "x.y.raw" otherwise.
		return this.getName() + "." + fishType.getName() + "." + (cooked && fishType.isLarge() ? "cooked" : "raw");
	}
}
