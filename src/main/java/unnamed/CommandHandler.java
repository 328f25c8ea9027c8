package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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
                throw new FormattedException("commands.generic.permission");
            }
            command.execute(sender, Arrays.copyOfRange(words, 1, words.length));
            successes = 1;
        } catch (FormattedException e) {
            ChatComponent message = new TranslatableComponent(e.getMessage(), e.getArgs());
            message.getStyle().setColor(ChatColor.RED);
            sender.sendMessage(message);
        }
        sender.setCommandStat(CommandStatType.SUCCESS_COUNT, successes);
        return successes;
    }

    /**
     * What the last word of a command line (without its slash) may become: a command's name the
     * sender may use while the line has one word, else what that command offers for its arguments.
     */
    public List<String> getTabCompletions(CommandSource sender, String line, BlockPos pos) {
        String[] words = line.split(" ", -1);
        if (words.length == 1) {
            List<String> names = new ArrayList<>();
            for (Map.Entry<String, GameCommand> entry : this.commands.entrySet()) {
                if (entry.getKey().startsWith(words[0]) && entry.getValue().canExecute(sender)) {
                    names.add(entry.getKey());
                }
            }
            Collections.sort(names);
            return names;
        }
        GameCommand command = this.commands.get(words[0]);
        if (command == null || !command.canExecute(sender)) {
            return Collections.emptyList();
        }
        List completions = command.complete(sender, Arrays.copyOfRange(words, 1, words.length), pos);
        return completions == null ? Collections.<String>emptyList() : completions;
    }
}
