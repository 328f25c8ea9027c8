/*
 * Navigation node supplying child entries and a display component.
 */
package unnamed;

import java.util.List;

public interface NavigationHolder {

	List getChildren();
	
	ChatComponent getComponent();
	
}
