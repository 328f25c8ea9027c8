/*
 * A filename filter for directory listings that accepts names ending in ".mcr", matched
 * case-sensitively.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class McrFileFilter implements FilenameFilter {

	final RegionFileConverter outer;

	McrFileFilter(RegionFileConverter outer) {
		this.outer = outer;
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.endsWith(".mcr");
	}
}
