/*
 * A set of strings that converts to and from a Gson JSON array of strings. Guava's ForwardingSet
 * sends every Set operation to a private HashSet. setValue adds to whatever the set already holds,
 * and getValue builds a new array from the current contents.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Set;

public class JsonStringSet extends ForwardingSet<String> implements JsonSerializable {

    private final Set<String> delegateSet = Sets.newHashSet();

    @Override
    public void setValue(JsonElement json) {
        // Input that is not an array is ignored. Nothing is removed first, so repeated calls
        // merge, and any duplicate strings collapse into one entry.
        if (json.isJsonArray()) {
            final JsonArray jsonarray = json.getAsJsonArray();
            final Iterator iterator = jsonarray.iterator();

            while (iterator.hasNext()) {
                final JsonElement jsonelement = (JsonElement) iterator.next();
                this.add(jsonelement.getAsString());
            }
        }
    }

    @Override
    public JsonElement getValue() {
        final JsonArray jsonarray = new JsonArray();
        // Strings come out in HashSet iteration order, which need not match the order in which
        // they were added.
        final Iterator iterator = this.iterator();

        while (iterator.hasNext()) {
            final String s = (String) iterator.next();
            jsonarray.add(new JsonPrimitive(s));
        }

        return jsonarray;
    }

    @Override
    protected Set<String> delegate() {
        return this.delegateSet;
    }
}
