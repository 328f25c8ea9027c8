/*
 * Animates a clock texture by easing its shown angle toward the world's celestial angle, like a
 * damped spring, and uploads the matching frame. With no frames it does nothing, and with no world
 * or player the target is 0.
 */
package unnamed;

public class ClockSprite extends TextureSprite {
   private double angle;
   private double angleVelocity;
   
   public ClockSprite(String spriteName) {
      super(spriteName);
   }

   @Override
   public void updateAnimation() {
      if (!this.frames.isEmpty()) {;
         GameClient client = GameClient.getInstance();
         double d0 = 0;
         if (client.world != null && client.player != null) {
            d0 = (double)client.world.getCelestialAngle(1.0F);
            
            // jitter the clock
            if (!client.world.provider.isSurfaceWorld())
            	d0 = Math.random();
         }

         // Example: with angle 0.9 and target 0.1 the gap is −0.8, and the wrap below turns it
         // into +0.2, so the hand moves forward through midnight.
         double d1 = d0 - this.angle;

         // wrap the difference into [-0.5, 0.5)
         for(; d1 < -0.5D; ++d1) {
         }

         for(; d1 >= 0.5D; --d1) {
         }

         d1 = MathHelper.clamp(d1, -1.0D, 1.0D);
         
         // Velocity gains a tenth of the gap, then loses 20%, so the hand eases toward the target.
         this.angleVelocity += d1 * 0.1D;
         this.angleVelocity *= 0.8D;
         this.angle += this.angleVelocity;
         int i;
         // With 64 frames and angle 0.25, (1.25 × 64) % 64 gives frame 16; the loop folds any
         // negative result back into range.
         for(i = (int)((this.angle + 1.0D) * (double)this.frames.size()) % this.frames.size(); i < 0; i = (i + this.frames.size()) % this.frames.size()) {
         }

         if (i != this.frameIndex) {
            this.frameIndex = i;
            if (Config.isShaders()) {
               Shaders.uploadTexSub((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            } else {
               TextureUtil.uploadTextureMipmap((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            }
         }

      }
   }
}
