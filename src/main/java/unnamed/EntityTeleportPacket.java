/*
 * Carries an entity's id, fixed-point position, byte-scaled yaw and pitch, and ground flag, built
 * either from a live Entity or from values already in wire form. read and write use the same field
 * order, so the two must change together, and handle passes the packet on to a PacketVisitor.
 */
package unnamed;

public class EntityTeleportPacket implements Packet {

	
	private int entityId;
	
	
	private int x;
	
	
	private int y;
	
	
	private int z;
	
	
	private byte yaw;
	
	
	private byte pitch;
	
	
	private boolean onGround;
	
	
	public EntityTeleportPacket() { }
	
	
	// positions are sent as fixed-point values in 1/32 units, angles scaled to a byte
	public EntityTeleportPacket(Entity entity) {
		this.entityId = entity.getEntityId();
		// For example posX 10.5 becomes 336, so positions keep a precision of 1/32 block.
		this.x = MathHelper.floor(entity.posX * 32.0);
		this.y = MathHelper.floor(entity.posY * 32.0);
		this.z = MathHelper.floor(entity.posZ * 32.0);
		// The int cast truncates and the byte cast keeps only the low eight bits, so yaw 270 gives
		// 192, stored as -64.
		this.yaw = (byte) ((int) (entity.rotationYaw * 256.0F / 360.0F));
		this.pitch = (byte) ((int) (entity.rotationPitch * 256.0F / 360.0F));
		this.onGround = entity.onGround;
	}
	
	
	/**
	 * Takes values already in wire units and applies no scaling.
	 */
	public EntityTeleportPacket(int entityId, int x, int y, int z, byte yaw, byte pitch, boolean onGround) {
		this.entityId = entityId;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		this.onGround = onGround;
	}
	
	
	@Override
	public void read(PacketBuffer buffer) {
		entityId = buffer.readVarInt();
		x = buffer.readInt();
		y = buffer.readInt();
		z = buffer.readInt();
		yaw = buffer.readByte();
		pitch = buffer.readByte();
		onGround = buffer.readBoolean();
	}

	
	@Override
	public void write(PacketBuffer buffer) {
		buffer.writeVarInt(entityId);
		buffer.writeInt(x);
		buffer.writeInt(y);
		buffer.writeInt(z);
		buffer.writeByte(yaw);
		buffer.writeByte(pitch);
		buffer.writeBoolean(onGround);
	}

	
	public void handle(PacketVisitor handler) {
		handler.handleEntityTeleport(this);
	}

	
	public int getEntityId() { return entityId; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public byte getYaw() { return yaw; }
	public byte getPitch() { return pitch; }
	public boolean isOnGround() { return onGround; }

	
	// dispatches to the typed handler
	@Override
	public void handle(PacketHandler handler) {
		handle((PacketVisitor) handler);
	}
}
