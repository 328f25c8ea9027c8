/*
 * Shows a title and subtitle over a gradient background with a single cancel button. Any button
 * press closes the screen by displaying null.
 */
package unnamed;

public class InfoScreen extends ParentScreen {
	private String title;
	private String subtitle;

	public InfoScreen(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public void initGui() {
		super.initGui();
		// This is the only button added, so actionPerformed needs no id check.
		this.buttons.add(new Button(0, this.width / 2 - 100, 140,
				Translations.format("gui.cancel")));
	}

	@Override
	public void drawScreen(int i1, int i2, float f) {
		drawGradientRect(0, 0, width, height, -12574688, -11530224);
		this.drawCenteredString(fontRenderer, title, width / 2, 90, 0xFFFFFF);
		this.drawCenteredString(fontRenderer, subtitle, width / 2, 110, 0xFFFFFF);

		super.drawScreen(i1, i2, f);
	}

	/** Ignores keyboard input. */
	@Override
	protected void keyTyped(char c, int i) {
	}

	@Override
	protected void actionPerformed(Button pButton) {
		// Displaying null leaves this screen without opening another.
		this.mc.displayGuiScreen((ParentScreen) null);
	}


}
