package unnamed;

/**
 * Holds a name with its value already turned into text, so later reads need no formatting.
 */
class NamedValue
{
	private final String name;
	private final String value;
	
	public NamedValue(String name, Object value)
	{
		this.name = name;
		
		if (value == null)
		{
			// Null values and Throwables get marker strings, the latter keeping the error's simple
			// class name and message.
			this.value = "~~NULL~~";
		}
		else if (value instanceof Throwable)
		{
			Throwable error = (Throwable)value;
			this.value = "~~ERROR~~ " + error.getClass().getSimpleName() + ": " + error.getMessage();
		}
		else
		{
			this.value = value.toString();
		}
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public String getValue()
	{
		return this.value;
	}
}
