/*
 * Keeps entries keyed by the string form of each entry's value, mirrored to a pretty-printed JSON
 * file. add and remove rewrite the whole file after each change and log a warning if writing
 * fails. get drops expired entries before looking up a key. load replaces the map with the file's
 * entries. Entries pass to and from JSON through a ListEntrySerializer registered on the shared
 * Gson.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UserList {
    protected static final Logger logger = LogManager.getLogger();
    protected final Gson gson;
    private final File file;
    /**
     * Keys are getKey strings and values are CacheEntry objects; one entry per key.
     */
    private final Map entries = Maps.newHashMap();
    private boolean saveEnabled;
    /**
     * Tells Gson the element type when load reads the file as a collection.
     */
    private static final ParameterizedType ENTRY_TYPE = new EntryListType();

    public UserList(File file) {
        saveEnabled = true;
        this.file = file;
        GsonBuilder gsonbuilder = (new GsonBuilder()).setPrettyPrinting();
        // A type hierarchy adapter, so subclasses of CacheEntry use the same serializer.
        gsonbuilder.registerTypeHierarchyAdapter(CacheEntry.class, new ListEntrySerializer(this, null));
        gson = gsonbuilder.create();
    }

    public boolean isSaveEnabled() {
        return saveEnabled;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public void add(CacheEntry entry) {
        // An entry with the same key is replaced, then the whole list is written out.
        entries.put(getKey(entry.getValue()), entry);
        try {
            // save() can throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            save();
        } catch (IOException ioexception) {
            logger.warn("Could not save the list after adding a user.", ioexception);
        }
    }

    public CacheEntry get(Object object) {
        // Expiry is applied only here; contains, getKeys and save still see expired entries.
        removeExpired();
        return (CacheEntry) entries.get(getKey(object));
    }

    public void remove(Object object) {
        entries.remove(getKey(object));
        try {
            // save() can throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            save();
        } catch (IOException ioexception) {
            logger.warn("Could not save the list after removing a user.", ioexception);
        }
    }

    public String[] getKeys() {
        return (String[]) entries.keySet().toArray(new String[entries.size()]);
    }

    protected String getKey(Object object) {
        // Keys come from toString, so a null object throws NullPointerException.
        return object.toString();
    }

    protected boolean contains(Object object) {
        return entries.containsKey(getKey(object));
    }

    private void removeExpired() {
        // Expired values are collected first because removing from the map while iterating its
        // values view would throw ConcurrentModificationException.
        ArrayList list = Lists.newArrayList();
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            CacheEntry entry = (CacheEntry) iterator.next();
            if (entry.hasExpired()) {
                list.add(entry.getValue());
            }
        }
        iterator = list.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            entries.remove(getKey(object));
        }
    }

    protected CacheEntry createEntry(JsonObject jsonobject) {
        // The base entry gets a null value object, and load skips entries whose value is null
        // unless a subclass overrides this.
        return new CacheEntry((Object) null, jsonobject);
    }

    protected Map getEntries() {
        return entries;
    }

    @SneakyThrows
    public void save() {
        Collection collection = entries.values();
        String s = gson.toJson(collection);
        BufferedWriter bufferedwriter = null;
        try {
            // The file is overwritten whole; @SneakyThrows lets IOException escape undeclared,
            // which is why add and remove catch it.
            bufferedwriter = Files.newWriter(file, Charsets.UTF_8);
            bufferedwriter.write(s);
        } finally {
            IOUtils.closeQuietly(bufferedwriter);
        }
    }

    /**
     * Other spellings the lists use: reading an entry runs fromJsonObject, parseProfile and
     * createEntry in turn, so a list may override either of the last two.
     */
    protected CacheEntry fromJsonObject(JsonObject jsonobject) {
        return this.parseProfile(jsonobject);
    }

    protected CacheEntry parseProfile(JsonObject jsonobject) {
        return this.createEntry(jsonobject);
    }

    public String[] getNames() {
        return this.getKeys();
    }

    /**
     * Reads the entries the file holds, when there is one, in place of those in memory; entries
     * that name no value are left out.
     */
    public void load() {
        if (!file.exists()) {
            return;
        }
        BufferedReader reader = null;
        try {
            reader = Files.newReader(file, Charsets.UTF_8);
            // A null result, as from an empty file, leaves the current entries untouched.
            Collection collection = (Collection) gson.fromJson(reader, ENTRY_TYPE);
            if (collection != null) {
                // Entries are cleared only after a successful parse, so a read failure keeps the
                // list in memory.
                entries.clear();
                for (Object object : collection) {
                    CacheEntry entry = (CacheEntry) object;
                    if (entry != null && entry.getValue() != null) {
                        entries.put(getKey(entry.getValue()), entry);
                    }
                }
            }
        } catch (IOException ioexception) {
            logger.warn("Could not read the list.", ioexception);
        } finally {
            IOUtils.closeQuietly(reader);
        }
    }
}
