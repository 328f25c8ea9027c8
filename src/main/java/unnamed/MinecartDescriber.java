/*
 * Lets the client's renderer minecart be reported as a string through Callable, since call just
 * returns describe.
 */
package unnamed;

import java.util.concurrent.Callable;

class MinecartDescriber implements Callable {
   final GameClient outer;

   MinecartDescriber(GameClient client) {
      this.outer = client;
   }

   public String describe() {
      return outer.renderer.minecart.toString();
   }

   @Override
   public Object call() {
      return describe();
   }
}
