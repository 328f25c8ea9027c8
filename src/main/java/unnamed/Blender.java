/*
 * Translates blend-mode names into integer codes and turns a code into render state through
 * GlState calls. parse accepts a name from text and falls back to ADD with a warning. applyBlend
 * switches on that code to set alpha test, blending, blend factors and a colour whose channels
 * carry the brightness value. It then always enables 2D texturing.
 */
package unnamed;

public class Blender {
   public static final int ALPHA = 0;
   public static final int ADD = 1;
   public static final int SUBTRACT = 2;
   public static final int MULTIPLY = 3;
   public static final int DODGE = 4;
   public static final int BURN = 5;
   public static final int SCREEN = 6;
   public static final int REPLACE = 7;
   /**
    * Null or unrecognised names in parse resolve to this value, code 1.
    */
   public static final int DEFAULT = ADD;

   /**
    * Lowercases and trims before matching, so " Multiply " returns 3. Null returns DEFAULT without
    * logging, while any other unknown name logs a warning first. The returned literals must stay
    * equal to the constants above.
    */
   public static int parse(String name) {
      if(name == null) {
         return DEFAULT;
      } else {
         name = name.toLowerCase().trim();
         if(name.equals("alpha")) {
            return 0;
         }

         if(name.equals("add")) {
            return 1;
         } else if(name.equals("subtract")) {
            return 2;
         } else if(name.equals("multiply")) {
            return 3;
         } else if(name.equals("dodge")) {
            return 4;
         } else if(name.equals("burn")) {
            return 5;
         } else if(name.equals("screen")) {
            return 6;
         } else if(name.equals("replace")) {
            return 7;
         } else {
            Log.warn("Unknown blend: " + name);
            return DEFAULT;
         }
      }
   }

   /**
    * Codes 0, 1 and 7 put brightness in alpha over white. Codes 2, 4, 5 and 6 put it in RGB with
    * alpha 1. Code 3 puts it in all four channels. A code outside 0..7 matches no case, so earlier
    * blend state stays and only texturing is enabled.
    */
   public static void applyBlend(int blend, float brightness) {
      switch(blend) {
      case 0:
         GlState.disableAlpha();
         GlState.enableBlend();
         GlState.blendFunc(770, 771);
         GlState.color(1.0F, 1.0F, 1.0F, brightness);
         break;
      case 1:
         GlState.disableAlpha();
         GlState.enableBlend();
         GlState.blendFunc(770, 1);
         GlState.color(1.0F, 1.0F, 1.0F, brightness);
         break;
      case 2:
         GlState.disableAlpha();
         GlState.enableBlend();
         GlState.blendFunc(775, 0);
         GlState.color(brightness, brightness, brightness, 1.0F);
         break;
      case 3:
         GlState.disableAlpha();
         GlState.enableBlend();
         GlState.blendFunc(774, 771);
         GlState.color(brightness, brightness, brightness, brightness);
         break;
      case 4:
         GlState.disableAlpha();
         GlState.enableBlend();
         GlState.blendFunc(1, 1);
         GlState.color(brightness, brightness, brightness, 1.0F);
         break;
      case 5:
         GlState.disableAlpha();
         GlState.enableBlend();
         GlState.blendFunc(0, 769);
         GlState.color(brightness, brightness, brightness, 1.0F);
         break;
      case 6:
         GlState.disableAlpha();
         GlState.enableBlend();
         GlState.blendFunc(1, 769);
         GlState.color(brightness, brightness, brightness, 1.0F);
         break;
      // REPLACE turns blending off and alpha testing on instead, so it sets no blend function.
      case 7:
         GlState.enableAlpha();
         GlState.disableBlend();
         GlState.color(1.0F, 1.0F, 1.0F, brightness);
      }

      // Runs after every case, including a code that matched none.
      GlState.enableTexture2D();
   }

   /**
    * Makes the same calls as case 1 of applyBlend but does not enable 2D texturing.
    */
   public static void applyDefaultBlend(float brightness) {
      GlState.disableAlpha();
      GlState.enableBlend();
      GlState.blendFunc(770, 1);
      GlState.color(1.0F, 1.0F, 1.0F, brightness);
   }
}
