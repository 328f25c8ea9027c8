/*
 * Picks the first matching entity of a given class near the owner and makes it the attack target.
 * shouldExecute rolls a random gate, then queries the world in a box around the owner. It filters
 * the results with the selector and EntityFilters.SELECTABLE, sorts them with sorter, and stores
 * the first entry. startExecuting then hands that stored entity to the owner.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Collections;
import java.util.List;

public class NearestAttackableTargetGoal extends TargetGoal {
   protected final Class targetClass;
   /**
    * The roll is made against 1 in chance; a value of 0 or less disables the roll.
    */
   private final int chance;
   protected final ElementKeyComparator sorter;
   protected Predicate selector;
   protected LivingEntity target;

   public NearestAttackableTargetGoal(CreatureEntity owner, Class targetClass, boolean checkSight) {
      this(owner, targetClass, checkSight, false);
   }

   public NearestAttackableTargetGoal(CreatureEntity owner, Class targetClass, boolean checkSight, boolean onlyNearby) {
      // Uses the defaults: a chance of 10 and no extra predicate.
      this(owner, targetClass, 10, checkSight, onlyNearby, null);
   }

   public NearestAttackableTargetGoal(CreatureEntity owner, Class targetClass, int chance, boolean checkSight, boolean onlyNearby, Predicate predicate) {
      super(owner, checkSight, onlyNearby);
      this.targetClass = targetClass;
      this.chance = chance;
      this.sorter = new ElementKeyComparator(owner);
      this.setPriority(1);
      this.selector = new TargetSelector(this, predicate);
   }

   @Override
   public boolean shouldExecute() {
      // With chance 10, nextInt returns 0..9, so only about one call in ten goes on to the search.
      if(this.chance > 0 && this.goalOwner.getRNG().nextInt(this.chance) != 0) {
         return false;
      } else {
         double distance = this.getTargetDistance();
         // The box grows by the target distance horizontally and by 4 blocks vertically on each
         // side.
         List candidates = this.goalOwner.world.getEntitiesInAABB(this.targetClass, this.goalOwner.getBoundingBox().grow(distance, 4.0D, distance), Predicates.and(this.selector, EntityFilters.SELECTABLE));
         // The list is sorted before the empty check, so the first element is the one the sorter
         // ranks first.
         Collections.sort(candidates, this.sorter);
         if(candidates.isEmpty()) {
            return false;
         } else {
            this.target = (LivingEntity)candidates.get(0);
            return true;
         }
      }
   }

   @Override
   public void startExecuting() {
      this.goalOwner.setAttackTarget(this.target);
      super.startExecuting();
   }
}
