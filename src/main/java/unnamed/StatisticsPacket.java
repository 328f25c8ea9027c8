/*
 * Packet carrying a map from statistics to int counts, sent as a varint entry count then name and
 * varint value pairs, for a PacketVisitor.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class StatisticsPacket implements Packet {
	
	private Map entries;
	
	public StatisticsPacket() {
	}
	
	public StatisticsPacket(Map entries) {
		this.entries = entries;
	}
	
	public void accept(PacketVisitor handler) {
		handler.visit(this);
	}
	
	@Override
	public void read(PacketBuffer buffer) {
		int size = buffer.readVarInt();
		this.entries = Maps.newHashMap();
		for (int i = 0; i < size; ++i) {
			// If the name resolves to null, its value is still read to keep the stream aligned,
			// but the entry is dropped.
			Statistic statistic = StatList.fromName(buffer.readString(Short.MAX_VALUE));
			int value = buffer.readVarInt();
			if (statistic != null) {
				this.entries.put(statistic, value);
			}
		}
	}
	
	@Override
	public void write(PacketBuffer buffer) {
		buffer.writeVarInt(this.entries.size());
		for (Object o : this.entries.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			buffer.writeString(((Statistic) e.getKey()).name);
			buffer.writeVarInt((Integer) e.getValue());
		}
	}
	
	public Map getEntries() {
		return this.entries;
	}

	// Dispatches to the typed handler.
	@Override
	public void accept(PacketHandler handler) {
		// The cast fails for handlers that are not a PacketVisitor.
		accept((PacketVisitor) handler);
	}
	
}
