/*
 * Converts cache entries to and from Gson JSON objects with name, uuid and expiresOn fields,
 * formatting and parsing the date with UserCache.DATE_FORMAT. The untyped serialize and
 * deserialize methods cast and delegate to the typed versions. Deserialization returns null
 * instead of throwing for a non-object element, a missing name or uuid, or a uuid that fails to
 * parse, while an absent or unparsable date only leaves the entry's date null.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.UUID;

class EntrySerializer implements JsonDeserializer, JsonSerializer {

	final UserCache cache;

	private EntrySerializer(UserCache cache1) {
		this.cache = cache1;
	}

	public JsonElement serializeEntry(ProfileEntry cacheentry, Type type,
			JsonSerializationContext jsonserializationcontext) {
		JsonObject jsonobject = new JsonObject();
		jsonobject.addProperty("name", cacheentry.getProfile().getName());
		UUID uuid = cacheentry.getProfile().getId();
		// A profile with no id is written with an empty uuid string.
		jsonobject.addProperty("uuid", uuid == null ? "" : uuid.toString());
		jsonobject.addProperty("expiresOn",
				UserCache.DATE_FORMAT.format(cacheentry.getDate()));
		return jsonobject;
	}

	public ProfileEntry deserializeEntry(JsonElement jsonelement, Type type,
			JsonDeserializationContext jsondeserializationcontext) {
		if (jsonelement.isJsonObject()) {
			JsonObject jsonobject = jsonelement.getAsJsonObject();
			JsonElement jsonelement1 = jsonobject.get("name");
			JsonElement jsonelement2 = jsonobject.get("uuid");
			JsonElement jsonelement3 = jsonobject.get("expiresOn");
			// Name and uuid are required; expiresOn is optional.
			if (jsonelement1 != null && jsonelement2 != null) {
				String s = jsonelement2.getAsString();
				String s1 = jsonelement1.getAsString();
				Date date = null;

				if (jsonelement3 != null) {
					try {
						date = UserCache.DATE_FORMAT.parse(jsonelement3
								.getAsString());
					} catch (ParseException e) {
						// A malformed date is handled like a missing one rather than rejecting the
						// entry.
						date = null;
					}
				}

				if (s1 != null && s != null) {
					UUID uuid;

					try {
						uuid = UUID.fromString(s);
					} catch (Throwable throwable) {
						// Any failure parsing the uuid string, including the empty one written for
						// a null id, discards the entry.
						return null;
					}

					return new ProfileEntry(this.cache, new GameProfile(uuid,
							s1), date, null);
				} else {
					return null;
				}
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Assumes the object is a ProfileEntry; anything else raises ClassCastException.
	 */
	public JsonElement serialize(Object object, Type type,
			JsonSerializationContext jsonserializationcontext) {
		return this.serializeEntry((ProfileEntry) object, type,
				jsonserializationcontext);
	}

	public Object deserialize(JsonElement jsonelement, Type type,
			JsonDeserializationContext jsondeserializationcontext) {
		return this.deserializeEntry(jsonelement, type,
				jsondeserializationcontext);
	}

	/**
	 * The second argument is ignored; this only forwards the cache to the private constructor.
	 */
	EntrySerializer(UserCache usercache, Object l1) {
		this(usercache);
	}
}
