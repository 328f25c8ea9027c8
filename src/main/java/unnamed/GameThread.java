/*
 * Runs the launcher's game client on a thread with a given name.
 */
package unnamed;

class GameThread
        extends Thread {
    final GameLauncher owner; 

    GameThread(GameLauncher o, String n) {
        super(n);
        owner = o;
    }

    @Override
    public void run() { 
        owner.gameClient.run();
    }
}
