/*
 * Carries window width and height plus fullscreen and demo switches. The constructor stores the
 * values unchecked, so zero or negative sizes pass through.
 */
package net.minecraft.client.main;

public class WindowSettings {
    public final int width;
    public final int height;
    public final boolean fullscreen;
    public final boolean demo;

    public WindowSettings(int width, int height, boolean fullscreen, boolean demo) {
        this.width = width;
        this.height = height;
        this.fullscreen = fullscreen;
        this.demo = demo;
    }
}
