/*
 * Produces, when called, a summary of the panel's items: the count, then " total; ", then the
 * list's own string form.
 */
package unnamed;

import java.util.concurrent.Callable;

class ListSummaryCallable implements Callable {

   final StatusPanel panel;


   ListSummaryCallable(StatusPanel panel) {
      this.panel = panel;
   }

   public String describeItems() {
      return this.panel.items.size() + " total; " + this.panel.items.toString();
   }

   @Override
   public Object call() {
      return this.describeItems();
   }
}
