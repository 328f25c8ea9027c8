/*
 * Wraps a block position as a Callable whose call returns ReportSection's description of it.
 */
package unnamed;

import java.util.concurrent.Callable;

class LocationCallable implements Callable {
   private final BlockPos pos;

   LocationCallable(BlockPos pos) {
      this.pos = pos;
   }

   public String describe() {
      return ReportSection.getDescription(this.pos);
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
