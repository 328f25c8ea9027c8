/*
 * Maps scoreboard render types to their lowercase ids through a lookup that is filled once in the
 * static block.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public enum ScoreRenderType {

	INTEGER("INTEGER", 0, "integer"), HEARTS("HEARTS", 1, "hearts");
	private static final Map BY_NAME = Maps.newHashMap();
	private final String id;

	private ScoreRenderType(String constantName, int index, String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public static ScoreRenderType fromId(String id) {
		ScoreRenderType type = (ScoreRenderType) BY_NAME.get(id);
		// Unknown or null ids fall back to INTEGER, e.g. fromId("bars") returns INTEGER.
		return type == null ? INTEGER : type;
	}

	static {
		// Runs after the constants and BY_NAME exist, so every type is registered.
		ScoreRenderType[] types = values();
		int count = types.length;

		for (int i = 0; i < count; ++i) {
			ScoreRenderType type = types[i];
			BY_NAME.put(type.getId(), type);
		}

	}

	public static ScoreRenderType byId(String id) {
		return fromId(id);
	}
}
