package unnamed;

/**
 * Opens the door in the mob's way; with closeDoor it shuts the door again a second after opening
 * it, or once the mob has passed.
 */
public class OpenDoorTask extends DoorInteractGoal {
    private final boolean closeDoor;
    private int closeDoorTemporisation;

    public OpenDoorTask(EntityLiving mob, boolean closeDoor) {
        super(mob);
        this.closeDoor = closeDoor;
    }

    @Override
    public boolean continueExecuting() {
        return this.closeDoor && this.closeDoorTemporisation > 0 && super.continueExecuting();
    }

    @Override
    public void startExecuting() {
        super.startExecuting();
        this.closeDoorTemporisation = 20;
        this.setDoorOpen(true);
    }

    @Override
    public void resetTask() {
        if (this.closeDoor) {
            this.setDoorOpen(false);
        }
    }

    @Override
    public void updateTask() {
        --this.closeDoorTemporisation;
        super.updateTask();
    }
}
