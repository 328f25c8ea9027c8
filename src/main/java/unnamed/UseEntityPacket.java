/*
 * Carries an entity id and an Action, plus a hit vector only for INTERACT_AT, so read and write
 * both branch on the action. Handlers turn the id back into an entity with lookupEntity against a
 * given world.
 */
package unnamed;

public class UseEntityPacket implements Packet {

	
	private int entityId;
	
	
	private Action action;
	
	
	private Vec3 target;
	
	
	public UseEntityPacket() { }
	
	
	public UseEntityPacket(Entity entity, Action action) {
		this.entityId = entity.getEntityId();
		this.action = action;
	}
	
	
	/**
	 * Forces INTERACT_AT so the target is always paired with the action that makes write send it.
	 */
	public UseEntityPacket(Entity entity, Vec3 target) {
		this(entity, Action.INTERACT_AT);
		this.target = target;
	}
	
	
	@Override
	public void read(PacketBuffer buffer) {
		entityId = buffer.readVarInt();
		action = buffer.readEnumValue(Action.class);
		
		// the target vector is only sent for INTERACT_AT
		if (action == Action.INTERACT_AT) {
			target = new Vec3(buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
		}
	}

	
	@Override
	public void write(PacketBuffer buffer) {
		buffer.writeVarInt(entityId);
		buffer.writeEnumValue(action);
		
		// With INTERACT_AT, target must be non-null; its double components are narrowed to float.
		if (action == Action.INTERACT_AT) {
			buffer.writeFloat((float) target.x);
			buffer.writeFloat((float) target.y);
			buffer.writeFloat((float) target.z);
		}
	}

	
	public void handle(ServerPacketHandler handler) {
		handler.handleUseEntity(this);
		
	}

	
	public Entity lookupEntity(World world) {
		return world.getEntityById(this.entityId);
	}
	
	
	public Action getAction() { return action; }

	
	public Vec3 getTarget() { return target; }

	
	// dispatches to the typed handler
	@Override
	public void handle(PacketHandler handler) {
		handle((ServerPacketHandler) handler);
	}

}
