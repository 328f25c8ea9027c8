/*
 * A DataStorage with no SaveHandler that keeps objects only in its map and never touches files.
 */
package unnamed;

public class MemoryDataStorage extends DataStorage
{
    
    public MemoryDataStorage()
    {
        super(null);
    }
    
    @Override
    public PersistentData loadData(Class type, String name)
    {
        return (PersistentData) loadedData.get(name);
    }
    
    @Override
    public void setData(String name, PersistentData data)
    {
        loadedData.put(name, data);
    }
    
    @Override
    public void saveAllData()
    {}
    
    @Override
    public int getUniqueDataId(String name)
    {
        // Every call returns 0, so ids repeat.
        return 0;
    }
}
