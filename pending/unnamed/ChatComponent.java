package unnamed;

import java.util.List;

/**
 * Raw Iterable: elements come back as Object and need a cast.
 */
public interface ChatComponent extends Iterable {

	ChatComponent append2(ChatComponent list);

	TextStyle copy();

	ChatComponent withChild(TextStyle style);

	ChatComponent withText(String text);

	String getText();

	String getColor();

	String getFormat();

	List siblings();

	ChatComponent getParent();
}
