package unnamed;

import com.google.common.base.Predicate;

/**
 * apply casts its argument, so input that is not an Entity throws ClassCastException.
 */
class AlivePredicate implements Predicate {
   public boolean test(Entity entity) {
      return entity.isEntityAlive();
   }

   @Override
   public boolean apply(Object entity) {
      return this.test((Entity)entity);
   }
}
