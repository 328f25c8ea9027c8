/*
 * Pairs a connection with a callback and carries a flag that callers can set to mark the entry as
 * unused.
 */
package unnamed;

public class CachedProfile {
	
	private HttpConnection profile = null;
	private ProfileCallback expiresOn = null;
	/**
	 * Starts false; only setUnused changes it.
	 */
	private boolean unused = false;
	
	public CachedProfile(HttpConnection profile, ProfileCallback expiresOn) {
		this.profile = profile;
		this.expiresOn = expiresOn;
	}
	
	public HttpConnection getProfile() {
		return this.profile;
	}
	
	public ProfileCallback getExpiresOn() {
		return this.expiresOn;
	}
	
	public boolean isUnused() {
		return this.unused;
	}
	
	public void setUnused(boolean b) {
		this.unused = b;
	}
	
}
