/*
 * Supplies a fixed description string from call, which the integrated server's crash report uses
 * as its Type detail.
 */
package unnamed;

import java.util.concurrent.Callable;

class ServerNameCallable implements Callable
{
    final IntegratedServer owner;
    
    ServerNameCallable(final IntegratedServer owner) {
        this.owner = owner;
    }
    
    public String getDescription() {
        return "Integrated Server (map_client.txt)";
    }
    
    @Override
    public Object call() {
        return this.getDescription();
    }
}
