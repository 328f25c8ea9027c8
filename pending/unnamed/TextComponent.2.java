package unnamed;

import java.util.List;

/**
 * Raw Iterable: elements come back as Object and need a cast.
 */
public interface TextComponent extends Iterable {

	TextComponent append2(TextComponent list);

	TextStyle copy();

	TextComponent withChild(TextStyle style);

	TextComponent withText(String text);

	String getText();

	String getColor();

	String getFormat();

	List siblings();

	TextComponent getParent();
}
