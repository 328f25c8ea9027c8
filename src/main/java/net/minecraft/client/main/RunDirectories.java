/*
 * Groups the game, resource-pack and assets directories with an asset index identifier. The File
 * objects are stored as given, with no existence checks.
 */
package net.minecraft.client.main;

import java.io.File;

public class RunDirectories {
    public final File gameDir;
    public final File resourcePackDir;
    public final File assetsDir;
    public final String assetIndexId;

    public RunDirectories(File gameDir, File resourcePackDir, File assetsDir, String assetIndexId) {
        this.gameDir = gameDir;
        this.resourcePackDir = resourcePackDir;
        this.assetsDir = assetsDir;
        this.assetIndexId = assetIndexId;
    }
}
