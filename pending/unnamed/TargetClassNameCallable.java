package unnamed;

import java.util.concurrent.Callable;

class TargetClassNameCallable implements Callable<Object> {

    final NetworkSession owner;
    private final Codec target;

    TargetClassNameCallable(NetworkSession owner, Codec target) {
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
