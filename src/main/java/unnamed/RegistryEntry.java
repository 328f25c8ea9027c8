/*
 * Keeps a global registry of entries: each constructed entry joins a static list, an IntKeyMap
 * keyed by its id, and a set of keys. Static methods find entries by id to add to a pending
 * counter or set a flag, and tryConsume uses the counter up one step at a time. After ids change
 * through setId, rebuildRegistry must be called, because the map still holds entries under the ids
 * they had when they were put. Entries sort by their localized key, then by their localized name.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RegistryEntry implements Comparable {
   private static final List entries = Lists.newArrayList();
   private static final IntKeyMap registry = new IntKeyMap();
   private static final Set names = Sets.newHashSet();
   private final String name;
   private final int initialId;
   private final String key;
   private int id;
   public boolean flagged;
   private int counter;

   public static void incrementCounterById(int entryId) {
      // Id 0 and ids with no entry are ignored.
      if(entryId != 0) {
         RegistryEntry entry = (RegistryEntry)registry.get(entryId);
         if(entry != null) {
            int current = entry.counter;
            entry.counter = current + 1;
         }

      }
   }

   public static void setFlagById(int entryId, boolean flagged) {
      if(entryId != 0) {
         RegistryEntry entry = (RegistryEntry)registry.get(entryId);
         if(entry != null) {
            entry.flagged = flagged;
         }

      }
   }

   /**
    * Clears the flag and counter of every constructed entry.
    */
   public static void resetAll() {
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         RegistryEntry entry = (RegistryEntry)iterator.next();
         entry.reset();
      }

   }

   public static void rebuildRegistry() {
      // Re-keys every entry by its current id.
      registry.clear();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         RegistryEntry entry = (RegistryEntry)iterator.next();
         registry.put(entry.id, entry);
      }

   }

   public static Set getNames() {
      return names;
   }

   public RegistryEntry(String name, int id, String key) {
      this.name = name;
      this.id = id;
      this.initialId = id;
      this.key = key;
      // Every construction registers the entry; the names set holds each key only once.
      entries.add(this);
      registry.put(id, this);
      names.add(key);
   }

   public boolean isFlagged() {
      return this.flagged;
   }

   public String getKey() {
      return this.key;
   }

   // Uses up one pending count, if there is any
   public boolean tryConsume() {
      // For example, after two increments, three calls return true, true, false.
      if(this.counter == 0) {
         return false;
      } else {
         --this.counter;
         return true;
      }
   }

   private void reset() {
      this.flagged = false;
      this.counter = 0;
   }

   public String getName() {
      return this.name;
   }

   public int getInitialId() {
      return this.initialId;
   }

   public int getId() {
      return this.id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public int compareByKeyAndName(RegistryEntry other) {
      // Compares localized strings, so the order follows the translated text rather than the raw
      // keys.
      int result = Localization.format(this.key).compareTo(Localization.format(other.key));
      if(result == 0) {
         result = Localization.format(this.name).compareTo(Localization.format(other.name));
      }

      return result;
   }

   @Override
   public int compareTo(Object other) {
      return this.compareByKeyAndName((RegistryEntry)other);
   }
}
