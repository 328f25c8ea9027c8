/*
 * A Widget subclass whose constructor starts every instance disabled.
 */
package unnamed;

public class ToggleWidget extends Widget {
	
	public ToggleWidget(){
		this.enabled = false;
	}
	
}
