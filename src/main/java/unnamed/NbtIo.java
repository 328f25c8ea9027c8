package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Reads and writes a root compound: type id 10, an empty UTF name, then the compound's payload.
 * A plain InputStream/OutputStream carries it gzip-compressed, a DataInput/DataOutput carries it
 * as is.
 */
public class NbtIo {

    public static NbtCompound read(InputStream input) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(input)));
        try {
            return read(data, new SizeTracker(Long.MAX_VALUE));
        } finally {
            data.close();
        }
    }

    public static void write(NbtCompound compound, OutputStream output) throws IOException {
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(output)));
        try {
            write(compound, (DataOutput) data);
        } finally {
            data.close();
        }
    }

    public static NbtCompound read(DataInputStream input) throws IOException {
        return read((DataInput) input);
    }

    public static NbtCompound read(DataInput input) throws IOException {
        return read(input, new SizeTracker(Long.MAX_VALUE));
    }

    public static NbtCompound read(DataInput input, SizeTracker sizeTracker) throws IOException {
        byte type = input.readByte();
        if (type != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        input.readUTF();
        NbtCompound compound = new NbtCompound();
        compound.readData(input, 0, sizeTracker);
        return compound;
    }

    public static void write(NbtCompound compound, DataOutput output) throws IOException {
        output.writeByte(compound.getTypeId());
        output.writeUTF("");
        compound.writeData(output);
    }
}
