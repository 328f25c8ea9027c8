/*
 * Mutable holder for a chat description, player status, protocol version and a favicon string,
 * each set and read through paired accessors; getDetails and getPlayers both return the same
 * player status field.
 */
package unnamed;

public class SlotHolder {
	
	
	private ChatComponent slotA;
	
	
	private StatusPlayers slotB;
	
	
	private ProtocolInfo slotC;
	
	
	private String label;
	
	
	public ChatComponent getDescription() { return slotA; }
	public void setDescription(ChatComponent slotA) { this.slotA = slotA; }
	
	public StatusPlayers getPlayers() { return slotB; }
	public void setPlayers(StatusPlayers slotB) { this.slotB = slotB; }
	
	public ProtocolInfo getVersion() { return slotC; }
	public void setVersion(ProtocolInfo slotC) { this.slotC = slotC; }
	
	
	public void setFavicon(String label) { this.label = label; }
	public String getFavicon() { return label; }

	public StatusPlayers getDetails() { return slotB; }

}
