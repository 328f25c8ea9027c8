package unnamed;

/**
 * Receives the outcome of a profile lookup: the found profile, or the failure.
 */
public interface LookupCallback
{
    abstract void onSuccess(Lookup profileLookup, Profile profile);
    abstract void onFailure(Lookup profileLookup, Exception exception);
}
