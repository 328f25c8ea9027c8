/*
 * Lets Gson read and write any enum type by its lowercased constant name, giving each enum a
 * LowerCaseEnumAdapter with a lookup map built once.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Locale;

public class LowerCaseEnumTypeAdapterFactory implements TypeAdapterFactory {

    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> clazz = type.getRawType();
        // Returning null tells Gson this factory does not handle the type, so non-enums go to
        // other adapters.
        if (!clazz.isEnum())
            return null;
        HashMap all = Maps.newHashMap();
        for (Object obj : clazz.getEnumConstants())
            all.put(toKey(obj), obj);
        return new LowerCaseEnumAdapter(this, all);
    }

    final String toKey(Object obj) {
        // Locale.US makes the lowercasing independent of the default locale, so RED always becomes
        // red.
        return obj instanceof Enum ? ((Enum) obj).name().toLowerCase(Locale.US): obj.toString().toLowerCase(Locale.US);
    }
}
