/*
 * Pairs two iterables position by position into a map, with keys from the first and values from
 * the second.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class Zips {
	public static Map zip(final Iterable iterable1, final Iterable iterable2) {
		// The LinkedHashMap keeps the first iterable's order, and a repeated key keeps its last
		// value.
		return zipInto(iterable1, iterable2, Maps.newLinkedHashMap());
	}

	public static Map zipInto(final Iterable iterable1, final Iterable iterable2, final Map map) {
		final Iterator iterator = iterable2.iterator();
		final Iterator iterator2 = iterable1.iterator();
		while (iterator2.hasNext()) {
			// If the second iterable is shorter, next() throws NoSuchElementException here and
			// leaves the map partly filled.
			map.put(iterator2.next(), iterator.next());
		}
		// Leftover values also throw, so both iterables must have the same length.
		if (iterator.hasNext()) {
			throw new NoSuchElementException();
		}
		return map;
	}
}
