/*
 * Carries a login profile of which only the name is sent, and hands it to the server-side login
 * handler.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class LoginStartPacket implements Packet {

	private GameProfile profile;

	public LoginStartPacket() {
		
	}
	public LoginStartPacket(GameProfile profile) {
		this.profile = profile;
	}
	
	@Override
	public void read(PacketBuffer buf) {
		// Only the name is on the wire, so the rebuilt profile has a null id.
		profile = new GameProfile(null, buf.readString(16));
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeString(profile.getName());
	}

	public void handle(ServerLoginHandler handler) {
		handler.visit(this);
	}

	// Dispatches to the server-side login handler this packet is meant for
	@Override
	public void handle(PacketHandler buf) {
		// The cast throws ClassCastException for a non-server handler.
		handle((ServerLoginHandler) buf);
	}
	
	public GameProfile getProfile() {
		return profile;
	}

}
