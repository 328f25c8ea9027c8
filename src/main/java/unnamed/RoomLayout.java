/*
 * Holds a layout's piece bookkeeping. The sized constructor copies the registry's room and
 * corridor weight entries into fresh lists and sets each entry's count to zero. The lists hold the
 * same entry objects as the registry, so that reset is seen by every holder of those entries.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class RoomLayout extends Corridor
{
    public SpawnEntry startRoom;
    public List rooms;
    public List corridors;
    public List extraRooms = Lists.newArrayList();

    /**
     * This constructor leaves startRoom, rooms and corridors null; only extraRooms is created, by
     * its initializer.
     */
    public RoomLayout() {
    }

    public RoomLayout(Random random, int sizeX, int sizeZ)
    {
        super(random, sizeX, sizeZ);
        this.rooms = Lists.newArrayList();
        
        for(SpawnEntry component : PieceRegistry.roomWeights)
        {
            component.count = 0;
            this.rooms.add(component);
        }

        this.corridors = Lists.newArrayList();
        
        for(SpawnEntry component : PieceRegistry.corridorWeights)
        {
            component.count = 0;
            this.corridors.add(component);
        }
    }

    @Override
    protected void readAdditional(NbtCompound nbt)
    {
        super.readAdditional(nbt);
    }

    @Override
    protected void writeAdditional(NbtCompound nbt)
    {
        super.writeAdditional(nbt);
    }
}
