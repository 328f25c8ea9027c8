/*
 * Guava predicate that accepts a string only when StringUtils.isEmpty is false for it.
 */
package unnamed;

import com.google.common.base.Predicate;

class NonEmptyStringPredicate implements Predicate {
   public boolean isAllowed(String string) {
      return !StringUtils.isEmpty(string);
   }

   @Override
   public boolean apply(Object object) {
      return this.isAllowed((String)object);
   }
}
