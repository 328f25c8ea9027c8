package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.ByteBufProcessor;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The buffer a packet reads and writes: the protocol's own encodings (var-ints, strings, positions,
 * item stacks, NBT ...) over a netty ByteBuf, to which every plain ByteBuf call is passed on.
 */
public class PacketBuffer extends ByteBuf {

    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    /**
     * Reads an int written seven bits a byte, low bits first; the high bit of each byte says that
     * another byte follows. At most five bytes.
     */
    public int readVarInt() {
        int value = 0;
        int bytes = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 0x7F) << (bytes++ * 7);
            if (bytes > 5) {
                throw new DecoderException("VarInt too big");
            }
        } while ((b & 0x80) == 0x80);
        return value;
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    /**
     * A long in the same seven-bit form; at most ten bytes.
     */
    public long readVarLong() {
        long value = 0L;
        int bytes = 0;
        byte b;
        do {
            b = readByte();
            value |= (long) (b & 0x7F) << (bytes++ * 7);
            if (bytes > 10) {
                throw new DecoderException("VarLong too big");
            }
        } while ((b & 0x80) == 0x80);
        return value;
    }

    public void writeVarLong(long value) {
        while ((value & ~0x7FL) != 0L) {
            writeByte((int) (value & 0x7FL) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    /**
     * A string is its UTF-8 length as a var-int, then the bytes; maxLength counts characters.
     */
    public String readString(int maxLength) {
        int length = readVarInt();
        if (length > maxLength * 4) {
            throw new DecoderException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
        }
        if (length < 0) {
            throw new DecoderException("The received encoded string buffer length is less than zero! Weird string!");
        }
        byte[] bytes = new byte[length];
        readBytes(bytes);
        String string = new String(bytes, StandardCharsets.UTF_8);
        if (string.length() > maxLength) {
            throw new DecoderException("The received string length is longer than maximum allowed (" + string.length() + " > " + maxLength + ")");
        }
        return string;
    }

    public PacketBuffer writeString(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767) {
            throw new EncoderException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
        }
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public byte[] readByteArray() {
        int length = readVarInt();
        if (length < 0 || length > readableBytes()) {
            throw new DecoderException("The received byte array length is invalid (" + length + ", " + readableBytes() + " readable)");
        }
        byte[] bytes = new byte[length];
        readBytes(bytes);
        return bytes;
    }

    public void writeByteArray(byte[] bytes) {
        writeVarInt(bytes.length);
        writeBytes(bytes);
    }

    /**
     * A position travels packed into one long (BlockPos.toLong).
     */
    public BlockPos readBlockPos() {
        return BlockPos.fromLong(readLong());
    }

    public BlockPos readPos() {
        return readBlockPos();
    }

    public BlockPos readBlockPosition() {
        return readBlockPos();
    }

    public BlockPos readBlockVector() {
        return readBlockPos();
    }

    public BlockPos readSource() {
        return readBlockPos();
    }

    public void writeBlockPos(BlockPos pos) {
        writeLong(pos.toLong());
    }

    public void writePos(BlockPos pos) {
        writeBlockPos(pos);
    }

    public void writeBlockPosition(BlockPos pos) {
        writeBlockPos(pos);
    }

    public void writeBlockVector(BlockPos pos) {
        writeBlockPos(pos);
    }

    public void writeSource(BlockPos pos) {
        writeBlockPos(pos);
    }

    /**
     * A facing is one unsigned byte, its id.
     */
    public Direction readFacing() {
        return Direction.byId(readUnsignedByte());
    }

    public void writeFacing(Direction facing) {
        writeByte(facing.getId());
    }

    /**
     * An enum constant travels as its ordinal, a var-int.
     */
    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[readVarInt()];
    }

    public <T extends Enum<T>> T readEnumValue(Class<T> type) {
        return readEnum(type);
    }

    public <T extends Enum<T>> T readValue(Class<T> type) {
        return readEnum(type);
    }

    public void writeEnum(Enum<?> value) {
        writeVarInt(value.ordinal());
    }

    public void writeEnumValue(Enum<?> value) {
        writeEnum(value);
    }

    public void writeValue(Enum<?> value) {
        writeEnum(value);
    }

    /**
     * A chat component travels as its JSON text.
     */
    public ChatComponent readTextComponent() {
        return ChatSerializer.fromJson(readString(32767));
    }

    public ChatComponent readComponent() {
        return readTextComponent();
    }

    public void writeTextComponent(ChatComponent component) {
        writeString(ChatSerializer.toJson(component));
    }

    public void writeComponent(ChatComponent component) {
        writeTextComponent(component);
    }

    /**
     * A compound is written as a named tag; a lone 0 byte (the end tag) stands for none.
     */
    public NbtCompound readNbt() {
        int start = readerIndex();
        if (readByte() == 0) {
            return null;
        }
        readerIndex(start);
        try {
            return NbtIo.read((DataInput) new ByteBufInputStream(this), new SizeTracker(2097152L));
        } catch (IOException e) {
            throw new DecoderException(e);
        }
    }

    public void writeNbt(NbtCompound compound) {
        if (compound == null) {
            writeByte(0);
            return;
        }
        try {
            NbtIo.write(compound, (DataOutput) new ByteBufOutputStream(this));
        } catch (IOException e) {
            throw new EncoderException(e);
        }
    }

    /**
     * An item stack is its item id as a short (-1 for none), then count (byte), damage (short)
     * and the stack's tag.
     */
    public ItemStack readItemStack() {
        int id = readShort();
        if (id < 0) {
            return null;
        }
        ItemStack stack = new ItemStack(Item.getItemById(id), readByte(), readShort());
        stack.setTagCompound(readNbt());
        return stack;
    }

    public ItemStack readItem() {
        return readItemStack();
    }

    public ItemStack readItemRef() {
        return readItemStack();
    }

    public void writeItemStack(ItemStack stack) {
        if (stack == null) {
            writeShort(-1);
            return;
        }
        writeShort(Item.getIdFromItem(stack.getItem()));
        writeByte(stack.count);
        writeShort(stack.getMetadata());
        writeNbt(stack.getTagCompound());
    }

    public void writeItem(ItemStack stack) {
        writeItemStack(stack);
    }

    public void writeItemRef(ItemStack stack) {
        writeItemStack(stack);
    }

    public ItemStack readHeldItem() {
        return readItemStack();
    }

    public ItemStack readPalette() {
        return readItemStack();
    }

    public void writeHeldItem(ItemStack stack) {
        writeItemStack(stack);
    }

    public void writePalette(ItemStack stack) {
        writeItemStack(stack);
    }

    public ChatComponent readOwner() {
        return readTextComponent();
    }

    public void writeOwner(ChatComponent component) {
        writeTextComponent(component);
    }

    /**
     * A custom payload is the rest of the packet, up to a mebibyte, read into a buffer of its own.
     */
    public PacketBuffer readObject(Class<PacketBuffer> type) {
        int length = readableBytes();
        if (length > 1048576) {
            throw new DecoderException("Payload may not be larger than 1048576 bytes");
        }
        return new PacketBuffer(readBytes(length));
    }

    public void writeObject(PacketBuffer payload) {
        writeBytes(payload);
    }

    /**
     * The window id of a slot packet: one byte.
     */
    public int readSlot() {
        return readByte();
    }

    public void writeSlot(int windowId) {
        writeByte(windowId);
    }

    // The plain ByteBuf calls, passed on to the wrapped buffer.

    @Override
    public ByteBufAllocator alloc() {
        return this.buf.alloc();
    }

    @Override
    public byte[] array() {
        return this.buf.array();
    }

    @Override
    public int arrayOffset() {
        return this.buf.arrayOffset();
    }

    @Override
    public int bytesBefore(byte arg0) {
        return this.buf.bytesBefore(arg0);
    }

    @Override
    public int bytesBefore(int arg0, byte arg1) {
        return this.buf.bytesBefore(arg0, arg1);
    }

    @Override
    public int bytesBefore(int arg0, int arg1, byte arg2) {
        return this.buf.bytesBefore(arg0, arg1, arg2);
    }

    @Override
    public int capacity() {
        return this.buf.capacity();
    }

    @Override
    public ByteBuf capacity(int arg0) {
        return this.buf.capacity(arg0);
    }

    @Override
    public ByteBuf clear() {
        return this.buf.clear();
    }

    @Override
    public int compareTo(ByteBuf arg0) {
        return this.buf.compareTo(arg0);
    }

    @Override
    public ByteBuf copy() {
        return this.buf.copy();
    }

    @Override
    public ByteBuf copy(int arg0, int arg1) {
        return this.buf.copy(arg0, arg1);
    }

    @Override
    public ByteBuf discardReadBytes() {
        return this.buf.discardReadBytes();
    }

    @Override
    public ByteBuf discardSomeReadBytes() {
        return this.buf.discardSomeReadBytes();
    }

    @Override
    public ByteBuf duplicate() {
        return this.buf.duplicate();
    }

    @Override
    public ByteBuf ensureWritable(int arg0) {
        return this.buf.ensureWritable(arg0);
    }

    @Override
    public int ensureWritable(int arg0, boolean arg1) {
        return this.buf.ensureWritable(arg0, arg1);
    }

    @Override
    public boolean equals(Object arg0) {
        return this.buf.equals(arg0);
    }

    @Override
    public int forEachByte(ByteBufProcessor arg0) {
        return this.buf.forEachByte(arg0);
    }

    @Override
    public int forEachByte(int arg0, int arg1, ByteBufProcessor arg2) {
        return this.buf.forEachByte(arg0, arg1, arg2);
    }

    @Override
    public int forEachByteDesc(ByteBufProcessor arg0) {
        return this.buf.forEachByteDesc(arg0);
    }

    @Override
    public int forEachByteDesc(int arg0, int arg1, ByteBufProcessor arg2) {
        return this.buf.forEachByteDesc(arg0, arg1, arg2);
    }

    @Override
    public boolean getBoolean(int arg0) {
        return this.buf.getBoolean(arg0);
    }

    @Override
    public byte getByte(int arg0) {
        return this.buf.getByte(arg0);
    }

    @Override
    public ByteBuf getBytes(int arg0, ByteBuf arg1) {
        return this.buf.getBytes(arg0, arg1);
    }

    @Override
    public ByteBuf getBytes(int arg0, ByteBuf arg1, int arg2) {
        return this.buf.getBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf getBytes(int arg0, ByteBuf arg1, int arg2, int arg3) {
        return this.buf.getBytes(arg0, arg1, arg2, arg3);
    }

    @Override
    public ByteBuf getBytes(int arg0, ByteBuffer arg1) {
        return this.buf.getBytes(arg0, arg1);
    }

    @Override
    public int getBytes(int arg0, GatheringByteChannel arg1, int arg2) throws IOException {
        return this.buf.getBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf getBytes(int arg0, OutputStream arg1, int arg2) throws IOException {
        return this.buf.getBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf getBytes(int arg0, byte[] arg1) {
        return this.buf.getBytes(arg0, arg1);
    }

    @Override
    public ByteBuf getBytes(int arg0, byte[] arg1, int arg2, int arg3) {
        return this.buf.getBytes(arg0, arg1, arg2, arg3);
    }

    @Override
    public char getChar(int arg0) {
        return this.buf.getChar(arg0);
    }

    @Override
    public double getDouble(int arg0) {
        return this.buf.getDouble(arg0);
    }

    @Override
    public float getFloat(int arg0) {
        return this.buf.getFloat(arg0);
    }

    @Override
    public int getInt(int arg0) {
        return this.buf.getInt(arg0);
    }

    @Override
    public long getLong(int arg0) {
        return this.buf.getLong(arg0);
    }

    @Override
    public int getMedium(int arg0) {
        return this.buf.getMedium(arg0);
    }

    @Override
    public short getShort(int arg0) {
        return this.buf.getShort(arg0);
    }

    @Override
    public short getUnsignedByte(int arg0) {
        return this.buf.getUnsignedByte(arg0);
    }

    @Override
    public long getUnsignedInt(int arg0) {
        return this.buf.getUnsignedInt(arg0);
    }

    @Override
    public int getUnsignedMedium(int arg0) {
        return this.buf.getUnsignedMedium(arg0);
    }

    @Override
    public int getUnsignedShort(int arg0) {
        return this.buf.getUnsignedShort(arg0);
    }

    @Override
    public boolean hasArray() {
        return this.buf.hasArray();
    }

    @Override
    public boolean hasMemoryAddress() {
        return this.buf.hasMemoryAddress();
    }

    @Override
    public int hashCode() {
        return this.buf.hashCode();
    }

    @Override
    public int indexOf(int arg0, int arg1, byte arg2) {
        return this.buf.indexOf(arg0, arg1, arg2);
    }

    @Override
    public ByteBuffer internalNioBuffer(int arg0, int arg1) {
        return this.buf.internalNioBuffer(arg0, arg1);
    }

    @Override
    public boolean isDirect() {
        return this.buf.isDirect();
    }

    @Override
    public boolean isReadable() {
        return this.buf.isReadable();
    }

    @Override
    public boolean isReadable(int arg0) {
        return this.buf.isReadable(arg0);
    }

    @Override
    public boolean isWritable() {
        return this.buf.isWritable();
    }

    @Override
    public boolean isWritable(int arg0) {
        return this.buf.isWritable(arg0);
    }

    @Override
    public ByteBuf markReaderIndex() {
        return this.buf.markReaderIndex();
    }

    @Override
    public ByteBuf markWriterIndex() {
        return this.buf.markWriterIndex();
    }

    @Override
    public int maxCapacity() {
        return this.buf.maxCapacity();
    }

    @Override
    public int maxWritableBytes() {
        return this.buf.maxWritableBytes();
    }

    @Override
    public long memoryAddress() {
        return this.buf.memoryAddress();
    }

    @Override
    public ByteBuffer nioBuffer() {
        return this.buf.nioBuffer();
    }

    @Override
    public ByteBuffer nioBuffer(int arg0, int arg1) {
        return this.buf.nioBuffer(arg0, arg1);
    }

    @Override
    public int nioBufferCount() {
        return this.buf.nioBufferCount();
    }

    @Override
    public ByteBuffer[] nioBuffers() {
        return this.buf.nioBuffers();
    }

    @Override
    public ByteBuffer[] nioBuffers(int arg0, int arg1) {
        return this.buf.nioBuffers(arg0, arg1);
    }

    @Override
    public ByteOrder order() {
        return this.buf.order();
    }

    @Override
    public ByteBuf order(ByteOrder arg0) {
        return this.buf.order(arg0);
    }

    @Override
    public boolean readBoolean() {
        return this.buf.readBoolean();
    }

    @Override
    public byte readByte() {
        return this.buf.readByte();
    }

    @Override
    public ByteBuf readBytes(ByteBuf arg0) {
        return this.buf.readBytes(arg0);
    }

    @Override
    public ByteBuf readBytes(ByteBuf arg0, int arg1) {
        return this.buf.readBytes(arg0, arg1);
    }

    @Override
    public ByteBuf readBytes(ByteBuf arg0, int arg1, int arg2) {
        return this.buf.readBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf readBytes(ByteBuffer arg0) {
        return this.buf.readBytes(arg0);
    }

    @Override
    public int readBytes(GatheringByteChannel arg0, int arg1) throws IOException {
        return this.buf.readBytes(arg0, arg1);
    }

    @Override
    public ByteBuf readBytes(OutputStream arg0, int arg1) throws IOException {
        return this.buf.readBytes(arg0, arg1);
    }

    @Override
    public ByteBuf readBytes(byte[] arg0) {
        return this.buf.readBytes(arg0);
    }

    @Override
    public ByteBuf readBytes(byte[] arg0, int arg1, int arg2) {
        return this.buf.readBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf readBytes(int arg0) {
        return this.buf.readBytes(arg0);
    }

    @Override
    public char readChar() {
        return this.buf.readChar();
    }

    @Override
    public double readDouble() {
        return this.buf.readDouble();
    }

    @Override
    public float readFloat() {
        return this.buf.readFloat();
    }

    @Override
    public int readInt() {
        return this.buf.readInt();
    }

    @Override
    public long readLong() {
        return this.buf.readLong();
    }

    @Override
    public int readMedium() {
        return this.buf.readMedium();
    }

    @Override
    public short readShort() {
        return this.buf.readShort();
    }

    @Override
    public ByteBuf readSlice(int arg0) {
        return this.buf.readSlice(arg0);
    }

    @Override
    public short readUnsignedByte() {
        return this.buf.readUnsignedByte();
    }

    @Override
    public long readUnsignedInt() {
        return this.buf.readUnsignedInt();
    }

    @Override
    public int readUnsignedMedium() {
        return this.buf.readUnsignedMedium();
    }

    @Override
    public int readUnsignedShort() {
        return this.buf.readUnsignedShort();
    }

    @Override
    public int readableBytes() {
        return this.buf.readableBytes();
    }

    @Override
    public int readerIndex() {
        return this.buf.readerIndex();
    }

    @Override
    public ByteBuf readerIndex(int arg0) {
        return this.buf.readerIndex(arg0);
    }

    @Override
    public int refCnt() {
        return this.buf.refCnt();
    }

    @Override
    public boolean release() {
        return this.buf.release();
    }

    @Override
    public boolean release(int arg0) {
        return this.buf.release(arg0);
    }

    @Override
    public ByteBuf resetReaderIndex() {
        return this.buf.resetReaderIndex();
    }

    @Override
    public ByteBuf resetWriterIndex() {
        return this.buf.resetWriterIndex();
    }

    @Override
    public ByteBuf retain() {
        return this.buf.retain();
    }

    @Override
    public ByteBuf retain(int arg0) {
        return this.buf.retain(arg0);
    }

    @Override
    public ByteBuf setBoolean(int arg0, boolean arg1) {
        return this.buf.setBoolean(arg0, arg1);
    }

    @Override
    public ByteBuf setByte(int arg0, int arg1) {
        return this.buf.setByte(arg0, arg1);
    }

    @Override
    public ByteBuf setBytes(int arg0, ByteBuf arg1) {
        return this.buf.setBytes(arg0, arg1);
    }

    @Override
    public ByteBuf setBytes(int arg0, ByteBuf arg1, int arg2) {
        return this.buf.setBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf setBytes(int arg0, ByteBuf arg1, int arg2, int arg3) {
        return this.buf.setBytes(arg0, arg1, arg2, arg3);
    }

    @Override
    public ByteBuf setBytes(int arg0, ByteBuffer arg1) {
        return this.buf.setBytes(arg0, arg1);
    }

    @Override
    public int setBytes(int arg0, InputStream arg1, int arg2) throws IOException {
        return this.buf.setBytes(arg0, arg1, arg2);
    }

    @Override
    public int setBytes(int arg0, ScatteringByteChannel arg1, int arg2) throws IOException {
        return this.buf.setBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf setBytes(int arg0, byte[] arg1) {
        return this.buf.setBytes(arg0, arg1);
    }

    @Override
    public ByteBuf setBytes(int arg0, byte[] arg1, int arg2, int arg3) {
        return this.buf.setBytes(arg0, arg1, arg2, arg3);
    }

    @Override
    public ByteBuf setChar(int arg0, int arg1) {
        return this.buf.setChar(arg0, arg1);
    }

    @Override
    public ByteBuf setDouble(int arg0, double arg1) {
        return this.buf.setDouble(arg0, arg1);
    }

    @Override
    public ByteBuf setFloat(int arg0, float arg1) {
        return this.buf.setFloat(arg0, arg1);
    }

    @Override
    public ByteBuf setIndex(int arg0, int arg1) {
        return this.buf.setIndex(arg0, arg1);
    }

    @Override
    public ByteBuf setInt(int arg0, int arg1) {
        return this.buf.setInt(arg0, arg1);
    }

    @Override
    public ByteBuf setLong(int arg0, long arg1) {
        return this.buf.setLong(arg0, arg1);
    }

    @Override
    public ByteBuf setMedium(int arg0, int arg1) {
        return this.buf.setMedium(arg0, arg1);
    }

    @Override
    public ByteBuf setShort(int arg0, int arg1) {
        return this.buf.setShort(arg0, arg1);
    }

    @Override
    public ByteBuf setZero(int arg0, int arg1) {
        return this.buf.setZero(arg0, arg1);
    }

    @Override
    public ByteBuf skipBytes(int arg0) {
        return this.buf.skipBytes(arg0);
    }

    @Override
    public ByteBuf slice() {
        return this.buf.slice();
    }

    @Override
    public ByteBuf slice(int arg0, int arg1) {
        return this.buf.slice(arg0, arg1);
    }

    @Override
    public String toString() {
        return this.buf.toString();
    }

    @Override
    public String toString(Charset arg0) {
        return this.buf.toString(arg0);
    }

    @Override
    public String toString(int arg0, int arg1, Charset arg2) {
        return this.buf.toString(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf unwrap() {
        return this.buf.unwrap();
    }

    @Override
    public int writableBytes() {
        return this.buf.writableBytes();
    }

    @Override
    public ByteBuf writeBoolean(boolean arg0) {
        return this.buf.writeBoolean(arg0);
    }

    @Override
    public ByteBuf writeByte(int arg0) {
        return this.buf.writeByte(arg0);
    }

    @Override
    public ByteBuf writeBytes(ByteBuf arg0) {
        return this.buf.writeBytes(arg0);
    }

    @Override
    public ByteBuf writeBytes(ByteBuf arg0, int arg1) {
        return this.buf.writeBytes(arg0, arg1);
    }

    @Override
    public ByteBuf writeBytes(ByteBuf arg0, int arg1, int arg2) {
        return this.buf.writeBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf writeBytes(ByteBuffer arg0) {
        return this.buf.writeBytes(arg0);
    }

    @Override
    public int writeBytes(InputStream arg0, int arg1) throws IOException {
        return this.buf.writeBytes(arg0, arg1);
    }

    @Override
    public int writeBytes(ScatteringByteChannel arg0, int arg1) throws IOException {
        return this.buf.writeBytes(arg0, arg1);
    }

    @Override
    public ByteBuf writeBytes(byte[] arg0) {
        return this.buf.writeBytes(arg0);
    }

    @Override
    public ByteBuf writeBytes(byte[] arg0, int arg1, int arg2) {
        return this.buf.writeBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf writeChar(int arg0) {
        return this.buf.writeChar(arg0);
    }

    @Override
    public ByteBuf writeDouble(double arg0) {
        return this.buf.writeDouble(arg0);
    }

    @Override
    public ByteBuf writeFloat(float arg0) {
        return this.buf.writeFloat(arg0);
    }

    @Override
    public ByteBuf writeInt(int arg0) {
        return this.buf.writeInt(arg0);
    }

    @Override
    public ByteBuf writeLong(long arg0) {
        return this.buf.writeLong(arg0);
    }

    @Override
    public ByteBuf writeMedium(int arg0) {
        return this.buf.writeMedium(arg0);
    }

    @Override
    public ByteBuf writeShort(int arg0) {
        return this.buf.writeShort(arg0);
    }

    @Override
    public ByteBuf writeZero(int arg0) {
        return this.buf.writeZero(arg0);
    }

    @Override
    public int writerIndex() {
        return this.buf.writerIndex();
    }

    @Override
    public ByteBuf writerIndex(int arg0) {
        return this.buf.writerIndex(arg0);
    }
}
