package unnamed;

import java.util.ArrayList;

public class Names {
	
	public static ArrayList<Name> entries = new ArrayList<>();

	public static void addName(String name) {
		entries.add(new Name(name));
	}
	
	public static void removeName(String name) {
		for (Name entry : entries) {
			if (entry.getName().equalsIgnoreCase(name)) {
				entries.remove(entry);
				break;
			}
		}
	}
	
	public static boolean containsName(String name) {
		boolean found = false;
		for (Name n : entries) {
			if (n.getName().equalsIgnoreCase(name)) {
				found = true;
				break;
			}
		}
		return found;
	}
}
