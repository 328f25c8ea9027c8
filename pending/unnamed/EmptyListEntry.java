package unnamed;

/**
 * Placeholder row: no label text, draws nothing and is never available.
 */
class EmptyListEntry implements ListEntry {

	@Override
	public void attach(ListMenu resourcePackObj) {
	}

	@Override
	public ChatComponent getLabel() {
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
