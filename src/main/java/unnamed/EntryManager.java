/*
 * Builds and queries a registry of Module instances held in one static list that every
 * EntryManager shares. The constructor fills the list in a fixed order, and each lookup walks it
 * in that order, returning the first match or null, while the filters return a fresh list.
 */
package unnamed;

import java.util.ArrayList;

public class EntryManager {
	
	/**
	 * Because this is static, all instances share it, and each constructor call appends another
	 * full set of 55 modules, so lookups then return the first of any duplicates.
	 */
	public static ArrayList<Module> entries = new ArrayList<Module>();
	
	private DefaultEntry defaultEntry;
	
	public EntryManager() {
		entries.add(new FirstEntry());
		entries.add(new SecondEntry());
		entries.add(new ThirdEntry());
		entries.add(new FourthEntry());
		entries.add(new FifthEntry());
		entries.add(new SixthEntry());
		entries.add(new SeventhEntry());
		entries.add(new EighthEntry());
		entries.add(new NinthEntry());
		entries.add(new TenthEntry());
		entries.add(new EleventhEntry());
		entries.add(new TwelfthEntry());
		entries.add(new ThirteenthEntry());
		entries.add(new FourteenthEntry());
		entries.add(new FifteenthEntry());
		entries.add(new SixteenthEntry());
		entries.add(new SeventeenthEntry());
		entries.add(new EighteenthEntry());
		entries.add(new NineteenthEntry());
		entries.add(new TwentiethEntry());
		entries.add(new TwentyFirstEntry());
		entries.add(new TwentySecondEntry());
		entries.add(new TwentyThirdEntry());
		entries.add(new TwentyFourthEntry());
		entries.add(new TwentyFifthEntry());
		entries.add(new TwentySixthEntry());
		entries.add(new TwentySeventhEntry());
		entries.add(new TwentyEighthEntry());
		entries.add(new TwentyNinthEntry());
		entries.add(new ThirtiethEntry());
		entries.add(new ThirtyFirstEntry());
		entries.add(new ThirtySecondEntry());
		entries.add(new ThirtyThirdEntry());
		entries.add(new ThirtyFourthEntry());
		entries.add(new ThirtyFifthEntry());
		entries.add(new ThirtySixthEntry());
		entries.add(new ThirtySeventhEntry());
		entries.add(new ThirtyEighthEntry());
		entries.add(new ThirtyNinthEntry());
		entries.add(new FortiethEntry());
		entries.add(new FortyFirstEntry());
		entries.add(new FortySecondEntry());
		entries.add(new FortyThirdEntry());
		entries.add(new FortyFourthEntry());
		entries.add(new FortyFifthEntry());
		entries.add(new FortySixthEntry());
		entries.add(new FortySeventhEntry());
		entries.add(new FortyEighthEntry());
		entries.add(new FortyNinthEntry());
		entries.add(new FiftiethEntry());
		entries.add(new FiftyFirstEntry());
		entries.add(new FiftySecondEntry());
		entries.add(new FiftyThirdEntry());
		entries.add(new FiftyFourthEntry());
		entries.add(new FiftyFifthEntry());
		// This object is kept out of the entries list, so none of the lookups below can return it.
		defaultEntry = new DefaultEntry();
	}
	
	private ArrayList<Module> getEntries() {
		return entries;
	}
	
	public ArrayList<Module> findAllByParent(Category parent) {
		ArrayList<Module> list = new ArrayList<Module>();
		
		for (Module entry : entries) {
			// The comparison is by reference, so only the same Category instance matches; the
			// result keeps registration order and is empty when nothing matches.
			if (entry.getParent() == parent) {
				list.add(entry);
			}
		}
		
		return list;
	}
	
	public Module findByClass(Class<? extends Module> clazz) {
		for (Module entry : getEntries()) {
			// Only the exact runtime class matches, so a subclass of clazz is not returned.
			if (entry.getClass() == clazz) {
				return entry;
			}
		}
		
		return null;
	}
	
	public Module findByName(String name) {
		for (Module entry : getEntries()) {
			// Both the internal name and the display name are checked, ignoring case, and the
			// first module in list order wins.
			if (entry.getName().equalsIgnoreCase(name) || entry.getDisplayName().equalsIgnoreCase(name)) {
				return entry;
			}
		}
		
		return null;
	}
	
	public Module findByKeyword(String keyword) {
		for (Module entry : getEntries()) {
			// A single matching keyword, ignoring case, is enough to select the module.
			for (String keywords : entry.getKeywords()) {
				if (keywords.equalsIgnoreCase(keyword)) {
					return entry;
				}
			}
		}

		return null;
	}
	
	public boolean isDefaultName(String name) {
		for (Module entry : getEntries()) {
			// Unlike findByName, only the internal name is checked; the result is that module's
			// own defaultEntry flag, and false when no name matches.
			if (entry.getName().equalsIgnoreCase(name)) {
				return entry.defaultEntry;
			}
		}
		
		return false;
	}

	public ArrayList<Module> getEnabledEntries() {
		// A new list is built on each call, so callers may change it without touching the shared
		// registry.
		ArrayList<Module> list = new ArrayList<Module>();
		for (Module entry : this.entries) {
			if (entry.isEnabled()) {
				list.add(entry);
			} else if (!entry.isEnabled() && list.contains(entry)) {
				list.remove(entry);
			}
		}
		return list;
	}
	
}
