/*
 * The left and right hand, whose toString gives the same lowercase text as text().
 */
package unnamed;

public enum HandSide implements TextProvider {
	LEFT, RIGHT;

   @Override
   public String toString() {
      return this.text();
   }

   @Override
   public String text() {
      return this == LEFT? "left" : "right";
   }
}
