/*
 * Guava predicate that accepts an entity only if it is a horse and not invisible; the Object
 * overload casts and delegates.
 */
package unnamed;

import com.google.common.base.Predicate;

class VisibleHorsePredicate
  implements Predicate
{
  public boolean apply(Entity entity)
  {
    if ((entity instanceof Horse) && (!entity.isInvisible())) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean apply(Object o) {
    return apply((Entity)o);
  }
}
