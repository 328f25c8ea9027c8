/*
 * Keeps a static, process-wide list of modules with lookups by case-insensitive name and by
 * category. add skips modules already in the list, and remove acts only on present ones, both via
 * the list's contains.
 */
package unnamed;

import java.util.ArrayList;

public class CommandRegistry {
	public static ArrayList<Module> commands;

	static {
	    CommandRegistry.commands = new ArrayList<Module>();
	}

	public static ArrayList<Module> getCommands() {
		return CommandRegistry.commands;
	}

	public static Module findByName(final String name) {
		for (final Module command : getCommands()) {
			if (command.getName().equalsIgnoreCase(name)) {
				return command;
			}
		}
		return null;
	}

	/**
	 * Returns a fresh list in registration order; categories are compared by identity.
	 */
	public ArrayList<Module> getChildren(final Category parent) {
		final ArrayList<Module> children = new ArrayList<Module>();
		for (final Module module : CommandRegistry.commands) {
			if (module.getCategory() == parent) {
				children.add(module);
			}
		}
		return children;
	}

	public void add(final Module module) {
		if (!CommandRegistry.commands.contains(module)) {
			CommandRegistry.commands.add(module);
		}
	}

	public void remove(final Module module) {
		if (CommandRegistry.commands.contains(module)) {
			CommandRegistry.commands.remove(module);
		}
	}
}
