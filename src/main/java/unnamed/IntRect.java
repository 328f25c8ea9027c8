/*
 * Holds four integer edges starting at zero; the constructor is private, so only the class itself
 * can create one.
 */
package unnamed;

class IntRect {
   public int left = 0;
   public int top = 0;
   public int right = 0;
   public int bottom = 0;

   private IntRect() {
   }
}
