/*
 * Declares a two-way contract for setting and reading a value as a Gson JsonElement.
 */
package unnamed;

import com.google.gson.JsonElement;

public interface JsonSerializable
{
	void setValue(final JsonElement paramJsonElement);

	JsonElement getValue();
}
