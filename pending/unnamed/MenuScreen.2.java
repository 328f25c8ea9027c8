/*
 * Shows a title over a centered block of wrapped text, with one button that returns to the screen
 * it was opened from. initGui wraps the text and stores its total height. Both the button position
 * and drawScreen use that height to center the block vertically, so layout is only right after
 * initGui has run.
 */
package unnamed;

import java.util.List;

public class MenuScreen extends Screen {
	private String title;
	private TextComponent text;
	private List lines;
	private final Screen parent;
	private int textHeight;
	
	public MenuScreen(Screen parent, String key, TextComponent text) {
		this.parent = parent;
		this.title = Translator.translate(key);
		this.text = text;
	}
	
	/**
	 * Left empty so the base key handling never runs and keys do nothing here.
	 */
	@Override
	protected void keyTyped(char typedChar, int keyCode) {}
	
	@Override
	public void initGui() {
		buttons.clear();
		// Wraps to the screen width less 50, leaving a 25-pixel margin on each side.
		lines = fontRenderer.wrapLines(text.getFormat(), width - 50);
		textHeight = lines.size() * fontRenderer.fontHeight;
		// The button sits one font line below the bottom of the text block: with height 240,
		// textHeight 36 and font height 9 it is at 120 + 18 + 9 = 147.
		buttons.add(new MenuButton(0, width / 2 - 100, height / 2 + textHeight / 2 + fontRenderer.fontHeight, Translator.translate("gui.toMenu")));
	}
	
	@Override
	protected void actionPerformed(MenuButton button) {
		if(button.id == 0) {
			minecraft.displayGuiScreen(parent);
		}
	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawBackground();
		drawCenteredString(fontRenderer, title, width / 2, height / 2 - textHeight / 2 - fontRenderer.fontHeight * 2, 0xAAAAAA);
		int y = height / 2 - textHeight / 2;
		
		// Before initGui runs, lines is null and only the title and buttons draw.
		if(lines != null) {
			for(String s : (List<String>)lines) {
				drawCenteredString(fontRenderer, s, width / 2, y, 0xFFFFFF);
				y += fontRenderer.fontHeight;
			}
		}
		
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
