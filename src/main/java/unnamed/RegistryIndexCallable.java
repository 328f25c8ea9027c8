package unnamed;

import java.util.concurrent.Callable;

class RegistryIndexCallable implements Callable {
   final NbtCompound registry;
   private final int index;

   RegistryIndexCallable(NbtCompound registry, int index) {
      this.registry = registry;
      this.index = index;
   }

   public String getDescription() {
      // The index must lie within Tag.NAMES, or the array lookup throws.
      return Tag.NAMES[this.index];
   }

   @Override
   public Object call() {
      return this.getDescription();
   }
}
