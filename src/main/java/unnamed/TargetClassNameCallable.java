/*
 * Callable whose result is the canonical class name of the packet it holds; that name is null for
 * anonymous or local classes.
 */
package unnamed;

import java.util.concurrent.Callable;

class TargetClassNameCallable implements Callable<Object> {

    final Connection owner;
    private final Packet target;

    TargetClassNameCallable(Connection owner, Packet target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public Object call() {
        return getTargetClassName();
    }

    public String getTargetClassName() {
        return target.getClass().getCanonicalName();
    }
}
