/*
 * Holds a static list of chat commands and finds them by value, alias or exact class. The
 * constructor runs Client.setup, registers this instance with EventManager so dispatch receives
 * packet events, then fills the list. dispatch compares the first word of a prefixed chat message
 * with each command, executes matches, saves the config when getMaximum is true and marks the
 * event visited.
 */
package unnamed;

import java.util.ArrayList;

public class CommandManager {
	/**
	 * Static, so all instances share one list, and each new manager appends every command again.
	 */
	public static ArrayList<Command> commands = new ArrayList<Command>();
	
	public CommandManager() {
		Client.setup();
		EventManager.register(this);
		// ThirdCommand is registered twice
		commands.add(new FirstCommand());
		commands.add(new SecondCommand());
		commands.add(new ThirdCommand());
		commands.add(new FourthCommand());
		commands.add(new FifthCommand());
		commands.add(new SixthCommand());
		commands.add(new SeventhCommand());
		commands.add(new EighthCommand());
		commands.add(new NinthCommand());
		commands.add(new TenthCommand());
		commands.add(new EleventhCommand());
		commands.add(new TwelfthCommand());
		commands.add(new ThirteenthCommand());
		commands.add(new FourteenthCommand());
		commands.add(new FifteenthCommand());
		commands.add(new SixteenthCommand());
		commands.add(new SeventeenthCommand());
		commands.add(new EighteenthCommand());
		commands.add(new NineteenthCommand());
		commands.add(new TwentiethCommand());
		commands.add(new TwentyFirstCommand());
		commands.add(new ThirdCommand());
		commands.add(new TwentyThirdCommand());
		commands.add(new TwentyFourthCommand());
		commands.add(new TwentyFifthCommand());
		commands.add(new TwentySixthCommand());
	}
	
	public Command findByName(String value) {
		for (Command module : commands) {
			// Case is ignored; the first match in registration order wins, otherwise null.
			if (module.getValue().equals(value) || module.getValue().equalsIgnoreCase(value))
				return module;
		}
		
		return null;
	}

	public Command findByAlias(String alias) {
		for (Command module : commands) {
			String[] options;
			int length = (options = module.getOptions()).length;
			for (int i = 0; i < length; i++) {
				String option = options[i];
				if (option.equalsIgnoreCase(alias))
					return module;
			}
		}

		return null;
	}

	// Runs chat messages that start with the command prefix as commands, matched by name or alias
	@EventTarget
	private void dispatch(PacketEvent event) {		
		if (event.getFacing() instanceof ChatPacket) {
			ChatPacket chat = (ChatPacket) event.getFacing();

			if (chat.getText().startsWith(Client.commandPrefix)) {
				for (Command command : commands) {
					// Only the first space-separated word counts, so for value "help" the prefix
					// plus "HELP me" matches but the prefix plus "helpme" does not.
					if (chat.getText().split(" ")[0].equalsIgnoreCase(Client.commandPrefix + command.getValue())) {
						try {
							command.execute(chat.getText(), chat.getText().split(" "));
							if(command.getMaximum()) {
								Client.getConfig().save();
							}
						} catch (Exception e) {
							// Failures in execute or in saving are reported with the command's
							// getIncrement text instead of propagating.
							ChatUtil.sendMessage(command.getIncrement());
						}
						
						event.setVisited(true);
						
						// Skips this command's aliases but keeps scanning later commands.
						continue;
					}
					
					// No break here, so each matching alias runs execute once more.
					for (String alias : command.getOptions()) {
						if (chat.getText().split(" ")[0].equalsIgnoreCase(Client.commandPrefix + alias)) {
							try {
								command.execute(chat.getText(), chat.getText().split(" "));
								if(command.getMaximum()) {
									Client.getConfig().save();
								}
							} catch (Exception e) {
								ChatUtil.sendMessage(command.getIncrement());
							}
							
							event.setVisited(true);
						}
					}
				}
				
				// Unmatched prefixed text gets one reply, and the event ends visited either way.
				if (!event.isVisited()) {
					ChatUtil.sendMessage("Command not found.");
					event.setVisited(true);
				}

				return;
			}
		}
	}

	public Command findByClass(Class<? extends Command> clazz) {
		for (Command command : commands) {
			// Class identity, so an instance of a subclass of clazz does not match.
			if (command.getClass() == clazz)
				return command;
		}
		
		return null;
	}
}
