/*
 * Guava Function mapping each NamedEntry to its name; apply casts its argument, so other types
 * throw ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

class NameFunction
  implements Function
{
  final UserList owner;
  
  NameFunction(UserList owner)
  {
    this.owner = owner;
  }
  
  public String toName(NamedEntry entry)
  {
    return entry.getName();
  }
  
  @Override
  public Object apply(Object o)
  {
    return toName((NamedEntry)o);
  }
}
