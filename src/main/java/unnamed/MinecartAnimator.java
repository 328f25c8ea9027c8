/*
 * Copies a minecart's position on each update and sets the inherited volume from the cart's
 * horizontal speed; once the cart is dead it sets the inherited sneaking flag instead.
 */
package unnamed;

public class MinecartAnimator extends AbstractEntityWithFlag {
	private final EntityMinecart minecart;
	private float movementAmount = 0;

	public MinecartAnimator(EntityMinecart minecart) {
		super(new ResourceLocation("minecraft:minecart.base"));
		this.minecart = minecart;
		this.looping = true;
		this.delay = 0;
	}

	@Override
	public void update() {
		if (minecart.dead) {
			sneaking = true;
		} else {
			posX = (float)minecart.posX;
			posY = (float)minecart.posY;
			posZ = (float)minecart.posZ;
			float speed = MathHelper.sqrt(minecart.motionX * minecart.motionX + minecart.motionZ * minecart.motionZ);

			// For example, a speed of 0.3 gives a volume of 0.21, and any speed above 0.5 caps the
			// volume at 0.35. movementAmount climbs by 0.0025 per update, so it reaches 1 after
			// 400 moving updates, and drops back to 0 as soon as the cart stops.
			if (speed >= 0.01D) {
				movementAmount = MathHelper.clamp(movementAmount + 0.0025f, 0, 1);
				volume = 0 + MathHelper.clamp(speed, 0, 0.5f) * 0.7f;
			} else {
				movementAmount = 0;
				volume = 0;
			}
		}
	}
}
