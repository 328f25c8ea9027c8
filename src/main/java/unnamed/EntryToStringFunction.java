/*
 * Formats a property-map entry as name=value text behind Guava's Function interface. A null entry
 * becomes the fixed text <NULL>.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Map;

class EntryToStringFunction implements Function {
	public String formatEntry(Map.Entry pEntry) {
		if (pEntry == null) {
			return "<NULL>";
		} else {
			Property2 pProperty = (Property2) pEntry.getKey();
			return pProperty.getName() + "=" + pProperty.nameOf((Comparable) pEntry.getValue());
		}
	}

	@Override
	public Object apply(Object obj) {
		return formatEntry((Map.Entry) obj);
	}
}
