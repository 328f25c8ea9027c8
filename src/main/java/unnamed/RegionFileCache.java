/*
 * Keeps one open RegionFile per region path in a static map, guarded by the class lock. Each
 * region file holds 32 by 32 chunks: getRegionFile picks the file from the chunk coordinates, and
 * the stream helpers pass the chunk's place inside that file.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class RegionFileCache {
	private static final Map cache;

	public static synchronized RegionFile getRegionFile(final File file, final int i, final int j) {
		final File file2 = new File(file, "region");
		// The arithmetic shift rounds down, so chunk (-1, 40) maps to r.-1.1.mca.
		final File file3 = new File(file2, "r." + (i >> 5) + "." + (j >> 5) + ".mca");
		final RegionFile regionFile = (RegionFile) cache.get(file3);
		if (regionFile != null) {
			return regionFile;
		}
		if (!file2.exists()) {
			file2.mkdirs();
		}
		// At 256 open files the whole cache is closed and emptied first, so RegionFile objects
		// handed out earlier end up closed.
		if (cache.size() >= 256) {
			closeAll();
		}
		final RegionFile regionFile2 = new RegionFile(file3);
		cache.put(file3, regionFile2);
		return regionFile2;
	}

	public static synchronized void closeAll() {
		final Iterator iterator = cache.values().iterator();
		while (iterator.hasNext()) {
			final RegionFile regionFile = (RegionFile) iterator.next();
			// An IOException on one file is printed and the loop still closes the rest; the map is
			// cleared afterwards either way.
			try {
				if (regionFile != null) {
					regionFile.close();
				}
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
		}
		cache.clear();
	}

	public static DataInputStream getInputStream(final File file, final int i, final int j) {
		// The mask keeps the local index in 0..31, even for negative coordinates: -1 gives 31.
		return getRegionFile(file, i, j).getChunkInputStream(i & 0x1F, j & 0x1F);
	}

	public static DataOutputStream getOutputStream(final File file, final int i, final int j) {
		return getRegionFile(file, i, j).getChunkOutputStream(i & 0x1F, j & 0x1F);
	}

	static {
		cache = Maps.newHashMap();
	}
}
