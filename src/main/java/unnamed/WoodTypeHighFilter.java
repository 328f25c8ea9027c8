/*
 * Accepts only the wood types with meta 4 or above, namely ACACIA and DARK_OAK.
 */
package unnamed;

import com.google.common.base.Predicate;

class WoodTypeHighFilter implements Predicate
{
    public boolean isHighVariant(WoodType type)
    {
        return type.getMetadata() >= 4;
    }

    @Override
    public boolean apply(Object obj)
    {
        return this.isHighVariant((WoodType)obj);
    }
}
