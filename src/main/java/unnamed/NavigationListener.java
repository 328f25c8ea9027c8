/*
 * Navigation callback whose default onNotify simply forwards to onNavigate.
 */
package unnamed;

public interface NavigationListener {
   void onNavigate(final Navigation p0);

   default void onNotify(final Navigation navigation) {
      this.onNavigate(navigation);
   }
}
