/*
 * Caches game profiles by lower-cased name and by UUID, each with an expiry date, plus a
 * most-recent-first list that decides which profiles get saved. A name lookup drops an expired
 * entry, falls back to the profile repository (or an offline UUID when the server is not in online
 * mode), and saves the JSON file after every call. The constructor loads the file; saving writes
 * up to 1000 entries newest first, and load adds them back in reverse so the newest is again at
 * the front.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class UserCache {

	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
	private final Map profilesByName = Maps.newHashMap();
	private final Map profilesByUuid = Maps.newHashMap();
	/**
	 * Holds GameProfile objects, most recently used first; removals rely on GameProfile equality.
	 */
	private final LinkedList lruOrder = Lists.newLinkedList();
	private final GameServer profileService;
	protected final Gson gson;
	private final File file;
	private static final ParameterizedType LIST_TYPE = new ProfileListType();

	public UserCache(GameServer profileService, File file) {
		this.profileService = profileService;
		this.file = file;
		GsonBuilder gsonbuilder = new GsonBuilder();
		gsonbuilder.registerTypeHierarchyAdapter(ProfileEntry.class,
				new EntrySerializer(this, null));
		this.gson = gsonbuilder.create();
		// load() parses through this.gson, so it must come after the builder is set up.
		this.load();
	}

	private static GameProfile lookupProfile(GameServer profileService, String s) {
		// One-element array so the callback can store its result; it stays null when nothing is
		// found.
		final GameProfile[] agameprofile = new GameProfile[1];
		ProfileLookupCallback profilelookupcallback = new LookupResult(
				agameprofile);
		profileService.getProfileRepository().findProfilesByNames(
				new String[] { s }, Agent.MINECRAFT, profilelookupcallback);

		// Offline mode with no result: a profile is built with Player.generateOfflineUuid and
		// passed through the same callback so it lands in the array.
		if (!profileService.isOnlineMode() && agameprofile[0] == null) {
			UUID uuid = Player.generateOfflineUuid(new GameProfile(
					(UUID) null, s));
			GameProfile gameprofile1 = new GameProfile(uuid, s);
			profilelookupcallback.onProfileLookupSucceeded(gameprofile1);
		}

		return agameprofile[0];
	}

	public void add(GameProfile profile) {
		this.addEntry(profile, (Date) null);
	}

	private void addEntry(GameProfile profile, Date date) {
		UUID uuid = profile.getId();

		if (date == null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// Field 2 is Calendar.MONTH, so a null date means expiry one month from now.
			calendar.add(2, 1);
			date = calendar.getTime();
		}

		String s = profile.getName().toLowerCase(Locale.ROOT);
		ProfileEntry cacheentry = new ProfileEntry(this, profile, date, null);
		// Same UUID under a new name: the old name key is dropped so only the new name finds it,
		// and the old profile leaves the recency list before the new one goes to the front.
		if (this.profilesByUuid.containsKey(uuid)) {
			ProfileEntry cacheentry1 = (ProfileEntry) this.profilesByUuid.get(uuid);
			this.profilesByName.remove(cacheentry1.getProfile().getName()
					.toLowerCase(Locale.ROOT));
			this.profilesByName.put(profile.getName().toLowerCase(Locale.ROOT),
					cacheentry);
			this.profilesByUuid.put(uuid, cacheentry);
			this.lruOrder.remove(cacheentry1.getProfile());
		} else {
			this.profilesByUuid.put(uuid, cacheentry);
			this.profilesByName.put(s, cacheentry);
		}

		this.lruOrder.addFirst(profile);
	}

	public GameProfile getProfile(String s) {
		String s1 = s.toLowerCase(Locale.ROOT);
		ProfileEntry cacheentry = (ProfileEntry) this.profilesByName.get(s1);

		// Expired once now reaches the stored date; the entry is removed from all three structures
		// and treated as a miss.
		if (cacheentry != null
				&& (new Date()).getTime() >= cacheentry.date.getTime()) {
			this.profilesByUuid.remove(cacheentry.getProfile().getId());
			this.profilesByName.remove(cacheentry.getProfile().getName()
					.toLowerCase(Locale.ROOT));
			this.lruOrder.remove(cacheentry.getProfile());
			cacheentry = null;
		}

		GameProfile gameprofile;
		if (cacheentry != null) {
			gameprofile = cacheentry.getProfile();
			this.lruOrder.remove(gameprofile);
			this.lruOrder.addFirst(gameprofile);
		} else {
			gameprofile = lookupProfile(this.profileService, s1);
			if (gameprofile != null) {
				this.add(gameprofile);
				// Read back through the map so the returned profile is the cached one.
				cacheentry = (ProfileEntry) this.profilesByName.get(s1);
			}
		}

		// Hits and misses both save the file.
		this.save();
		return cacheentry == null ? null : cacheentry.getProfile();
	}

	public String[] getNames() {
		ArrayList arraylist = Lists.newArrayList(this.profilesByName.keySet());
		return (String[]) arraylist.toArray(new String[arraylist.size()]);
	}

	public GameProfile getProfileByUuid(UUID uuid) {
		ProfileEntry cacheentry = (ProfileEntry) this.profilesByUuid.get(uuid);
		return cacheentry == null ? null : cacheentry.getProfile();
	}

	private ProfileEntry touch(UUID uuid) {
		ProfileEntry cacheentry = (ProfileEntry) this.profilesByUuid.get(uuid);

		if (cacheentry != null) {
			GameProfile gameprofile = cacheentry.getProfile();
			this.lruOrder.remove(gameprofile);
			this.lruOrder.addFirst(gameprofile);
		}

		return cacheentry;
	}

	public void load() {
		BufferedReader bufferedreader = null;

		List arraylist;
		try {
			bufferedreader = Files.newReader(this.file, Charsets.UTF_8);
			arraylist = (List) this.gson.fromJson(bufferedreader, LIST_TYPE);
		} catch (FileNotFoundException e) {
			return;
		} catch (JsonParseException e) {
			return;
		} finally {
			IOUtils.closeQuietly(bufferedreader);
		}

		if (arraylist != null) {
			this.profilesByName.clear();
			this.profilesByUuid.clear();
			this.lruOrder.clear();
			// The file is newest first and addEntry puts each entry at the front, so walking it
			// backwards restores the order: [A, B, C] is added as C, B, A and ends as A, B, C.
			Iterator iterator = Lists.reverse(arraylist).iterator();

			while (iterator.hasNext()) {
				ProfileEntry cacheentry = (ProfileEntry) iterator.next();

				if (cacheentry != null) {
					// Passes each entry's stored date, so only a null date gets the one-month
					// default.
					this.addEntry(cacheentry.getProfile(), cacheentry.getDate());
				}
			}

			return;
		}
	}

	public void save() {
		String s = this.gson.toJson(this.listEntries(1000));
		BufferedWriter bufferedwriter = null;
		try {
			bufferedwriter = Files.newWriter(this.file, Charsets.UTF_8);
			bufferedwriter.write(s);
		} catch (FileNotFoundException e) {
			return;
		} catch (IOException ioexception1) {
			return;
		} finally {
			IOUtils.closeQuietly(bufferedwriter);
		}
	}

	private List listEntries(int i) {
		ArrayList arraylist = Lists.newArrayList();
		// A copy of the first i profiles is iterated because touch() reorders lruOrder; touching
		// them front to back leaves those i reversed in memory, e.g. [A, B, C] becomes [C, B, A],
		// while the returned list keeps A, B, C.
		Iterator iterator = Lists.newArrayList(
				Iterators.limit(this.lruOrder.iterator(), i)).iterator();

		while (iterator.hasNext()) {
			GameProfile gameprofile = (GameProfile) iterator.next();
			ProfileEntry cacheentry = this.touch(gameprofile.getId());

			if (cacheentry != null) {
				arraylist.add(cacheentry);
			}
		}

		return arraylist;
	}

}
