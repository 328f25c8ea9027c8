/*
 * Carries a GameProfile as a packet, sent as two strings: the UUID text, read with a 36-character
 * limit, then the name, read with a 16-character limit. Dispatch goes to a ClientLoginHandler.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class ProfileTag
implements Packet
{
    private GameProfile profile;
    
    public ProfileTag() {
        super();
    }
    
    public ProfileTag(final GameProfile profile) {
        super();
        this.profile = profile;
    }
    
    @Override
    public void read(final PacketBuffer input) {
        final String s = input.readString(36);
        final String s2 = input.readString(16);
        // UUID.fromString throws IllegalArgumentException when the first string is not in UUID
        // form.
        final UUID fromString = UUID.fromString(s);
        this.profile = new GameProfile(fromString, s2);
    }
    
    @Override
    public void write(final PacketBuffer output) {
        final UUID id = this.profile.getId();
        // A profile with no id is sent as an empty string.
        output.writeString((id == null) ? "" : id.toString());
        output.writeString(this.profile.getName());
    }
    
    public void accept(final ClientLoginHandler visitor) {
        visitor.visit(this);
    }
    
    public GameProfile getProfile() {
        return this.profile;
    }
    
    @Override
    public void accept(final PacketHandler visitor) {
        this.accept((ClientLoginHandler)visitor);
    }
}
