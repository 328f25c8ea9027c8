/*
 * Wire record of a named entry with a position, kind, hidden flag and level. readFrom reads the
 * fields in the same order writeTo writes them, so the two must change together. processPacket
 * dispatches to a ServerPacketHandler.
 */
package unnamed;

public class EntryData implements Packet {
	private String entryName;
	private int position;
	private EntryKind kind;
	private boolean hidden;
	private int level;

	public EntryData() {
	}

	public EntryData(String entryName, int position, EntryKind kind, boolean hidden, int level) {
		this.entryName = entryName;
		this.position = position;
		this.kind = kind;
		this.hidden = hidden;
		this.level = level;
	}

	@Override
	public void readFrom(PacketBuffer buf) {
		entryName = buf.readString(7);
		// Position is read back as a signed byte, so a written 200 returns as -56. Level is read
		// unsigned and keeps the range 0 to 255.
		position = buf.readByte();
		// Kind travels as its id and is mapped back through EntryKind.byId.
		kind = EntryKind.byId(buf.readByte());
		hidden = buf.readBoolean();
		level = buf.readUnsignedByte();
	}

	@Override
	public void writeTo(PacketBuffer buf) {
		buf.writeString(entryName);
		buf.writeByte(position);
		buf.writeByte(kind.getId());
		buf.writeBoolean(hidden);
		buf.writeByte(level);
	}

	public void accept(ServerPacketHandler visitor) {
		visitor.visit(this);
	}

	public String getEntryName() {
		return entryName;
	}

	public EntryKind getKind() {
		return kind;
	}

	public boolean isHidden() {
		return hidden;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public void processPacket(PacketHandler listener) {
		// Throws ClassCastException if the listener is not a ServerPacketHandler.
		accept((ServerPacketHandler) listener);
	}
}
