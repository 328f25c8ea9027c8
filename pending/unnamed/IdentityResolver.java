package unnamed;

/**
 * Returns the target unchanged and ignores the context entirely.
 */
class IdentityResolver
implements Resolver
{
	@Override
	public ResolveTarget resolve(ResolveContext context, ResolveTarget target)
	{
		return target;
	}
}
