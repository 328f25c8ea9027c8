// Stand-in for the account library's error for profile textures whose signature cannot be trusted.
package com.mojang.authlib.minecraft;

public class InsecureTextureException extends RuntimeException {
    public InsecureTextureException(String message) {
        super(message);
    }
}
