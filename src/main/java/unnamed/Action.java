/*
 * Lists the three entity use actions that UseEntityPacket reads and writes.
 */
package unnamed;

public enum Action {

	INTERACT,
	
	
	ATTACK,
	
	
	INTERACT_AT
	
}
