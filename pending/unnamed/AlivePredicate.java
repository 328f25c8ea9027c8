package unnamed;

import com.google.common.base.Predicate;

/**
 * apply casts its argument, so non-LivingEntity input throws ClassCastException.
 */
class AlivePredicate implements Predicate {
   public boolean test(LivingEntity entity) {
      return entity.isEntityAlive();
   }

   @Override
   public boolean apply(Object entity) {
      return this.test((LivingEntity)entity);
   }
}
