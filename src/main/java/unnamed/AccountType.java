/*
 * Looks up account types by lowercase name through a map filled once when the enum class loads.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public enum AccountType {

	LEGACY("legacy"),
	MOJANG("mojang");

	private static final Map BY_NAME = Maps.newHashMap();
	private final String name;

	private AccountType(String name) {
		this.name = name;
	}

	public static AccountType fromName(String name) {
		// The input is lowercased first, so the lookup ignores case; an unknown name returns null
		// and a null name throws.
		return (AccountType)BY_NAME.get(name.toLowerCase());
	}

	static {
		for (AccountType type : values()) {
			BY_NAME.put(type.name, type);
		}
	}
}
