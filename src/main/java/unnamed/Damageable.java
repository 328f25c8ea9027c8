/*
 * Contract for applying a float amount of damage to a living target.
 */
package unnamed;

public interface Damageable
{
	void applyDamage(LivingEntity target, float damage);
}
