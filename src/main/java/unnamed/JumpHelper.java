package unnamed;

/**
 * Makes a mob jump in the update after an AI task asked for it.
 */
public class JumpHelper {
    private final EntityLiving entity;
    protected boolean isJumping;

    public JumpHelper(EntityLiving entity) {
        this.entity = entity;
    }

    public void setJumping() {
        this.isJumping = true;
    }

    public void doJump() {
        this.entity.setJumping(this.isJumping);
        this.isJumping = false;
    }
}
