package unnamed;

/**
 * Weighted spawn option. count starts at 0, and a maxCount of 0 means there is no cap.
 */
public class SpawnEntry
{
    public Class entityClass;
    public final int weight;
    public int count;
    public int maxCount;

    public SpawnEntry(Class entityClass, int weight, int maxCount)
    {
        this.entityClass = entityClass;
        this.weight = weight;
        this.maxCount = maxCount;
    }

    /**
     * Both overloads refuse only when a cap is set and count has reached it.
     */
    public boolean canAdd(int amount)
    {
        if(maxCount != 0 && count >= maxCount)
        {
            return false;
        }
        return true;
    }

    public boolean canAdd()
    {
        if(maxCount != 0 && count >= maxCount)
        {
            return false;
        }
        return true;
    }
}
