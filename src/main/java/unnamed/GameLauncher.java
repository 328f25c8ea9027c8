package unnamed;

/**
 * Holds the game client that a GameThread runs.
 */
class GameLauncher {
    final GameClient gameClient;

    GameLauncher(GameClient gameClient) {
        this.gameClient = gameClient;
    }
}
