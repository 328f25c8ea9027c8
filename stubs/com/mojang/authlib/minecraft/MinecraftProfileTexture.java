// Stand-in for the account library's profile texture: a skin or cape image at a URL.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * The hash is the last path segment of the URL, which names the image by its content.
     */
    public String getHash() {
        return this.url.substring(this.url.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        return "MinecraftProfileTexture{url=" + this.url + "}";
    }

    public enum Type {
        SKIN,
        CAPE
    }
}
