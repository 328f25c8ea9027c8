package unnamed;

import java.util.concurrent.Callable;

/**
 * Evaluated when the crash report reads it, giving the command at that moment.
 */
class CommandBlockCommandCallable implements Callable {

    final CommandBlockLogic owner;

    CommandBlockCommandCallable(CommandBlockLogic owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return this.owner.getCommand();
    }
}
