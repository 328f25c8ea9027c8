/*
 * Guava function mapping a NamedEntry to the text of its name wrapped as red ColoredText; any
 * other input throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

class RedNameFunction implements Function {
   RedNameFunction() {
   }

   public String formatter(NamedEntry entry) {
      return ColoredText.of(ChatColor.RED, entry.getName()).getText();
   }

   @Override
   public Object apply(Object object) {
      return this.formatter((NamedEntry)object);
   }
}
