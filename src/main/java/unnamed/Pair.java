package unnamed;

/**
 * Fixed pairing of an Element with an Entry; neither field is checked.
 */
class Pair
{
	public final Element first;
	public final Entry second;
	
	public Pair(Element first, Entry entry)
	{
		this.first = first;
		this.second = entry;
	}
}
