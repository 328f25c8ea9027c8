/*
 * Keeps named PersistentData objects in memory and, when a SaveHandler is given, stores each one
 * as an NBT file whose root holds the object's own compound under "data". loadData answers from
 * the cache first and otherwise builds the object reflectively from its file; setData registers
 * objects directly; saveAllData writes those whose isEnabled flag is set. A separate "idcounts"
 * file holds per-key short counters; the constructor loads it once, and every getUniqueDataId call
 * rewrites it whole. With a null handler nothing is read from or written to disk.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataStorage
{
    
    private SaveHandler saveHandler;
    /**
     * Name-to-object cache checked before any file read; the methods here keep it paired with
     * dataList.
     */
    protected Map loadedData;
    /**
     * The same objects in insertion order; saveAllData walks this list, not the map.
     */
    private List dataList;
    /**
     * Maps each counter key to the last id handed out, held as a Short.
     */
    private Map idCounts;
    
    public DataStorage(SaveHandler saveHandler)
    {
        loadedData = Maps.newHashMap();
        dataList = Lists.newArrayList();
        idCounts = Maps.newHashMap();
        this.saveHandler = saveHandler;
        loadIdCounts();
    }
    
    public PersistentData loadData(Class type, String name)
    {
        PersistentData data = (PersistentData) loadedData.get(name);
        if(data != null)
        {
            return data;
        }
        if(saveHandler != null)
        {
            try
            {
                // The type must have a constructor taking only the name, and it is built only when
                // the file already exists; with no file the method returns null and caches
                // nothing.
                File file = saveHandler.getFile(name);
                if(file != null && file.exists())
                {
                    try
                    {
                        data = (PersistentData) type.getConstructor(new Class[] {
                            String.class
                        }).newInstance(new Object[] {
                            name
                        });
                    }
                    catch(Exception exception)
                    {
                        // The outer handler catches this wrapper too, so a type that cannot be
                        // constructed is only printed and null is returned.
                        throw new RuntimeException((new StringBuilder()).append("Failed to instantiate ").append(type.toString()).toString(), exception);
                    }
                    FileInputStream inputstream = new FileInputStream(file);
                    NbtCompound nbttagcompound = NbtIo.read(inputstream);
                    inputstream.close();
                    data.onLoad(nbttagcompound.getCompound("data"));
                }
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
        }
        // If reading fails after construction, the exception is printed and the instance is still
        // cached and returned without onLoad having run.
        if(data != null)
        {
            loadedData.put(name, data);
            dataList.add(data);
        }
        return data;
    }
    
    public void setData(String name, PersistentData data)
    {
        if(loadedData.containsKey(name))
        {
            // Dropping the old object from the list as well stops the replaced object from still
            // being saved under the same name.
            dataList.remove(loadedData.remove(name));
        }
        loadedData.put(name, data);
        dataList.add(data);
    }
    
    public void saveAllData()
    {
        for(int i = 0; i < dataList.size(); i++)
        {
            PersistentData data = (PersistentData) dataList.get(i);
            // Only flagged objects are written, and clearing the flag afterwards means an
            // unchanged object is skipped on the next call.
            if(data.isEnabled())
            {
                saveData(data);
                data.setEnabled(false);
            }
        }
        
    }
    
    private void saveData(PersistentData data)
    {
        if(saveHandler != null)
        {
            try
            {
                // The file is overwritten whole, and the wrapper compound mirrors the "data" key
                // that loadData reads back.
                File file = saveHandler.getFile(data.name);
                if(file != null)
                {
                    NbtCompound nbttagcompound = new NbtCompound();
                    data.onSave(nbttagcompound);
                    NbtCompound nbttagcompound1 = new NbtCompound();
                    nbttagcompound1.setTag("data", nbttagcompound);
                    FileOutputStream fileoutputstream = new FileOutputStream(file);
                    NbtIo.write(nbttagcompound1, fileoutputstream);
                    fileoutputstream.close();
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
    }
    
    private void loadIdCounts()
    {
        try
        {
            // Clearing first means a missing or unreadable file leaves no stale counters behind.
            idCounts.clear();
            if(saveHandler == null)
            {
                return;
            }
            File file = saveHandler.getFile("idcounts");
            if(file != null && file.exists())
            {
                DataInputStream datainputstream = new DataInputStream(new FileInputStream(file));
                NbtCompound nbttagcompound = NbtIo.read(datainputstream);
                datainputstream.close();
                for(String key : (Set<String>) nbttagcompound.getKeys())
                {
                    Tag tag = nbttagcompound.getTag(key);
                    // only short entries are id counters
                    if(tag instanceof ShortTag)
                    {
                        idCounts.put(key, Short.valueOf(((ShortTag) tag).value()));
                    }
                }
                
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
    
    public int getUniqueDataId(String key)
    {
        Short oshort = (Short) idCounts.get(key);
        if(oshort == null)
        {
            // The first id for a key is 0, then 1, 2 and so on; because of the short cast, the id
            // after 32767 wraps to -32768.
            oshort = Short.valueOf((short) 0);
        }
        else
        {
            oshort = Short.valueOf((short) (oshort.shortValue() + 1));
        }
        // The counter advances in memory before the write, so if the write fails the new id is
        // still returned while the file keeps the older count.
        idCounts.put(key, oshort);
        if(saveHandler == null)
        {
            return oshort.shortValue();
        }
        try
        {
            File file = saveHandler.getFile("idcounts");
            if(file != null)
            {
                NbtCompound nbttagcompound = new NbtCompound();
                // Every counter is written, not just the changed key, because the file is replaced
                // whole.
                for(String s : (Set<String>) idCounts.keySet())
                {
                    nbttagcompound.setShort(s, ((Short) idCounts.get(s)).shortValue());
                }
                
                DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(file));
                NbtIo.write(nbttagcompound, (DataOutput) dataoutputstream);
                dataoutputstream.close();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return oshort.shortValue();
    }
}
