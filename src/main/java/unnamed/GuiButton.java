/*
 * A thin wrapper around one PixelModelButton, made in the constructor with a back-reference to
 * this wrapper, to which state, geometry, drawing and id calls are forwarded. Screen tests mouse
 * presses through getImpl and draws each child through renderPixel; the hover, release and drag
 * hooks are left empty here.
 */
package unnamed;

/**
 * Holds no state of its own. Visibility, box geometry and drawing all go through the PixelModelButton
 * built in the constructor, which receives this button.
 */
public class GuiButton {
   protected static final ResourceLocation WIDGETS = new ResourceLocation("textures/gui/widgets.png");
   private PixelModelButton renderer;

   public GuiButton(int x, int y, int z, String name) {
      // Without texture offsets the renderer is built through its shorter constructor; the other
      // constructor appends u and v after the name.
      renderer = new PixelModelButton(this, x, y, z, name);
   }

   public GuiButton(int x, int y, int z, int u, int v, String name) {
      renderer = new PixelModelButton(this, x, y, z, name, u, v);
   }

   /**
    * Screen.mouseClicked calls mousePressed on this object to hit-test the button.
    */
   public Button getImpl() {
      return renderer;
   }

   public int getTextureU() {
      return renderer.getTextureU();
   }

   public boolean isVisible() {
      return renderer.isVisible();
   }

   public void setVisible(boolean visible) {
      renderer.setVisible(visible);
   }

   public void setBoxName(String name) {
      renderer.setBoxName(name);
   }

   public int getBoxDepth() {
      return renderer.getBoxDepth();
   }

   public int getBoxOffset() {
      return renderer.getBoxOffset();
   }

   public int getBoxSize() {
      return renderer.getBoxSize();
   }

   public int getBaseOffset(boolean flag) {
      return renderer.getBaseOffset(flag);
   }

   public void renderPixel(int x, int y) {
      // The client singleton is looked up on every draw rather than kept in a field.
      renderer.renderPixel(GameClient.getInstance(), x, y);
   }

   /**
    * No-op here, so a plain button ignores hover, release and drag input.
    */
   public void onHover(int x, int y) {
   }

   public void onRelease(int x, int y) {
   }

   public void setBounds(int x, int y, int z, int u, int v, int w) {
      renderer.setBounds(x, y, z, u, v, w);
   }

   public void onDrag(int x, int y) {
   }

   public int getId() {
      return renderer.getId();
   }
}
