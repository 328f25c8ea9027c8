package unnamed;

/**
 * Mutable holder; setters store the given references as is, null included, with no checks.
 */
public class SlotHolder {
	
	
	private ChatComponent slotA;
	
	
	private ServerStatus slotB;
	
	
	private ProtocolInfo slotC;
	
	
	private String label;
	
	
	public ChatComponent getSlotA() { return slotA; }
	public void setSlotA(ChatComponent slotA) { this.slotA = slotA; }
	
	public ServerStatus getSlotB() { return slotB; }
	public void setSlotB(ServerStatus slotB) { this.slotB = slotB; }
	
	public ProtocolInfo getSlotC() { return slotC; }
	public void setSlotC(ProtocolInfo slotC) { this.slotC = slotC; }
	
	
	public void setLabel(String label) { this.label = label; }
	public String getLabel() { return label; }

}
