/*
 * Accepts only entities that are alive and neither carry a passenger nor ride a vehicle.
 */
package unnamed;

import com.google.common.base.Predicate;

class AliveUnmountedPredicate implements Predicate {
   public boolean test(Entity entity) {
      return entity.isEntityAlive() && entity.passenger == null && entity.vehicle == null;
   }

   @Override
   public boolean apply(Object entity) {
      return this.test((Entity)entity);
   }
}
