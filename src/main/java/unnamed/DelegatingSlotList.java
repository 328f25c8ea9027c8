/*
 * Adapts a SlotList to a SlotProvider. Every overridden hook except handleMouse forwards to the
 * delegate given at construction: slot count, clicks, selection, background, slot drawing, content
 * height and scroll-bar position. The base class drives the list, while the provider supplies and
 * draws its contents.
 */
package unnamed;

public class DelegatingSlotList extends SlotList {

   private final SlotProvider delegate;


   /**
    * The delegate is assigned only after the super constructor returns, so it is still null while
    * that constructor runs.
    */
   public DelegatingSlotList(SlotProvider delegate, int width, int height, int top, int bottom, int entryHeight) {
      super(GameClient.genTexture(), width, height, top, bottom, entryHeight);
      this.delegate = delegate;
   }

   @Override
   protected int getSlotCount() {
      return this.delegate.getSlotCount();
   }

   @Override
   protected void slotClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
      this.delegate.slotClicked(slotIndex, isDoubleClick, mouseX, mouseY);
   }

   @Override
   protected boolean isSelected(int slotIndex) {
      // A slot counts as selected exactly when the provider's isSlotVisible returns true for that
      // index.
      return this.delegate.isSlotVisible(slotIndex);
   }

   @Override
   protected void drawBackground() {
      this.delegate.drawBackground();
   }

   @Override
   protected void drawSlot(int slotIndex, int entryRight, int entryTop, int slotHeight, int mouseX, int mouseY) {
      this.delegate.drawSlot(slotIndex, entryRight, entryTop, slotHeight, mouseX, mouseY);
   }

   public int getStartIndex() {
      return this.width;
   }

   public int getStartOffset() {
      return this.mouseY;
   }

   public int getBoundsHeight() {
      return this.mouseX;
   }

   @Override
   protected int getContentHeight() {
      return this.delegate.getContentHeight();
   }

   @Override
   protected int getScrollBarX() {
      return this.delegate.getScrollBarX();
   }

   @Override
   public void handleMouse() {
      super.handleMouse();
   }
}
