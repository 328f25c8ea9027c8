/*
 * Guava predicate that accepts an entity only when it is a horse; the Object overload casts and
 * delegates.
 */
package unnamed;

import com.google.common.base.Predicate;

class HorsePredicate
  implements Predicate
{
  public boolean apply(Entity entity)
  {
    if ((entity instanceof Horse)) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean apply(Object o) {
    return apply((Entity)o);
  }
}
