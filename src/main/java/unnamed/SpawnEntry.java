package unnamed;

/**
 * Weighted spawn option. count starts at 0, and a maxCount of 0 means there is no cap.
 */
public class SpawnEntry extends WeightedItem
{
    public Class entityClass;
    public final int weight;
    public int count;
    public int maxCount;

    public SpawnEntry(Class entityClass, int weight, int maxCount)
    {
        super(weight);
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

    /** The smallest and largest group a biome spawns of this entry's creature. */
    public int minGroupCount;
    public int maxGroupCount;
    /** For a structure piece: whether it may follow a piece of its own kind. */
    public boolean required;

    public SpawnEntry(Class entityClass, int weight, int minGroupCount, int maxGroupCount)
    {
        this(entityClass, weight, 0);
        this.minGroupCount = minGroupCount;
        this.maxGroupCount = maxGroupCount;
    }

    public boolean canSpawn(int depth)
    {
        return canAdd(depth);
    }

    public boolean canSpawnAny()
    {
        return canAdd();
    }
}
