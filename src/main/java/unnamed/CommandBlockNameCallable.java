/*
 * Lets a crash report read a command block's sender name later, when call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class CommandBlockNameCallable implements Callable {

    final CommandBlockLogic owner;

    CommandBlockNameCallable(CommandBlockLogic owner) {
        this.owner = owner;
    }

    public String getName() {
        return this.owner.getCommandSenderName();
    }

    @Override
    public Object call() {
        return this.getName();
    }
}
