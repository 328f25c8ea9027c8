/*
 * Guava function mapping a NamedEntry to the text of its name wrapped as yellow ColoredText; any
 * other input throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

class YellowNameFunction implements Function {
   YellowNameFunction() {
   }

   public String formatter(NamedEntry entry) {
      return ColoredText.of(ChatColor.YELLOW, entry.getName()).getText();
   }

   @Override
   public Object apply(Object object) {
      return this.formatter((NamedEntry)object);
   }
}
