/*
 * Base block state that lazily caches four lookups on its block, moves a property to its next
 * value, and prints itself as the block's registry name plus its properties. Each cache starts at
 * a sentinel and is filled on first use, so later calls reuse the stored result.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractBlockState implements BlockState {
   private static final Joiner commaJoiner = Joiner.on(',');
   private static final Function entryFormatter = new EntryToStringFunction();
   private int cachedKey;
   private int cachedSlot;
   private int cachedSize;
   private ResourceLocation cachedValue;

   /**
    * Here -1 and null mark a cache as unfilled. The tests are < 0 and == null, so a lookup that
    * returns a negative number or null runs again on every call.
    */
   public AbstractBlockState() {
      this.cachedKey = -1;
      this.cachedSlot = -1;
      this.cachedSize = -1;
      this.cachedValue = null;
   }

   /**
    * Each getter checks only its own field, so the four caches fill independently of one another.
    */
   public int getKey() {
      if (this.cachedKey < 0) {
         this.cachedKey = Block.getId(this.getBlock());
      }

      return this.cachedKey;
   }

   public int getSlot() {
      if (this.cachedSlot < 0) {
         this.cachedSlot = Block.getStateId(this);
      }

      return this.cachedSlot;
   }

   public int getSize() {
      if (this.cachedSize < 0) {
         this.cachedSize = this.getBlock().getMetaFromState(this);
      }

      return this.cachedSize;
   }

   public ResourceLocation getValue() {
      if (this.cachedValue == null) {
         this.cachedValue = (ResourceLocation)Block.REGISTRY.getNameForObject(this.getBlock());
      }

      return this.cachedValue;
   }

   @Override
   public BlockState cycleProperty(Property2 property) {
      // This feeds the property's values and the current value to findNext. For values [a, b, c],
      // repeated calls go a→b→c→a.
      return this.withProperty(property, (Comparable)AbstractBlockState.findNext(property.getValues(), this.getValue(property)));
   }

   // Returns the element after current, wrapping around to the first one.
   protected static Object findNext(Collection values, Object current) {
      Iterator iterator = values.iterator();

      // Advances the iterator up to and including the first element equal to current, which leaves
      // it just past the match.
      do {
         if (!iterator.hasNext()) {
            return iterator.next();
         }
      } while(!iterator.next().equals(current));

      // For [a, b, c], current b returns c. Current c uses up the iterator, so a fresh iterator
      // supplies a.
      if (iterator.hasNext()) {
         return iterator.next();
      } else {
         return values.iterator().next();
      }
   }

   @Override
   public String toString() {
      StringBuilder stringbuilder = new StringBuilder();
      stringbuilder.append(Block.REGISTRY.getNameForObject(this.getBlock()));
      // When the state has no properties the bracketed part is skipped, so only the name prints.
      if (!this.getProperties().isEmpty()) {
         stringbuilder.append("[");
         // Each property entry goes through entryFormatter, and the results are joined with
         // commas.
         commaJoiner.appendTo(stringbuilder, Iterables.transform(this.getProperties().entrySet(), entryFormatter));
         stringbuilder.append("]");
      }

      return stringbuilder.toString();
   }

   public ImmutableTable<Property2, Comparable, BlockState> buildTable() {
      return null;
   }
}
