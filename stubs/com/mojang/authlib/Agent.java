// Stand-in for the account library's agent: the game whose profiles a lookup asks for.
package com.mojang.authlib;

public enum Agent {
    MINECRAFT
}
