/*
 * Gson adapter that writes an enum constant as its lowercase key. It reads the constant back
 * through the key-to-constant map that LowerCaseEnumTypeAdapterFactory builds.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

class LowerCaseEnumAdapter<T> extends TypeAdapter<T> {
    /**
     * Maps each key, as produced by factory.toKey, to its constant.
     */
    private final HashMap lookup;
    final LowerCaseEnumTypeAdapterFactory factory;

    LowerCaseEnumAdapter(LowerCaseEnumTypeAdapterFactory factory, HashMap obj) {
        this.factory = factory;
        lookup = obj;
    }

    public void write(JsonWriter jsonWriter, T t) throws IOException {
        // A null value is written as a JSON null.
        if (t == null)
            jsonWriter.nullValue();
        else
            jsonWriter.value(factory.toKey(t));
    }

    public T read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // The lookup is exact on the string as read, so a different casing or an unknown name
        // yields null rather than an error.
        return (T) lookup.get(jsonReader.nextString());
    }
}
