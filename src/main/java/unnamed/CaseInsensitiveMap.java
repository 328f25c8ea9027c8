/*
 * Implements Map by lower-casing each key through toString().toLowerCase() before it reaches a
 * LinkedHashMap, so lookups, puts and removes match keys regardless of case, and iteration keeps
 * insertion order.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap implements Map {
	
	private final Map entries = Maps.newLinkedHashMap();
	
	@Override
	public int size() {
		return entries.size();
	}

	@Override
	public boolean isEmpty() {
		return entries.isEmpty();
	}

	@Override
	public boolean containsKey(Object key) {
		return entries.containsKey(key.toString().toLowerCase());
	}

	@Override
	public boolean containsValue(Object value) {
		return entries.containsValue(value);
	}
	
	@Override
	public Object get(Object key) {
		return entries.get(key.toString().toLowerCase());
	}
	
	@Override
	public Object put(Object key, Object value) {
		// put and putAll cast keys to String, so a non-String key throws ClassCastException; a
		// null key throws NullPointerException here and in get, containsKey and remove.
		return putIgnoreCase((String) key, value);
	}
	
	public Object putIgnoreCase(String key, Object value) {
		return entries.put(key.toLowerCase(), value);
	}
	
	@Override
	public Object remove(Object key) {
		return entries.remove(key.toString().toLowerCase());
	}

	@Override
	public void putAll(Map map) {
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			this.putIgnoreCase((String) entry.getKey(), entry.getValue());
		}
	}

	@Override
	public void clear() {
		this.entries.clear();
	}

	@Override
	public Set keySet() {
		// Returns the backing map's views, so keys appear in lower case and changes made through
		// these views skip the lower-casing.
		return this.entries.keySet();
	}

	@Override
	public Collection values() {
		return this.entries.values();
	}

	@Override
	public Set entrySet() {
		return this.entries.entrySet();
	}
	
}
