/*
 * Supplies, when called, the string that ClientBrand.getBrand returns, by way of getName.
 */
package unnamed;

import java.util.concurrent.Callable;

class StateNameCallable implements Callable {

  final GameClient state;

  StateNameCallable(GameClient gameClient) {
    state = gameClient;
  }

  public String getName() {
    return ClientBrand.getBrand();
  }

  @Override
  public Object call() {
    return getName();
  }
}
