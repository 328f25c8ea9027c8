/*
 * Switches fixed-function lighting on and off. configureLights enables two directional lights and
 * a flat ambient light model, setupLighting disables them, and enableLighting runs configureLights
 * inside a rotated, pushed matrix. Every GL parameter passes through one shared FloatBuffer, so
 * each glLight call must consume it before createBuffer is called again. The public wrappers at
 * the end only forward to these three methods.
 */
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class LightingHelper {

   // Shared buffer reused for every light parameter passed to GL
   private static FloatBuffer buffer = BufferAllocator.createFloatBuffer(16);
   /**
    * Fixed directions, normalized once. They are passed with w=0, which OpenGL treats as
    * directional lights rather than points.
    */
   private static final Vec3 light0 = new Vec3(0.20000000298023224D, 1.0D, -0.699999988079071D).normalize();
   private static final Vec3 light1 = new Vec3(-0.20000000298023224D, 1.0D, 0.699999988079071D).normalize();

   public static void setupLighting(){
      GlStateManager.disableLighting();
      GlStateManager.disableLight(0);
      GlStateManager.disableLight(1);
      GlStateManager.disableColorMaterial();
   }

   public static void configureLights(){
      GlStateManager.enableLighting();
      GlStateManager.enableLight(0);
      GlStateManager.enableLight(1);
      GlStateManager.enableColorMaterial();
      // GL_FRONT_AND_BACK with GL_AMBIENT_AND_DIFFUSE, so the current vertex colour drives both
      // material terms.
      GlStateManager.colorMaterial(1032, 5634);
      float f = 0.4F;
      float f1 = 0.6F;
      float f2 = 0.0F;
      // Each light gets a 0.6 diffuse colour, a black ambient colour and a 0.0 specular colour.
      // The overall 0.4 ambient comes from the light model set last.
      GL11.glLight(16384, 4611, createBuffer(light0.x, light0.y, light0.z, 0.0D));
      GL11.glLight(16384, 4609, createBuffer(f1, f1, f1, 1.0F));
      GL11.glLight(16384, 4608, createBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GL11.glLight(16384, 4610, createBuffer(f2, f2, f2, 1.0F));
      GL11.glLight(16385, 4611, createBuffer(light1.x, light1.y, light1.z, 0.0D));
      GL11.glLight(16385, 4609, createBuffer(f1, f1, f1, 1.0F));
      GL11.glLight(16385, 4608, createBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GL11.glLight(16385, 4610, createBuffer(f2, f2, f2, 1.0F));
      // Flat shading (GL_FLAT).
      GlStateManager.shadeModelSet(7424);
      GL11.glLightModel(2899, createBuffer(f, f, f, 1.0F));
   }

   private static FloatBuffer createBuffer(double d, double d1, double d2, double d3) {
      return createBuffer((float)d, (float)d1, (float)d2, (float)d3);
   }

   /**
    * flip leaves position 0 and limit 4, so GL reads exactly the four values just written. The
    * returned buffer is the shared one and is overwritten by the next call.
    */
   private static FloatBuffer createBuffer(float f, float f1, float f2, float f3) {
      buffer.clear();
      buffer.put(f).put(f1).put(f2).put(f3);
      buffer.flip();
      return buffer;
   }

   public static void enableLighting() {
      GlStateManager.pushMatrix();
      // Light positions are transformed by the modelview matrix current when glLight runs, so
      // these two rotations turn both light directions. popMatrix then gives the caller its matrix
      // back.
      GlStateManager.rotate(-30.0F, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate(165.0F, 1.0F, 0.0F, 0.0F);
      LightingHelper.configureLights();
      GlStateManager.popMatrix();
   }

   // The spellings the renderers and screens use.

   public static void enableStandardItemLighting() {
      // These wrappers only forward, so item, standard and GUI lighting all end in the same light
      // setup.
      configureLights();
   }

   public static void disableStandardItemLighting() {
      setupLighting();
   }

   public static void enableStandardLighting() {
      enableStandardItemLighting();
   }

   public static void disableStandardLighting() {
      disableStandardItemLighting();
   }

   public static void enableGuiItemLighting() {
      enableLighting();
   }
}
