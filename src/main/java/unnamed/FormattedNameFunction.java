/*
 * Guava function mapping a NamedEntry to the text of FormattedText built from its name; any other
 * input throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

class FormattedNameFunction implements Function {
   FormattedNameFunction() {
   }

   public String formatter(NamedEntry entry) {
      return FormattedText.of(entry.getName()).getText();
   }

   @Override
   public Object apply(Object object) {
      return this.formatter((NamedEntry)object);
   }
}
