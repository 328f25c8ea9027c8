/*
 * Packet describing a change to a named team, where the mode byte decides which fields travel.
 * Modes 0 and 2 carry the display name, prefix, suffix, option flags, name-tag visibility and a
 * color byte. Modes 0, 3 and 4 carry a player-name list, and any other mode sends only the team
 * name and mode. Both constructors and both codec methods branch on the same mode sets, so a new
 * mode must be added consistently in all four places.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;

public class ScoreboardTeamPacket implements Packet {
    private String teamName = "";
    private String displayName = "";
    private String prefix = "";
    private String suffix = "";
    /**
     * Defaults keep unused fields non-null and legal to write: empty strings, the ALWAYS
     * visibility name and color -1.
     */
    private String nameTagVisibility = NameTagVisibility.ALWAYS.name;
    private int color = -1;
    /**
     * Raw collection of player names. write casts each element to String, so only strings may be
     * added.
     */
    private Collection players = Lists.newArrayList();
    private int mode;
    private int friendlyFlags;

    public ScoreboardTeamPacket() {
    }

    public ScoreboardTeamPacket(Team scoreTeam, int mode) {
        this.teamName = scoreTeam.getName();
        this.mode = mode;
        // Mode 2 copies the team's settings but no members, while mode 0 also copies every member
        // below.
        if ((mode == 0) || (mode == 2)) {
            this.displayName = scoreTeam.getDisplayName();
            this.prefix = scoreTeam.getPrefix();
            this.suffix = scoreTeam.getSuffix();
            // Held as an int but written with writeByte, so only the low byte reaches the wire.
            this.friendlyFlags = scoreTeam.packOptions();
            this.nameTagVisibility = scoreTeam.getNameTagVisibility().name;
            this.color = scoreTeam.getCollisionRule().getId();
        }
        if (mode == 0) {
            this.players.addAll(scoreTeam.getMembers());
        }
    }

    public ScoreboardTeamPacket(Team playerTeam, Collection players, int mode) {
        // This constructor serves only modes 3 and 4 and needs at least one name, so an empty join
        // or leave list is rejected here rather than sent.
        if ((mode != 3) && (mode != 4)) {
            throw new IllegalArgumentException("Method must be join or leave for player constructor");
        }
        if ((players == null) || players.isEmpty()) {
            throw new IllegalArgumentException("Players cannot be null/empty");
        }
        this.mode = mode;
        this.teamName = playerTeam.getName();
        this.players.addAll(players);
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.teamName = buffer.readString(16);
        // The mode is read before any optional field because it selects which of the following
        // reads happen, mirroring write.
        this.mode = buffer.readByte();
        if ((this.mode == 0) || (this.mode == 2)) {
            this.displayName = buffer.readString(32);
            this.prefix = buffer.readString(16);
            this.suffix = buffer.readString(16);
            this.friendlyFlags = buffer.readByte();
            this.nameTagVisibility = buffer.readString(32);
            this.color = buffer.readByte();
        }
        if ((this.mode == 0) || (this.mode == 3) || (this.mode == 4)) {
            // Names are appended to the existing collection, so reading into a fresh instance
            // yields exactly len entries, each capped at 40 characters.
            int len = buffer.readVarInt();
            for (int i = 0; i < len; i++) {
                this.players.add(buffer.readString(40));
            }
        }
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeString(this.teamName);
        buffer.writeByte(this.mode);
        if ((this.mode == 0) || (this.mode == 2)) {
            buffer.writeString(this.displayName);
            buffer.writeString(this.prefix);
            buffer.writeString(this.suffix);
            buffer.writeByte(this.friendlyFlags);
            buffer.writeString(this.nameTagVisibility);
            buffer.writeByte(this.color);
        }
        if ((this.mode == 0) || (this.mode == 3) || (this.mode == 4)) {
            buffer.writeVarInt(this.players.size());
            for (Object playerName1 : this.players) {
                String playerName2 = (String) playerName1;
                buffer.writeString(playerName2);
            }
        }
    }

    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public String getTeamName() {
        return this.teamName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public Collection getPlayers() {
        return this.players;
    }

    public int getMode() {
        return this.mode;
    }

    public int getFriendlyFlags() {
        return this.friendlyFlags;
    }

    public int getColor() {
        return this.color;
    }

    public String getNameTagVisibility() {
        return this.nameTagVisibility;
    }

    // Generic entry point; forwards to the client-side handler overload
    @Override
    public void handle(PacketHandler handler) {
        handle((PacketVisitor) handler);
    }
}
