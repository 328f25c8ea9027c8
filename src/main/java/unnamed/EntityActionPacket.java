package unnamed;

public class EntityActionPacket implements Packet {
	
	private int typeId;
	private ActionType entity;
	private int count;
	
	public EntityActionPacket() {
	}

	public EntityActionPacket(Entity typeId,
			ActionType entity) {
		// The count defaults to 0 when not given.
		this(typeId, entity, 0);
	}
	
	public EntityActionPacket(Entity typeId,
			ActionType entity, int count) {
		// Only the entity's id is stored, not the entity itself.
		this.typeId = typeId.getEntityId();
		this.entity = entity;
		this.count = count;
	}
	
	/**
	 * Fields must be read in the same order write emits them: id, enum value, then count.
	 */
	@Override
	public void read(PacketBuffer buffer) {
		this.typeId = buffer.readVarInt();
		this.entity = (ActionType) buffer.readEnumValue(ActionType.class);
		this.count = buffer.readVarInt();
	}
	@Override
	public void write(PacketBuffer buffer) {
		buffer.writeVarInt(this.typeId);
		buffer.writeEnumValue(this.entity);
		buffer.writeVarInt(this.count);
	}

	public void accept(ServerPacketHandler handler) {
		handler.visit(this);
	}
	
	public ActionType getEntity() {
		return this.entity;
	}
	
	public int getCount() {
		return this.count;
	}

	// Dispatches to the typed handler.
	@Override
	public void accept(PacketHandler handler) {
		accept((ServerPacketHandler) handler);
	}
	
}
