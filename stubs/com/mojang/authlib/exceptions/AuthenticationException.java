// Stand-in for the account library's failure to sign in or reach its services, which offline is every call that needs them.
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
