package unnamed;

public class ModelFace {
	/**
	 * NONE is null, so an entry's direction may be null.
	 */
	public static final Direction NONE = null;
	
	
	public final Direction direction;
	public final int index;
	public final String name;
	public final UvMapping layer;
	
	public ModelFace(Direction direction, int index, String name, UvMapping layer) {
		this.direction = direction;
		this.index = index;
		this.name = name;
		this.layer = layer;
	}
}
