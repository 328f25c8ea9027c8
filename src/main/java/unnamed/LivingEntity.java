package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An entity with health, attributes, potion effects and a body that walks: health lives in the
 * data watcher (id 6) and is kept between 0 and the maximum-health attribute; a hit makes the
 * entity invulnerable for half of maxHurtResistantTime unless it is harder than the last one.
 */
public abstract class LivingEntity extends Entity {
    private AttributeMap attributeMap;
    private final Map<Integer, PotionEffect> activePotionsMap = new HashMap<>();
    public int hurtTime;
    public int maxHurtTime;
    public float attackedAtYaw;
    public int deathTime;
    public float prevSwingProgress;
    public float swingProgress;
    public boolean isSwingInProgress;
    public int swingProgressInt;
    public float prevLimbSwingAmount;
    public float limbSwingAmount;
    public float limbSwing;
    public int maxHurtResistantTime = 20;
    public float renderYawOffset;
    public float prevRenderYawOffset;
    public float rotationYawHead;
    public float prevRotationYawHead;
    public float jumpMovementFactor = 0.02F;
    public float moveStrafing;
    public float moveForward;
    protected float randomYawVelocity;
    protected boolean isJumping;
    private int jumpTicks;
    private float landMovementFactor;
    protected Player attackingPlayer;
    protected int recentlyHit;
    private LivingEntity revengeTarget;
    private int revengeTimer;
    protected float lastDamage;
    private float absorptionAmount;
    /** Ticks since the entity was last hurt or near a player; mobs far away despawn by it. */
    protected int entityAge;

    public LivingEntity(World world) {
        super(world);
        this.applyEntityAttributes();
        this.setHealth(this.getMaxHealth());
        this.preventSpawn = true;
        this.setPosition(this.posX, this.posY, this.posZ);
        this.rotationYaw = (float) (Math.random() * Math.PI * 2.0D);
        this.rotationYawHead = this.rotationYaw;
        this.stepHeight = 0.6F;
    }

    @Override
    protected void entityInit() {
        this.dataWatcher.addObject(6, 1.0F);
        this.dataWatcher.addObject(7, 0);
        this.dataWatcher.addObject(8, (byte) 0);
        this.dataWatcher.addObject(9, (byte) 0);
    }

    protected void applyEntityAttributes() {
        this.getAttributeMap().registerAttribute(SharedMonsterAttributes.MAX_HEALTH);
        this.getAttributeMap().registerAttribute(SharedMonsterAttributes.KNOCKBACK_RESISTANCE);
        this.getAttributeMap().registerAttribute(SharedMonsterAttributes.MOVEMENT_SPEED);
    }

    public AttributeMap getAttributeMap() {
        if (this.attributeMap == null) {
            this.attributeMap = new ServersideAttributeMap();
        }
        return this.attributeMap;
    }

    public AttributeInstance getAttributeInstance(Attribute attribute) {
        return this.getAttributeMap().getInstance(attribute);
    }

    public AttributeInstance getEntityAttribute(Attribute attribute) {
        return this.getAttributeInstance(attribute);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return this.getAttributeInstance(attribute);
    }

    public final float getHealth() {
        return this.dataWatcher.getWatchableObjectFloat(6);
    }

    public void setHealth(float health) {
        this.dataWatcher.updateObject(6, MathHelper.clamp(health, 0.0F, this.getMaxHealth()));
    }

    public final float getMaxHealth() {
        return (float) this.getAttributeInstance(SharedMonsterAttributes.MAX_HEALTH).getAttributeValue();
    }

    public void heal(float amount) {
        float health = this.getHealth();
        if (health > 0.0F) {
            this.setHealth(health + amount);
        }
    }

    public float getAbsorptionAmount() {
        return this.absorptionAmount;
    }

    public void setAbsorptionAmount(float amount) {
        this.absorptionAmount = Math.max(0.0F, amount);
    }

    @Override
    public boolean isEntityAlive() {
        return !this.dead && this.getHealth() > 0.0F;
    }

    public boolean isChild() {
        return false;
    }

    /** A living entity can be hit (and picked by a look) while it is alive. */
    @Override
    public boolean canBeCollidedWith() {
        return !this.dead;
    }

    public boolean isServerWorld() {
        return !this.world.isRemote;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.updateArmSwingProgress();
        this.onLivingUpdate();
        // The body turns toward the way it moves, and toward the look while swinging an arm.
        double dx = this.posX - this.prevX;
        double dz = this.posZ - this.prevZ;
        float moved = (float) (dx * dx + dz * dz);
        float bodyYaw = this.renderYawOffset;
        if (moved > 0.0025F) {
            bodyYaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        }
        if (this.swingProgress > 0.0F) {
            bodyYaw = this.rotationYaw;
        }
        this.updateRenderYaw(bodyYaw, moved);
        this.updateFromDataWatcher();
    }

    /** Turns the body toward the given yaw, keeping the head within 75 degrees of it. */
    protected float updateRenderYaw(float bodyYaw, float moved) {
        this.renderYawOffset += MathHelper.wrapDegrees(bodyYaw - this.renderYawOffset) * 0.3F;
        float headTurn = MathHelper.wrapDegrees(this.rotationYaw - this.renderYawOffset);
        if (headTurn < -75.0F) {
            this.renderYawOffset = this.rotationYaw + 75.0F;
        } else if (headTurn > 75.0F) {
            this.renderYawOffset = this.rotationYaw - 75.0F;
        }
        return moved;
    }

    /** Called at the end of every update, after the watched values may have changed. */
    public void updateFromDataWatcher() {
    }

    @Override
    public void onEntityUpdate() {
        this.prevSwingProgress = this.swingProgress;
        super.onEntityUpdate();
        if (this.isEntityAlive() && this.isEntityInsideOpaqueBlock()) {
            this.attackEntityFrom(DamageSource.IN_WALL, 1.0F);
        }
        if (this.isEntityAlive() && this.world.getBlockState(new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ)).getBlock().getMaterial() == Material.WATER) {
            // With the eyes under water, twenty ticks without air cost two points of health.
            this.setAir(this.getAir() - 1);
            if (this.getAir() == -20) {
                this.setAir(0);
                this.attackEntityFrom(DamageSource.DROWN, 2.0F);
            }
            this.extinguish();
        } else {
            this.setAir(300);
        }
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        if (this.getHealth() <= 0.0F) {
            this.onDeathUpdate();
        }
        if (this.recentlyHit > 0) {
            --this.recentlyHit;
        } else {
            this.attackingPlayer = null;
        }
        if (this.revengeTarget != null && (!this.revengeTarget.isEntityAlive() || this.ticksExisted - this.revengeTimer > 100)) {
            this.setRevengeTarget(null);
        }
        this.updatePotionEffects();
        this.prevRenderYawOffset = this.renderYawOffset;
        this.prevRotationYawHead = this.rotationYawHead;
    }

    /** Counts the death animation; the entity is removed after 20 ticks. */
    protected void onDeathUpdate() {
        ++this.deathTime;
        if (this.deathTime == 20) {
            this.setDead();
        }
    }

    /** Called at the start of every living update. */
    public void updateLiving() {
    }

    public void onLivingUpdate() {
        this.updateLiving();
        if (this.jumpTicks > 0) {
            --this.jumpTicks;
        }
        if (Math.abs(this.motionX) < 0.005D) {
            this.motionX = 0.0D;
        }
        if (Math.abs(this.motionY) < 0.005D) {
            this.motionY = 0.0D;
        }
        if (Math.abs(this.motionZ) < 0.005D) {
            this.motionZ = 0.0D;
        }
        if (this.getHealth() <= 0.0F) {
            this.isJumping = false;
            this.moveStrafing = 0.0F;
            this.moveForward = 0.0F;
            this.randomYawVelocity = 0.0F;
        } else if (this.isServerWorld()) {
            this.updateEntityActionState();
        }
        if (this.isJumping) {
            if (this.isInWater() || this.isInLava()) {
                this.motionY += 0.04D;
            } else if (this.onGround && this.jumpTicks == 0) {
                this.jump();
                this.jumpTicks = 10;
            }
        } else {
            this.jumpTicks = 0;
        }
        this.moveStrafing *= 0.98F;
        this.moveForward *= 0.98F;
        this.randomYawVelocity *= 0.9F;
        this.moveEntityWithHeading(this.moveStrafing, this.moveForward);
        if (!this.world.isRemote) {
            this.pushEntities();
        }
    }

    /** Decides where to go in this tick; mobs run their AI here. */
    protected void updateEntityActionState() {
    }

    /** Pushes the pushable entities that touch this one. */
    protected void pushEntities() {
        List list = this.world.getEntitiesWithinAABBExcludingEntity(this, this.getBoundingBox().expand(0.2D, 0.0D, 0.2D));
        for (Object object : list) {
            Entity entity = (Entity) object;
            if (entity.canBePushed()) {
                this.onCollision(entity);
            }
        }
    }

    protected void onCollision(Entity entity) {
        entity.applyEntityCollision(this);
    }

    public void setJumping(boolean jumping) {
        this.isJumping = jumping;
    }

    protected void jump() {
        this.motionY = 0.42D;
        if (this.isPotionActive(Potion.JUMP)) {
            this.motionY += (this.getActivePotionEffect(Potion.JUMP).getAmplifier() + 1) * 0.1F;
        }
        if (this.isSprinting()) {
            float yaw = this.rotationYaw * 0.017453292F;
            this.motionX -= MathHelper.sin(yaw) * 0.2F;
            this.motionZ += MathHelper.cos(yaw) * 0.2F;
        }
        this.needsSync = true;
    }

    public float getAIMoveSpeed() {
        return this.landMovementFactor;
    }

    public void setAIMoveSpeed(float speed) {
        this.landMovementFactor = speed;
    }

    /**
     * Moves by the wanted strafe and forward input: in water and lava with their drag, otherwise
     * with the friction of the block below (or the air), and gravity.
     */
    public void moveEntityWithHeading(float strafe, float forward) {
        if (this.isInWater()) {
            double startY = this.posY;
            this.moveFlying(strafe, forward, 0.02F);
            this.move(this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.8D;
            this.motionY *= 0.8D;
            this.motionZ *= 0.8D;
            this.motionY -= 0.02D;
            this.climbOutOfLiquid(startY);
        } else if (this.isInLava()) {
            double startY = this.posY;
            this.moveFlying(strafe, forward, 0.02F);
            this.move(this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.5D;
            this.motionY *= 0.5D;
            this.motionZ *= 0.5D;
            this.motionY -= 0.02D;
            this.climbOutOfLiquid(startY);
        } else {
            float friction = 0.91F;
            if (this.onGround) {
                friction = this.getBlockBelow().slipperiness * 0.91F;
            }
            // On the ground the push grows as friction shrinks, so the top speed stays the same.
            float push = 0.16277136F / (friction * friction * friction);
            float speed = this.onGround ? this.getAIMoveSpeed() * push : this.jumpMovementFactor;
            this.moveFlying(strafe, forward, speed);
            friction = 0.91F;
            if (this.onGround) {
                friction = this.getBlockBelow().slipperiness * 0.91F;
            }
            // On a ladder or a vine it slides down slowly, and climbs what it walks into.
            boolean climbing = this.canClimbOnCollision();
            if (climbing && this.motionY < -0.15D) {
                this.motionY = -0.15D;
            }
            this.move(this.motionX, this.motionY, this.motionZ);
            if (climbing && this.isCollidedHorizontally) {
                this.motionY = 0.2D;
            }
            this.motionY -= 0.08D;
            this.motionY *= 0.98D;
            this.motionX *= friction;
            this.motionZ *= friction;
        }
        this.prevLimbSwingAmount = this.limbSwingAmount;
        double dx = this.posX - this.prevX;
        double dz = this.posZ - this.prevZ;
        float moved = MathHelper.sqrt(dx * dx + dz * dz) * 4.0F;
        if (moved > 1.0F) {
            moved = 1.0F;
        }
        this.limbSwingAmount += (moved - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;
    }

    private Block getBlockBelow() {
        return this.world.getBlockState(new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.getBoundingBox().minY) - 1, MathHelper.floor(this.posZ))).getBlock();
    }

    /** Lets a swimmer that bumps into a ledge hop out of the liquid. */
    private void climbOutOfLiquid(double startY) {
        if (this.isCollidedHorizontally && this.getCollidingBoxes(this.getBoundingBox().offset(this.motionX, this.motionY + 0.6D - this.posY + startY, this.motionZ)).isEmpty()) {
            this.motionY = 0.3D;
        }
    }

    public void swingItem() {
        if (!this.isSwingInProgress || this.swingProgressInt >= 3 || this.swingProgressInt < 0) {
            this.swingProgressInt = -1;
            this.isSwingInProgress = true;
        }
    }

    /** An arm swing takes six ticks. */
    protected void updateArmSwingProgress() {
        if (this.isSwingInProgress) {
            ++this.swingProgressInt;
            if (this.swingProgressInt >= 6) {
                this.swingProgressInt = 0;
                this.isSwingInProgress = false;
            }
        } else {
            this.swingProgressInt = 0;
        }
        this.swingProgress = this.swingProgressInt / 6.0F;
    }

    public float getSwingProgress(float partialTicks) {
        float delta = this.swingProgress - this.prevSwingProgress;
        if (delta < 0.0F) {
            ++delta;
        }
        return this.prevSwingProgress + delta * partialTicks;
    }

    /** How far its current animation has gone, from 0 to 1: its swing (ModelCreature's spikes follow it). */
    public float getAnimationProgress(float partialTicks) {
        return this.getSwingProgress(partialTicks);
    }

    /** The phase of its walk between the last tick and this one, which models swing limbs by. */
    public float getWalkPhase(float partialTicks) {
        return this.limbSwing - this.limbSwingAmount * (1.0F - partialTicks);
    }

    /** The entity it attacks; only a mob (EntityLiving) has one. */
    public LivingEntity getTarget() {
        return null;
    }

    public boolean hasTarget() {
        return this.getTarget() != null;
    }

    /**
     * Takes damage: nothing on the client or while dead; during the invulnerable time only the
     * part above the last hit counts. A full hit knocks the entity back from the attacker.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source) || this.world.isRemote) {
            return false;
        }
        this.entityAge = 0;
        if (this.getHealth() <= 0.0F) {
            return false;
        }
        if (source.isFireDamage() && this.isPotionActive(Potion.FIRE_RESISTANCE)) {
            return false;
        }
        this.limbSwingAmount = 1.5F;
        boolean fullHit = true;
        if (this.hurtResistantTime > this.maxHurtResistantTime / 2.0F) {
            if (amount <= this.lastDamage) {
                return false;
            }
            this.damageEntity(source, amount - this.lastDamage);
            this.lastDamage = amount;
            fullHit = false;
        } else {
            this.lastDamage = amount;
            this.hurtResistantTime = this.maxHurtResistantTime;
            this.damageEntity(source, amount);
            this.hurtTime = this.maxHurtTime = 10;
        }
        this.attackedAtYaw = 0.0F;
        Entity attacker = source.getEntity();
        if (attacker != null) {
            if (attacker instanceof LivingEntity) {
                this.setRevengeTarget((LivingEntity) attacker);
            }
            if (attacker instanceof Player) {
                this.recentlyHit = 100;
                this.attackingPlayer = (Player) attacker;
            }
        }
        if (fullHit) {
            this.world.setEntityState(this, (byte) 2);
            if (source != DamageSource.DROWN) {
                this.setBeenAttacked();
            }
            if (attacker != null) {
                double dx = attacker.posX - this.posX;
                double dz = attacker.posZ - this.posZ;
                while (dx * dx + dz * dz < 1.0E-4D) {
                    dx = (Math.random() - Math.random()) * 0.01D;
                    dz = (Math.random() - Math.random()) * 0.01D;
                }
                this.attackedAtYaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI - this.rotationYaw);
                this.knockBack(attacker, amount, dx, dz);
            } else {
                this.attackedAtYaw = (int) (Math.random() * 2.0D) * 180;
            }
        }
        if (this.getHealth() <= 0.0F) {
            this.onDeath(source);
        }
        return true;
    }

    /** Takes the damage from absorption first, then from health; resistance lowers it first. */
    protected void damageEntity(DamageSource source, float amount) {
        if (this.isPotionActive(Potion.RESISTANCE) && source != DamageSource.OUT_OF_WORLD) {
            // A fifth less per level.
            int level = this.getActivePotionEffect(Potion.RESISTANCE).getAmplifier() + 1;
            amount = Math.max(amount * (25 - level * 5) / 25.0F, 0.0F);
        }
        float left = Math.max(amount - this.getAbsorptionAmount(), 0.0F);
        this.setAbsorptionAmount(this.getAbsorptionAmount() - (amount - left));
        if (left != 0.0F) {
            this.setHealth(this.getHealth() - left);
        }
    }

    /** Pushes the entity away from the attacker, less with knockback resistance. */
    public void knockBack(Entity attacker, float strength, double dx, double dz) {
        if (this.random.nextDouble() >= this.getAttributeInstance(SharedMonsterAttributes.KNOCKBACK_RESISTANCE).getAttributeValue()) {
            this.needsSync = true;
            double length = Math.sqrt(dx * dx + dz * dz);
            double push = 0.4D;
            this.motionX /= 2.0D;
            this.motionY /= 2.0D;
            this.motionZ /= 2.0D;
            this.motionX -= dx / length * push;
            this.motionY += push;
            this.motionZ -= dz / length * push;
            if (this.motionY > 0.4D) {
                this.motionY = 0.4D;
            }
        }
    }

    public void onDeath(DamageSource source) {
        if (!this.world.isRemote) {
            this.dropFewItems(this.recentlyHit > 0, 0);
        }
        this.world.setEntityState(this, (byte) 3);
    }

    protected void dropFewItems(boolean recentlyHit, int looting) {
    }

    public void setRevengeTarget(LivingEntity target) {
        this.revengeTarget = target;
        this.revengeTimer = this.ticksExisted;
    }

    public LivingEntity getRevengeTarget() {
        return this.revengeTarget;
    }

    public int getRevengeTimer() {
        return this.revengeTimer;
    }

    /** The player that hit this recently, or else the entity it takes revenge on. */
    public LivingEntity getAttackingEntity() {
        return this.attackingPlayer != null ? this.attackingPlayer : this.revengeTarget;
    }

    public boolean isPotionActive(Potion potion) {
        return this.activePotionsMap.containsKey(potion.id);
    }

    public boolean isPotionActive(int potionId) {
        return this.activePotionsMap.containsKey(potionId);
    }

    public PotionEffect getActivePotionEffect(Potion potion) {
        return this.activePotionsMap.get(potion.id);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return this.activePotionsMap.values();
    }

    /** Starts an effect, or combines it with the running one of the same potion. */
    public void addPotionEffect(PotionEffect effect) {
        PotionEffect running = this.activePotionsMap.get(effect.getPotionId());
        Potion potion = Potion.potionTypes[effect.getPotionId()];
        if (running != null) {
            potion.removeAttributesModifiersFromEntity(this, running.getAmplifier());
            running.combine(effect);
            potion.applyAttributesModifiersToEntity(this, running.getAmplifier());
        } else {
            this.activePotionsMap.put(effect.getPotionId(), effect);
            potion.applyAttributesModifiersToEntity(this, effect.getAmplifier());
            this.updateInvisibility();
        }
    }

    public void addEffect(PotionEffect effect) {
        this.addPotionEffect(effect);
    }

    public void add(PotionEffect effect) {
        this.addPotionEffect(effect);
    }

    public void removePotionEffect(int potionId) {
        PotionEffect effect = this.activePotionsMap.remove(potionId);
        if (effect != null) {
            Potion.potionTypes[potionId].removeAttributesModifiersFromEntity(this, effect.getAmplifier());
            this.updateInvisibility();
        }
    }

    public void clearActivePotions() {
        for (Integer id : new ArrayList<>(this.activePotionsMap.keySet())) {
            this.removePotionEffect(id);
        }
    }

    /** Counts every effect down; on the server an effect that ran out is removed. */
    protected void updatePotionEffects() {
        Iterator<Integer> iterator = this.activePotionsMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            PotionEffect effect = this.activePotionsMap.get(id);
            if (!effect.onUpdate(this) && !this.world.isRemote) {
                iterator.remove();
                Potion.potionTypes[id].removeAttributesModifiersFromEntity(this, effect.getAmplifier());
                this.updateInvisibility();
            }
        }
    }

    /** Called when an effect starts or ends; no potion here makes invisible, so it stays as set. */
    protected void updateInvisibility() {
    }

    public ItemStack getHeldItem() {
        return this.getEquipmentInSlot(0);
    }

    /** Armour slot 0 (boots) to 3 (helmet). */
    public ItemStack getCurrentArmor(int slot) {
        return this.getEquipmentInSlot(slot + 1);
    }

    public ItemStack getArmorStack(int slot) {
        return this.getCurrentArmor(slot);
    }

    public ItemStack getEquipment(int slot) {
        return this.getEquipmentInSlot(slot);
    }

    public void renderBrokenItemStack(ItemStack stack) {
        this.playSound("random.break", 0.8F, 0.8F + this.random.nextFloat() * 0.4F);
    }

    /** Whether nothing solid lies between the eyes of this entity and those of the other. */
    public boolean canSee(Entity other) {
        return this.world.rayTraceBlocks(new Vec3(this.posX, this.posY + this.getEyeHeight(), this.posZ), new Vec3(other.posX, other.posY + other.getEyeHeight(), other.posZ)) == null;
    }

    public boolean isLeashed() {
        return false;
    }

    public Entity getLeashHolder() {
        return null;
    }

    public Team getTeam() {
        return this.world.getScoreboard().getPlayerTeam(this.getUniqueID().toString());
    }

    public Team getTeamData() {
        return this.getTeam();
    }

    public boolean isOnSameTeam(LivingEntity other) {
        Team team = this.getTeam();
        return team != null && team.isSameNode(other.getTeam());
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        tag.setFloat("HealF", this.getHealth());
        tag.setShort("HurtTime", (short) this.hurtTime);
        tag.setInteger("HurtByTimestamp", this.revengeTimer);
        tag.setShort("DeathTime", (short) this.deathTime);
        tag.setFloat("AbsorptionAmount", this.getAbsorptionAmount());
        if (!this.activePotionsMap.isEmpty()) {
            ListTag effects = new ListTag();
            for (PotionEffect effect : this.activePotionsMap.values()) {
                effects.add(effect.writeToNBT(new NbtCompound()));
            }
            tag.setTag("ActiveEffects", effects);
        }
        super.writeEntityToNBT(tag);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        if (tag.hasKey("ActiveEffects", 9)) {
            ListTag effects = tag.getTagList("ActiveEffects", 10);
            for (int i = 0; i < effects.tagCount(); ++i) {
                PotionEffect effect = PotionEffect.readFromNBT(effects.getCompoundTagAt(i));
                if (effect != null) {
                    this.activePotionsMap.put(effect.getPotionId(), effect);
                    Potion.potionTypes[effect.getPotionId()].applyAttributesModifiersToEntity(this, effect.getAmplifier());
                }
            }
        }
        this.setAbsorptionAmount(tag.getFloat("AbsorptionAmount"));
        this.setHealth(tag.getFloat("HealF"));
        this.hurtTime = tag.getShort("HurtTime");
        this.deathTime = tag.getShort("DeathTime");
        this.revengeTimer = tag.getInteger("HurtByTimestamp");
        super.readEntityFromNBT(tag);
    }

    private CombatTracker combatTracker;

    /** The armour points the entity has; none by default. */
    public int getArmorColor() {
        return 0;
    }

    /** Whether the entity cannot move now: when it is dead. */
    protected boolean isAngry() {
        return this.getHealth() <= 0.0F;
    }

    /** A slide down a ladder or a vine is no fall. */
    @Override
    protected void updateFallState(double y, boolean onGround, Block block, BlockPos pos) {
        if (this.canClimbOnCollision()) {
            this.fallDistance = 0.0F;
        }
        super.updateFallState(y, onGround, block, pos);
    }

    /** Whether the entity is on something it climbs: a ladder or a vine. */
    public boolean canClimbOnCollision() {
        Block block = this.world.getBlockState(new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.boundingBox.minY), MathHelper.floor(this.posZ))).getBlock();
        return block == Blocks.LADDER || block == Blocks.VINE;
    }

    public void setMoveForward(float forward) {
        this.moveForward = forward;
    }

    public CombatTracker getCombatTracker() {
        if (this.combatTracker == null) {
            this.combatTracker = new CombatTracker(this);
        }
        return this.combatTracker;
    }

    public boolean canEntityBeSeen(Entity other) {
        return this.canSee(other);
    }

    /** The kind of creature it is, which some weapons do more harm to. */
    public CreatureAttribute getMonsterType() {
        return CreatureAttribute.UNDEFINED;
    }

    /** The name tag the entity was given, or an empty string. */
    public String getNameTagText() {
        return this.getCustomNameTag();
    }

    /**
     * Whether the viewer cannot see this entity: it is invisible, and the viewer is not on its
     * team, or the team does not let its members see invisible teammates.
     */
    public boolean isRenderingViewer(Player viewer) {
        if (!this.isInvisible()) {
            return false;
        }
        Team team = this.getTeam();
        return viewer == null || team == null || !team.isSameNode(viewer.getTeam()) || (team.packOptions() & 2) == 0;
    }

    /** The block the entity holds, as a state: its held item's block, or air when it holds none. */
    public BlockState getHeldBlockState() {
        ItemStack held = this.getHeldItem();
        Block block = held == null ? null : Block.getBlockFromItem(held.getItem());
        return (block != null ? block : Blocks.AIR).getDefaultState();
    }

    public float getJumpFactor() {
        return this.getAIMoveSpeed();
    }

    /** Yaw of extra head {@code head}; a mob without heads of its own turns them with its main head. */
    public float getHornYaw(int head) {
        return this.rotationYawHead;
    }

    /** Pitch of extra head {@code head}; follows the main head's pitch. */
    public float getHornPitch(int head) {
        return this.rotationPitch;
    }

    /** The entity's attack strength; ModelSkeleton poses the arms aiming when it is exactly 1. */
    protected int attackStrength;

    public int getAttackStrength() {
        return this.attackStrength;
    }

    /** The number of arrows stuck in the entity: watched value 9, set up in entityInit. */
    public int getArrowCountInEntity() {
        return this.dataWatcher.getWatchableObjectByte(9);
    }

    /** A fall of more than three blocks (more with jump boost) hurts a point for each block beyond. */
    @Override
    public void fall(float distance, float damageMultiplier) {
        super.fall(distance, damageMultiplier);
        int boost = this.isPotionActive(Potion.JUMP) ? this.getActivePotionEffect(Potion.JUMP).getAmplifier() + 1 : 0;
        int damage = MathHelper.ceil((distance - 3.0F - boost) * damageMultiplier);
        if (damage > 0) {
            this.attackEntityFrom(DamageSource.FALL, damage);
        }
    }
}
