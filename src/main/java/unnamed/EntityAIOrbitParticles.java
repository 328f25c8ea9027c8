/*
 * Now and then turns the owner's gaze toward a random horizontal direction and holds it briefly.
 */
package unnamed;

public class EntityAIOrbitParticles extends AiTask {
   private EntityLiving owner;
   private double cosAngle;
   private double sinAngle;
   private int ticksLeft;

   public EntityAIOrbitParticles(EntityLiving owner) {
      this.owner = owner;
      this.setPriority(3);
   }

   @Override
   public boolean shouldExecute() {
      // Starts on about 2% of checks.
      return this.owner.getRandom().nextFloat() < 0.02F ? true : false;
   }

   @Override
   public boolean continueExecuting() {
      return this.ticksLeft >= 0 ? true : false;
   }

   @Override
   public void startExecuting() {
      // The cosine and sine form a unit offset on the x–z plane.
      double angle = 6.283185307179586D * this.owner.getRandom().nextDouble();
      this.cosAngle = Math.cos(angle);
      this.sinAngle = Math.sin(angle);
      // Lasts 20 to 39 ticks, plus one final update when the count reaches zero.
      this.ticksLeft = 20 + this.owner.getRandom().nextInt(20);
   }

   @Override
   public void updateTask() {
      --this.ticksLeft;
      // Looks one block away in that direction, at eye height.
      this.owner.getLookHelper().setLookPosition(this.owner.posX + this.cosAngle, this.owner.posY + this.owner.getEyeHeight(), this.owner.posZ + this.sinAngle, 10.0F, this.owner.getVerticalFaceSpeed());
   }
}
