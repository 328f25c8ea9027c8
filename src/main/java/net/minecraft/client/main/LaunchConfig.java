/*
 * Holds the five launch setting groups (authentication, window, directories, flags and server
 * address) in public final fields. The constructor sets them once and does not check them, so any
 * of them may be null.
 */
package net.minecraft.client.main;

public class LaunchConfig {
    public final ProfileAuth auth;
    public final WindowSettings window;
    public final RunDirectories directories;
    public final LaunchFlags flags;
    public final ServerAddress server;

    public LaunchConfig(ProfileAuth auth, WindowSettings window, RunDirectories directories, LaunchFlags flags, ServerAddress server) {
        this.auth = auth;
        this.window = window;
        this.directories = directories;
        this.flags = flags;
        this.server = server;
    }
}
