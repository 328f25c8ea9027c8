package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * The entity registry: the kinds of entity that can be made from their saved name (the class's
 * simple name, which Entity.canInteract writes as "id", or another name a file states for it) or
 * from a numeric id, which the spawn packets carry. The zombie pigman has the id 57, which the
 * portal block spawns; every other kind has the next free id in the order it is registered here,
 * the same at both ends of a connection.
 */
public class EntityList {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Map<String, Class<? extends Entity>> NAME_TO_CLASS = new HashMap<>();
    private static final Map<Class<? extends Entity>, String> CLASS_TO_NAME = new HashMap<>();
    private static final Map<Integer, Class<? extends Entity>> ID_TO_CLASS = new HashMap<>();
    private static final Map<Class<? extends Entity>, Integer> CLASS_TO_ID = new HashMap<>();
    /** The id the portal block spawns. */
    private static final int ZOMBIE_PIGMAN_ID = 57;
    private static int nextId = 1;

    static {
        addMapping(EntityItem.class);
        addMapping(EntityXPOrb.class);
        addMapping(EntityLeashKnot.class);
        addMapping(Painting.class);
        addMapping(ItemFrame.class);
        addMapping(ArrowEntity.class);
        addMapping(ThrownPotion.class);
        addMapping(EntityEnderEye.class);
        addMapping(EntityArmorStand.class);
        addMapping(PrimedTnt.class);
        addMapping(EntityFallingBlock.class);
        addMapping(EntityMinecart.class, MinecartType.RIDEABLE.getName());
        addMapping(ChestMinecart.class, MinecartType.CHEST.getName());
        addMapping(SpawnerMinecart.class, MinecartType.SPAWNER.getName());
        addMapping(MinecartCommandBlock.class, MinecartType.COMMAND_BLOCK.getName());
        addMapping(Squid.class);
        addMapping(Horse.class, "EntityHorse");
        addMapping(Villager.class);
        addMapping(IronGolem.class);
        addMapping(EntitySnowman.class);
        addMapping(Ocelot.class);
        addMapping(Witch.class);
    }

    /** Registers the class under its simple name, with its id. */
    private static void addMapping(Class<? extends Entity> cls) {
        NAME_TO_CLASS.put(cls.getSimpleName(), cls);
        CLASS_TO_NAME.put(cls, cls.getSimpleName());
        if (!CLASS_TO_ID.containsKey(cls)) {
            int id = cls == ZombiePigman.class ? ZOMBIE_PIGMAN_ID : nextId++;
            if (nextId == ZOMBIE_PIGMAN_ID) {
                ++nextId;
            }
            ID_TO_CLASS.put(id, cls);
            CLASS_TO_ID.put(cls, id);
        }
    }

    /** Registers the class under its simple name and under the other name, which it is saved as. */
    private static void addMapping(Class<? extends Entity> cls, String name) {
        addMapping(cls);
        NAME_TO_CLASS.put(name, cls);
        CLASS_TO_NAME.put(cls, name);
    }

    /** The name the entity is saved under, or null for a kind not registered. */
    public static String getEntityString(Entity entity) {
        return CLASS_TO_NAME.get(entity.getClass());
    }

    /** The id of the entity's kind, or 0 for a kind not registered. */
    public static int getEntityID(Entity entity) {
        Integer id = CLASS_TO_ID.get(entity.getClass());
        return id == null ? 0 : id;
    }

    public static Class<? extends Entity> getEntityClass(int id) {
        return ID_TO_CLASS.get(id);
    }

    /** A new entity of the named kind, or null when the name is unknown. */
    public static Entity createEntityByName(String name, World world) {
        return create(NAME_TO_CLASS.get(name), world);
    }

    /**
     * The entity the compound describes: one of the kind its "id" names, which then reads the
     * rest of the compound. Null when the id names no kind.
     */
    public static Entity createEntityFromNBT(NbtCompound tag, World world) {
        Entity entity = createEntityByName(tag.getString("id"), world);
        if (entity == null) {
            LOGGER.warn("Skipping Entity with id " + tag.getString("id"));
        } else {
            entity.readFromNBT(tag);
        }
        return entity;
    }

    public static Entity createEntityByID(int id, World world) {
        return create(ID_TO_CLASS.get(id), world);
    }

    private static Entity create(Class<? extends Entity> cls, World world) {
        if (cls == null) {
            return null;
        }
        try {
            return cls.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entity " + cls.getSimpleName(), e);
        }
    }

    /**
     * Spawns an entity of the kind with the id at the place, facing a random way; a mob is also
     * given its initial equipment and makes its sound. Null when the id is unknown.
     */
    public static Entity spawnAt(World world, int id, double x, double y, double z) {
        Entity entity = createEntityByID(id, world);
        if (entity != null) {
            entity.setLocationAndAngles(x, y, z, MathHelper.wrapDegrees(world.rand.nextFloat() * 360.0F), 0.0F);
            if (entity instanceof EntityLiving) {
                EntityLiving mob = (EntityLiving) entity;
                mob.rotationYawHead = mob.rotationYaw;
                mob.renderYawOffset = mob.rotationYaw;
                mob.onInitialSpawn(world.getDifficultyForLocation(new BlockPos(mob)), null);
            }
            world.spawnEntityInWorld(entity);
            if (entity instanceof EntityLiving) {
                ((EntityLiving) entity).playLivingSound();
            }
        }
        return entity;
    }

    /** Makes sure the registry is filled; the mappings are made when the class loads. */
    public static void register() {
    }

    // The mobs; a spawner or a dungeon that names one uses the other name given here.
    static {
        addMapping(ZombieEntity.class, "Zombie");
        addMapping(SkeletonEntity.class, "Skeleton");
        addMapping(Spider.class, "Spider");
        addMapping(Silverfish.class, "Silverfish");
        addMapping(PigEntity.class, "Pig");
        addMapping(CaveSpider.class);
        addMapping(CreeperEntity.class);
        addMapping(EntityBlaze.class);
        addMapping(Endermite.class);
        addMapping(Enderman.class);
        addMapping(Guardian.class);
        addMapping(EntityWither.class);
        addMapping(GiantZombie.class);
        addMapping(ZombiePigman.class);
        addMapping(EntitySlime.class);
        addMapping(MagmaCube.class);
        addMapping(EntityGhast.class);
        addMapping(EntityBat.class);
        addMapping(DragonEntity.class);
        addMapping(Cow.class);
        addMapping(MooshroomEntity.class);
        addMapping(Sheep.class);
        addMapping(Chicken.class);
        addMapping(Rabbit.class);
        addMapping(WolfEntity.class);
    }
}
