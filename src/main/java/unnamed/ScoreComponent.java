/*
 * Chat component that shows the points one score holder (field value) has in a named objective.
 * getText fills the text field from the current server's scoreboard only while it is empty, and
 * setValue overwrites it. A copy carries that text, the style, and the getParent() result of each
 * component from reset(); equality ignores the text.
 */
package unnamed;

import java.util.Iterator;

public class ScoreComponent extends BaseComponent {
	private final String value;
	private final String objective;
	private String text;

	public ScoreComponent(final String value, final String objective) {
		this.text = "";
		this.value = value;
		this.objective = objective;
	}

	public String getName() {
		return this.value;
	}

	public String getObjective() {
		return this.objective;
	}

	public void setValue(final String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		// Without a server, or with one that is not enabled, the cached text is returned as it is
		// and nothing is looked up.
		final GameServer server = GameServer.getCurrent();
		// The score is only looked up while the cached text is empty
		if (server != null && server.isEnabled()) {
			// Once filled, the text stays until setValue changes it. With no score it stays empty,
			// so the next call looks it up again.
			if (StringUtil.isEmpty(this.text)) {
				final Scoreboard scoreboard2 = server.getDisplayObjective(0).getScoreboard();
				final ScoreObjective scoreObjective = scoreboard2.getObjective(this.objective);
				if (scoreboard2.playerHasScore(this.value, scoreObjective)) {
					final Score score = scoreboard2.getOrCreateScore(this.value, scoreObjective);
					// A score of 42 becomes the text "42".
					this.setValue(String.format("%d", score.getPoints()));
				} else {
					this.text = "";
				}
			}
		}
		return this.text;
	}

	public ScoreComponent copyWithChildren() {
		final ScoreComponent scoreComponent = new ScoreComponent(this.value, this.objective);
		scoreComponent.setValue(this.text);
		scoreComponent.setStyle(this.copy().asLong());
		final Iterator iterator = this.reset().iterator();
		while (iterator.hasNext()) {
			final ChatComponent chatComponent = (ChatComponent) iterator.next();
			scoreComponent.appendSibling(chatComponent.getParent());
		}
		return scoreComponent;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ScoreComponent)) {
			return false;
		}
		final ScoreComponent scoreComponent = (ScoreComponent) o;
		// The cached text is not compared, so two components that differ only in it are equal
		// whenever super.equals agrees.
		if (this.value.equals(scoreComponent.value) && this.objective.equals(scoreComponent.objective)
				&& super.equals(o)) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "ScoreComponent{name='" + this.value + '\'' + "objective='" + this.objective + '\'' + ", siblings="
				+ this.siblings + ", style=" + this.copy() + '}';
	}

	@Override
	public ChatComponent getParent() {
		return this.copyWithChildren();
	}
}
