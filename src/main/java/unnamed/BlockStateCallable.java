/*
 * Wraps a block state as a Callable whose call returns that state's toString text.
 */
package unnamed;

import java.util.concurrent.Callable;

class BlockStateCallable implements Callable {
   private final BlockState state;

   BlockStateCallable(BlockState state) {
      this.state = state;
   }

   public String describe() {
      return this.state.toString();
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
