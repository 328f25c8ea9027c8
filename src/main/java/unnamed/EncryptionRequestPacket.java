/*
 * Carries a server id, a public key and a verify token between the two sides. read and write
 * handle these fields in the same order so both ends stay aligned.
 */
package unnamed;

import java.security.PublicKey;

public class EncryptionRequestPacket implements Packet {

	private String serverId;
	private PublicKey publicKey;
	private byte[] verifyToken;
	
	public EncryptionRequestPacket() {
		
	}

	public EncryptionRequestPacket(String serverId, PublicKey publicKey, byte[] verifyToken) {
		this.serverId = serverId;
		this.publicKey = publicKey;
		this.verifyToken = verifyToken;
	}
	
	@Override
	public void read(PacketBuffer buf) {
		serverId = buf.readString(20);
		// The key crosses the wire as its encoded bytes and is rebuilt here, matching the
		// getEncoded call in write.
		publicKey = CryptUtil.decodePublicKey(buf.readByteArray());
		verifyToken = buf.readByteArray();
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeString(serverId);
		byte[] encoded = publicKey.getEncoded();
		buf.writeByteArray(encoded);
		buf.writeByteArray(verifyToken);
	}

	public void handle(ClientLoginHandler handler) {
		handler.visit(this);
	}
	
	public String getServerId() {
		return serverId;
	}
	
	public PublicKey getPublicKey() {
		return publicKey;
	}
	
	public byte[] getVerifyToken() {
		return verifyToken;
	}

	// Dispatches to the client-side login handler this packet is meant for
	@Override
	public void handle(PacketHandler handler) {
		// The cast throws ClassCastException for any handler that is not a ClientLoginHandler.
		handle((ClientLoginHandler) handler);
	}

}
