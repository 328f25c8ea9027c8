/*
 * Draws a GUI text box. addLine stores each string after passing it through I18n.format.
 * renderText returns early when the box is not visible. Otherwise it draws the optional padded
 * frame and then the stored lines, 10 pixels apart, either centred on the box or left-aligned at
 * originX.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class Tooltip extends Gui {
	
	protected int width = 200;
	protected int height = 20;
	public int originX;
	public int originY;
	private List lines;
	public int tag;
	private boolean centered;
	public boolean visible = true;
	private boolean bordered;
	private int color;
	private int frameColor;
	private int leftColor;
	private int rightColor;
	private FontRenderer screen;
	private int padding;
	
	public Tooltip(FontRenderer screen, int tag, int originX, int originY, int width, int height, int color){
		this.screen = screen;
		this.tag = tag;
		this.originX = originX;
		this.originY = originY;
		this.width = width;
		this.height = height;
		lines = Lists.newArrayList();
		centered = false;
		bordered = false;
		this.color = color;
		// A value of -1 is the default for the frame and edge colours.
		frameColor = -1;
		leftColor = -1;
		rightColor = -1;
		padding = 0;
	}
	
	public void addLine(String s){
		lines.add(I18n.format(s));
	}
	
	public Tooltip center(){
		centered = true;
		return this;
	}
	
	public void renderText(GameClient mc, int mouseX, int mouseY){
		if(!visible){
			return;
		}
		GlStateManager.disableBlend();
		// These are the OpenGL constants SRC_ALPHA, ONE_MINUS_SRC_ALPHA, ONE and ZERO.
		GlStateManager.blendFuncSeparate(770, 771, 1, 0);
		drawBorder(mc, mouseX, mouseY);
		// lines are stacked 10 pixels apart, centered vertically in the box
		int startY = originY + height/2 + padding/2 - lines.size()*10/2;
		for(int i = 0; i < lines.size(); i++){
			if(centered){
				drawCenteredString(screen, (String) lines.get(i), originX + width/2, startY + i*10, color);
			}else{
				drawString(screen, (String) lines.get(i), originX, startY + i*10, color);
			}
		}
	}
	
	protected void drawBorder(GameClient mc, int mouseX, int mouseY){
		if(bordered){
			// Padding widens the frame on every side; with width 200 and padding 4, the frame is
			// 208 wide and starts 4 left of originX.
			int paddedWidth = width + padding *2;
			int paddedHeight = height + padding * 2;
			int startX = originX - padding;
			int startY = originY - padding;
			fillRect(startX, startY, startX + paddedWidth, startY + paddedHeight, frameColor);
			// The top and left edges use leftColor, and the bottom and right edges use rightColor.
			drawHorizontalLine(startX, startX + paddedWidth, startY, leftColor);
			drawHorizontalLine(startX, startX + paddedWidth, startY + paddedHeight, rightColor);
			drawVerticalLine(startX, startY, startY + paddedHeight, leftColor);
			drawVerticalLine(startX + paddedWidth, startY, startY + paddedHeight, rightColor);
		}
	}
}
