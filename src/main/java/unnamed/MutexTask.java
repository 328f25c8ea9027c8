package unnamed;

/**
 * A flag from activate holds until the next update consumes it.
 */
public class MutexTask {
   private AiTask owner;
   protected boolean active;

   public MutexTask(AiTask owner) {
      this.owner = owner;
   }

   public void activate() {
      this.active = true;
   }

   // Hands the pending flag to the owner once, then clears it.
   public void update() {
      this.owner.setActive(this.active);
      this.active = false;
   }
}
