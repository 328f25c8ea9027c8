package unnamed;

import java.util.concurrent.Callable;

class RegistryKeyCallable implements Callable {
   final IdRegistry registry;
   private final String key;

   RegistryKeyCallable(IdRegistry registry, String key) {
      this.registry = registry;
      this.key = key;
   }

   public String getDescription() {
      // The key must map to an existing entry in entriesByName. Otherwise the description cannot
      // be resolved.
      return RegistryEntry.NAMES[((RegistryEntry)this.registry.entriesByName.get(this.key)).getIndex()];
   }

   @Override
   public Object call() {
      return this.getDescription();
   }
}
