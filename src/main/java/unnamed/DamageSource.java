/*
 * Describes a kind of damage by a type name plus flags, and builds its death message. Shared
 * constants cover damage with no entity behind it. Static factories make fresh instances, wrapping
 * an attacker, or a projectile and its shooter, in subclasses. Both then chain setters that each
 * set one flag and return the same object. Callers read the flags through the is/get methods, and
 * buildMessage turns the type name into a translation key. Setter names do not always match the
 * field they set, so read each body before relying on one.
 */
package unnamed;

/**
 * A class for all types of damage source.
 */
public class DamageSource {
	/**
	 * Each constant is a single shared instance handed to every caller, so calling a public setter
	 * on one changes it for all users.
	 */
	public static DamageSource FIRE = new DamageSource("inFire").setFireDamage();
	public static DamageSource LIGHTNING_BOLT = new DamageSource("lightningBolt");
	/**
	 * setBypassesInvulnerability here sets bypassesArmor and zero exhaustion;
	 * bypassesInvulnerability itself stays false.
	 */
	public static DamageSource ON_FIRE = new DamageSource("onFire").setBypassesInvulnerability().setFireDamage();
	public static DamageSource LAVA = new DamageSource("lava").setFireDamage();
	public static DamageSource IN_WALL = new DamageSource("inWall").setBypassesInvulnerability();
	public static DamageSource DROWN = new DamageSource("drown").setBypassesInvulnerability();
	/**
	 * STARVE ends with bypassesArmor and isAbsolute true and exhaustion 0, since both setters zero
	 * it.
	 */
	public static DamageSource STARVE = new DamageSource("starve").setBypassesInvulnerability().setAbsolute();
	public static DamageSource CACTUS = new DamageSource("cactus");
	public static DamageSource FALL = new DamageSource("fall").setBypassesInvulnerability();
	/**
	 * Of the constants, only OUT_OF_WORLD calls setBypassesInvulnerabilityOnly, so it alone has
	 * both bypassesArmor and bypassesInvulnerability true.
	 */
	public static DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld").setBypassesInvulnerability().setBypassesInvulnerabilityOnly();
	public static DamageSource GENERIC = new DamageSource("generic").setBypassesInvulnerability();
	/**
	 * MAGIC ends with bypassesArmor, canBeBlocked and zero exhaustion.
	 */
	public static DamageSource MAGIC = new DamageSource("magic").setBypassesInvulnerability().setCanBeBlocked();
	public static DamageSource WITHER = new DamageSource("wither").setBypassesInvulnerability();
	public static DamageSource ANVIL = new DamageSource("anvil");
	public static DamageSource FALLING_BLOCK = new DamageSource("fallingBlock");
	/**
	 * Set by setBypassesInvulnerability, not by setBypassesArmor, which sets usesArmorRatio
	 * instead.
	 */
	private boolean bypassesArmor;
	private boolean bypassesInvulnerability;
	private boolean isAbsolute;
	/**
	 * Starts at 0.3 in the constructor and drops to 0 in setBypassesInvulnerability or
	 * setAbsolute; nothing here raises it again.
	 */
	private float exhaustion;
	private boolean fireDamage;
	private boolean scalesWithDifficulty;
	private boolean usesArmorRatio;
	private boolean canBeBlocked;
	private boolean isExplosion;
	/**
	 * The name of the damage source.
	 */
	public String damageType;

	public static DamageSource mobAttack(final LivingEntity
			mobEntity) {
		// Each call builds a new EntityDamage typed "mob" with no flags set here.
		return new EntityDamage("mob", mobEntity);
	}

	public static DamageSource playerAttack(final Player
			player) {
		return new EntityDamage("player", player);
	}

	public static DamageSource arrow(final ArrowEntity arrow, final Entity
			shooter) {
		// Of the flags, an arrow gets only scalesWithDifficulty.
		return new IndirectEntityDamageSource("arrow", arrow, shooter).setScalesWithDifficulty();
	}

	public static DamageSource fireball(final Fireball fireball, final Entity
			shooter) {
		// With no shooter, the fireball is passed as both entities and the type becomes "onFire",
		// so the death message uses the onFire keys; both branches set fire damage and difficulty
		// scaling.
		return shooter == null ? new IndirectEntityDamageSource("onFire", fireball, fireball).setFireDamage().setScalesWithDifficulty() : new IndirectEntityDamageSource("fireball", fireball, shooter).setFireDamage().setScalesWithDifficulty();
	}

	public static DamageSource thrown(final Entity
			item, final Entity livingEntity) {
		return new IndirectEntityDamageSource("thrown", item, livingEntity).setScalesWithDifficulty();
	}

	public static DamageSource indirectMagic(final Entity
			source, final Entity attacker) {
		// Gets the same bypassesArmor, zero-exhaustion and canBeBlocked flags as MAGIC.
		return new IndirectEntityDamageSource("indirectMagic", source, attacker).setBypassesInvulnerability().setCanBeBlocked();
	}

	public static DamageSource thorns(final Entity
			entityIn) {
		return new EntityDamage("thorns", entityIn).shorten().setCanBeBlocked();
	}

	public static DamageSource explosion(final Explosion
			explosionIn) {
		// If explosionIn or its exploder is null, a plain "explosion" source with no entity is
		// built; otherwise "explosion.player" carries the exploder. Both set usesArmorRatio and
		// isExplosion.
		return explosionIn != null && explosionIn.getExploder() != null ? new EntityDamage("explosion.player", explosionIn.getExploder()).setBypassesArmor().setExplosion() : new DamageSource("explosion").setBypassesArmor().setExplosion();
	}

	/**
	 * Whether this damage source is scaled with difficulty.
	 */
	public boolean isScalesWithDifficulty() {
		return this.scalesWithDifficulty;
	}

	public DamageSource setScalesWithDifficulty() {
		this.scalesWithDifficulty = true;
		return this;
	}

	public boolean isExplosionSource() {
		return this.isExplosion;
	}

	public DamageSource setExplosion() {
		this.isExplosion = true;
		return this;
	}

	public boolean isBypassesArmor() {
		return this.bypassesArmor;
	}

	public float getExhaustion() {
		return this.exhaustion;
	}

	public boolean isBypassesInvulnerability() {
		return this.bypassesInvulnerability;
	}

	public boolean isAbsolute() {
		return this.isAbsolute;
	}

	/**
	 * Protected, so instances come only from the constants, factories or subclasses.
	 */
	protected DamageSource(final String damageType) {
		this.exhaustion = 0.3F;
		this.damageType = damageType;
	}

	/**
	 * Returns the Entity responsible for this damage, if any.
	 */
	public Entity getSourceOfDamage() {
		// Defers to getEntity, so a subclass overriding getEntity changes both results.
		return this.getEntity();
	}

	/**
	 * Returns the entity responsible for this damage; a plain damage source has none.
	 */
	public Entity getEntity() {
		return null;
	}

	/**
	 * Marks this damage as bypassing armor; it then causes no exhaustion.
	 */
	protected DamageSource setBypassesInvulnerability() {
		this.bypassesArmor = true;
		this.exhaustion = 0.0F;
		return this;
	}

	protected DamageSource setBypassesInvulnerabilityOnly() {
		this.bypassesInvulnerability = true;
		return this;
	}

	/**
	 * Marks this damage as absolute; it then causes no exhaustion.
	 */
	protected DamageSource setAbsolute() {
		this.isAbsolute = true;
		this.exhaustion = 0.0F;
		return this;
	}

	/**
	 * Marks this damage source as fire damage.
	 */
	protected DamageSource setFireDamage() {
		this.fireDamage = true;
		return this;
	}

	public ChatComponent buildMessage(final LivingEntity
			entityLivingBaseIn) {
		// The attacker is read from the victim, not from this source's getEntity.
		LivingEntity attacker = entityLivingBaseIn.getAttackingEntity();
		// For example, damageType "lava" gives "death.attack.lava" and the attacker key
		// "death.attack.lava.player".
		String s = "death.attack." + this.damageType;
		final String s1 = s + ".player";
		// The two-argument ".player" form is used only when an attacker exists and I18n.canTranslate
		// accepts that key; otherwise only the victim is named.
		return attacker != null && I18n.canTranslate(s1) ? new TranslatableComponent(s1, entityLivingBaseIn.getDisplayName(), attacker.getDisplayName()) : new TranslatableComponent(s, entityLivingBaseIn.getDisplayName());
	}

	/**
	 * Whether this damage source is fire damage.
	 */
	public boolean isFireDamage() {
		return this.fireDamage;
	}

	/**
	 * Gets the name of this damage source, used in the translation file for death messages.
	 */
	public String getDamageType() {
		return this.damageType;
	}

	public DamageSource setBypassesArmor() {
		// Sets usesArmorRatio only; bypassesArmor is left unchanged.
		this.usesArmorRatio = true;
		return this;
	}

	public boolean isUsesArmorRatio() {
		return this.usesArmorRatio;
	}

	public boolean isCanBeBlocked() {
		return this.canBeBlocked;
	}

	public DamageSource setCanBeBlocked() {
		this.canBeBlocked = true;
		return this;
	}

	public boolean isMagic() {
		// True only when the entity is a Player in creative mode; a null entity gives false
		// because instanceof fails on null.
		final Entity entity = this.getEntity();
		return entity instanceof Player && ((Player)entity).capabilities.isCreativeMode;
	}

	/**
	 * The same object as FALL, not a copy.
	 */
	public static final DamageSource fall = FALL;

	public static DamageSource causePlayerDamage(final Player player) {
		// These three wrappers pass straight through, so causeIndirectDamage makes a "thrown"
		// source.
		return playerAttack(player);
	}

	public static DamageSource causeMobDamage(final LivingEntity mob) {
		return mobAttack(mob);
	}

	public static DamageSource causeIndirectDamage(final Entity source, final Entity attacker) {
		return thrown(source, attacker);
	}

	public boolean isExplosion() {
		// Gives the same result as isExplosionSource.
		return this.isExplosionSource();
	}
}
