package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One entity as the entity tracker shows it: the players who see it, and what they were last told
 * of its place (in 1/32 blocks), its facing (in 1/256 turns), its equipment and its effects.
 */
public class EntityTrackerEntry {
    public final Entity trackedEntity;
    /** How far from the entity, along x and along z, a player sees it. */
    private final int range;
    /** Every how many ticks its moves are sent. */
    private final int frequency;
    public final Set<TrackedEntity> trackingPlayers = Sets.newHashSet();
    private int lastX;
    private int lastY;
    private int lastZ;
    private int lastYaw;
    private int lastPitch;
    private int lastHeadYaw;
    private final ItemStack[] lastEquipment = new ItemStack[5];
    private final Map<Integer, PotionEffect> lastEffects = Maps.newHashMap();
    private int ticks;

    public EntityTrackerEntry(Entity entity, int range, int frequency) {
        this.trackedEntity = entity;
        this.range = range;
        this.frequency = frequency;
        this.lastX = MathHelper.floor(entity.posX * 32.0D);
        this.lastY = MathHelper.floor(entity.posY * 32.0D);
        this.lastZ = MathHelper.floor(entity.posZ * 32.0D);
        this.lastYaw = angle(entity.rotationYaw);
        this.lastPitch = angle(entity.rotationPitch);
        if (entity instanceof LivingEntity) {
            this.lastHeadYaw = angle(((LivingEntity) entity).rotationYawHead);
            for (int slot = 0; slot < 5; ++slot) {
                this.lastEquipment[slot] = copy(entity.getEquipmentInSlot(slot));
            }
            for (PotionEffect effect : ((LivingEntity) entity).getActivePotionEffects()) {
                this.lastEffects.put(effect.getPotionId(), effect);
            }
        }
    }

    /** The angle as a byte's worth of a turn. */
    private static int angle(float degrees) {
        return (int) (degrees * 256.0F / 360.0F) & 255;
    }

    private static ItemStack copy(ItemStack stack) {
        return stack == null ? null : stack.copy();
    }

    /**
     * The id the entity registry keeps for the entity's kind, or 0 for a kind it keeps none for.
     */
    private static int kindId(Entity entity) {
        return EntityList.getEntityID(entity);
    }

    /** Shows the entity to the players of the list near it and hides it from the others. */
    public void updatePlayers(List players) {
        for (Object player : players) {
            this.updatePlayer((TrackedEntity) player);
        }
    }

    /**
     * Shows the entity to the player, when it is near and the player has been sent its chunk, or
     * else tells the player it is gone, when it was shown.
     */
    public void updatePlayer(TrackedEntity player) {
        if (player == this.trackedEntity) {
            return;
        }
        if (this.isVisibleTo(player)) {
            if (this.trackingPlayers.add(player)) {
                this.sendSpawn(player);
            }
        } else if (this.trackingPlayers.remove(player)) {
            player.connection.sendPacket(new ValuesPacket(this.trackedEntity.getEntityId()));
        }
    }

    private boolean isVisibleTo(TrackedEntity player) {
        double dx = player.posX - this.lastX / 32.0D;
        double dz = player.posZ - this.lastZ / 32.0D;
        return player.world == this.trackedEntity.world && dx >= -this.range && dx <= this.range
                && dz >= -this.range && dz <= this.range
                && ((WorldServer) player.world).getVillageManager().isVisibleTo(player,
                        MathHelper.floor(this.trackedEntity.posX) >> 4, MathHelper.floor(this.trackedEntity.posZ) >> 4);
    }

    /** Forgets a player that left; it is not told anything. */
    public void removePlayer(TrackedEntity player) {
        this.trackingPlayers.remove(player);
    }

    /** Tells every player who sees the entity that it is gone. */
    public void removeAllPlayers() {
        for (TrackedEntity player : this.trackingPlayers) {
            player.connection.sendPacket(new ValuesPacket(this.trackedEntity.getEntityId()));
        }
        this.trackingPlayers.clear();
    }

    /** Sends the packet to the players who see the entity, and to the entity when it is a player. */
    public void send(Packet packet, boolean self) {
        for (TrackedEntity player : this.trackingPlayers) {
            player.connection.sendPacket(packet);
        }
        if (self && this.trackedEntity instanceof TrackedEntity) {
            ((TrackedEntity) this.trackedEntity).connection.sendPacket(packet);
        }
    }

    /**
     * The packet that makes the entity appear: a player, a painting, an experience orb, a
     * lightning bolt (a world-wide entity), a living entity, or any other object.
     */
    private Packet createSpawnPacket() {
        Entity entity = this.trackedEntity;
        if (entity instanceof Player) {
            return new SpawnPlayerPacket((Player) entity);
        } else if (entity instanceof Painting) {
            return new TitlePacket((Painting) entity);
        } else if (entity instanceof EntityXPOrb) {
            return new EntityPositionPacket((EntityXPOrb) entity);
        } else if (entity instanceof LightningBolt) {
            return new SpawnGlobalEntityPacket(entity);
        } else if (entity instanceof LivingEntity) {
            return new SpawnMobPacket((LivingEntity) entity, kindId(entity));
        }
        // A falling block's data is the id of the block state it carries.
        return new SpawnObjectPacket(entity, kindId(entity),
                entity instanceof EntityFallingBlock ? Block.getStateId(((EntityFallingBlock) entity).getBlock()) : 0);
    }

    /**
     * Shows the entity to a player: its spawn, all its watched values, and an object's motion or a
     * living entity's head, equipment and effects.
     */
    private void sendSpawn(TrackedEntity player) {
        Entity entity = this.trackedEntity;
        player.connection.sendPacket(this.createSpawnPacket());
        player.connection.sendPacket(new EntryListPacket(entity.getEntityId(), entity.getDataWatcher(), true));
        if (entity instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) entity;
            player.connection.sendPacket(new StoredEnchantment(entity, (byte) this.lastHeadYaw));
            player.connection.sendPacket(new EntityEquipmentPacket(entity, living.getEquipmentInSlot(0), this.armor()));
            for (PotionEffect effect : living.getActivePotionEffects()) {
                player.connection.sendPacket(new BannerEntry(entity.getEntityId(), effect));
            }
        } else {
            player.connection.sendPacket(new EntityVelocityPacket(entity));
        }
    }

    private ItemStack[] armor() {
        ItemStack[] armor = new ItemStack[4];
        for (int slot = 0; slot < 4; ++slot) {
            armor[slot] = this.trackedEntity.getEquipmentInSlot(slot + 1);
        }
        return armor;
    }

    /**
     * Once a tick: the players near the entity, then every few ticks its move and turn (relative
     * when the move fits in a byte of 1/32 blocks, else a teleport) and its head, and each tick
     * its changed watched values, a push it was given, and its changed equipment and effects.
     */
    public void update() {
        Entity entity = this.trackedEntity;
        this.updatePlayers(entity.world.players);
        if (this.ticks++ % this.frequency == 0) {
            this.sendMove();
        }
        DataWatcher watcher = entity.getDataWatcher();
        if (watcher.hasChanged()) {
            this.send(new EntryListPacket(entity.getEntityId(), watcher, false), true);
        }
        if (entity.needsSync) {
            entity.needsSync = false;
            this.send(new EntityVelocityPacket(entity), true);
        }
        if (entity instanceof LivingEntity) {
            this.sendEquipmentAndEffects((LivingEntity) entity);
        }
    }

    private void sendMove() {
        Entity entity = this.trackedEntity;
        int x = MathHelper.floor(entity.posX * 32.0D);
        int y = MathHelper.floor(entity.posY * 32.0D);
        int z = MathHelper.floor(entity.posZ * 32.0D);
        int yaw = angle(entity.rotationYaw);
        int pitch = angle(entity.rotationPitch);
        int dx = x - this.lastX;
        int dy = y - this.lastY;
        int dz = z - this.lastZ;
        boolean moved = dx != 0 || dy != 0 || dz != 0;
        boolean turned = yaw != this.lastYaw || pitch != this.lastPitch;
        int id = entity.getEntityId();
        if (dx < -128 || dx > 127 || dy < -128 || dy > 127 || dz < -128 || dz > 127) {
            this.send(new EntityTeleportPacket(id, x, y, z, (byte) yaw, (byte) pitch, entity.onGround), false);
        } else if (moved && turned) {
            this.send(new ExtendedEntity(id, (byte) dx, (byte) dy, (byte) dz, (byte) yaw, (byte) pitch, entity.onGround), false);
        } else if (moved) {
            this.send(new EntityBytesPacket(id, (byte) dx, (byte) dy, (byte) dz, entity.onGround), false);
        } else if (turned) {
            this.send(new VisibleLight(id, (byte) yaw, (byte) pitch, entity.onGround), false);
        }
        this.lastX = x;
        this.lastY = y;
        this.lastZ = z;
        this.lastYaw = yaw;
        this.lastPitch = pitch;
        if (entity instanceof LivingEntity) {
            int headYaw = angle(((LivingEntity) entity).rotationYawHead);
            if (headYaw != this.lastHeadYaw) {
                this.lastHeadYaw = headYaw;
                this.send(new StoredEnchantment(entity, (byte) headYaw), false);
            }
        }
    }

    private void sendEquipmentAndEffects(LivingEntity entity) {
        boolean changed = false;
        for (int slot = 0; slot < 5; ++slot) {
            ItemStack stack = entity.getEquipmentInSlot(slot);
            if (!ItemStack.areItemStacksEqual(stack, this.lastEquipment[slot])) {
                this.lastEquipment[slot] = copy(stack);
                changed = true;
            }
        }
        if (changed) {
            this.send(new EntityEquipmentPacket(entity, entity.getEquipmentInSlot(0), this.armor()), false);
        }
        for (PotionEffect effect : entity.getActivePotionEffects()) {
            if (this.lastEffects.put(effect.getPotionId(), effect) == null) {
                this.send(new BannerEntry(entity.getEntityId(), effect), true);
            }
        }
        for (Integer potionId : Sets.newHashSet(this.lastEffects.keySet())) {
            if (!entity.isPotionActive(potionId)) {
                this.send(new PositionPacket(entity.getEntityId(), this.lastEffects.remove(potionId)), true);
            }
        }
    }
}
