/*
 * Starts a structure with one room two blocks inside the chunk, lets that room extend the child
 * list, then refits bounds and aligns it.
 */
package unnamed;

import java.util.Random;

public class SimpleStart extends StructureStart {
  public SimpleStart() {}

  public SimpleStart(World level, Random random, int chunkX, int chunkZ) {
    super(chunkX, chunkZ);
    MineshaftRoom room = new MineshaftRoom(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
    children.add(room);
    room.generate(room, children, random);
    updateBoundingBox();
    alignToSeaLevel(level, random, 10);
  }
}
