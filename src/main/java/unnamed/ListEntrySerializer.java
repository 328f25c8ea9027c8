/*
 * Adapts cache entries to Gson as both serializer and deserializer. Writing asks the entry to fill
 * a fresh JsonObject, while reading hands a JSON object to the held UserList, which builds the
 * entry. The untyped serialize and deserialize methods cast and forward to the typed toJson and
 * fromJson.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class ListEntrySerializer implements JsonDeserializer, JsonSerializer{

	final UserList data;
	
	private ListEntrySerializer(UserList name) {
		
		this.data = name;
		
	}

	ListEntrySerializer(UserList name, Object ignored) {
		
		this(name);
		
	}

	public JsonElement toJson(CacheEntry name, Type type,
			JsonSerializationContext context) {
		
	    JsonObject object = new JsonObject();
	    name.writeToJsonObject(object);
	    
		return object;
		
	}
	
	public CacheEntry fromJson(JsonElement element, Type arg1,
			JsonDeserializationContext arg2) {
		
	    if (element.isJsonObject()) {
	    	
	      JsonObject asJsonObject = element.getAsJsonObject();
	      return data.fromJsonObject(asJsonObject);
	      
	    }
	    
	    // Any element that is not a JSON object, such as an array or a primitive, yields null
	    // rather than an entry.
	    return null;
	    
	  }

	public JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
		
		return toJson((CacheEntry) o, type, context);
		
	}

	public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
		
		return fromJson(element, type, context);
		
	}
	
}
