/*
 * Formatted exception whose no-argument constructor supplies the message key
 * commands.generic.notFound with no format arguments.
 */
package unnamed;

public class CommandNotFoundException extends FormattedException
{
	public CommandNotFoundException()
	{
		this("commands.generic.notFound");
	}

	public CommandNotFoundException(String message, Object ... args)
	{
		super(message, args);
	}
}
