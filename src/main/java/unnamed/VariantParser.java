/*
 * Gson deserializer that turns the "variants" member of a JSON object into a VariantDefinition.
 * Each member of that object becomes one VariantList named by its key. The list holds VariantModel
 * values deserialized through the context, whether the member's value is a single element or an
 * array. deserialize, the Gson entry point, forwards to parse.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class VariantParser implements JsonDeserializer {

    public VariantDefinition parse(final JsonElement json, final Type type, final JsonDeserializationContext context) {
        // getAsJsonObject throws IllegalStateException when the root element is not a JSON object.
        final List variants = parseVariants(context, json.getAsJsonObject());
        return new VariantDefinition((Collection)variants);
    }

    protected List parseVariants(final JsonDeserializationContext context, final JsonObject json) {
        final JsonObject var = JsonHelper.getObject(json, "variants");
        final ArrayList ret = Lists.newArrayList();
        // Gson's JsonObject keeps insertion order, so variants come out in the order they appear
        // in the file.
        for (final Map.Entry variantEntry : var.entrySet()) {
            ret.add(parseVariant(context, (Map.Entry)variantEntry));
        }
        return ret;
    }

    protected VariantList parseVariant(final JsonDeserializationContext context, final Map.Entry variantEntry) {
        final String key = (String)variantEntry.getKey();
        final ArrayList models = Lists.newArrayList();
        final JsonElement variantElement = (JsonElement)variantEntry.getValue();
        // An array yields one model per element, and an empty array gives an empty list. Any other
        // value, such as an object, is deserialized as one model.
        if (variantElement.isJsonArray()) {
            for (final JsonElement e : variantElement.getAsJsonArray()) {
                models.add(context.deserialize(e, (Type) VariantModel.class));
            }
        }
        else {
            models.add(context.deserialize((JsonElement)variantElement, (Type) VariantModel.class));
        }
        return new VariantList(key, models);
    }

    public Object deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) {
        return parse(json, type, context);
    }

}
