/*
 * Chat component carrying a fixed string. copy2 builds a new component with the same text, a
 * deep-copied style and each child appended through getParent. For a child of this type, getParent
 * is itself copy2, so nested text children are copied recursively.
 */
package unnamed;

import java.util.List;

public class TextComponent extends BaseComponent {
	private final String text;

	public TextComponent(final String text) {
		this.text = text;
	}

	/** An empty text component. */
	public TextComponent(GameSettings settings) {
		this("");
	}

	public String getText2() {
		return this.text;
	}

	@Override
	public String getText() {
		return this.text;
	}

	public TextComponent copy2() {
		final TextComponent textComponent = new TextComponent(this.text);
		textComponent.setStyle(this.copy().deepCopy());
		for (final ChatComponent iChatComponent : (List<ChatComponent>) this.reset()) {
			textComponent.append2(iChatComponent.getParent());
		}

		return textComponent;
	}

	@Override
	public boolean equals(final Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof TextComponent)) {
			return false;
		} else {
			final TextComponent textComponent = (TextComponent)object;
			// Text is compared first, and the superclass check runs only when the text matches.
			return this.text.equals(textComponent.getText2()) && super.equals(object);
		}
	}

	@Override
	public String toString() {
		return "TextComponent{text=\'" + this.text + '\'' + ", siblings=" + this.siblings + ", style=" + this.copy() + '}';
	}

	@Override
	public ChatComponent getParent() {
		return copy2();
	}
}
