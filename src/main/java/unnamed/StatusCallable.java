/*
 * Returns, when called, the status text of the source held by the panel's owner, read afresh on
 * each call.
 */
package unnamed;

import java.util.concurrent.Callable;

class StatusCallable implements Callable {

   final StatusPanel panel;


   StatusCallable(StatusPanel panel) {
      this.panel = panel;
   }

   public String getStatusText() {
      return this.panel.owner.source.getStatusText();
   }

   @Override
   public Object call() {
      return this.getStatusText();
   }
}
