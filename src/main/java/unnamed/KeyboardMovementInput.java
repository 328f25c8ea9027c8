/*
 * Turns the held movement keys into strafe and forward values, plus jump and sneak flags, each
 * time reset is called.
 */
package unnamed;

public class KeyboardMovementInput extends MovementInput {
    private final GameSettings flags;

    public KeyboardMovementInput(GameSettings flags) {
        this.flags = flags;
    }

    @Override
    public void reset() {
        this.x = 0.0F;
        this.y = 0.0F;
        // Opposite keys cancel, so forward and back held together leave y at 0.
        if (this.flags.forwardKey.isDown()) {
            this.y += 1.0F;
        }

        if (this.flags.backKey.isDown()) {
            this.y -= 1.0F;
        }

        if (this.flags.leftKey.isDown()) {
            this.x += 1.0F;
        }

        if (this.flags.rightKey.isDown()) {
            this.x -= 1.0F;
        }

        this.jumping = this.flags.jumpKey.isDown();
        this.sneaking = this.flags.sneakKey.isDown();
        // sneaking slows movement down
        if (this.sneaking) {
            // With forward and left held while sneaking, x and y each go from 1.0 to 0.3.
            this.x = (float)((double)this.x * 0.3D);
            this.y = (float)((double)this.y * 0.3D);
        }

    }
}
