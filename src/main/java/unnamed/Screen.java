/*
 * A base screen that keeps its children, layout and text drawing in a ScreenHelper built for this
 * screen, so most methods just forward to it. render draws each child, and mouseClicked sends a
 * left click to the first child button that reports a press, through buttonClicked. The empty
 * input and lifecycle hooks do nothing unless a subclass overrides them. Static helpers register
 * skins and capes with the client texture manager and look up translated strings.
 */
package unnamed;

import com.mojang.util.UUIDTypeAdapter;

import java.util.List;

public class Screen {

   public static final int MARGIN = 8;
   public static final int PADDING = 8;
   public static final int SLOT_SIZE = 8;
   public static final int ICON_SIZE = 8;
   public static final int BUTTON_HEIGHT = 40;
   public static final int GAP = 8;
   public static final int BORDER = 8;
   public static final int INSET = 8;
   public static final int LIST_WIDTH = 64;
   public static final int LIST_HEIGHT = 64;

   /**
    * Passed to mousePressed when testing button clicks.
    */
   protected GameClient client;
   /**
    * getWidth and getHeight read the helper's width and height, not these fields.
    */
   public int width;
   public int height;
   private ScreenHelper helper = new ScreenHelper(this);

   public ScreenHelper getHelper() {
      return helper;
   }

   public void init() {
   }

   public void onPixelPress(GameClient client, int width, int height) {
   }

   public void drawText(String text, int x, int y, int color) {
      helper.drawText(text, x, y, color);
   }

   public void drawTextShadow(String text, int x, int y, int color) {
      helper.drawTextShadow(text, x, y, color);
   }

   public void drawRect(int x, int y, int z, int u, int v, int w) {
      helper.drawRect(x, y, z, u, v, w);
   }

   public static void drawTexture(int x, int y, float u, float v, int width, int height, int scale, int z, float minU, float minV) {
      Gui.drawTexture(x, y, u, v, width, height, scale, z, minU, minV);
   }

   public static void drawTexture(int x, int y, float u, float v, int width, int height, float minU, float minV) {
      Gui.drawTexture(x, y, u, v, width, height, minU, minV);
   }

   public void drawFilledRect(int x, int y, int z, int u, int v, int w) {
      helper.drawFilledRect(x, y, z, u, v, w);
   }

   public void reset() {
      helper.reset();
   }

   public boolean isClosed() {
      return helper.isClosed();
   }

   public void setSpacing(int spacing) {
      helper.setSpacing(spacing);
   }

   public void render(int x, int y, float pt) {
      // Every child must be a GuiButton or the cast throws; size is re-read each pass, so the loop
      // follows the live list.
      for (int i = 0; i < helper.getChildren().size(); i++) {
         GuiButton element = (GuiButton) helper.getChildren().get(i);
         element.renderPixel(x, y);
      }
   }

   public void addElement(ScreenElement element, int x, int y) {
      helper.addElement(element, x, y);
   }

   public void drawCenteredText(String text, int x, int y) {
      helper.drawCenteredText(text, x, y);
   }

   public void drawTooltip(List text, int x, int y) {
      helper.drawTooltip(text, x, y);
   }

   public static void loadSkin(String uuid, String name) {
      // A skin already known for the name is reused; only when none is found is one loaded from
      // the uuid, which UUIDTypeAdapter parses.
      ResourceLocation id = PlayerSkins.getSkinLocationForName(name);
      if (id == null) {
         id = SkinLoader.load(UUIDTypeAdapter.fromString(uuid));
      }
      // The name mapping is stored whether the skin was found or freshly loaded, and the location
      // is then handed to the texture manager.
      PlayerSkins.putSkin(id, name);
      GameClient.getInstance().getTextureManager().addSkin(id);
   }

   public static void loadCape(String id) {
      // The string is used as the resource location as given and registered through addSkin like a
      // skin.
      ResourceLocation cape = new ResourceLocation(id);
      GameClient.getInstance().getTextureManager().addSkin(cape);
   }

   public void tick() {
   }

   public int getWidth() {
      return helper.width;
   }

   public int getHeight() {
      return helper.height;
   }

   public int getMargin() {
      return helper.getMargin();
   }

   public int getStringWidth(String text) {
      return helper.getStringWidth(text);
   }

   public void drawStringWithShadow(String text, int x, int y, int color) {
      helper.drawStringWithShadow(text, x, y, color);
   }

   public List wrapText(String text, int width) {
      return helper.wrapText(text, width);
   }

   public void buttonClicked(GuiButton button) {
   }

   /**
    * The button is only built, not attached; addButton or addChild puts it on the screen.
    */
   public static GuiButton createButton(int x, int y, int z, String name) {
      return new GuiButton(x, y, z, name);
   }

   public static GuiButton createButton(int x, int y, int z, int u, int v, String name) {
      return new GuiButton(x, y, z, u, v, name);
   }

   public void sync() {
      helper.sync();
   }

   public void addChild(GuiButton button) {
      helper.addChild(button);
   }

   public List getChildren() {
      return helper.getChildren();
   }

   public void removeChild(GuiButton button) {
      helper.removeChild(button);
   }

   public TextFieldWrapper createTextField(int x, int y, int width, int height, int color) {
      // The field is not added to the children list, so render and mouseClicked never see it.
      return new TextFieldWrapper(x, y, width, height, color);
   }

   public void mouseClicked(int x, int y, int button) {
      // A left click on one of the buttons among the children hands it to buttonClicked.
      for (Object child : getChildren()) {
         // Returning after the first hit means at most one button fires per click, the earliest in
         // list order; children that are not GuiButtons are skipped.
         if (button == 0 && child instanceof GuiButton && ((GuiButton) child).getImpl().mousePressed(client, x, y)) {
            buttonClicked((GuiButton) child);
            return;
         }
      }
   }

   public void mouseEvent() {
   }

   public void onClose() {
   }

   public void onMouseDrag(int x, int y, int button) {
   }

   public void onMouseScroll(int x, int y, int scroll, long time) {
   }

   public void keyPressed(char chr, int code) {
   }

   public void confirmResult(boolean confirmed, int id) {
   }

   public static String translate(String key) {
      return Translation.translate(key);
   }

   public static String format(String key, Object... args) {
      return Translation.format(key, args);
   }

   public TextComponent createTextComponent() {
      return new TextComponent(GameClient.getInstance().getSettings());
   }

   public void removed() {
   }

   /** Drops the buttons and other children. */
   public void clearButtons() {
      // Clears the helper's live list, so any list obtained earlier from getChildren sees the
      // removal too.
      helper.getChildren().clear();
   }

   public void addButton(GuiButton button) {
      // Same as addChild; no check for duplicates is made here.
      addChild(button);
   }

   /** Tiles the options background over the screen, darkened. */
   public void drawBackground() {
      GameClient.getInstance().getTextureManager().bindTexture(ParentScreen.optionsBackground);
      // Scaling each colour channel to a quarter darkens the texture; this method does not restore
      // the colour afterwards, so later drawing keeps it.
      GlStateCache.color(0.25F, 0.25F, 0.25F, 1.0F);
      // With a 32 by 32 texture size the texture repeats across the area, so a 320-wide screen
      // spans 10 tiles.
      Gui.drawTexture(0, 0, 0.0F, 0.0F, getWidth(), getHeight(), 32.0F, 32.0F);
   }

   /** Draws the text in the colour with a shadow, centred on x. */
   public void drawCenteredText(String text, int x, int y, int color) {
      // Integer halving of the width: a 41-pixel string centred at x 100 starts at 80.
      helper.drawStringWithShadow(text, x - getStringWidth(text) / 2, y, color);
   }

   public int getFontHeight() {
      // Taken from the client font renderer directly, not from the helper.
      return GameClient.getInstance().fontRenderer.fontHeight;
   }
}
