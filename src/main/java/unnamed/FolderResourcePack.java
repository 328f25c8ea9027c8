/*
 * Serves a resource pack stored as a plain directory. Resources are read and checked as files
 * under the pack root, which is held in the inherited file field. Domains are the subdirectories
 * of assets/ whose names are all lowercase.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public class FolderResourcePack extends AbstractResourcePack
{
    public FolderResourcePack(File file)
    {
        super(file);
    }

    @Override
    protected InputStream getInputStream(String resourcePath)
    {
        try
        {
            // Paths resolve against the pack root, and the returned buffered stream belongs to the
            // caller, who must close it.
            return new BufferedInputStream(new FileInputStream(new File(file, resourcePath)));
        }
        catch (Throwable throwable)
        {
            // Any failure, including a missing file, escapes unwrapped; the throw keyword lets the
            // compiler see that no value is returned here.
            throw rethrow(throwable);
        }
    }

    @Override
    protected boolean hasResource(String resourcePath)
    {
        // Directories and missing paths both report false.
        return (new File(file, resourcePath)).isFile();
    }

    @Override
    public Set getDomains()
    {
        HashSet set = Sets.newHashSet();
        File assetsFile = new File(file, "assets/");

        if (assetsFile.isDirectory())
        {
            File[] domainsFiles = assetsFile.listFiles((java.io.FileFilter) DirectoryFileFilter.DIRECTORY);
            File[] dirs = domainsFiles;
            int count = domainsFiles.length;

            for (int domainsFile = 0; domainsFile < count; ++domainsFile)
            {
                File domainDir = dirs[domainsFile];
                String domain = getRelativeName(assetsFile, domainDir);

                // Names with any uppercase letter go to logWarning and are left out of the result.
                if (!domain.equals(domain.toLowerCase()))
                {
                    logWarning(domain);
                }
                else
                {
                    // The relative name's last character is stripped before the name is added.
                    set.add(domain.substring(0, domain.length() - 1));
                }
            }
        }

        return set;
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is erased at runtime, so the original throwable propagates unchanged whatever
        // its checked type.
        throw (T) thrown;
    }
}
