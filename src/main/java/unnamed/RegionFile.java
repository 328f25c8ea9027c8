/*
 * Stores up to 1024 chunks, a 32 by 32 grid, in one random-access file made of 4096-byte sectors.
 * Sector 0 holds a location entry per chunk and sector 1 a timestamp per chunk; the constructor
 * loads both and builds an in-memory map of which sectors are free. Reads go through
 * getChunkInputStream, which inflates stored bytes. Writes go through getChunkOutputStream, whose
 * stream compresses into memory and, only when closed, calls writeChunk to find or append sectors
 * and update both header tables.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile {

    /**
     * One zeroed sector, written once per sector when the file must grow.
     */
    private static final byte[] EMPTY_SECTOR = new byte[4096];
    private final File file;
    private RandomAccessFile raf;
    /**
     * Each entry packs the first sector number in the upper bits and the sector count in the low
     * byte, and zero means no chunk; entries are indexed by x + z * 32.
     */
    private final int[] locations = new int[1024];
    private final int[] timestamps = new int[1024];
    /**
     * One Boolean per sector of the file, true when free; it grows as sectors are appended.
     */
    private List freeSectors;
    /**
     * Counts only bytes this instance adds: 8192 for a fresh header plus each appended sector, not
     * the size of an existing file.
     */
    private int sizeInBytes;
    private long lastModified;

    public RegionFile(File file) {
        this.file = file;
        sizeInBytes = 0;
        try {
            // lastModified stays 0 when the file did not exist before opening.
            if (file.exists()) {
                lastModified = file.lastModified();
            }
            raf = new RandomAccessFile(file, "rw");
            // new file: write the empty location table and timestamp table
            if (raf.length() < 4096L) {
                for (int i = 0; i < 1024; i++) {
                    raf.writeInt(0);
                }
                for (int i = 0; i < 1024; i++) {
                    raf.writeInt(0);
                }
                sizeInBytes += 8192;
            }
            // pad the file up to a whole number of sectors
            if ((raf.length() & 4095L) != 0L) {
                for (int i = 0; i < (raf.length() & 4095L); i++) {
                    raf.write(0);
                }
            }
            int nSectors = (int) raf.length() / 4096;
            freeSectors = Lists.newArrayListWithCapacity(nSectors);
            for (int i = 0; i < nSectors; i++) {
                freeSectors.add(Boolean.valueOf(true));
            }
            // Sectors 0 and 1 hold the two header tables and are never handed out.
            freeSectors.set(0, false);
            freeSectors.set(1, false);
            raf.seek(0L);
            for (int i = 0; i < 1024; i++) {
                int offset = raf.readInt();
                locations[i] = offset;
                // An entry whose range runs past the end of the file stays in locations but marks
                // nothing used; for example offset 0x203 covers sectors 2, 3 and 4.
                if ((offset != 0)
                        && ((offset >> 8) + (offset & 0xFF) <= freeSectors.size())) {
                    for (int sectorNum = 0; sectorNum < (offset & 0xFF); sectorNum++) {
                        freeSectors.set((offset >> 8) + sectorNum, false);
                    }
                }
            }
            for (int i = 0; i < 1024; i++) {
                int lastModValue = raf.readInt();
                timestamps[i] = lastModValue;
            }
        } catch (IOException e) {
            // The error is only printed and not rethrown, so the constructor returns normally
            // either way.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the coordinates are outside the grid, no chunk is stored, the entry points
     * past the file end, the stored length is not positive or exceeds the allocated sectors, the
     * compression type is unknown, or an I/O error occurs.
     */
    public synchronized DataInputStream getChunkInputStream(int x, int z) {
        if (isOutOfBounds(x, z)) {
            return null;
        }
        try {
            int offset = getOffset(x, z);
            if (offset == 0) {
                return null;
            }
            // offset holds the first sector in the upper bits and the sector count in the low byte
            int sectorNumber = offset >> 8;
            int numSectors = offset & 0xFF;
            if (sectorNumber + numSectors > freeSectors.size()) {
                return null;
            }
            raf.seek(sectorNumber * 4096);
            // Each chunk starts with a 4-byte length that counts the type byte plus the compressed
            // data.
            int length = raf.readInt();
            if (length > 4096 * numSectors) {
                return null;
            }
            if (length <= 0) {
                return null;
            }
            // compression type: 1 = gzip, 2 = zlib
            byte version = raf.readByte();
            if (version == 1) {
                // The whole compressed payload is read into memory, and decompression happens as
                // the caller reads from the returned stream.
                byte[] data = new byte[length - 1];
                raf.read(data);
                return new DataInputStream(new BufferedInputStream(
                        new GZIPInputStream(new ByteArrayInputStream(data))));
            } else if (version == 2) {
                byte[] data = new byte[length - 1];
                raf.read(data);
                return new DataInputStream(new BufferedInputStream(new InflaterInputStream(
                        new ByteArrayInputStream(data))));
            } else {
                return null;
            }
        } catch (IOException e) {
        }
        return null;
    }

    public DataOutputStream getChunkOutputStream(int x, int z) {
        // Nothing reaches the file until the returned stream is closed, which finishes the zlib
        // data and triggers writeChunk; out-of-grid coordinates give null.
        return isOutOfBounds(x, z) ? null : new DataOutputStream(new DeflaterOutputStream(new ChunkOutputStream(this, x, z)));
    }

    protected synchronized void writeChunk(int x, int z, byte[] data, int length) throws IOException {
        try {
            int offset = getOffset(x, z);
            int sectorNumber = offset >> 8;
            int sectorsAllocated = offset & 0xFF;
            // The 5 covers the length int and the type byte; for example 10000 bytes gives 10005 /
            // 4096 + 1 = 3 sectors.
            int sectorsNeeded = (length + 5) / 4096 + 1;
            // The low byte of a location entry holds at most 255 sectors, so larger chunks return
            // here without being written.
            if (sectorsNeeded >= 256) {
                return;
            }
            // When the stored chunk already has exactly the needed sector count, it is overwritten
            // in place and the free map is left unchanged.
            if ((sectorNumber != 0) && (sectorsAllocated == sectorsNeeded)) {
                writeChunkData(sectorNumber, data, length);
            } else {
                // The old sectors are freed first so the search below may reuse them, even
                // overlapping the old position.
                for (int i = 0; i < sectorsAllocated; i++) {
                    freeSectors.set(sectorNumber + i, true);
                }
                // look for a run of free sectors that is long enough
                int runStart = freeSectors.indexOf(true);
                int runLength = 0;
                if (runStart != -1) {
                    // First fit: a used sector resets the run, a free sector starts a new run, and
                    // the scan stops as soon as a run is long enough.
                    for (int i = runStart; i < freeSectors.size(); i++) {
                        if (runLength != 0) {
                            if ((Boolean) freeSectors.get(i)) {
                                runLength++;
                            } else {
                                runLength = 0;
                            }
                        } else if ((Boolean) freeSectors.get(i)) {
                            runStart = i;
                            runLength = 1;
                        }
                        if (runLength >= sectorsNeeded) {
                            break;
                        }
                    }
                }
                if (runLength >= sectorsNeeded) {
                    sectorNumber = runStart;
                    setOffset(x, z, sectorNumber << 8 | sectorsNeeded);
                    for (int i = 0; i < sectorsNeeded; i++) {
                        freeSectors.set(sectorNumber + i, false);
                    }
                    writeChunkData(sectorNumber, data, length);
                } else {
                    // no free run found: grow the file
                    raf.seek(raf.length());
                    // The chunk starts at the first newly appended sector index, and those sectors
                    // are recorded as used.
                    sectorNumber = freeSectors.size();
                    for (int i = 0; i < sectorsNeeded; i++) {
                        raf.write(EMPTY_SECTOR);
                        freeSectors.add(false);
                    }
                    sizeInBytes += 4096 * sectorsNeeded;
                    writeChunkData(sectorNumber, data, length);
                    setOffset(x, z, sectorNumber << 8 | sectorsNeeded);
                }
            }
            // Timestamps are stored as whole seconds: ToolBox.getTimeMillis() divided by 1000 and
            // cast to int.
            setTimestamp(x, z, (int) (ToolBox.getTimeMillis() / 1000L));
        } catch (IOException e) {
            throw e;
        }
    }

    private void writeChunkData(int sectorNumber, byte[] data, int length) throws IOException {
        // Writes length + 1 (counting the type byte), then type 2 for zlib to match the
        // DeflaterOutputStream used when writing, then the first length bytes of data; the rest of
        // the last sector keeps whatever it held before.
        raf.seek(sectorNumber * 4096);
        raf.writeInt(length + 1);
        raf.writeByte(2);
        raf.write(data, 0, length);
    }

    private boolean isOutOfBounds(int x, int z) {
        return (x < 0) || (x >= 32) || (z < 0) || (z >= 32);
    }

    /**
     * Expects x and z in 0..31; hasChunk calls it without the bounds check that the stream methods
     * make first.
     */
    private int getOffset(int x, int z) {
        return locations[(x + z * 32)];
    }

    public boolean hasChunk(int x, int z) {
        return getOffset(x, z) != 0;
    }

    private void setOffset(int x, int z, int offset) throws IOException {
        // The cached table and the file header are updated together; for example x = 3, z = 2
        // gives index 67, stored at file byte 268.
        locations[(x + z * 32)] = offset;
        raf.seek((x + z * 32) * 4);
        raf.writeInt(offset);
    }

    private void setTimestamp(int x, int z, int value) throws IOException {
        timestamps[(x + z * 32)] = value;
        // Timestamps sit in the second sector, so the same example lands at byte 4096 + 268 =
        // 4364.
        raf.seek(4096 + (x + z * 32) * 4);
        raf.writeInt(value);
    }

    public void close() throws IOException {
        if (raf != null) {
            raf.close();
        }
    }
}
