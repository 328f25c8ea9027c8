package unnamed;

import java.util.concurrent.Callable;

class RegistryKeyCallable implements Callable {
   final NbtCompound registry;
   private final String key;

   RegistryKeyCallable(NbtCompound registry, String key) {
      this.registry = registry;
      this.key = key;
   }

   public String getDescription() {
      // The key must map to an existing entry in tags. Otherwise the description cannot
      // be resolved.
      return Tag.NAMES[((Tag)this.registry.tags.get(this.key)).getId()];
   }

   @Override
   public Object call() {
      return this.getDescription();
   }
}
