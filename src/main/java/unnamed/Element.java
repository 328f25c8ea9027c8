/*
 * Contract for labelled, weighted nodes that can be active and refer to a parent.
 */
package unnamed;

public interface Element {

	String getLabel();

	double scale(double size);

	double getWidth();

	boolean isActive();

	Element getParent();
}
