package unnamed;

import java.util.List;

/**
 * Raw Iterable: elements come back as Object and need a cast.
 */
public interface ChatComponent extends Iterable {

	ChatComponent append2(ChatComponent list);

	Style copy();

	ChatComponent withChild(Style style);

	ChatComponent withText(String text);

	String getText();

	String getColor();

	String getFormat();

	List siblings();

	ChatComponent getParent();

	ChatComponent appendSibling(ChatComponent sibling);

	List getSiblings();

	ChatComponent setStyle(Style style);

	Style getStyle();

	/** The text of this component and all its siblings, without formatting codes. */
	String getUnformattedText();

	/** The text of this component and all its siblings, each piece led by its style's codes. */
	String getFormattedText();

	default ChatComponent append(ChatComponent sibling) {
		return this.appendSibling(sibling);
	}

	default ChatComponent appendText(String text) {
		return this.withText(text);
	}

	default Style getChatStyle() {
		return this.getStyle();
	}

	default ChatComponent setChatStyle(Style style) {
		return this.setStyle(style);
	}

	default String getMessage() {
		return this.getUnformattedText();
	}

	default String getDescription() {
		return this.getFormattedText();
	}
}
