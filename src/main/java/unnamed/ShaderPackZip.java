/*
 * Serves files out of a zip archive on disk, opening the ZipFile lazily on the first openStream
 * call and keeping that one handle for later reads until close releases it.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ShaderPackZip implements
    ShaderPack {

	protected File file;
	protected ZipFile zipFile;

	public ShaderPackZip(String name, File file) {
		this.file = file;
		this.zipFile = null;
	}

	@Override
    public void close() {
		if (zipFile != null) {
			try {
				zipFile.close();
			} catch (Exception e) {
			}

			zipFile = null;
		}
	}

	@Override
    public InputStream openStream(String filename) {
		// A failed open leaves the field null, so the next call tries again; after close, the
		// archive is reopened here.
		if (zipFile == null) {
			try {
				zipFile = new ZipFile(file);
			} catch (Exception e) {
			}
		}

		if (zipFile != null) {
			try {
				// entry names in the archive have no leading slash
				ZipEntry entry = zipFile.getEntry(filename.substring(1));

				if (entry == null) {
					return null;
				}

				return zipFile.getInputStream(entry);
			} catch (Exception e) {
				return null;
			}
		}

		return null;
	}

	@Override
    public String getName() {
		return file.getName();
	}
}
