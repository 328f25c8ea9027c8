/*
 * Draws one texture stretched over the whole screen and reports whether one of five screen types
 * is open. Both drawing methods read the screen size on each call, turn off capabilities 2929 and
 * 3008 and depth writes, and emit one quad through the shared Tessellator. Afterwards they
 * re-enable those capabilities and set the colour back to opaque white.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class MenuBackground {
   /**
    * Resolved once at class load, and every draw binds its texture through this instance's texture
    * manager.
    */
   private static GameClient renderer = GameClient.getInstance();
   public static ResourceLocation logoTexture;
   public static ResourceLocation altTexture;
   public static ResourceLocation mainMenuTexture;
   public static ResourceLocation buttonsTexture;
   private SettingsScreen nextBackground;

   /**
    * Read on every call, so a size change shows up in the next quad drawn.
    */
   public static int getWidth() {
      return ClientAccess.getTessellatorHolder().getInstance().getWidth();
   }

   public static int getHeight() {
      return ClientAccess.getTessellatorHolder().getInstance().getHeight();
   }

   /**
    * Runs the same steps as drawBackground, always with mainMenuTexture.
    */
   public static void drawMainMenu() {
      int width = getWidth();
      int height = getHeight();
      GL11.glDisable(2929);
      GL11.glDepthMask(false);
      GlState.setBlendFunc(770, 771, 1, 0);
      float shade = 1.0F;
      GL11.glColor4f(shade, shade, shade, 1.0F);
      GL11.glDisable(3008);
      renderer.getTextureManager().bindTexture(mainMenuTexture);
      Tessellator tessellatorholder = Tessellator.getInstance();
      VertexBuilder vertexbuffer = tessellatorholder.getTessellatorHolder();
      vertexbuffer.beginQuads();
      vertexbuffer.addVertexWithUV((double)0.0F, (double)height, -90.0, (double)0.0F, (double)1.0F);
      vertexbuffer.addVertexWithUV((double)width, (double)height, -90.0, (double)1.0F, (double)1.0F);
      vertexbuffer.addVertexWithUV((double)width, (double)0.0F, -90.0, (double)1.0F, (double)0.0F);
      vertexbuffer.addVertexWithUV((double)0.0F, (double)0.0F, -90.0, (double)0.0F, (double)0.0F);
      tessellatorholder.draw();
      GL11.glDepthMask(true);
      GL11.glEnable(2929);
      GL11.glEnable(3008);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
   }

   public static void drawBackground(ResourceLocation background) {
      int width = getWidth();
      int height = getHeight();
      GL11.glDisable(2929);
      GL11.glDepthMask(false);
      GlState.setBlendFunc(770, 771, 1, 0);
      float shade = 1.0F;
      GL11.glColor4f(shade, shade, shade, 1.0F);
      GL11.glDisable(3008);
      renderer.getTextureManager().bindTexture(background);
      Tessellator tessellatorholder = Tessellator.getInstance();
      VertexBuilder vertexbuffer = tessellatorholder.getTessellatorHolder();
      // Vertices go bottom-left, bottom-right, top-right, top-left with UVs spanning 0 to 1. On a
      // 1920x1080 screen, corner (1920,1080) samples UV (1,1), so the texture fills the screen
      // without keeping its aspect ratio.
      vertexbuffer.beginQuads();
      vertexbuffer.addVertexWithUV((double)0.0F, (double)height, -90.0, (double)0.0F, (double)1.0F);
      vertexbuffer.addVertexWithUV((double)width, (double)height, -90.0, (double)1.0F, (double)1.0F);
      vertexbuffer.addVertexWithUV((double)width, (double)0.0F, -90.0, (double)1.0F, (double)0.0F);
      vertexbuffer.addVertexWithUV((double)0.0F, (double)0.0F, -90.0, (double)0.0F, (double)0.0F);
      tessellatorholder.draw();
      // The restore sets fixed values rather than the ones held before the call, so a capability
      // that was off beforehand comes back enabled.
      GL11.glDepthMask(true);
      GL11.glEnable(2929);
      GL11.glEnable(3008);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
   }

   /**
    * True only when the current screen is one of the five listed types; a null screen fails every
    * instanceof check and gives false.
    */
   public static boolean isMenuScreen() {
      Screen screen1 = ClientAccess.getInstance().currentScreen;
      return !(screen1 instanceof MainMenuScreen) && !(screen1 instanceof OptionsScreen) && !(screen1 instanceof MultiplayerScreen) && !(screen1 instanceof WorldSelectScreen) && !(screen1 instanceof SettingsScreen) ? false : true;
   }

   static {
      // Runs when the class loads, so these fields are set before any static draw method can use
      // them.
      logoTexture = new ResourceLocation("textures/pandora/logo.png");
      altTexture = new ResourceLocation("textures/pandora/alt.png");
      mainMenuTexture = new ResourceLocation("textures/pandora/mainmenu.png");
      buttonsTexture = new ResourceLocation("textures/pandora/buttons.png");
   }
}
