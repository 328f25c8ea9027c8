package unnamed;

/**
 * The player has joined: its entity id, game mode, dimension, difficulty, the player
 * limit, the world type's name and whether the debug screen is reduced.
 */
public class JoinGamePacket implements Packet<PacketVisitor> {

    private int entityId;
    private int gameMode;
    private byte dimension;
    private int difficulty;
    private int maxPlayers;
    private String worldType;
    private boolean reducedDebugInfo;

    public JoinGamePacket() {
    }

    public JoinGamePacket(int entityId, int gameMode, int dimension, int difficulty, int maxPlayers, String worldType,
            boolean reducedDebugInfo) {
        this.entityId = entityId;
        this.gameMode = gameMode;
        this.dimension = (byte) dimension;
        this.difficulty = difficulty;
        this.maxPlayers = maxPlayers;
        this.worldType = worldType;
        this.reducedDebugInfo = reducedDebugInfo;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readInt();
        this.gameMode = buf.readUnsignedByte();
        this.dimension = buf.readByte();
        this.difficulty = buf.readUnsignedByte();
        this.maxPlayers = buf.readUnsignedByte();
        this.worldType = buf.readString(16);
        this.reducedDebugInfo = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.entityId);
        buf.writeByte(this.gameMode);
        buf.writeByte(this.dimension);
        buf.writeByte(this.difficulty);
        buf.writeByte(this.maxPlayers);
        buf.writeString(this.worldType);
        buf.writeBoolean(this.reducedDebugInfo);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getGameMode() {
        return this.gameMode;
    }

    public byte getDimension() {
        return this.dimension;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public int getMaxPlayers() {
        return this.maxPlayers;
    }

    public String getWorldType() {
        return this.worldType;
    }

    public boolean isReducedDebugInfo() {
        return this.reducedDebugInfo;
    }
}
