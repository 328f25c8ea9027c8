/*
 * Plans and draws one large structure piece with many rooms. The constructor fixes a bounding box
 * that is 58 blocks in x and z and runs from y 39 to 61. It calls createWalls to build a linked
 * grid of room definitions, then gives each unvisited room that is not full to the first of seven
 * factories whose matches test accepts it, and stores the resulting child pieces in pieces. When
 * no rooms remain, it moves every child box made so far and appends two variant pieces and a spawn
 * room piece, whose boxes are already in world coordinates. generate draws the fixed shell, the
 * pillars and the stepped outer walls, then generates each child whose box meets the requested
 * box.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MainBuildingPiece extends PieceBase {
 /**
  * Room at bottomMiddleIndex. It is marked visited so the room loop never hands it to a factory,
  * and it is marked interior; it gets the tunnel room piece instead.
  */
 private RoomDefinition startWall;
 /**
  * Randomly chosen ground-layer room. The core room piece is built from it, and it and seven
  * linked neighbours are marked visited so no factory piece overlaps that block.
  */
 private RoomDefinition centerWall;
 /**
  * Child pieces in the order they are added. Only the pieces added before the move step get
  * shifted, so anything appended later must already use world coordinates.
  */
 private List pieces = Lists.newArrayList();

 /**
  * Leaves orientation, the bounding box and both room fields unset, with pieces empty.
  */
 public MainBuildingPiece() {
 }

 /**
  * Builds the whole child layout eagerly. x and z become the minimum corner of the box.
  */
 public MainBuildingPiece(Random random, int x, int z, Direction orientation) {
  super(0);
  this.orientation = orientation;
  // Every case falls through to default, so the box is the same for all orientations: x to x+57, y
  // 39 to 61, z to z+57.
  switch(FacingSwitchMap.indexes[this.orientation.ordinal()]) {
  case 1:
  case 2:
  default:
   this.boundingBox2 = new BoundingBox(x, 39, z, x + 58 - 1, 61, z + 58 - 1);
  }

  // Must run before the next three lines, because createWalls is what assigns startWall and
  // centerWall.
  List walls = this.createWalls(random);
  this.startWall.visited = true;
  this.pieces.add(new MonumentTunnelRoom(this.orientation, this.startWall));
  this.pieces.add(new CoreRoomPiece(this.orientation, this.centerWall, random));
  // The order here is the priority order, since the loop below stops at the first factory that
  // matches a room.
  ArrayList factories = Lists.newArrayList();
  factories.add(new FirstRoomFactory(null));
  factories.add(new SecondRoomFactory(null));
  factories.add(new ThirdRoomFactory(null));
  factories.add(new FourthRoomFactory(null));
  factories.add(new FifthRoomFactory(null));
  factories.add(new SixthRoomFactory(null));
  factories.add(new SeventhRoomFactory(null));
  Iterator iterator = walls.iterator();

  // Each pass takes the next unvisited room and asks the factories for a piece. The only way out
  // is the exhausted-iterator branch, which finishes the layout and returns.
  roomLoop:
  while(true) {
   RoomDefinition wall;
   do {
    if(!iterator.hasNext()) {
     // Everything up to here was laid out relative to the grid origin. These values are this
     // piece's minimum y and its local (9, 22) corner after orientation.
     int l = this.boundingBox2.minY;
     int finalX = this.getXWithOffset(9, 22);
     int finalZ = this.getZWithOffset(9, 22);
     // The iterator variable is reused for the child list; this is safe because the room iterator
     // is finished at this point.
     iterator = this.pieces.iterator();

     while(iterator.hasNext()) {
      PieceBase validate = (PieceBase)iterator.next();
      // Passes the same x, y and z to move on every child added so far, so that all of them shift
      // together.
      validate.getBoundingBox2().move(finalX, l, finalZ);
     }

     // These three boxes are built through the orientation-aware offset helpers and added after
     // the move, so they are not shifted again. In local terms the first spans x/z 1 to 23 and 1
     // to 21 at heights 1 to 8, the second spans x 34 to 56, and the third spans x/z 22 to 35 at
     // heights 13 to 17.
     BoundingBox boxtest1 = BoundingBox.fromCorners(this.getXWithOffset(1, 1), this.getYWithOffset(1), this.getZWithOffset(1, 1), this.getXWithOffset(23, 21), this.getYWithOffset(8), this.getZWithOffset(23, 21));
     BoundingBox b2 = BoundingBox.fromCorners(this.getXWithOffset(34, 1), this.getYWithOffset(1), this.getZWithOffset(34, 1), this.getXWithOffset(56, 21), this.getYWithOffset(8), this.getZWithOffset(56, 21));
     BoundingBox b3 = BoundingBox.fromCorners(this.getXWithOffset(22, 22), this.getYWithOffset(13), this.getZWithOffset(22, 22), this.getXWithOffset(35, 35), this.getYWithOffset(17), this.getZWithOffset(35, 35));
     // One random draw seeds both variant pieces. Post-increment gives the first piece i and the
     // second i+1.
     int i = random.nextInt();
     this.pieces.add(new VariantPiece(this.orientation, boxtest1, i++));
     this.pieces.add(new VariantPiece(this.orientation, b2, i++));
     this.pieces.add(new SpawnRoomPiece(this.orientation, b3));
     return;
    }

    wall = (RoomDefinition)iterator.next();
   } while(wall.visited);

   // Full rooms get no piece. A room that no factory matches also ends with no piece, because the
   // inner loop then continues roomLoop.
   if(!wall.isFull()) {
    Iterator factoryIterator = factories.iterator();

    // the first factory that matches the room creates its piece
    while(true) {
     RoomFactory factory;
     do {
      if(!factoryIterator.hasNext()) {
       continue roomLoop;
      }

      factory = (RoomFactory)factoryIterator.next();
     } while(!factory.matches(wall));

     // Every factory receives the same orientation and the shared Random, so the order in which
     // rooms are visited affects the random sequence.
     this.pieces.add(factory.createPiece(this.orientation, wall, random));
     continue roomLoop;
    }
   }
  }
 }

 /**
  * Builds the room graph. It fills a grid, links neighbours, reserves the start and core rooms,
  * calls update on each room, and randomly closes openings where canOpen allows it. It returns the
  * shuffled grid rooms with the three extra rooms appended.
  */
 private List createWalls(Random random) {
  // 75 slots cover the 5 x 3 x 5 range that the linking loop scans. Only 46 are filled (20 + 20 +
  // 6), and the rest stay null.
  RoomDefinition[] list = new RoomDefinition[75];

  RoomDefinition topWall;
  // lower two layers hold 5 x 4 rooms each
  for(int x = 0; x < 5; ++x) {
   for(int z = 0; z < 4; ++z) {
    int index = packPosition(x, 0, z);
    list[index] = new RoomDefinition(index);
   }
  }

  for(int x = 0; x < 5; ++x) {
   for(int z = 0; z < 4; ++z) {
    int index = packPosition(x, 1, z);
    list[index] = new RoomDefinition(index);
   }
  }

  // top layer holds 3 x 2 rooms
  for(int x = 1; x < 4; ++x) {
   for(int z = 0; z < 2; ++z) {
    int index = packPosition(x, 2, z);
    list[index] = new RoomDefinition(index);
   }
  }

  this.startWall = list[bottomMiddleIndex];

  int z;
  int y;
  // z runs to 5 although rooms exist only for z 0 to 3; the null check skips the empty cells.
  for(int x = 0; x < 5; ++x) {
   for(z = 0; z < 5; ++z) {
    for(y = 0; y < 3; ++y) {
     int index = packPosition(x, y, z);
     if(list[index] != null) {
      // link the room to every existing neighbour inside the grid
      for(Direction direction : Direction.values()) {
       int nx = x + direction.getStepX();
       int ny = y + direction.getStepY();
       int nz = z + direction.getStepZ();
       // Keeps the neighbour index inside the scanned range before reading the array.
       if(nx >= 0 && nx < 5 && nz >= 0 && nz < 5 && ny >= 0 && ny < 3) {
        int neighborIndex = packPosition(nx, ny, nz);
        if(list[neighborIndex] != null) {
         // When the step changes z, the link is stored under the opposite direction, but steps in
         // x or y keep their direction. For example, a neighbour reached by a +1 z step is
         // recorded under the direction whose z step is -1.
         if(nz != z) {
          list[index].connect(direction.getOpposite(), list[neighborIndex]);
         } else {
          list[index].connect(direction, list[neighborIndex]);
         }
        }
       }
      }
     }
    }
   }
  }

  // The three extra rooms, with ids 1001 to 1003, are outside the grid array. They are marked
  // visited so the room loop skips them, and topWall needs its own update call later.
  list[this.topMiddleIndex].connect(Direction.UP, topWall = new RoomDefinition(1003));
  RoomDefinition firstWing = new RoomDefinition(1001);
  list[this.middleLeftIndex].connect(Direction.SOUTH, firstWing);
  RoomDefinition secondWing = new RoomDefinition(1002);
  list[this.middleRightIndex].connect(Direction.SOUTH, secondWing);
  topWall.visited = true;
  firstWing.visited = true;
  secondWing.visited = true;
  this.startWall.interior = true;
  // The x value 0 to 3 keeps a neighbour at x+1 inside the grid. At z 2, both z 1 and z 3 exist,
  // and layer 1 lies above layer 0, so every chained neighbour lookup below finds a room.
  this.centerWall = list[packPosition(random.nextInt(4), 0, 2)];
  this.centerWall.visited = true;
  // These lookups mark the whole 2 x 2 x 2 block that starts at centerWall as visited, eight rooms
  // in all.
  this.centerWall.neighbors[Direction.EAST.getId()].visited = true;
  this.centerWall.neighbors[Direction.NORTH.getId()].visited = true;
  this.centerWall.neighbors[Direction.EAST.getId()].neighbors[Direction.NORTH.getId()].visited = true;
  this.centerWall.neighbors[Direction.UP.getId()].visited = true;
  this.centerWall.neighbors[Direction.EAST.getId()].neighbors[Direction.UP.getId()].visited = true;
  this.centerWall.neighbors[Direction.NORTH.getId()].neighbors[Direction.UP.getId()].visited = true;
  this.centerWall.neighbors[Direction.EAST.getId()].neighbors[Direction.NORTH.getId()].neighbors[Direction.UP.getId()].visited = true;
  ArrayList arraylist = Lists.newArrayList();
  RoomDefinition[] rooms = list;
  int length = list.length;

  // Only non-null grid rooms are updated and collected, so the list holds 46 rooms.
  for(int oldi = 0; oldi < length; ++oldi) {
   RoomDefinition w = rooms[oldi];
   if(w != null) {
    w.update();
    arraylist.add(w);
   }
  }

  topWall.update();
  // The shuffle makes both the order in which openings are closed and the order of the later room
  // loop random.
  Collections.shuffle(arraylist, random);
  // A counter passed to each canOpen call and incremented after every call, so no two checks get
  // the same value.
  int step = 1;
  Iterator roomIterator = arraylist.iterator();

  // close up to two openings per room, reopening them if a room would become unreachable
  while(roomIterator.hasNext()) {
   RoomDefinition room = (RoomDefinition)roomIterator.next();
   int closed = 0;

   int tries = 0;
   // At most two openings are closed per room, within five random tries. Picking a face that is
   // already closed uses up a try, so a room may end with zero or one closure.
   while (closed < 2 && tries < 5) {
    tries++;
    int test = random.nextInt(6);
    if (room.open[test]) {
     // Id of the matching face on the neighbour. Both faces are always set to the same value, so
     // the two rooms agree on whether the opening exists.
     int i1 = Direction.byId(test).getOpposite().getId();
     room.open[test] = false;
     room.neighbors[test].open[i1] = false;
     // If either room fails canOpen, both faces are reopened. The && short-circuits, so a failure
     // on the first room skips the neighbour check and step grows by only one.
     if (room.canOpen(step++) && room.neighbors[test].canOpen(step++)) {
      ++closed;
     } else {
      room.open[test] = true;
      room.neighbors[test].open[i1] = true;
     }
    }
   }
  }

  // The extra rooms go after the shuffle, so they always come last. They are already visited and
  // produce no pieces.
  arraylist.add(topWall);
  arraylist.add(firstWing);
  arraylist.add(secondWing);
  return arraylist;
 }

 @Override
 public boolean generate(World world, Random random, BoundingBox box) {
  // Two copies of the frame: one at x offset 0, and a mirrored one at offset 33 that spans x 33 to
  // 57.
  this.buildFrame(false, 0, world, random, box);
  this.buildFrame(true, 33, world, random, box);
  this.buildRoomA(world, random, box);
  this.buildRoomB(world, random, box);
  this.buildRoomC(world, random, box);
  this.buildEndWalls(world, random, box);
  this.buildSideWalls(world, random, box);
  this.buildCorridorWalls(world, random, box);

  int l2;
  int l1;
  // support pillars along the outer rows and columns
  for(int i = 0; i < 7; ++i) {
   l1 = 0;
   while(l1 < 7) {
    if(l1 == 0 && i == 3) {
     l1 = 6;
    }

    l2 = i * 9;
    int baseZ = l1 * 9;

    for(int x = 0; x < 4; ++x) {
     for(int z = 0; z < 4; ++z) {
      this.setBlockInBounds(world, this.interiorWall, l2 + x, 0, baseZ + z, box);
      // The block at y 0 is placed first, then fillColumnDown is called from y -1 for the same x
      // and z.
      this.fillColumnDown(world, this.interiorWall, l2 + x, -1, baseZ + z, box);
     }
    }

    if(i != 0 && i != 6) {
     l1 += 6;
    } else {
     ++l1;
    }
   }
  }

  int minZ;
  int maxX;
  int minX;
  int minY;
  // Five layers of outer wall. Each layer sits one block further out on every side and starts two
  // blocks higher, and all of them rise to y 23. For example, layer 4 lies at x -5 and x 62 and
  // runs from y 8 to 23, which gives a stepped slope.
  for(l1 = 0; l1 < 5; ++l1) {
   this.fillWithEdgeAndInterior(world, box, -1 - l1, 0 + l1 * 2, -1 - l1, -1 - l1, 23, 58 + l1, this.fillerBlock, this.fillerBlock, false);
   int z1 = 58 + l1;
   minY = 0 + l1 * 2;
   minZ = -1 - l1;
   maxX = 58 + l1;
   l2 = 23;
   int l = 58 + l1;
   // The variables are reassigned for every call. This call builds the +x face at 58+l1, spanning
   // z from -1-l1 to 58+l1.
   this.fillWithEdgeAndInterior(world, box, z1, minY, minZ, maxX, l2, l, this.fillerBlock, this.fillerBlock, false);
   minX = 0 - l1;
   minY = 0 + l1 * 2;
   minZ = -1 - l1;
   maxX = 57 + l1;
   l2 = 23;
   int maxZ = -1 - l1;
   // The next two calls build the -z face at -1-l1 and the +z face at 58+l1, each spanning x from
   // -l1 to 57+l1.
   this.fillWithEdgeAndInterior(world, box, minX, minY, minZ, maxX, l2, maxZ, this.fillerBlock, this.fillerBlock, false);
   minX = 0 - l1;
   minY = 0 + l1 * 2;
   minZ = 58 + l1;
   maxX = 57 + l1;
   l2 = 23;
   maxZ = 58 + l1;
   this.fillWithEdgeAndInterior(world, box, minX, minY, minZ, maxX, l2, maxZ, this.fillerBlock, this.fillerBlock, false);
  }

  Iterator pieceIterator = this.pieces.iterator();

  while(pieceIterator.hasNext()) {
   PieceBase piece = (PieceBase)pieceIterator.next();
   // Only children whose box overlaps the requested box are generated, so each call does work just
   // for the area being built.
   if(piece.getBoundingBox2().intersects(box)) {
    piece.generate(world, random, box);
   }
  }

  return true;
 }

 /**
  * Draws one 25-wide frame section over z 0 to 20. Nothing is drawn unless isAreaClear returns
  * true for this section's bounds.
  */
 private void buildFrame(boolean mirrored, int xoffset, World world, Random random, BoundingBox box) {
  int leftX = 1;
  if(this.isAreaClear(box, xoffset, 0, xoffset + 23, 20)) {
   this.fillWithEdgeAndInterior(world, box, xoffset + 0, 0, 0, xoffset + 24, 0, 20, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, xoffset + 0, 1, 0, xoffset + 24, 10, 20, this.fillerBlock, this.fillerBlock, false);

   int l;
   int i1;
   int l2;
   // Four steps of interior wall. The outer rows climb from y 1 to 4 and move inward from both x
   // edges, and the inner rows climb from y 5 to 8, starting at z 7.
   for(l2 = 0; l2 < 4; ++l2) {
    this.fillWithEdgeAndInterior(world, box, xoffset + l2, l2 + 1, l2, xoffset + l2, l2 + 1, 20, this.interiorWall, this.interiorWall, false);
    i1 = 5 + l2;
    this.fillWithEdgeAndInterior(world, box, xoffset + l2 + 7, i1, l2 + 7, xoffset + l2 + 7, i1, 20, this.interiorWall, this.interiorWall, false);
    i1 = 5 + l2;
    this.fillWithEdgeAndInterior(world, box, xoffset + 17 - l2, i1, l2 + 7, xoffset + 17 - l2, i1, 20, this.interiorWall, this.interiorWall, false);
    this.fillWithEdgeAndInterior(world, box, xoffset + 24 - l2, l2 + 1, l2, xoffset + 24 - l2, l2 + 1, 20, this.interiorWall, this.interiorWall, false);
    this.fillWithEdgeAndInterior(world, box, xoffset + l2 + 1, l2 + 1, l2, xoffset + 23 - l2, l2 + 1, l2, this.interiorWall, this.interiorWall, false);
    i1 = 7 + l2;
    this.fillWithEdgeAndInterior(world, box, xoffset + l2 + 8, 5 + l2, i1, xoffset + 16 - l2, 5 + l2, i1, this.interiorWall, this.interiorWall, false);
   }

   this.fillWithEdgeAndInterior(world, box, xoffset + 4, 4, 4, xoffset + 6, 4, 20, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, xoffset + 7, 4, 4, xoffset + 17, 4, 6, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, xoffset + 18, 4, 4, xoffset + 20, 4, 20, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, xoffset + 11, 8, 11, xoffset + 13, 8, 20, this.baseBlock, this.baseBlock, false);
   this.setBlockInBounds(world, lampBlock, xoffset + 12, 9, 12, box);
   this.setBlockInBounds(world, lampBlock, xoffset + 12, 9, 15, box);
   this.setBlockInBounds(world, lampBlock, xoffset + 12, 9, 18, box);
   // mirrored swaps which side gets which lamp row. rowX gets lamps at z 20, 17, 14, 11, 8 and 5,
   // and the other side gets z 19, 16, 13, 10 and 7.
   int rowX = mirrored?xoffset + 19:xoffset + 5;
   l = mirrored?xoffset + 5:xoffset + 19;

   for(i1 = 20; i1 >= 5; i1 -= 3) {
    this.setBlockInBounds(world, lampBlock, rowX, 5, i1, box);
   }

   for(i1 = 19; i1 >= 7; i1 -= 3) {
    this.setBlockInBounds(world, lampBlock, l, 5, i1, box);
   }

   for(int n = 0; n < 4; ++n) {
    // Unmirrored, the four lamps sit at xoffset+17, 14, 11 and 8. Mirrored, they sit at xoffset+7,
    // 10, 13 and 16; for example, n = 3 gives 24 - 8 = 16. Both sets are mirror images across
    // xoffset+12.
    int i2 = mirrored?xoffset + (24 - (17 - n * 3)):xoffset + 17 - n * 3;
    this.setBlockInBounds(world, lampBlock, i2, 5, 5, box);
   }

   this.setBlockInBounds(world, lampBlock, l, 5, 5, box);
   // The two crossing fills make a plus-shaped column centred on (12, 12) that runs from y 1 to 7.
   this.fillWithEdgeAndInterior(world, box, xoffset + 11, 1, 12, xoffset + 13, 7, 12, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, xoffset + 12, 1, 11, xoffset + 12, 7, 13, this.baseBlock, this.baseBlock, false);
  }

 }

 /**
  * Drawn only when isAreaClear passes for its bounds. It fills x 25 to 32 with filler and then
  * adds four identical rib frames at z 5, 9, 13 and 17.
  */
 private void buildRoomA(World world, Random random, BoundingBox box) {
  if(this.isAreaClear(box, 22, 5, 35, 17)) {
   this.fillWithEdgeAndInterior(world, box, 25, 0, 0, 32, 8, 20, this.fillerBlock, this.fillerBlock, false);

   for(int l = 0; l < 4; ++l) {
    this.fillWithEdgeAndInterior(world, box, 24, 2, 5 + l * 4, 24, 4, 5 + l * 4, this.interiorWall, this.interiorWall, false);
    this.fillWithEdgeAndInterior(world, box, 22, 4, 5 + l * 4, 23, 4, 5 + l * 4, this.interiorWall, this.interiorWall, false);
    this.setBlockInBounds(world, this.interiorWall, 25, 5, 5 + l * 4, box);
    this.setBlockInBounds(world, this.interiorWall, 26, 6, 5 + l * 4, box);
    this.setBlockInBounds(world, this.accentBlock, 26, 5, 5 + l * 4, box);
    this.fillWithEdgeAndInterior(world, box, 33, 2, 5 + l * 4, 33, 4, 5 + l * 4, this.interiorWall, this.interiorWall, false);
    this.fillWithEdgeAndInterior(world, box, 34, 4, 5 + l * 4, 35, 4, 5 + l * 4, this.interiorWall, this.interiorWall, false);
    this.setBlockInBounds(world, this.interiorWall, 32, 5, 5 + l * 4, box);
    this.setBlockInBounds(world, this.interiorWall, 31, 6, 5 + l * 4, box);
    this.setBlockInBounds(world, this.accentBlock, 31, 5, 5 + l * 4, box);
    this.fillWithEdgeAndInterior(world, box, 27, 6, 5 + l * 4, 30, 6, 5 + l * 4, this.baseBlock, this.baseBlock, false);
   }
  }

 }

 /**
  * Everything here lies in the single plane z 21. Base rows narrow toward the top, and the filler
  * fills at the end fill the stepped space under them on each side.
  */
 private void buildRoomB(World world, Random random, BoundingBox box) {
  if(this.isAreaClear(box, 15, 20, 42, 21)) {
   this.fillWithEdgeAndInterior(world, box, 15, 0, 21, 42, 0, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 26, 1, 21, 31, 3, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 21, 12, 21, 36, 12, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 17, 11, 21, 40, 11, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 16, 10, 21, 41, 10, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 15, 7, 21, 42, 9, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 16, 6, 21, 41, 6, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 17, 5, 21, 40, 5, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 21, 4, 21, 36, 4, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 22, 3, 21, 26, 3, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 31, 3, 21, 35, 3, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 23, 2, 21, 25, 2, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 32, 2, 21, 34, 2, 21, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 28, 4, 20, 29, 4, 21, this.interiorWall, this.interiorWall, false);
   this.setBlockInBounds(world, this.interiorWall, 27, 3, 21, box);
   this.setBlockInBounds(world, this.interiorWall, 30, 3, 21, box);
   this.setBlockInBounds(world, this.interiorWall, 26, 2, 21, box);
   this.setBlockInBounds(world, this.interiorWall, 31, 2, 21, box);
   this.setBlockInBounds(world, this.interiorWall, 25, 1, 21, box);
   this.setBlockInBounds(world, this.interiorWall, 32, 1, 21, box);

   int i;
   // Two diagonals rise outward from x 28 and 29. At i = 6 they reach (22, 12) and (35, 12).
   for(i = 0; i < 7; ++i) {
    this.setBlockInBounds(world, this.decorBlock, 28 - i, 6 + i, 21, box);
    this.setBlockInBounds(world, this.decorBlock, 29 + i, 6 + i, 21, box);
   }

   for(i = 0; i < 4; ++i) {
    this.setBlockInBounds(world, this.decorBlock, 28 - i, 9 + i, 21, box);
    this.setBlockInBounds(world, this.decorBlock, 29 + i, 9 + i, 21, box);
   }

   this.setBlockInBounds(world, this.decorBlock, 28, 12, 21, box);
   this.setBlockInBounds(world, this.decorBlock, 29, 12, 21, box);

   // Vertical pairs at y 8 and 9, at x 22, 20 and 18 on one side and x 35, 37 and 39 on the other.
   for(i = 0; i < 3; ++i) {
    this.setBlockInBounds(world, this.decorBlock, 22 - i * 2, 8, 21, box);
    this.setBlockInBounds(world, this.decorBlock, 22 - i * 2, 9, 21, box);
    this.setBlockInBounds(world, this.decorBlock, 35 + i * 2, 8, 21, box);
    this.setBlockInBounds(world, this.decorBlock, 35 + i * 2, 9, 21, box);
   }

   // The filler gets shorter toward the centre, matching the steps above. For example, x 15 is
   // filled up to y 6, but x 23 and 24 only at y 1.
   this.fillWithEdgeAndInterior(world, box, 15, 13, 21, 42, 15, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 15, 1, 21, 15, 6, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 16, 1, 21, 16, 5, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 17, 1, 21, 20, 4, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 21, 1, 21, 21, 3, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 22, 1, 21, 22, 2, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 23, 1, 21, 24, 1, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 42, 1, 21, 42, 6, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 41, 1, 21, 41, 5, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 37, 1, 21, 40, 4, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 36, 1, 21, 36, 3, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 35, 1, 21, 35, 2, 21, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 33, 1, 21, 34, 1, 21, this.fillerBlock, this.fillerBlock, false);
  }

 }

 /**
  * A box from x 21 to 36 and z 22 to 36, rising to y 23, with four rings of interior wall. Each
  * ring is inset by one block and raised by one, from y 13 to 16.
  */
 private void buildRoomC(World world, Random random, BoundingBox box) {
  if(this.isAreaClear(box, 21, 21, 36, 36)) {
   this.fillWithEdgeAndInterior(world, box, 21, 0, 22, 36, 0, 36, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 21, 1, 22, 36, 23, 36, this.fillerBlock, this.fillerBlock, false);

   int i;
   int l;
   for(i = 0; i < 4; ++i) {
    this.fillWithEdgeAndInterior(world, box, 21 + i, 13 + i, 21 + i, 36 - i, 13 + i, 21 + i, this.interiorWall, this.interiorWall, false);
    l = 13 + i;
    this.fillWithEdgeAndInterior(world, box, 21 + i, l, 36 - i, 36 - i, l, 36 - i, this.interiorWall, this.interiorWall, false);
    l = 13 + i;
    this.fillWithEdgeAndInterior(world, box, 21 + i, l, 22 + i, 21 + i, l, 35 - i, this.interiorWall, this.interiorWall, false);
    l = 13 + i;
    this.fillWithEdgeAndInterior(world, box, 36 - i, l, 22 + i, 36 - i, l, 35 - i, this.interiorWall, this.interiorWall, false);
   }

   // A platform at y 16 over x/z 25 to 32. It has four corner posts from y 17 to 19, corner
   // details at y 20 and 21, and a small ring of base blocks at y 21.
   this.fillWithEdgeAndInterior(world, box, 25, 16, 25, 32, 16, 32, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 25, 17, 25, 25, 19, 25, this.interiorWall, this.interiorWall, false);
   this.fillWithEdgeAndInterior(world, box, 32, 17, 25, 32, 19, 25, this.interiorWall, this.interiorWall, false);
   this.fillWithEdgeAndInterior(world, box, 25, 17, 32, 25, 19, 32, this.interiorWall, this.interiorWall, false);
   this.fillWithEdgeAndInterior(world, box, 32, 17, 32, 32, 19, 32, this.interiorWall, this.interiorWall, false);
   this.setBlockInBounds(world, this.interiorWall, 26, 20, 26, box);
   this.setBlockInBounds(world, this.interiorWall, 27, 21, 27, box);
   this.setBlockInBounds(world, this.accentBlock, 27, 20, 27, box);
   this.setBlockInBounds(world, this.interiorWall, 26, 20, 31, box);
   this.setBlockInBounds(world, this.interiorWall, 27, 21, 30, box);
   this.setBlockInBounds(world, this.accentBlock, 27, 20, 30, box);
   this.setBlockInBounds(world, this.interiorWall, 31, 20, 31, box);
   this.setBlockInBounds(world, this.interiorWall, 30, 21, 30, box);
   this.setBlockInBounds(world, this.accentBlock, 30, 20, 30, box);
   this.setBlockInBounds(world, this.interiorWall, 31, 20, 26, box);
   this.setBlockInBounds(world, this.interiorWall, 30, 21, 27, box);
   this.setBlockInBounds(world, this.accentBlock, 30, 20, 27, box);
   this.fillWithEdgeAndInterior(world, box, 28, 21, 27, 29, 21, 27, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 27, 21, 28, 27, 21, 29, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 28, 21, 30, 29, 21, 30, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 30, 21, 28, 30, 21, 29, this.baseBlock, this.baseBlock, false);
  }

 }

 /**
  * Three independent sections, each guarded by its own isAreaClear check: the low x strip (x 0 to
  * 6), the high x strip (x 51 to 57), and the back strip (x 7 to 50, z 51 to 57).
  */
 private void buildEndWalls(World world, Random random, BoundingBox box) {
  int l2;
  if(this.isAreaClear(box, 0, 21, 6, 58)) {
   this.fillWithEdgeAndInterior(world, box, 0, 0, 21, 6, 0, 57, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 0, 1, 21, 6, 7, 57, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 4, 4, 21, 6, 4, 53, this.baseBlock, this.baseBlock, false);

   int i;
   for(i = 0; i < 4; ++i) {
    this.fillWithEdgeAndInterior(world, box, i, i + 1, 21, i, i + 1, 57 - i, this.interiorWall, this.interiorWall, false);
   }

   // Lamps at z 23, 26 and so on up to 50, ten in all, plus one more at z 52.
   for(i = 23; i < 53; i += 3) {
    this.setBlockInBounds(world, lampBlock, 5, 5, i, box);
   }

   this.setBlockInBounds(world, lampBlock, 5, 5, 52, box);

   for(i = 0; i < 4; ++i) {
    this.fillWithEdgeAndInterior(world, box, i, i + 1, 21, i, i + 1, 57 - i, this.interiorWall, this.interiorWall, false);
   }

   // Two crossing fills make a plus-shaped post centred on (5, 52), matching the post at (52, 52)
   // in the east strip.
   this.fillWithEdgeAndInterior(world, box, 4, 1, 52, 6, 3, 52, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 5, 1, 51, 5, 3, 53, this.baseBlock, this.baseBlock, false);
  }

  int j;
  if(this.isAreaClear(box, 51, 21, 58, 58)) {
   this.fillWithEdgeAndInterior(world, box, 51, 0, 21, 57, 0, 57, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 51, 1, 21, 57, 7, 57, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 51, 4, 21, 53, 4, 53, this.baseBlock, this.baseBlock, false);

   for(j = 0; j < 4; ++j) {
    this.fillWithEdgeAndInterior(world, box, 57 - j, j + 1, 21, 57 - j, j + 1, 57 - j, this.interiorWall, this.interiorWall, false);
   }

   for(j = 23; j < 53; j += 3) {
    this.setBlockInBounds(world, lampBlock, 52, 5, j, box);
   }

   this.setBlockInBounds(world, lampBlock, 52, 5, 52, box);
   this.fillWithEdgeAndInterior(world, box, 51, 1, 52, 53, 3, 52, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 52, 1, 51, 52, 3, 53, this.baseBlock, this.baseBlock, false);
  }

  if(this.isAreaClear(box, 0, 51, 57, 57)) {
   this.fillWithEdgeAndInterior(world, box, 7, 0, 51, 50, 0, 57, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 7, 1, 51, 50, 10, 57, this.fillerBlock, this.fillerBlock, false);

   // Stepped rows along the far z edge. Each row moves one block inward from both x ends as it
   // rises one level.
   for(j = 0; j < 4; ++j) {
    l2 = j + 1;
    this.fillWithEdgeAndInterior(world, box, j + 1, l2, 57 - j, 56 - j, l2, 57 - j, this.interiorWall, this.interiorWall, false);
   }
  }

 }

 /**
  * Three sections, each drawn only when its own isAreaClear check passes: x 7 to 13, x 44 to 50,
  * and the strip between them at z 44 to 50.
  */
 private void buildSideWalls(World world, Random random, BoundingBox box) {
  if(this.isAreaClear(box, 7, 21, 13, 50)) {
   this.fillWithEdgeAndInterior(world, box, 7, 0, 21, 13, 0, 50, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 7, 1, 21, 13, 10, 50, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 11, 8, 21, 13, 8, 53, this.baseBlock, this.baseBlock, false);

   int i;
   for(i = 0; i < 4; ++i) {
    this.fillWithEdgeAndInterior(world, box, i + 7, i + 5, 21, i + 7, i + 5, 54, this.interiorWall, this.interiorWall, false);
   }

   for(i = 21; i <= 45; i += 3) {
    this.setBlockInBounds(world, lampBlock, 12, 9, i, box);
   }
  }

  int j;
  if(this.isAreaClear(box, 44, 21, 50, 54)) {
   this.fillWithEdgeAndInterior(world, box, 44, 0, 21, 50, 0, 50, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 44, 1, 21, 50, 10, 50, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 44, 8, 21, 46, 8, 53, this.baseBlock, this.baseBlock, false);

   for(j = 0; j < 4; ++j) {
    this.fillWithEdgeAndInterior(world, box, 50 - j, j + 5, 21, 50 - j, j + 5, 54, this.interiorWall, this.interiorWall, false);
   }

   for(j = 21; j <= 45; j += 3) {
    this.setBlockInBounds(world, lampBlock, 45, 9, j, box);
   }
  }

  if(this.isAreaClear(box, 8, 44, 49, 54)) {
   this.fillWithEdgeAndInterior(world, box, 14, 0, 44, 43, 0, 50, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 14, 1, 44, 43, 10, 50, this.fillerBlock, this.fillerBlock, false);

   // Lamps every 3 blocks from x 12 to 45 at z 45 and z 52. Six of these x values (12, 18, 24, 33,
   // 39 and 45) also get a taller lamp pattern between the two rows, from y 9 to 12.
   for(j = 12; j <= 45; j += 3) {
    this.setBlockInBounds(world, lampBlock, j, 9, 45, box);
    this.setBlockInBounds(world, lampBlock, j, 9, 52, box);
    if(j == 12 || j == 18 || j == 24 || j == 33 || j == 39 || j == 45) {
     this.setBlockInBounds(world, lampBlock, j, 9, 47, box);
     this.setBlockInBounds(world, lampBlock, j, 9, 50, box);
     this.setBlockInBounds(world, lampBlock, j, 10, 45, box);
     this.setBlockInBounds(world, lampBlock, j, 10, 46, box);
     this.setBlockInBounds(world, lampBlock, j, 10, 51, box);
     this.setBlockInBounds(world, lampBlock, j, 10, 52, box);
     this.setBlockInBounds(world, lampBlock, j, 11, 47, box);
     this.setBlockInBounds(world, lampBlock, j, 11, 50, box);
     this.setBlockInBounds(world, lampBlock, j, 12, 48, box);
     this.setBlockInBounds(world, lampBlock, j, 12, 49, box);
    }
   }

   // Three stepped base rows at z 54, each one block narrower at both ends and one block higher
   // than the last.
   for(j = 0; j < 3; ++j) {
    this.fillWithEdgeAndInterior(world, box, 8 + j, 5 + j, 54, 49 - j, 5 + j, 54, this.baseBlock, this.baseBlock, false);
   }

   this.fillWithEdgeAndInterior(world, box, 11, 8, 54, 46, 8, 54, this.interiorWall, this.interiorWall, false);
   this.fillWithEdgeAndInterior(world, box, 14, 8, 44, 43, 8, 53, this.baseBlock, this.baseBlock, false);
  }

 }

 /**
  * Three sections, each drawn only when its own isAreaClear check passes: x 14 to 20, x 37 to 43,
  * and the back strip at z 37 to 43 between them.
  */
 private void buildCorridorWalls(World world, Random random, BoundingBox box) {
  int x;
  if(this.isAreaClear(box, 14, 21, 20, 43)) {
   this.fillWithEdgeAndInterior(world, box, 14, 0, 21, 20, 0, 43, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 14, 1, 22, 20, 14, 43, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 18, 12, 22, 20, 12, 39, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 18, 12, 21, 20, 12, 21, this.interiorWall, this.interiorWall, false);

   for(x = 0; x < 4; ++x) {
    this.fillWithEdgeAndInterior(world, box, x + 14, x + 9, 21, x + 14, x + 9, 43 - x, this.interiorWall, this.interiorWall, false);
   }

   // Lamps at z 23, 26 and so on up to 38, six in all, at x 19 and y 13.
   for(x = 23; x <= 39; x += 3) {
    this.setBlockInBounds(world, lampBlock, 19, 13, x, box);
   }
  }

  int x1;
  int l1;
  if(this.isAreaClear(box, 37, 21, 43, 43)) {
   this.fillWithEdgeAndInterior(world, box, 37, 0, 21, 43, 0, 43, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 37, 1, 22, 43, 14, 43, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 37, 12, 22, 39, 12, 39, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 37, 12, 21, 39, 12, 21, this.interiorWall, this.interiorWall, false);

   for(x1 = 0; x1 < 4; ++x1) {
    this.fillWithEdgeAndInterior(world, box, 43 - x1, x1 + 9, 21, 43 - x1, x1 + 9, 43 - x1, this.interiorWall, this.interiorWall, false);
   }

   for(x1 = 23; x1 <= 39; x1 += 3) {
    this.setBlockInBounds(world, lampBlock, 38, 13, x1, box);
   }
  }

  if(this.isAreaClear(box, 15, 37, 42, 43)) {
   this.fillWithEdgeAndInterior(world, box, 21, 0, 37, 36, 0, 43, this.baseBlock, this.baseBlock, false);
   this.fillWithEdgeAndInterior(world, box, 21, 1, 37, 36, 14, 43, this.fillerBlock, this.fillerBlock, false);
   this.fillWithEdgeAndInterior(world, box, 21, 12, 37, 36, 12, 39, this.baseBlock, this.baseBlock, false);

   for(x1 = 0; x1 < 4; ++x1) {
    // l1 is assigned inline to x1+9 and reused as the maximum y, so each row stays level; for
    // example, x1 = 3 gives a row at y 12 from x 18 to 39.
    this.fillWithEdgeAndInterior(world, box, 15 + x1, l1 = x1 + 9, 43 - x1, 42 - x1, l1, 43 - x1, this.interiorWall, this.interiorWall, false);
   }

   for(x1 = 21; x1 <= 36; x1 += 3) {
    this.setBlockInBounds(world, lampBlock, x1, 13, 38, box);
   }
  }

 }
}
