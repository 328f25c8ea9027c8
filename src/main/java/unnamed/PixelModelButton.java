/*
 * Makes a button that hands its pointer events to a parent GuiButton: hovering calls the parent's
 * onHover, a click calls onRelease and a press calls onDrag. The child layout offset is taken from
 * the parent. getBaseOffset exposes this button's own inherited offset, which the override would
 * otherwise hide.
 */
package unnamed;

public class PixelModelButton extends Button{

	private GuiButton parentModel;

	public PixelModelButton(GuiButton parentModel,int id,int x,int y,String text){
		super(id,x,y,text);
		this.parentModel = parentModel;
	}


	public PixelModelButton(GuiButton parentModel, int id, int x,int y,String text,int width,int height){
		super(id,x,y,width,height,text);
		this.parentModel = parentModel;
	}

	public int getTextureU(){
		return x;
	}

	public boolean isVisible(){
		return visible;
	}

	public void setVisible(boolean visible){
		this.visible = visible;
	}

	public void setBoxName(String name){
		displayString = name;
	}

	@Override
	public int getBoxSize(){
		return super.getBoxSize();
	}

	public int getBoxDepth(){
		return height;
	}

	/**
	 * The parent gets onHover with the same coordinates only when the inherited hit test passes.
	 * The result returned is a second inherited hit test.
	 */
	@Override
	public boolean isOverPixel(GameClient client, int x, int y) {

		if(super.isOverPixel(client,x,y)){
			parentModel.onHover(x,y);
		}

		return super.isOverPixel(client,x,y);
	}

	/**
	 * Clicks are passed up as releases and presses as drags, so the parent sees one
	 * drag-then-release sequence.
	 */
	@Override
	public void onPixelClick(int x, int y) {
		parentModel.onRelease(x,y);
	}

	@Override
	public void onPixelPress(GameClient client, int x, int y) {
		parentModel.onDrag(x,y);
	}

	public GuiButton getParentModel(){
		return parentModel;
	}

	@Override
	public int getChildOffset(boolean horizontal){
		return parentModel.getBaseOffset(horizontal);
	}

	public int getBaseOffset(boolean horizontal){
		return super.getChildOffset(horizontal);
	}

	public int getBoxOffset(){
		return y;
	}
}
