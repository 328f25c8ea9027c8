/*
 * Keeps two flags: its own, through setActive and isActive, and the inherited active flag, which
 * isPending reads and deactivate clears.
 */
package unnamed;

public class  ScheduledTask extends BaseTask {

    private TaskHost host;
    private boolean active2 = false;
    final TaskHost parent;
    public ScheduledTask(TaskHost parent, TaskHost host) {
        super(host);
        this.parent = parent;
        this.host = host;
    }

    public boolean isPending(){
        return active;
    }

    public boolean isActive(){
        return active2;
    }
    public void setActive(boolean active){
        this.active2 = active;
    }
    @Override
    public void deactivate(){
        if(active){
            host.perform(TaskAction.STEP);
            // Clearing after the step makes later calls do nothing.
            active = false;
        }
    }
}
