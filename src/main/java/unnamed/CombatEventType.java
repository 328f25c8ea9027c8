/*
 * Three combat event kinds: entering combat, ending combat, an entity dying.
 */
package unnamed;

public enum CombatEventType {
	ENTER_COMBAT,
	END_COMBAT,
	ENTITY_DIED;
	
}
