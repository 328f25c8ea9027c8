/*
 * Accepts .zip files and directories containing a pack.mcmeta file; the suffix check is
 * case-sensitive.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class ResourcePackFileFilter implements FileFilter
{
    public boolean accept(File file)
    {
        boolean matchesZipped = file.isFile() && file.getName().endsWith(".zip");
        boolean matchesFile = file.isDirectory() && (new File(file, "pack.mcmeta")).isFile();
        return matchesZipped || matchesFile;
    }
}
