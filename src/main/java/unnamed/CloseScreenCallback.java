/*
 * Confirmation handler that reloads the client's manager when confirmed, then clears the screen to
 * null either way.
 */
package unnamed;

class CloseScreenCallback implements ConfirmCallback {
   final GameClient target;

   CloseScreenCallback(GameClient gameClient) {
      this.target = gameClient;
   }

   @Override
   public void onResult(boolean refresh, int id) {
      if (refresh) {
         this.target.getManager().reload();
      }

      this.target.setScreen((Screen)null);
   }
}
