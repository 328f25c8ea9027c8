package unnamed;

import java.io.IOException;

/**
 * A message of the protocol: it reads and writes its fields on a PacketBuffer and hands itself to
 * its side's handler. Packets override one spelling of each of the three steps; the spellings call
 * one another in a ring, so a call under any of them reaches the one a packet overrides.
 */
public interface Packet<T extends PacketHandler> {

    default void read(PacketBuffer buf) throws IOException {
        readFrom(buf);
    }

    default void readFrom(PacketBuffer buf) throws IOException {
        readData(buf);
    }

    default void readData(PacketBuffer buf) throws IOException {
        readPacketData(buf);
    }

    default void readPacketData(PacketBuffer buf) throws IOException {
        read(buf);
    }

    default void write(PacketBuffer buf) throws IOException {
        writeTo(buf);
    }

    default void writeTo(PacketBuffer buf) throws IOException {
        writeData(buf);
    }

    default void writeData(PacketBuffer buf) throws IOException {
        writePacketData(buf);
    }

    default void writePacketData(PacketBuffer buf) throws IOException {
        write(buf);
    }

    default void handle(T handler) {
        accept(handler);
    }

    default void accept(T handler) {
        process(handler);
    }

    default void process(T handler) {
        processPacket(handler);
    }

    default void processPacket(T handler) {
        visit(handler);
    }

    default void visit(T handler) {
        handle(handler);
    }
}
