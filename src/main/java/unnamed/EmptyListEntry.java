/*
 * A placeholder menu object with an empty display name that reports itself unavailable, and whose
 * accept and draw calls do nothing.
 */
package unnamed;

class EmptyListEntry implements MenuObject {

	@Override
	public void accept(Menu resourcePackObj) {
	}

	@Override
	public ChatComponent getDisplayName() {
		return new TextComponent("");
	}

	@Override
	public void draw(float posX, int posY) {
	}

	@Override
	public boolean isAvailable() {
		return false;
	}
}
