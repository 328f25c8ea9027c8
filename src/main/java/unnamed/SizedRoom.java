/*
 * Narrows the parent limit check: a size passes only when the parent's check passes and the size
 * exceeds 5.
 */
package unnamed;

class SizedRoom extends PieceLimit
{
    SizedRoom(Class taken, int depth, int placementDepth)
    {
        super(taken, depth, placementDepth);
    }
    
    @Override
    public boolean isUnderLimit(int size)
    {
        if(super.isUnderLimit(size) && size > 5)
        {
            return true;
        }
        return false;
    }
}
