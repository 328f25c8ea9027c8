package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

public class ProfileBanEntry extends StoredEntry {
	public ProfileBanEntry(GameProfile profile) {
		this(profile, (Date) null, (String) null, (Date) null, (String) null);
	}

	public ProfileBanEntry(GameProfile profile, Date date, String source,
			Date expiry, String name) {
		super(profile, expiry, source, expiry, name);
	}

	public ProfileBanEntry(JsonObject object) {
		super(profileFromJson(object), object);
	}

	@Override
	protected void writeJson(JsonObject object) {
		// Entries without a profile write nothing, not even the superclass fields.
		if (getProfile() != null) {
			object.addProperty("uuid", ((GameProfile) getProfile()).getId() == null ? "" : ((GameProfile) getProfile())
					.getId().toString());
			object.addProperty("name", ((GameProfile) getProfile()).getName());
			super.writeJson(object);
		}
	}

	/**
	 * Returns null when either key is missing or the uuid text does not parse, so such an entry
	 * has no profile.
	 */
	private static GameProfile profileFromJson(JsonObject object) {
		if (object.has("uuid") && object.has("name")) {
			String s = object.get("uuid").getAsString();
			UUID uuid;

			try {
				uuid = UUID.fromString(s);
			} catch (Throwable t) {
				return null;
			}

			return new GameProfile(uuid, object.get("name").getAsString());
		} else {
			return null;
		}
	}
}
