package unnamed;

import java.util.concurrent.Callable;

class RegistryIndexCallable implements Callable {
   final IdRegistry registry;
   private final int index;

   RegistryIndexCallable(IdRegistry registry, int index) {
      this.registry = registry;
      this.index = index;
   }

   public String getDescription() {
      // The index must lie within RegistryEntry.NAMES, or the array lookup throws.
      return RegistryEntry.NAMES[this.index];
   }

   @Override
   public Object call() {
      return this.getDescription();
   }
}
