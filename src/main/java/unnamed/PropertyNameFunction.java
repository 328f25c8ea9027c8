/*
 * Guava Function that maps a Property2 to its name, or to "<NULL>" for null.
 */
package unnamed;

import com.google.common.base.Function;

class PropertyNameFunction implements Function  {

	public String getName(Property2 property) {
		return property == null ? "<NULL>" : property.getName();
	}

	@Override
	public Object apply(Object input) {
		return getName((Property2) input);
	}
}
