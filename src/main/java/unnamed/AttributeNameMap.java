package unnamed;

import java.util.HashMap;

/** The attribute instances of an attribute map under their attributes' names. */
class AttributeNameMap extends HashMap<Object, Object> {
}
