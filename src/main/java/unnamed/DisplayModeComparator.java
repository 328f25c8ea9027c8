/*
 * Orders display modes largest first: width descending, then height descending, and equal sizes
 * compare as 0.
 */
package unnamed;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

class DisplayModeComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      DisplayMode firstMode = (DisplayMode)first;
      DisplayMode secondMode = (DisplayMode)second;
      // Second minus first gives descending order; widths 800 and 1024 yield 224, so 1024 sorts
      // first.
      return firstMode.getWidth() != secondMode.getWidth()?secondMode.getWidth() - firstMode.getWidth():(firstMode.getHeight() != secondMode.getHeight()?secondMode.getHeight() - firstMode.getHeight():0);
   }
}
