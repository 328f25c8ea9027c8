package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** A resource pack in a zip file, opened on the first read. */
public class ZipResourcePack extends AbstractResourcePack {
    private ZipFile zipFile;

    public ZipResourcePack(File file) {
        super(file);
    }

    private ZipFile getZipFile() throws IOException {
        if (this.zipFile == null) {
            this.zipFile = new ZipFile(this.file);
        }
        return this.zipFile;
    }

    /** The entry's stream; a missing entry throws FileNotFoundException, undeclared, as FolderResourcePack does. */
    @Override
    protected InputStream getInputStream(String resourcePath) {
        try {
            ZipEntry entry = this.getZipFile().getEntry(resourcePath);
            if (entry == null) {
                throw new FileNotFoundException(resourcePath + " in " + this.file);
            }
            return this.getZipFile().getInputStream(entry);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    protected boolean hasResource(String resourcePath) {
        try {
            return this.getZipFile().getEntry(resourcePath) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** The namespaces: the folders right under assets/. */
    @Override
    public Set getDomains() {
        Set<String> domains = new HashSet<String>();
        try {
            Enumeration<? extends ZipEntry> entries = this.getZipFile().entries();
            while (entries.hasMoreElements()) {
                String[] parts = entries.nextElement().getName().split("/");
                if (parts.length >= 3 && parts[0].equals("assets")) {
                    if (parts[1].equals(parts[1].toLowerCase())) {
                        domains.add(parts[1]);
                    } else {
                        this.logWarning(parts[1]);
                    }
                }
            }
        } catch (IOException e) {
            return domains;
        }
        return domains;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
