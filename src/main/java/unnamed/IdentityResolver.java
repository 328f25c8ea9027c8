/*
 * Dispense behavior that returns the given stack unchanged.
 */
package unnamed;

class IdentityResolver
implements DispenseBehavior
{
	@Override
	public ItemStack dispense(BlockSource context, ItemStack target)
	{
		return target;
	}
}
