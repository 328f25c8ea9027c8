/*
 * Tracks one OpenGL capability's on/off state so that GL is called only when that cached state
 * changes.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

class GlCapability {
	private final int cap;
	private boolean enabled = false;
	
	public GlCapability(int cap) {
		this.cap = cap;
	}
	
	public void disable() {
		this.setEnabled(false);
	}
	
	public void enable() {
		this.setEnabled(true);
	}
	
	public void setDisabled() {
		this.setEnabled(false);
	}
	
	public void setEnabled() {
		this.setEnabled(true);
	}
	
	public void setEnabled(boolean enabled) {
		// Skipping unchanged requests avoids redundant GL calls; the cache starts false, so a
		// first disable never reaches GL.
		if(enabled != this.enabled) {
			this.enabled = enabled;
			if(enabled)
				GL11.glEnable(this.cap);
			else
				GL11.glDisable(this.cap);
		}
	}
}
