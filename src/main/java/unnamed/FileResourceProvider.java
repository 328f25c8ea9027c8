/*
 * Serves shader pack resources from a directory on disk: openStream drops the first character of
 * the requested name, resolves the rest against the root and returns a buffered stream, or null
 * when opening fails.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileResourceProvider implements ShaderPack {
	protected File root;

	public FileResourceProvider(String username, File zip) {
		root = zip;
	}

	@Override
	public void close() {
	}

	@Override
	public InputStream openStream(String name) {
		try {
			final File f = new File(root, name.substring(1));
			return f == null ? null : new BufferedInputStream(new FileInputStream(f));
		} catch(Exception exc) {
			return null;
		}
	}

	@Override
	public String getName() {
		return root.getName();
	}

}
