/*
 * Keeps a world's villages, builds them from wooden doors found near reported positions, and saves
 * the villages and tick counter as NBT. Each update call scans one position queued by
 * addPendingTile. Newly found doors go into mergeQueue and, later in the same update, join the
 * nearest village in reach or a new one. Villages reporting no doors are dropped. toggle() is
 * called when a village is added or dropped, and every 400 ticks.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class VillageCollection extends PersistentData
{
    /**
     * Stays null after the String constructor until setWorld supplies it, and both scanning and
     * new villages depend on it.
     */
    private World world;
    private final List        pendingTiles = Lists.newArrayList();  //Tiles pending to be scanned for a village
    private final List        mergeQueue = Lists.newArrayList();  //Doors pending to be added to a village
    private final List        villages     = Lists.newArrayList();
    /**
     * Passed to every village each update, stamped on doors as their last activity, and saved
     * under "Tick".
     */
    private int               tick;


    public VillageCollection(String s)
    {
        super(s);

    }

    public VillageCollection(World world)
    {
        super(getSaveName(world.provider));
        this.world = world;
        toggle();
    }

    public void setWorld(World world)
    {
        this.world = world;
        // onLoad builds villages without a world, so this loop is what links them to it.
        for (Village village : (List<Village>) villages)
        {
            village.setWorld(world);
        }
    }

    public void addPendingTile(BlockPos pos)
    {
        // The size check runs before the add, so the list can hold 65 positions. Positions beyond
        // that are dropped rather than delayed, and an equal position already queued is not added
        // again.
        if (pendingTiles.size() <= 64)
        {
            if (!containsPendingTile(pos))
            {
                pendingTiles.add(pos);
            }
        }
    }

    public void update()
    {
        tick++;
        for (Village village : (List<Village>) villages)
        {
            village.tick(tick);
        }

        removeFinishedVillages();
        // Only one queued position is scanned per update, which limits the block lookups to one 32
        // by 32 by 8 box per call.
        processPendingTile();
        mergeClusters();

        if (tick % 400 == 0)
        {
            toggle();
        }
    }



    private void removeFinishedVillages()
    {
        Iterator iterator = villages.iterator();

        while (iterator.hasNext())
        {
            Village village = (Village) iterator.next();

            if (village.hasNoDoors())
            {
                iterator.remove();
                toggle();
            }
        }
    }

    public List getVillages()
    {
        // Returns the live list, so callers see later changes and can modify it.
        return villages;
    }


    //Finds the nearest village to pos within the radius
    //The radius is adjusted by each village's radius
    public Village findNearestVillage(BlockPos pos, int radius)
    {
        Village nearest = null;
        // Starts at Float.MAX_VALUE so that any village in range can become the first candidate.
        double d0 = Float.MAX_VALUE;
        for (Village village : (List<Village>) villages)
        {
            double distance = village.getCenter().distanceSq(pos);

            if (distance < d0)
            {
                float f = (radius + village.getRadius());
                // Compared squared to avoid a square root. With radius 32 and a village radius of
                // 10, the village qualifies if its center is within 42 blocks, a squared distance
                // of at most 1764.
                if (distance <= f * f)
                {
                    nearest = village;
                    d0 = distance;
                }
            }
        }

        return nearest;
    }



    private void processPendingTile()
    {
        if (!pendingTiles.isEmpty())
        {
            scanTile((BlockPos) pendingTiles.remove(0));
        }
    }

    private void mergeClusters()
    {
        // mergeQueue is cleared only after every queued door has been placed.
        for (int i = 0; i < mergeQueue.size(); ++i)
        {
            VillageDoorInfo door = (VillageDoorInfo) mergeQueue.get(i);
            Village nearby = findNearestVillage(door.getPos(), 32);

            // A door with no village in reach starts a new one, which then receives the door
            // below, so later doors in the same pass can join it.
            if (nearby == null)
            {
                nearby = new Village(world);
                villages.add(nearby);
                toggle();
            }

            nearby.addDoor(door);
        }

        mergeQueue.clear();
    }



    private void scanTile(BlockPos pos)
    {

        // Offsets run from -16 to 15 horizontally and -4 to 3 vertically, a box one block off
        // center toward negative coordinates.
        int range    = 16;
        int vertical =  4;

        for (int x = -range; x < range; ++x)
        {
            for (int y = -vertical; y < vertical; ++y)
            {
                for (int z = -range; z < range; ++z)
                {
                    BlockPos offset = pos.offset(x, y, z);

                    if (isVillageTile(offset))
                    {
                        VillageDoorInfo door = findVillageAt(offset);

                        // An unknown door is measured and possibly queued, while a known one only
                        // has its last activity set to the current tick.
                        if (door == null)
                        {
                            createVillage(offset);
                        }

                        else
                        {
                            door.setLastActivity(tick);
                        }

                    }
                }
            }
        }
    }

    /**
     * Checks queued doors first, matching the same x and z with y within one block, then asks each
     * village's getDoorAt. Returns null when neither finds a door.
     */
    private VillageDoorInfo findVillageAt(BlockPos pos)
    {
        VillageDoorInfo door;
        Iterator iterator = mergeQueue.iterator();

        do
        {
            if (!iterator.hasNext())
            {
                Village village1;
                Iterator iterator1 = villages.iterator();

                do
                {
                    if (!iterator1.hasNext())
                    {
                        return null;
                    }

                    village1 = (Village) iterator1.next();
                }
                while ((door = village1.getDoorAt(pos)) == null);

                return door;
            }

            door = (VillageDoorInfo) iterator.next();
        }
        while (door.getPos().getX() != pos.getX() || door.getPos().getZ() != pos.getZ() || Math.abs(door.getPos().getY() - pos.getY()) > 1);

        return door;
    }




    private void createVillage(BlockPos pos)
    {

        Direction north = DoorNode.getFacing(world, pos);
        Direction south = north.getOpposite();

        // The second count stops at one more than the first, which is enough to tell which side
        // has more air. For example, if 2 blocks ahead are air, the count behind stops at 3 and
        // the door is queued with the first direction.
        int forward = countDoors(pos, north, 5);
        int backward = countDoors(pos, south, forward + 1);

        // Equal counts give no side, so nothing is queued; this includes 5 air blocks on both
        // sides, since the second count cannot exceed 5.
        if (forward != backward)
        {
            mergeQueue.add(new VillageDoorInfo(pos, forward < backward ? north : south, tick));
        }

    }

    private int countDoors(BlockPos pos, Direction facing, int limit)
    {
        int air = 0;

        // Counts air among the five blocks out from pos whether or not they are contiguous,
        // stopping early once limit is reached.
        for (int i = 1; i <= 5; ++i)
        {
            if (world.isAirBlock(pos.relative(facing, i)))
            {
                ++air;

                if (air >= limit)
                {
                    return air;
                }
            }
        }

        return air;
    }




    private boolean containsPendingTile(BlockPos pos)
    {
        Iterator iterator = pendingTiles.iterator();

        BlockPos pos2;
        do
        {
            if (!iterator.hasNext())
            {
                return false;
            }

            pos2 = (BlockPos) iterator.next();
        }
        while (!pos2.equals(pos));

        return true;
    }

    private boolean isVillageTile(BlockPos pos)
    {
        Block block = world.getBlockState( pos ).getBlock();
        // Only door blocks whose material is wood count.
        return block instanceof DoorNode ? block.getMaterial() == BlockProperties.WOOD : false;
    }

    @Override
    public void onSave(NbtCompound nbt)
    {
        nbt.setInt( "Tick", tick);
        ListTag villageList = new ListTag();

        for (Village village : (List<Village>) villages)
        {
            NbtCompound compound = new NbtCompound();
            village.save(compound);
            villageList.add( compound);
        }

        nbt.setTag("Villages", villageList);
    }

    @Override
    public void onLoad(NbtCompound nbt)
    {
        tick = nbt.getInt("Tick");
        // Element type 10 is the NBT compound tag, matching the compounds written by onSave.
        ListTag villageList = nbt.getList( "Villages", 10);

        for (int i = 0; i < villageList.size(); ++i)
        {
            NbtCompound compound = villageList.getCompound(i);
            // Loaded villages get no world here, so setWorld must attach it.
            Village village = new Village();

            village.load(compound);
            villages.add(village);
        }
    }

    public static String getSaveName(WorldProvider provider)
    {
        // Appending the dimension name gives each dimension name its own save name.
        return "villages" + provider.getDimensionName();
    }

    public List getVillageList()
    {
        return this.getVillages();
    }
}
