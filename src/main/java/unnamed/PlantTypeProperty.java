/*
 * Builds an enum property whose allowed values are Direction constants, whatever name is given.
 * With no filter all directions are allowed, a Guava predicate keeps only matching ones, and every
 * factory ends in the protected constructor.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class PlantTypeProperty extends PropertyEnum {
	protected PlantTypeProperty(String name, Collection values) {
		super(name, Direction.class, values);
	}

	public static PlantTypeProperty create(String name) {
		return create(name, Predicates.alwaysTrue());
	}

	public static PlantTypeProperty create(String name, Predicate filter) {
		// Collections2.filter returns a live filtered view, here over a fresh list copied from
		// Direction.values().
		return create(name, Collections2.filter(Lists.newArrayList(Direction.values()), filter));
	}

	public static PlantTypeProperty create(String name, Collection values) {
		return new PlantTypeProperty(name, values);
	}
}
