/*
 * Carries one combat event between the two sides of a connection, filling its fields either from a
 * CombatTracker or from a PacketBuffer. Only END_COMBAT and ENTITY_DIED carry data after the enum;
 * any other event writes and reads the enum alone and leaves the fields at their defaults.
 * readFrom and writeTo must keep the same field order for each event.
 */
package unnamed;

public class CombatPacket implements Packet {
    public CombatEventType event;
    public int entityId;
    public int ticks;
    public int combatId;
    public String message;

    public CombatPacket() {
    }

    public CombatPacket(CombatTracker context, CombatEventType event) {
        this.event = event;
        Entity attacker = context.getAttacker();
        switch (event) {
            case END_COMBAT:
                this.combatId = context.getCombatId();
                // The ticks field holds the attacker's entity id here, or -1 when the tracker has
                // no attacker.
                this.ticks = attacker == null ? -1 : attacker.getEntityId();
                break;
            case ENTITY_DIED:
                this.entityId = context.getTarget().getEntityId();
                this.ticks = attacker == null ? -1 : attacker.getEntityId();
                this.message = context.getLastAttack().getMessage();
                break;
        }
    }

    @Override
    public void readFrom(PacketBuffer buf) {
        this.event = buf.readEnum(CombatEventType.class);
        if (this.event == CombatEventType.END_COMBAT) {
            this.combatId = buf.readVarInt();
            this.ticks = buf.readInt();
        } else if (this.event == CombatEventType.ENTITY_DIED) {
            this.entityId = buf.readVarInt();
            this.ticks = buf.readInt();
            // Strings longer than 32767 are the limit this read accepts for the death message.
            this.message = buf.readString(32767);
        }
    }

    @Override
    public void writeTo(PacketBuffer buf) {
        buf.writeEnum(event);
        if (this.event == CombatEventType.END_COMBAT) {
            buf.writeVarInt(this.combatId);
            buf.writeInt(this.ticks);
        } else if (this.event == CombatEventType.ENTITY_DIED) {
            buf.writeVarInt(this.entityId);
            buf.writeInt(this.ticks);
            buf.writeString(this.message);
        }
    }

    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    @Override
    public void handle(PacketHandler handler) {
        // The cast throws ClassCastException for a handler that is not also a PacketVisitor.
        handle((PacketVisitor) handler);
    }
}
