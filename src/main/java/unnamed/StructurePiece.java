/*
 * Defines the shared base for structure pieces: each piece holds a world-space box, an optional
 * horizontal orientation and a component type, saves them to and from NBT tags, and offers drawing
 * helpers that take piece-local coordinates. Every placement helper maps local (x, y, z) through
 * getXWithOffset, getYWithOffset and getZWithOffset, then writes only where the result lies inside
 * the box passed in. Block metadata is turned by rotate to match the orientation before it is
 * placed. Subclasses add their own saved data through writeAdditional and readAdditional and do
 * the drawing in generate.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class StructurePiece {
   /**
    * World-space box of the piece, saved under "BB"; the offset helpers measure local coordinates
    * from its min or max corners, and hasSolidNeighbor always reads it.
    */
   protected BoundingBox boundingBox2;
   /**
    * Horizontal facing used to rotate coordinates and metadata; null makes the offset helpers
    * return local coordinates unchanged. It is saved as -1 when null.
    */
   protected Direction orientation;
   /**
    * Saved under "GD" and restored as is; the base class does nothing else with it.
    */
   protected int componentType;

   public StructurePiece() {
   }

   protected StructurePiece(int componentType) {
      this.componentType = componentType;
   }

   /**
    * Base keys are written first and writeAdditional then adds to the same tag, so a subclass key
    * named "id", "BB", "O" or "GD" would overwrite the base value.
    */
   public NbtCompound writeToNBT() {
      NbtCompound tag = new NbtCompound();
      tag.putString("id", PieceTypes.getTypeId(this));
      tag.putIntArray("BB", this.boundingBox2.copy());
      // Null is stored as -1, which readFromNBT turns back into null, so a missing orientation
      // survives the round trip.
      tag.putInt("O", this.orientation == null ? -1 : this.orientation.getHorizontalIndex());
      tag.putInt("GD", this.componentType);
      this.writeAdditional(tag);
      return tag;
   }

   protected abstract void writeAdditional(NbtCompound tag);

   public void readFromNBT(World world, NbtCompound tag) {
      // Without a "BB" key the box already held is kept rather than cleared.
      if (tag.hasKey("BB")) {
         this.boundingBox2 = new BoundingBox(tag.getIntArray("BB"));
      }

      int orientationIndex = tag.getInt("O");
      // -1 restores null as written by writeToNBT; any other value is looked up with
      // byHorizontalIndex.
      this.orientation = orientationIndex == -1?null:Direction.byHorizontalIndex(orientationIndex);
      this.componentType = tag.getInt("GD");
      // Subclass data is read after the base fields, so readAdditional already sees the restored
      // box and orientation.
      this.readAdditional(tag);
   }

   protected abstract void readAdditional(NbtCompound tag);

   public void postProcess(StructurePiece piece, List pieces, Random random) {
   }

   public abstract boolean generate(World world, Random random, BoundingBox structureBox);

   public BoundingBox getBoundingBox2() {
      return this.boundingBox2;
   }

   public int getComponentType() {
      return this.componentType;
   }

   /**
    * Walks the list in order and returns the first piece whose box is non-null and intersects box;
    * an empty list or no match gives null. Each element is cast to StructurePiece, so an element
    * of another type throws ClassCastException when reached.
    */
   public static StructurePiece findIntersecting(List pieces, BoundingBox box) {
      Iterator<?> iterator = pieces.iterator();

      StructurePiece piece;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         piece = (StructurePiece)iterator.next();
      } while(piece.getBoundingBox2() == null || !piece.getBoundingBox2().intersects(box));

      return piece;
   }

   public BlockPos getSize2() {
      return new BlockPos(this.boundingBox2.getCenter());
   }

   // Scans the faces of the piece's box, grown by one and clipped to the given box, for liquid.
   protected boolean hasSolidNeighbor(World world, BoundingBox box) {
      // Bounds are the piece's box grown by one on every side, then clipped to box, so only the
      // part of that shell inside box is read. Example: piece X 10 to 20 and box X 0 to 15 give X
      // 9 to 15.
      int minX = Math.max(this.boundingBox2.minX - 1, box.minX);
      int minY = Math.max(this.boundingBox2.minY - 1, box.minY);
      int minZ = Math.max(this.boundingBox2.minZ - 1, box.minZ);
      int maxX = Math.min(this.boundingBox2.maxX + 1, box.maxX);
      int maxY = Math.min(this.boundingBox2.maxY + 1, box.maxY);
      int maxZ = Math.min(this.boundingBox2.maxZ + 1, box.maxZ);

      int i;
      int j;
      // Bottom and top planes come first, then the minZ and maxZ faces, then the minX and maxX
      // faces; edge cells are read more than once, and the first liquid found returns true.
      for(i = minX; i <= maxX; ++i) {
         for(j = minZ; j <= maxZ; ++j) {
            if(world.getBlockState(new BlockPos(i, minY, j)).getBlock().getMaterial().isLiquid()) {
               return true;
            }

            if(world.getBlockState(new BlockPos(i, maxY, j)).getBlock().getMaterial().isLiquid()) {
               return true;
            }
         }
      }

      for(i = minX; i <= maxX; ++i) {
         for(j = minY; j <= maxY; ++j) {
            if(world.getBlockState(new BlockPos(i, j, minZ)).getBlock().getMaterial().isLiquid()) {
               return true;
            }

            if(world.getBlockState(new BlockPos(i, j, maxZ)).getBlock().getMaterial().isLiquid()) {
               return true;
            }
         }
      }

      for(i = minZ; i <= maxZ; ++i) {
         for(j = minY; j <= maxY; ++j) {
            if(world.getBlockState(new BlockPos(minX, j, i)).getBlock().getMaterial().isLiquid()) {
               return true;
            }

            if(world.getBlockState(new BlockPos(maxX, j, i)).getBlock().getMaterial().isLiquid()) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * NORTH and SOUTH offset x from minX, WEST counts z back from maxX and EAST counts z up from
    * minX; any other facing returns x unchanged. Example: WEST with maxX 20 and z 3 gives 17.
    */
   protected int getXWithOffset(int x, int z) {
      if(this.orientation == null) {
         return x;
      } else {
         switch(this.orientation) {
         case NORTH:
         case SOUTH:
            return this.boundingBox2.minX + x;
         case WEST:
            return this.boundingBox2.maxX - z;
         case EAST:
            return this.boundingBox2.minX + z;
         default:
            return x;
         }
      }
   }

   protected int getYWithOffset(int y) {
      // Height is never rotated, only offset from minY when an orientation is set.
      return this.orientation == null?y:y + this.boundingBox2.minY;
   }

   /**
    * NORTH counts z back from maxZ and SOUTH forward from minZ, while WEST and EAST take x from
    * minZ because the axes swap. Example: NORTH with maxZ 10 and z 2 gives 8; EAST with minZ 4 and
    * x 1 gives 5.
    */
   protected int getZWithOffset(int x, int z) {
      if(this.orientation == null) {
         return z;
      } else {
         switch(this.orientation) {
         case NORTH:
            return this.boundingBox2.maxZ - z;
         case SOUTH:
            return this.boundingBox2.minZ + z;
         case WEST:
         case EAST:
            return this.boundingBox2.minZ + x;
         default:
            return z;
         }
      }
   }

   // Turns a block's metadata to match this piece's orientation.
   protected int rotate(Block block, int meta) {
      // With NORTH or null orientation every branch leaves meta unchanged, as do blocks not named
      // here; remapping happens only for SOUTH, WEST and EAST. For rails under WEST or EAST, meta
      // 1 becomes 0 and every other value becomes 1.
      if(block == Blocks.RAIL) {
         if(this.orientation == Direction.WEST || this.orientation == Direction.EAST) {
            if(meta == 1) {
               meta = 0;
            } else {
               meta = 1;
            }
         }
      } else if(block instanceof DoorNode) {
         if(this.orientation == Direction.SOUTH) {
            if(meta == 0) {
               meta = 2;
            } else if(meta == 2) {
               meta = 0;
            }
         } else if(this.orientation == Direction.WEST) {
            // Example: meta 3 gives (3 + 1) & 3 = 0; the mask keeps the result in 0 to 3.
            meta = meta + 1 & 3;
         } else if(this.orientation == Direction.EAST) {
            // Adding 3 and masking steps back by one: meta 0 gives 3, meta 2 gives 1.
            meta = meta + 3 & 3;
         }
      } else if(block != Blocks.STONE_STAIRS && block != Blocks.OAK_STAIRS && block != Blocks.NETHER_BRICK_STAIRS && block != Blocks.STONE_BRICK_STAIRS && block != Blocks.SANDSTONE_STAIRS) {
         if(block == Blocks.LADDER) {
            if(this.orientation == Direction.SOUTH) {
               // Ladder meta is compared with Direction ids; values that match none of the four
               // are left alone.
               if(meta == Direction.NORTH.getId()) {
                  meta = Direction.SOUTH.getId();
               } else if(meta == Direction.SOUTH.getId()) {
                  meta = Direction.NORTH.getId();
               }
            } else if(this.orientation == Direction.WEST) {
               if(meta == Direction.NORTH.getId()) {
                  meta = Direction.WEST.getId();
               } else if(meta == Direction.SOUTH.getId()) {
                  meta = Direction.EAST.getId();
               } else if(meta == Direction.WEST.getId()) {
                  meta = Direction.NORTH.getId();
               } else if(meta == Direction.EAST.getId()) {
                  meta = Direction.SOUTH.getId();
               }
            } else if(this.orientation == Direction.EAST) {
               if(meta == Direction.NORTH.getId()) {
                  meta = Direction.EAST.getId();
               } else if(meta == Direction.SOUTH.getId()) {
                  meta = Direction.WEST.getId();
               } else if(meta == Direction.WEST.getId()) {
                  meta = Direction.NORTH.getId();
               } else if(meta == Direction.EAST.getId()) {
                  meta = Direction.SOUTH.getId();
               }
            }
         } else if(block == Blocks.STONE_BUTTON) {
            // Button meta uses the values 1 to 4 with fixed swaps; any other value passes through
            // unchanged.
            if(this.orientation == Direction.SOUTH) {
               if(meta == 3) {
                  meta = 4;
               } else if(meta == 4) {
                  meta = 3;
               }
            } else if(this.orientation == Direction.WEST) {
               if(meta == 3) {
                  meta = 1;
               } else if(meta == 4) {
                  meta = 2;
               } else if(meta == 2) {
                  meta = 3;
               } else if(meta == 1) {
                  meta = 4;
               }
            } else if(this.orientation == Direction.EAST) {
               if(meta == 3) {
                  meta = 2;
               } else if(meta == 4) {
                  meta = 1;
               } else if(meta == 2) {
                  meta = 3;
               } else if(meta == 1) {
                  meta = 4;
               }
            }
         } else if(block != Blocks.TRIPWIRE_HOOK && !(block instanceof DirectionalBlock)) {
            // Pistons, sticky pistons, levers and dispensers keep a Direction id in meta; any
            // other block that reaches here keeps its meta.
            if(block == Blocks.PISTON || block == Blocks.STICKY_PISTON || block == Blocks.LEVER || block == Blocks.DISPENSER) {
               if(this.orientation == Direction.SOUTH) {
                  if(meta == Direction.NORTH.getId() || meta == Direction.SOUTH.getId()) {
                     // Under SOUTH only the north and south ids swap, through getOpposite; east
                     // and west ids stay.
                     meta = Direction.byId(meta).getOpposite().getId();
                  }
               } else if(this.orientation == Direction.WEST) {
                  if(meta == Direction.NORTH.getId()) {
                     meta = Direction.WEST.getId();
                  } else if(meta == Direction.SOUTH.getId()) {
                     meta = Direction.EAST.getId();
                  } else if(meta == Direction.WEST.getId()) {
                     meta = Direction.NORTH.getId();
                  } else if(meta == Direction.EAST.getId()) {
                     meta = Direction.SOUTH.getId();
                  }
               } else if(this.orientation == Direction.EAST) {
                  if(meta == Direction.NORTH.getId()) {
                     meta = Direction.EAST.getId();
                  } else if(meta == Direction.SOUTH.getId()) {
                     meta = Direction.WEST.getId();
                  } else if(meta == Direction.WEST.getId()) {
                     meta = Direction.NORTH.getId();
                  } else if(meta == Direction.EAST.getId()) {
                     meta = Direction.SOUTH.getId();
                  }
               }
            }
         } else {
            // Meta is turned into a Direction by horizontal index, and the new meta is written
            // back as a horizontal index.
            Direction facing = Direction.byHorizontalIndex(meta);
            if(this.orientation == Direction.SOUTH) {
               if(facing == Direction.SOUTH || facing == Direction.NORTH) {
                  meta = facing.getOpposite().getHorizontalIndex();
               }
            } else if(this.orientation == Direction.WEST) {
               if(facing == Direction.NORTH) {
                  meta = Direction.WEST.getHorizontalIndex();
               } else if(facing == Direction.SOUTH) {
                  meta = Direction.EAST.getHorizontalIndex();
               } else if(facing == Direction.WEST) {
                  meta = Direction.NORTH.getHorizontalIndex();
               } else if(facing == Direction.EAST) {
                  meta = Direction.SOUTH.getHorizontalIndex();
               }
            } else if(this.orientation == Direction.EAST) {
               if(facing == Direction.NORTH) {
                  meta = Direction.EAST.getHorizontalIndex();
               } else if(facing == Direction.SOUTH) {
                  meta = Direction.WEST.getHorizontalIndex();
               } else if(facing == Direction.WEST) {
                  meta = Direction.NORTH.getHorizontalIndex();
               } else if(facing == Direction.EAST) {
                  meta = Direction.SOUTH.getHorizontalIndex();
               }
            }
         }
      } else if(this.orientation == Direction.SOUTH) {
         if(meta == 2) {
            meta = 3;
         } else if(meta == 3) {
            meta = 2;
         }
      } else if(this.orientation == Direction.WEST) {
         // Under WEST stair meta swaps in pairs: 0 with 2 and 1 with 3.
         if(meta == 0) {
            meta = 2;
         } else if(meta == 1) {
            meta = 3;
         } else if(meta == 2) {
            meta = 0;
         } else if(meta == 3) {
            meta = 1;
         }
      } else if(this.orientation == Direction.EAST) {
         // Under EAST: 0 to 2, 1 to 3, 2 to 1, 3 to 0. Example: meta 2 gives 1.
         if(meta == 0) {
            meta = 2;
         } else if(meta == 1) {
            meta = 3;
         } else if(meta == 2) {
            meta = 1;
         } else if(meta == 3) {
            meta = 0;
         }
      }

      return meta;
   }

   /**
    * Local coordinates go through the offset helpers; a position outside box is skipped without
    * any error.
    */
   protected void setBlockInBounds(World world, BlockState state, int x, int y, int z, BoundingBox box) {
      BlockPos pos = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
      if(box.isInside(pos)) {
         world.setBlockState(pos, state, 2);
      }

   }

   protected BlockState getBlockStateInBounds(World world, int x, int y, int z, BoundingBox box) {
      BlockPos pos = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
      // Outside box the air default state is reported, so the skipAir fills treat such positions
      // as air and leave them alone.
      return !box.isInside(pos)?Blocks.AIR.getDefaultStateOrNull():world.getBlockState(pos);
   }

   protected void fillWithAir(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
      // Bounds are inclusive and y is the outer loop; if any min exceeds its max nothing is
      // placed.
      for(int y = minY; y <= maxY; ++y) {
         for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
               this.setBlockInBounds(world, Blocks.AIR.getDefaultStateOrNull(), x, y, z, box);
            }
         }
      }

   }

   // Edge blocks get edgeState, inner ones interiorState; with skipAir only non-air blocks are replaced.
   protected void fillWithEdgeAndInterior(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState edgeState, BlockState interiorState, boolean skipAir) {
      for(int y = minY; y <= maxY; ++y) {
         for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
               if(!skipAir || this.getBlockStateInBounds(world, x, y, z, box).getBlock().getMaterial() != BlockProperties.AIR) {
                  // A cell counts as interior only when no coordinate lies on any bound. Example:
                  // for 0 to 2 on all axes only (1, 1, 1) gets interiorState; the other 26 cells
                  // get edgeState.
                  if(y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                     this.setBlockInBounds(world, interiorState, x, y, z, box);
                  } else {
                     this.setBlockInBounds(world, edgeState, x, y, z, box);
                  }
               }
            }
         }
      }

   }

   protected void fillWithRandomizer(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean skipAir, Random random, BlockSelector randomizer) {
      for(int y = minY; y <= maxY; ++y) {
         for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
               if(!skipAir || this.getBlockStateInBounds(world, x, y, z, box).getBlock().getMaterial() != BlockProperties.AIR) {
                  // For each cell the randomizer's generate runs with the local position and a
                  // flag that is true on the shell, and getBlocks is then read for the state to
                  // place.
                  randomizer.generate(random, x, y, z, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                  this.setBlockInBounds(world, randomizer.getBlocks(), x, y, z, box);
               }
            }
         }
      }

   }

   protected void fillWithChance(World world, BoundingBox box, Random random, float chance, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState edgeState, BlockState interiorState, boolean skipAir) {
      for(int y = minY; y <= maxY; ++y) {
         for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
               // nextFloat is drawn for every cell before the air check, so random advances the
               // same number of times whatever the world holds. Since nextFloat is below 1, a
               // chance of 1 makes every eligible cell pass.
               if(random.nextFloat() <= chance && (!skipAir || this.getBlockStateInBounds(world, x, y, z, box).getBlock().getMaterial() != BlockProperties.AIR)) {
                  if(y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                     this.setBlockInBounds(world, interiorState, x, y, z, box);
                  } else {
                     this.setBlockInBounds(world, edgeState, x, y, z, box);
                  }
               }
            }
         }
      }

   }

   protected void randomlyPlaceBlock(World world, BoundingBox box, Random random, float chance, int x, int y, int z, BlockState state) {
      // The strict comparison means a chance of 0 never places and a chance of 1 always does.
      if(random.nextFloat() < chance) {
         this.setBlockInBounds(world, state, x, y, z, box);
      }

   }

   protected void fillWithEllipsoid(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState state, boolean skipAir) {
      float width = (float)(maxX - minX + 1);
      float height = (float)(maxY - minY + 1);
      float depth = (float)(maxZ - minZ + 1);
      // The centers sit midway across each span, while dy below runs from 0 at minY to just under
      // 1, so the shape is the upper half of an ellipsoid whose flat base lies on minY.
      float centerX = (float)minX + width / 2.0F;
      float centerZ = (float)minZ + depth / 2.0F;

      for(int y = minY; y <= maxY; ++y) {
         float dy = (float)(y - minY) / height;

         for(int x = minX; x <= maxX; ++x) {
            float dx = ((float)x - centerX) / (width * 0.5F);

            for(int z = minZ; z <= maxZ; ++z) {
               float dz = ((float)z - centerZ) / (depth * 0.5F);
               // The 1.05 limit admits cells just past the unit surface. Example: width 5 and
               // depth 5 from 0 give centers 2.5; at y = minY, x = 0 and z = 2 give 1 + 0 + 0.04 =
               // 1.04, so the cell is filled.
               if((!skipAir || this.getBlockStateInBounds(world, x, y, z, box).getBlock().getMaterial() != BlockProperties.AIR) && dx * dx + dy * dy + dz * dz <= 1.05F) {
                  this.setBlockInBounds(world, state, x, y, z, box);
               }
            }
         }
      }

   }

   // Replaces blocks with air from the given position upwards until air or the height limit is reached.
   protected void fillColumnUp(World world, int x, int y, int z, BoundingBox box) {
      BlockPos pos = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
      // Only the start position is checked against box; cells above it are cleared even outside
      // box. A block at y 255 is never cleared because the loop stops there first.
      if(box.isInside(pos)) {
         while(!world.isAir(pos) && pos.getY() < 255) {
            world.setBlockState(pos, Blocks.AIR.getDefaultStateOrNull(), 2);
            pos = pos.above();
         }
      }

   }

   // Fills air and liquid downwards with the given state, stopping above y = 1.
   protected void fillColumnDown(World world, BlockState state, int x, int y, int z, BoundingBox box) {
      int worldX = this.getXWithOffset(x, z);
      int worldY = this.getYWithOffset(y);
      int worldZ = this.getZWithOffset(x, z);
      // Only the start position is checked against box; the cells below it are filled even outside
      // box.
      if(box.isInside(new BlockPos(worldX, worldY, worldZ))) {
         // Filling goes on while the cell is air or liquid and stops at the first other block.
         while((world.isAir(new BlockPos(worldX, worldY, worldZ)) || world.getBlockState(new BlockPos(worldX, worldY, worldZ)).getBlock().getMaterial().isLiquid()) && worldY > 1) {
            world.setBlockState(new BlockPos(worldX, worldY, worldZ), state, 2);
            --worldY;
         }

      }
   }

   protected boolean generateChestAt(World world, BoundingBox box, Random random, int x, int y, int z, List loot, int count) {
      BlockPos pos = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
      // Returns false when pos is outside box or already holds a chest, so a second pass over the
      // same cell neither places nor fills it again. True means a chest was placed, even when no
      // ChestBlockEntity was found to fill.
      if(box.isInside(pos) && world.getBlockState(pos).getBlock() != Blocks.CHEST) {
         BlockState defaultState = Blocks.CHEST.getDefaultStateOrNull();
         // The block placed is the chest's default state passed through getPlacementState for this
         // world and position.
         world.setBlockState(pos, Blocks.CHEST.getPlacementState(world, pos, defaultState), 2);
         TileEntity blockEntity = world.getBlockEntity(pos);
         if(blockEntity instanceof ChestBlockEntity) {
            PieceWeight.fillLoot(random, loot, (ChestBlockEntity)blockEntity, count);
         }

         return true;
      } else {
         return false;
      }
   }

   protected boolean generateDispenserAt(World world, BoundingBox box, Random random, int x, int y, int z, int meta, List loot, int count) {
      BlockPos pos = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
      // Same false and true rules as generateChestAt; the given meta is first turned by rotate for
      // the dispenser before the state is looked up.
      if(box.isInside(pos) && world.getBlockState(pos).getBlock() != Blocks.DISPENSER) {
         world.setBlockState(pos, Blocks.DISPENSER.getBlockById(this.rotate(Blocks.DISPENSER, meta)), 2);
         TileEntity blockEntity = world.getBlockEntity(pos);
         if(blockEntity instanceof TileEntityDispenser) {
            PieceWeight.fillLoot(random, loot, (TileEntityDispenser)blockEntity, count);
         }

         return true;
      } else {
         return false;
      }
   }

   protected void placeBlockOf(World world, BoundingBox box, Random random, int x, int y, int z, Direction facing) {
      BlockPos pos = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
      if(box.isInside(pos)) {
         // The door is placed through BlockPlacer with the given facing rotated counterclockwise,
         // and only when pos lies inside box.
         BlockPlacer.place(world, pos, facing.rotateCounterClockwise(), Blocks.DOOR);
      }

   }

   /**
    * Returns the same field as getBoundingBox2.
    */
   public BoundingBox getBoundingBox() {
      return this.boundingBox2;
   }

   // Other spellings of rotate the pieces use.

   protected int pickIndex(Block block, int meta) {
      return this.rotate(block, meta);
   }

   protected int randomIndex(Block block, int meta) {
      return this.rotate(block, meta);
   }

   protected int getStateIndex(Block block, int meta) {
      return this.rotate(block, meta);
   }

   protected int rotatedMeta(Block block, int meta) {
      return this.rotate(block, meta);
   }

   protected int getOrientedMeta(Block block, int meta) {
      return this.rotate(block, meta);
   }

   protected int getVariantIndex(Block block, int meta) {
      return this.rotate(block, meta);
   }

   protected int getMetadataWithOffset(Block block, int meta) {
      return this.rotate(block, meta);
   }

   protected int doorState(Block block, int meta) {
      return this.rotate(block, meta);
   }

   protected int getIndex(Block block, int meta) {
      return this.rotate(block, meta);
   }

   /** The piece's start is not kept: only the component type is. */
   protected StructurePiece(StructureStart start, int componentType) {
      this(componentType);
   }

   // Another spelling of setBlockInBounds.
   protected void placeBlock(World world, BlockState state, int x, int y, int z, BoundingBox box) {
      this.setBlockInBounds(world, state, x, y, z, box);
   }

   protected int metaOf(Block block, int meta) {
      return this.rotate(block, meta);
   }

   // Other spellings of placeBlockOf, which places a door.

   protected void placeRandomBlock(World world, BoundingBox box, Random random, int x, int y, int z, Direction facing) {
      this.placeBlockOf(world, box, random, x, y, z, facing);
   }

   protected void randomlyPlaceBlock(World world, BoundingBox box, Random random, int x, int y, int z, Direction facing) {
      this.placeBlockOf(world, box, random, x, y, z, facing);
   }

   // Another spelling of fillColumnUp.
   protected void clearColumnAbove(World world, int x, int y, int z, BoundingBox box) {
      this.fillColumnUp(world, x, y, z, box);
   }

   // Another spelling of hasSolidNeighbor.
   protected boolean hasLiquidInBox(World world, BoundingBox box) {
      return this.hasSolidNeighbor(world, box);
   }
}
