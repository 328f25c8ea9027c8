package unnamed;

import java.util.List;

/**
 * Extends raw Comparable, so commands can be sorted by whatever order implementations define.
 */
public interface GameCommand extends Comparable {

	String getName();

	String getNameFor(CommandSender sender);

	List getChildren();

	void execute(CommandSender sender, String[] args) throws CommandException;

	boolean canExecute(CommandSender sender);

	List complete(CommandSender sender, String[] args, BlockPos pos);

	boolean matchesArgs(String[] args, int index);
}
