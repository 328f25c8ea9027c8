/*
 * Named thread whose run method calls the static GameClient.shutdown, so starting it shuts the
 * client down.
 */
package net.minecraft.client.main;

import unnamed.GameClient;

class ShutdownThread extends Thread {
    ShutdownThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        GameClient.shutdown();
    }
}
