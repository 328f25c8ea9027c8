/*
 * Registry that remembers the value stored under one fixed key and returns it for any lookup, by
 * key or by index, that finds null. A null key makes put throw.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public class KeyedMap extends RegistryNamespaced {
	private final Object key;
	private Object value;

	public KeyedMap(final Object key) {
		this.key = key;
	}

	@Override
	public void put(final int priority, final Object key, final Object value) {
		if (this.key.equals(key)) {
			this.value = value;
		}

		super.put(priority, key, value);
	}

	/**
	 * Throws via Validate.notNull when the key is null.
	 */
	public void requireKey() {
		Validate.notNull(this.key);
	}

	@Override
	public Object get(final Object key) {
		Object object = super.get(key);
		if (object == null) {
			object = this.value;
		}

		return object;
	}

	@Override
	public Object getByIndex(final int index) {
		Object object = super.getByIndex(index);
		if (object == null) {
			object = this.value;
		}

		return object;
	}
}
