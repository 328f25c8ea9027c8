/*
 * Pairs a quick-play switch with its string value, both final and set only by the constructor.
 */
package net.minecraft.client.main;

public class LaunchFlags {
    public final boolean quickPlayEnabled;
    public final String quickPlayValue;

    public LaunchFlags(boolean quickPlayEnabled, String quickPlayValue) {
        this.quickPlayEnabled = quickPlayEnabled;
        this.quickPlayValue = quickPlayValue;
    }
}
