package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The work of a mob spawner, held by the spawner block's tile entity and by the spawner minecart.
 * While a player is near, it waits out a random delay and then places a few mobs of its kind
 * around itself, unless enough of that kind are close already. When spawn potentials are given,
 * the kind is drawn anew from them by weight after each round.
 */
public abstract class SpawnerController {
    /** Event sent to the clients' copies when the delay starts again. */
    private static final int EVENT_DELAY_RESET = 1;

    private String entityId = "Pig";
    private int spawnDelay = 20;
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    private int spawnCount = 4;
    private int maxNearbyEntities = 6;
    private int requiredPlayerRange = 16;
    private int spawnRange = 4;
    private final List<MinecartEntry> potentials = new ArrayList<>();

    /** Sends an event to the copies of this spawner on the clients. */
    public abstract void setValue(int event);

    /** The world the spawner is in. */
    public abstract World getHandler();

    /** The block the spawner stands at. */
    public abstract BlockPos copy();

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityId) {
        this.setEntityId(entityId);
    }

    private boolean isActivated() {
        BlockPos pos = this.copy();
        return this.getHandler().isPlayerWithinRange(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, this.requiredPlayerRange);
    }

    public void tick() {
        if (!this.isActivated()) {
            return;
        }
        World world = this.getHandler();
        BlockPos pos = this.copy();
        if (world.isRemote) {
            // Clients only show the spawner at work.
            double x = pos.getX() + world.rand.nextFloat();
            double y = pos.getY() + world.rand.nextFloat();
            double z = pos.getZ() + world.rand.nextFloat();
            world.spawnParticle(ParticleType.SMOKE_NORMAL, x, y, z, 0.0D, 0.0D, 0.0D);
            world.spawnParticle(ParticleType.FLAME, x, y, z, 0.0D, 0.0D, 0.0D);
            if (this.spawnDelay > 0) {
                --this.spawnDelay;
            }
            return;
        }
        if (this.spawnDelay == -1) {
            this.resetTimer();
        }
        if (this.spawnDelay > 0) {
            --this.spawnDelay;
            return;
        }
        boolean spawned = false;
        AxisAlignedBB area = new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1)
                .expand(this.spawnRange, this.spawnRange, this.spawnRange);
        for (int i = 0; i < this.spawnCount; ++i) {
            Entity entity = EntityList.createEntityByName(this.entityId, world);
            if (entity == null) {
                return;
            }
            if (world.getEntitiesWithinAABB(entity.getClass(), area).size() >= this.maxNearbyEntities) {
                this.resetTimer();
                return;
            }
            // Anywhere within the spawn range across, and one block below to one above.
            double x = pos.getX() + (world.rand.nextDouble() - world.rand.nextDouble()) * this.spawnRange + 0.5D;
            double y = pos.getY() + world.rand.nextInt(3) - 1;
            double z = pos.getZ() + (world.rand.nextDouble() - world.rand.nextDouble()) * this.spawnRange + 0.5D;
            entity.setLocationAndAngles(x, y, z, world.rand.nextFloat() * 360.0F, 0.0F);
            if (entity instanceof EntityLiving) {
                EntityLiving living = (EntityLiving) entity;
                if (!living.canSpawnHere() || !living.isNotColliding()) {
                    continue;
                }
                living.onInitialSpawn(world.getDifficultyForLocation(new BlockPos(living)), null);
            }
            world.spawnEntityInWorld(entity);
            spawned = true;
        }
        if (spawned) {
            this.resetTimer();
        }
    }

    public void update() {
        this.tick();
    }

    /**
     * Starts a new delay between the least and the greatest delay, draws the next kind from the
     * spawn potentials, and tells the clients.
     */
    private void resetTimer() {
        World world = this.getHandler();
        if (this.maxSpawnDelay <= this.minSpawnDelay) {
            this.spawnDelay = this.minSpawnDelay;
        } else {
            this.spawnDelay = this.minSpawnDelay + world.rand.nextInt(this.maxSpawnDelay - this.minSpawnDelay);
        }
        if (!this.potentials.isEmpty()) {
            this.entityId = ((MinecartEntry) WeightedRandom.pickRandomWeighted(world.rand, this.potentials)).type;
        }
        this.setValue(EVENT_DELAY_RESET);
    }

    /**
     * Handles an event sent by setValue; true when it was understood.
     */
    public boolean handleEvent(int event) {
        if (event == EVENT_DELAY_RESET && this.getHandler().isRemote) {
            this.spawnDelay = this.minSpawnDelay;
            return true;
        }
        return false;
    }

    public boolean handleData(int event) {
        return this.handleEvent(event);
    }

    public void readNbt(NbtCompound tag) {
        this.entityId = tag.getString("EntityId");
        this.spawnDelay = tag.getShort("Delay");
        this.potentials.clear();
        if (tag.hasKey("SpawnPotentials", 9)) {
            ListTag list = tag.getTagList("SpawnPotentials", 10);
            for (int i = 0; i < list.size(); ++i) {
                NbtCompound entry = list.getCompound(i);
                this.potentials.add(new MinecartEntry(this.getHandler(), entry));
            }
        }
        // Settings that are missing keep their present values.
        if (tag.hasKey("MinSpawnDelay", 99)) {
            this.minSpawnDelay = tag.getShort("MinSpawnDelay");
            this.maxSpawnDelay = tag.getShort("MaxSpawnDelay");
            this.spawnCount = tag.getShort("SpawnCount");
        }
        if (tag.hasKey("MaxNearbyEntities", 99)) {
            this.maxNearbyEntities = tag.getShort("MaxNearbyEntities");
            this.requiredPlayerRange = tag.getShort("RequiredPlayerRange");
        }
        if (tag.hasKey("SpawnRange", 99)) {
            this.spawnRange = tag.getShort("SpawnRange");
        }
    }

    public void readData(NbtCompound tag) {
        this.readNbt(tag);
    }

    public void writeNbt(NbtCompound tag) {
        tag.setString("EntityId", this.entityId);
        tag.setShort("Delay", (short) this.spawnDelay);
        tag.setShort("MinSpawnDelay", (short) this.minSpawnDelay);
        tag.setShort("MaxSpawnDelay", (short) this.maxSpawnDelay);
        tag.setShort("SpawnCount", (short) this.spawnCount);
        tag.setShort("MaxNearbyEntities", (short) this.maxNearbyEntities);
        tag.setShort("RequiredPlayerRange", (short) this.requiredPlayerRange);
        tag.setShort("SpawnRange", (short) this.spawnRange);
        if (!this.potentials.isEmpty()) {
            ListTag list = new ListTag();
            for (MinecartEntry potential : this.potentials) {
                list.add(potential.toTag());
            }
            tag.setTag("SpawnPotentials", list);
        }
    }

    public void writeData(NbtCompound tag) {
        this.writeNbt(tag);
    }

    /** The signal a detector rail reads from the spawner: 15 while a player is near enough for it to work, else 0. */
    public int getSpawnerPower() {
        return this.isActivated() ? 15 : 0;
    }
}
