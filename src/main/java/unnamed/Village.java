/*
 * Tracks a village as a set of door records whose position sum gives the center and whose spread
 * gives the radius. Each tick() call drops stale doors and visit records, recounts villagers and
 * golems on a schedule, and may spawn an iron golem near the center. The center and radius bound
 * the entity counts and the door and proximity checks. Player reputations and visit records
 * support finding hostile players and recent visitors. All of this state round-trips through an
 * NBT compound in save() and load().
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class Village
{
    /**
     * Stays null after the no-argument constructor until setWorld is called; tick() and the other
     * world queries need it set first.
     */
    private World world;
    private final List doors = Lists.newArrayList();
    /**
     * Running sum of every door position, kept in step by addDoor and pruneDoors so
     * recalculateCenter can average it without walking the list.
     */
    private BlockPos doorSum;
    private BlockPos center;
    private int radius;
    /**
     * Timestamp of the most recently added door; getTicksSinceStable measures from it.
     */
    private int stableTick;
    /**
     * The last value passed to tick(); visit times, door ages and raid cooldown are all measured
     * against it.
     */
    private int tick;
    private int population;
    /**
     * Zero is treated by canRaid as "no raid recorded yet".
     */
    private int lastRaidTick;
    /**
     * Maps player name to reputation; addReputation keeps values in [-30, 10], but load stores
     * whatever the saved data holds.
     */
    private TreeMap playerReputations;
    private List visitRecords;
    private int golemCount;

    public Village()
    {
        doorSum = BlockPos.ZERO;
        center = BlockPos.ZERO;
        playerReputations = new TreeMap();
        visitRecords = Lists.newArrayList();
    }

    public Village(World parWorld)
    {
        doorSum = BlockPos.ZERO;
        center = BlockPos.ZERO;
        playerReputations = new TreeMap();
        visitRecords = Lists.newArrayList();
        world = parWorld;
    }

    public void setWorld(World parWorld)
    {
        world = parWorld;
    }

    /**
     * Pruning runs before the counts, so the center and radius used for the entity boxes already
     * reflect removed doors. Villagers are recounted every 20th value of i and golems every 30th,
     * for example both at i = 60.
     */
    public void tick(int i)
    {
        tick = i;
        pruneDoors();
        removeStaleVisits();

        if(i % 20 == 0)
        {
            countVillagers();
        }

        if(i % 30 == 0)
        {
            countGolems();
        }

        // One golem per ten villagers, only in villages with more than 20 doors
        int j = population / 10;

        // With 25 villagers the cap is 2, so a village with 1 golem and 21 doors gets a 1-in-7000
        // chance per call. The counter is raised at once so the cap holds until the next recount.
        if(golemCount < j && doors.size() > 20 && world.random.nextInt(7000) == 0)
        {
            Vec3i vec3i = findSpawnPoint(center, 2, 4, 2);

            if(vec3i != null)
            {
                IronGolem entityirongolem = new IronGolem(world);
                entityirongolem.forcedAge(vec3i.x, vec3i.y, vec3i.z);
                world.spawnEntity(entityirongolem);
                golemCount++;
            }
        }
    }

    /**
     * Makes up to 10 random tries around the given position, with x and z offsets in -8..7 and y
     * in -3..2. The three ints give the width, height and depth of space that must be free.
     * Returns null when every try fails.
     */
    private Vec3i findSpawnPoint(BlockPos parBlockPos, int parInt1, int parInt2, int parInt3)
    {
        for(int i = 0; i < 10; i++)
        {
            BlockPos blockpos = parBlockPos.offset(world.random.nextInt(16) - 8, world.random.nextInt(6) - 3, world.random.nextInt(16) - 8);

            // The size is packed into a BlockPos only to pass it to isAreaClear as one value.
            if(isNearCenter(blockpos) && isAreaClear(new BlockPos(parInt1, parInt2, parInt3), blockpos))
            {
                return new Vec3i(blockpos.getX(), blockpos.getY(), blockpos.getZ());
            }
        }

        return null;
    }

    /**
     * The block below the candidate must pass World.isSpawnable. Then a box of the given size must
     * contain no block whose canRenderInPass() is true.
     */
    private boolean isAreaClear(BlockPos parBlockPos, BlockPos parBlockPos1)
    {
        if(!World.isSpawnable(world, parBlockPos1.below()))
        {
            return false;
        }

        // Division binds before subtraction, so the box is centered on x and z. For size (2, 4, 2)
        // at (10, 64, 10), x and z run 9..10 and y runs 64..67.
        int i = parBlockPos1.getX() - parBlockPos.getX() / 2;
        int j = parBlockPos1.getZ() - parBlockPos.getZ() / 2;

        for(int k = i; k < i + parBlockPos.getX(); k++)
        {
            for(int l = parBlockPos1.getY(); l < parBlockPos1.getY() + parBlockPos.getY(); l++)
            {
                for(int i1 = j; i1 < j + parBlockPos.getZ(); i1++)
                {
                    if((world.getBlockState(new BlockPos(k, l, i1))).getBlock().canRenderInPass())
                    {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private void countGolems()
    {
        // The box spans radius blocks each way horizontally but only 4 blocks above and below the
        // center.
        List list = world.getEntitiesWithinAABB(IronGolem.class, new AxisAlignedBB(center.getX() - radius, center.getY() - 4, center.getZ() - radius, center.getX() + radius, center.getY() + 4, center.getZ() + radius));
        golemCount = list.size();
    }

    private void countVillagers()
    {
        List list = world.getEntitiesWithinAABB(Villager.class, new AxisAlignedBB(center.getX() - radius, center.getY() - 4, center.getZ() - radius, center.getX() + radius, center.getY() + 4, center.getZ() + radius));
        population = list.size();

        // An empty village loses all stored player reputations.
        if(population == 0)
        {
            playerReputations.clear();
        }
    }

    public BlockPos getCenter()
    {
        return center;
    }

    public int getRadius()
    {
        return radius;
    }

    public int getDoorCount()
    {
        return doors.size();
    }

    public int getTicksSinceStable()
    {
        return tick - stableTick;
    }

    public int getPopulation()
    {
        return population;
    }

    public boolean isNearCenter(BlockPos parBlockPos)
    {
        // Strictly less than radius squared, so a point exactly on the boundary counts as outside,
        // while getDoorAt still accepts it.
        if(center.distanceSq(parBlockPos) < radius * radius)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns the field itself, not a copy; adding or removing through it leaves doorSum and
     * center unchanged.
     */
    public List getDoors()
    {
        return doors;
    }

    /**
     * Linear scan keeping the first door with the smallest distanceTo; null if there are no doors.
     */
    public VillageDoorInfo getNearestDoor(BlockPos parBlockPos)
    {
        VillageDoorInfo villagedoorinfo = null;
        int i = 2147483647;

        for(Iterator iterator = doors.iterator(); iterator.hasNext();)
        {
            VillageDoorInfo villagedoorinfo1 = (VillageDoorInfo)iterator.next();
            int j = villagedoorinfo1.distanceTo(parBlockPos);

            if(j < i)
            {
                villagedoorinfo = villagedoorinfo1;
                i = j;
            }
        }

        return villagedoorinfo;
    }

    public VillageDoorInfo getNearestDoorByPath(BlockPos parBlockPos)
    {
        VillageDoorInfo villagedoorinfo = null;
        int i = 2147483647;

        for(Iterator iterator = doors.iterator(); iterator.hasNext();)
        {
            VillageDoorInfo villagedoorinfo1 = (VillageDoorInfo)iterator.next();
            int k = villagedoorinfo1.distanceTo(parBlockPos);
            int l;

            // Far doors are ranked by distance, near ones by path cost
            if(k > 256)
            {
                // For example, a distanceTo of 300 scores 300000 and is compared directly against
                // nearer doors' path costs.
                l = k * 1000;
            }
            else
            {
                l = villagedoorinfo1.getPathCost();
            }

            if(l < i)
            {
                villagedoorinfo = villagedoorinfo1;
                i = l;
            }
        }

        return villagedoorinfo;
    }

    /**
     * Rejects positions outside the radius before scanning. A door matches on exact x and z with y
     * within one block, so either block of a two-high door finds the same record.
     */
    public VillageDoorInfo getDoorAt(BlockPos parBlockPos)
    {
        if(center.distanceSq(parBlockPos) > radius * radius)
        {
            return null;
        }

        for(Iterator iterator = doors.iterator(); iterator.hasNext();)
        {
            VillageDoorInfo villagedoorinfo = (VillageDoorInfo)iterator.next();

            if(villagedoorinfo.getPos().getX() == parBlockPos.getX() && villagedoorinfo.getPos().getZ() == parBlockPos.getZ() && Math.abs(villagedoorinfo.getPos().getY() - parBlockPos.getY()) <= 1)
            {
                return villagedoorinfo;
            }
        }

        return null;
    }

    /**
     * Callers must not add the same door twice, since both the list and doorSum would count it
     * twice. The new door's timestamp becomes the stable mark.
     */
    public void addDoor(VillageDoorInfo parVillageDoorInfo)
    {
        doors.add(parVillageDoorInfo);
        doorSum = doorSum.add(parVillageDoorInfo.getPos());
        recalculateCenter();
        stableTick = parVillageDoorInfo.getTimestamp();
    }

    public boolean hasNoDoors()
    {
        return doors.isEmpty();
    }

    /**
     * Matches by reference; a known entity only has its time refreshed to the current tick, so
     * each entity keeps at most one record.
     */
    public void addVisit(LivingEntity parEntityLivingBase)
    {
        for(Iterator iterator = visitRecords.iterator(); iterator.hasNext();)
        {
            VillageVisit villageagressor = (VillageVisit)iterator.next();

            if(villageagressor.entity == parEntityLivingBase)
            {
                villageagressor.time = tick;
                return;
            }
        }

        visitRecords.add(new VillageVisit(this, parEntityLivingBase, tick));
    }

    /**
     * Uses <=, so on equal distances the later record wins. Returns null when there are no
     * records.
     */
    public LivingEntity findNearestVisit(LivingEntity parEntityLivingBase)
    {
        double d = Double.MAX_VALUE;
        VillageVisit villageagressor = null;

        for(int i = 0; i < visitRecords.size(); i++)
        {
            VillageVisit villageagressor1 = (VillageVisit)visitRecords.get(i);
            double d1 = villageagressor1.entity.getDistanceSq(parEntityLivingBase);

            if(d1 <= d)
            {
                villageagressor = villageagressor1;
                d = d1;
            }
        }

        return villageagressor != null ? villageagressor.entity : null;
    }

    /**
     * Only names at or below the hostile threshold whose player the world can find by name are
     * considered. Ties go to the later name in key order. Returns null if none qualify.
     */
    public Player findNearestHostilePlayer(LivingEntity parEntityLivingBase)
    {
        double d = Double.MAX_VALUE;
        Player entityplayer = null;

        for(Iterator iterator = playerReputations.keySet().iterator(); iterator.hasNext();)
        {
            String s = (String)iterator.next();

            if(!isHostile(s))
            {
                continue;
            }

            Player entityplayer1 = world.getPlayerEntityByName(s);

            if(entityplayer1 == null)
            {
                continue;
            }

            double d1 = entityplayer1.getDistanceSq(parEntityLivingBase);

            if(d1 > d)
            {
                continue;
            }

            entityplayer = entityplayer1;
            d = d1;
        }

        return entityplayer;
    }

    /**
     * A record is dropped once its entity is no longer alive or its time is more than 300 ticks
     * away from the current tick.
     */
    private void removeStaleVisits()
    {
        for(Iterator iterator = visitRecords.iterator(); iterator.hasNext();)
        {
            VillageVisit villageagressor = (VillageVisit)iterator.next();

            if(!villageagressor.entity.isEntityAlive() || Math.abs(tick - villageagressor.time) > 300)
            {
                iterator.remove();
            }
        }
    }

    /**
     * Once every 50 calls on average, every door is refreshed before the checks. A door is removed
     * when its position no longer holds a wooden door or its timestamp is more than 1200 ticks
     * from the current tick.
     */
    private void pruneDoors()
    {
        boolean flag = false;
        boolean flag1 = world.random.nextInt(50) == 0;

        for(Iterator iterator = doors.iterator(); iterator.hasNext();)
        {
            VillageDoorInfo villagedoorinfo = (VillageDoorInfo)iterator.next();

            if(flag1)
            {
                villagedoorinfo.refresh();
            }

            if(!isWoodenDoorAt(villagedoorinfo.getPos()) || Math.abs(tick - villagedoorinfo.getTimestamp()) > 1200)
            {
                // Take the removed door out of the running position sum
                doorSum = doorSum.add(villagedoorinfo.getPos().scale(-1));
                flag = true;
                // The door is flagged as removed before it leaves the list.
                villagedoorinfo.markRemoved(true);
                iterator.remove();
            }
        }

        // The center is recomputed only when something was removed, saving the scan on ordinary
        // ticks.
        if(flag)
        {
            recalculateCenter();
        }
    }

    private boolean isWoodenDoorAt(BlockPos parBlockPos)
    {
        Block block = (world.getBlockState(parBlockPos)).getBlock();
        return !(block instanceof DoorNode) ? false : block.getMaterial() == BlockProperties.WOOD;
    }

    /**
     * Java division truncates toward zero, so a sum of (10, 64, -5) over 2 doors gives center (5,
     * 32, -2).
     */
    private void recalculateCenter()
    {
        int i = doors.size();

        if(i == 0)
        {
            center = new BlockPos(0, 0, 0);
            radius = 0;
        }
        else
        {
            center = new BlockPos(doorSum.getX() / i, doorSum.getY() / i, doorSum.getZ() / i);
            int j = 0;
            VillageDoorInfo villagedoorinfo;

            for(Iterator iterator = doors.iterator(); iterator.hasNext(); j = Math.max(villagedoorinfo.distanceTo(center), j))
            {
                villagedoorinfo = (VillageDoorInfo)iterator.next();
            }

            // The radius is at least 32. A largest distanceTo of 2500 gives 51, while 400 gives 21
            // and is raised to 32.
            radius = Math.max(32, (int)Math.sqrt(j) + 1);
        }
    }

    public int getReputation(String parString1)
    {
        Integer integer = (Integer)playerReputations.get(parString1);
        return integer != null ? integer.intValue() : 0;
    }

    public int addReputation(String parString1, int parInt1)
    {
        int j = getReputation(parString1);
        // For example, -10 plus -10 stores -20, which isHostile reports as hostile, and 5 plus 10
        // stores 10, not 15.
        int k = MathHelper.clamp(j + parInt1, -30, 10);
        playerReputations.put(parString1, k);
        return k;
    }

    public boolean isHostile(String par1Str)
    {
        return getReputation(par1Str) <= -15;
    }

    /**
     * Center and doorSum are read back as saved, not recomputed from the doors. Doors and
     * reputations are appended to whatever the lists already hold.
     */
    public void load(NbtCompound parNBTTagCompound)
    {
        population = parNBTTagCompound.getInteger("PopSize");
        radius = parNBTTagCompound.getInteger("Radius");
        golemCount = parNBTTagCompound.getInteger("Golems");
        stableTick = parNBTTagCompound.getInteger("Stable");
        tick = parNBTTagCompound.getInteger("Tick");
        lastRaidTick = parNBTTagCompound.getInteger("MTick");
        center = new BlockPos(parNBTTagCompound.getInteger("CX"), parNBTTagCompound.getInteger("CY"), parNBTTagCompound.getInteger("CZ"));
        doorSum = new BlockPos(parNBTTagCompound.getInteger("ACX"), parNBTTagCompound.getInteger("ACY"), parNBTTagCompound.getInteger("ACZ"));
        ListTag nbttaglist = parNBTTagCompound.getTagList("Doors", 10);

        for(int i = 0; i < nbttaglist.tagCount(); i++)
        {
            NbtCompound nbttagcompound = nbttaglist.getCompoundTagAt(i);
            // The stored inside offsets and timestamp are passed straight to the constructor so
            // door age checks continue from the saved values.
            VillageDoorInfo villagedoorinfo = new VillageDoorInfo(new BlockPos(nbttagcompound.getInteger("X"), nbttagcompound.getInteger("Y"), nbttagcompound.getInteger("Z")), nbttagcompound.getInteger("IDX"), nbttagcompound.getInteger("IDZ"), nbttagcompound.getInteger("TS"));
            doors.add(villagedoorinfo);
        }

        ListTag nbttaglist1 = parNBTTagCompound.getTagList("Players", 10);

        for(int j = 0; j < nbttaglist1.tagCount(); j++)
        {
            NbtCompound nbttagcompound1 = nbttaglist1.getCompoundTagAt(j);
            playerReputations.put(nbttagcompound1.getString("Name"), nbttagcompound1.getInteger("S"));
        }

    }

    /**
     * Writes the same keys load reads. Players are written in the TreeMap's sorted name order.
     */
    public void save(NbtCompound parNBTTagCompound)
    {
        parNBTTagCompound.setInteger("PopSize", population);
        parNBTTagCompound.setInteger("Radius", radius);
        parNBTTagCompound.setInteger("Golems", golemCount);
        parNBTTagCompound.setInteger("Stable", stableTick);
        parNBTTagCompound.setInteger("Tick", tick);
        parNBTTagCompound.setInteger("MTick", lastRaidTick);
        parNBTTagCompound.setInteger("CX", center.getX());
        parNBTTagCompound.setInteger("CY", center.getY());
        parNBTTagCompound.setInteger("CZ", center.getZ());
        parNBTTagCompound.setInteger("ACX", doorSum.getX());
        parNBTTagCompound.setInteger("ACY", doorSum.getY());
        parNBTTagCompound.setInteger("ACZ", doorSum.getZ());
        ListTag nbttaglist = new ListTag();

        for(Iterator iterator = doors.iterator(); iterator.hasNext();)
        {
            VillageDoorInfo villagedoorinfo = (VillageDoorInfo)iterator.next();
            NbtCompound nbttagcompound = new NbtCompound();
            nbttagcompound.setInteger("X", villagedoorinfo.getPos().getX());
            nbttagcompound.setInteger("Y", villagedoorinfo.getPos().getY());
            nbttagcompound.setInteger("Z", villagedoorinfo.getPos().getZ());
            nbttagcompound.setInteger("IDX", villagedoorinfo.getInsideOffsetX());
            nbttagcompound.setInteger("IDZ", villagedoorinfo.getInsideOffsetZ());
            nbttagcompound.setInteger("TS", villagedoorinfo.getTimestamp());
            nbttaglist.appendTag(nbttagcompound);
        }

        parNBTTagCompound.setTag("Doors", nbttaglist);
        ListTag nbttaglist1 = new ListTag();

        for(Iterator iterator1 = playerReputations.keySet().iterator(); iterator1.hasNext();)
        {
            String s = (String)iterator1.next();
            NbtCompound nbttagcompound = new NbtCompound();
            nbttagcompound.setString("Name", s);
            nbttagcompound.setInteger("S", ((Integer)playerReputations.get(s)).intValue());
            nbttaglist1.appendTag(nbttagcompound);
        }

        parNBTTagCompound.setTag("Players", nbttaglist1);
    }

    public void markRaid()
    {
        lastRaidTick = tick;
    }

    /**
     * With the last raid at tick 1000, a raid is allowed again from tick 4600.
     */
    public boolean canRaid()
    {
        if(lastRaidTick == 0)
        {
            return true;
        }
        else
        {
            return tick - lastRaidTick >= 3600;
        }
    }

    /**
     * Each name goes through addReputation, so every result is clamped to [-30, 10].
     */
    public void adjustAllReputations(int parInt1)
    {
        String s;

        for(Iterator iterator = playerReputations.keySet().iterator(); iterator.hasNext(); addReputation(s, parInt1))
        {
            s = (String)iterator.next();
        }

    }
}
