package unnamed;

import java.util.List;

/**
 * Extends raw Comparable, so commands can be sorted by whatever order implementations define.
 */
public interface GameCommand extends Comparable {

	String getName();

	String getNameFor(CommandSource sender);

	List getChildren();

	void execute(CommandSource sender, String[] args) throws FormattedException;

	boolean canExecute(CommandSource sender);

	List complete(CommandSource sender, String[] args, BlockPos pos);

	boolean matchesArgs(String[] args, int index);
}
