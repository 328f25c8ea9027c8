package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The server's command handler: runs a command line for a sender, finding the command by its name
 * or an alias, and tells the sender when it fails.
 */
public class CommandHandler {
    private final Map<String, GameCommand> commands = new HashMap<>();

    /** Makes the command known under its name and its aliases; an alias never hides a name. */
    public GameCommand registerCommand(GameCommand command) {
        this.commands.put(command.getName(), command);
        for (Object alias : command.getChildren()) {
            this.commands.putIfAbsent((String) alias, command);
        }
        return command;
    }

    /**
     * Runs one command line (a leading slash is allowed) and returns how often it succeeded, 1 or
     * 0; the count also goes to the sender's stats. A failure is told to the sender in red.
     */
    public int executeCommand(CommandSource sender, String line) {
        String text = line.trim();
        if (text.startsWith("/")) {
            text = text.substring(1);
        }
        String[] words = text.split(" ");
        GameCommand command = this.commands.get(words[0]);
        int successes = 0;
        try {
            if (command == null) {
                throw new CommandNotFoundException();
            }
            if (!command.canExecute(sender)) {
                throw new CommandException("commands.generic.permission");
            }
            command.execute(sender, Arrays.copyOfRange(words, 1, words.length));
            successes = 1;
        } catch (CommandException e) {
            ChatComponent message = new TranslatableComponent(e.getMessage(), e.getErrorObjects());
            message.getStyle().setColor(ChatColor.RED);
            sender.sendMessage(message);
        }
        sender.setCommandStat(CommandStatType.SUCCESS_COUNT, successes);
        return successes;
    }
}
