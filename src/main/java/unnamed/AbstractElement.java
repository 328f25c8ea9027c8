/*
 * Base Element that fixes its parent, label and width at construction and keeps a mutable active
 * flag. Equality and hashing use only the label, so two elements with the same label are equal
 * even if their parent or width differ.
 */
package unnamed;

public abstract class AbstractElement implements Element {

	private final Element parent;
	private final String name;
	private final double weight;
	private boolean enabled;

	protected AbstractElement(Element parent, String name, double weight) {
		this.parent = parent;
		this.name = name;
		this.weight = weight;
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null!");
		}
	}

	@Override
	public String getLabel() {
		return this.name;
	}

	@Override
	public double getWidth() {
		return this.weight;
	}

	@Override
	public boolean isActive() {
		return this.enabled;
	}

	public AbstractElement setEnabled(boolean state) {
		this.enabled = state;
		return this;
	}

	@Override
	public Element getParent() {
		return this.parent;
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		// Matches any Element implementation whose label equals this name. hashCode uses the same
		// name, so equal elements hash alike.
		return other instanceof Element && this.name.equals(((Element) other).getLabel()) ? true : false;
	}
}
