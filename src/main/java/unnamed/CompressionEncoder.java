package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.zip.Deflater;

public class CompressionEncoder extends MessageToByteEncoder {

    /**
     * Scratch buffer that receives the deflated output.
     */
    private final byte[] buffer;

    /**
     * The Deflater used in this encoder.
     */
    private final Deflater deflater;

    /**
     * The compression threshold for this encoder.
     */
    private int threshold;

    public CompressionEncoder(int threshold) {

        this.buffer = new byte[8192];
        this.threshold = threshold;
        this.deflater = new Deflater();
    }

    /**
     * Compress the message from byte buffer 1 into byte buffer 2. Messages below the threshold are written
     * uncompressed, prefixed with a length of 0.
     */
    protected void compress(ChannelHandlerContext context, ByteBuf in, ByteBuf out) {

        final int readableBytes = in.readableBytes();
        final PacketBuffer packetBuffer = new PacketBuffer(out);

        // The threshold is inclusive: a message of exactly threshold bytes is compressed.
        if (readableBytes >= threshold) {

            final byte[] data = new byte[readableBytes];
            in.readBytes(data);
            // The prefix is the uncompressed length; e.g. a 300-byte message writes varint 300,
            // then the deflated bytes.
            packetBuffer.writeVarInt(data.length);
            deflater.setInput(data, 0, readableBytes);
            deflater.finish();

            // Output can exceed the 8192-byte scratch buffer, so deflate is called until finished.
            while (!deflater.finished()) {

                final int deflated = deflater.deflate(buffer);
                packetBuffer.writeBytes(buffer, 0, deflated);
            }

            // Reset is required before the Deflater is reused; after finish() it yields no output
            // for new input.
            deflater.reset();
        } else {

            // A 0 prefix marks the body as uncompressed, and the raw bytes follow.
            packetBuffer.writeVarInt(0);
            packetBuffer.writeBytes(in);
        }
    }

    /**
     * Sets the compression threshold.
     */
    public void setThreshold(int threshold) {

        this.threshold = threshold;
    }

    /**
     * Encodes the given object and writes the result to the given ByteBuf.
     *
     * @param context The ChannelHandlerContext this MessageToByteEncoder is bound to.
     * @param o       The MessageToByteEncoder's input, in the form of an Object.
     * @param out     The ByteBuf to which this MessageToByteEncoder should write the input into.
     */
    @Override
    protected void encode(ChannelHandlerContext context, Object o, ByteBuf out) {

        // The input must be a ByteBuf; anything else throws ClassCastException.
        compress(context, (ByteBuf) o, out);
    }
}
