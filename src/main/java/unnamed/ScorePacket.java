package unnamed;

/**
 * A score change: the player's name, the action (0 sets the score, 1 removes it), the
 * objective's name (empty when all of the player's scores go) and, when set, the value.
 */
public class ScorePacket implements Packet<PacketVisitor> {

    private String name = "";
    private String objective = "";
    private int value;
    private int action;

    public ScorePacket() {
    }

    public ScorePacket(Score score) {
        this.name = score.getPlayerName();
        this.objective = score.getObjective().getName();
        this.value = score.getScorePoints();
        this.action = 0;
    }

    public ScorePacket(String name) {
        this.name = name;
        this.action = 1;
    }

    public ScorePacket(String name, ScoreObjective objective) {
        this.name = name;
        this.objective = objective.getName();
        this.action = 1;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.name = buf.readString(40);
        this.action = buf.readByte();
        this.objective = buf.readString(16);
        if (this.action != 1) {
            this.value = buf.readVarInt();
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.name);
        buf.writeByte(this.action);
        buf.writeString(this.objective);
        if (this.action != 1) {
            buf.writeVarInt(this.value);
        }
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public String getName() {
        return this.name;
    }

    public String getObjective() {
        return this.objective;
    }

    public int getValue() {
        return this.value;
    }

    public int getAction() {
        return this.action;
    }
}
