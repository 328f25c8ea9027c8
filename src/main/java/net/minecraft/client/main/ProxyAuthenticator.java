/*
 * Supplies one fixed username and password to the JDK's network authentication whenever
 * credentials are requested, and gives every request the same answer.
 */
package net.minecraft.client.main;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

class ProxyAuthenticator extends Authenticator {
    private final String username;
    private final String password;

    ProxyAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // Builds a new PasswordAuthentication on each request from a fresh char array of the
        // password. A null password would throw here.
        return new PasswordAuthentication(this.username, this.password.toCharArray());
    }
}
