/*
 * Models a flat wire block whose state holds four side-connection values and a 0–15 power level.
 * Placement and neighbour changes run updatePowerStrength, which asks calculateCurrentChanges for
 * the new level, writes it if it changed, and collects the wire and its six neighbours in
 * blocksNeedingUpdate; updatePowerStrength then copies and clears that set and notifies each
 * position. A wire takes the strongest adjacent wire level minus one, or the best non-wire signal
 * if that is at least as high. The shouldSignal flag is shared between calculateCurrentChanges and
 * the signal getters, so the wire's own output is excluded while it measures its surroundings.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class RedstoneWireBlock extends Block {
   /**
    * Not kept up to date in the stored state; getActualState recomputes these four values from the
    * neighbouring blocks through getSideConnection.
    */
   public static final PropertyEnum NORTH = PropertyEnum.create("north", RedstoneSide.class);
   public static final PropertyEnum EAST = PropertyEnum.create("east", RedstoneSide.class);
   public static final PropertyEnum SOUTH = PropertyEnum.create("south", RedstoneSide.class);
   public static final PropertyEnum WEST = PropertyEnum.create("west", RedstoneSide.class);
   /**
    * Zero means unpowered; each step along a chain of wires lowers the level by one.
    */
   public static final PropertyInteger POWER = PropertyInteger.create("power", 0, 15);
   /**
    * While false, this wire reports no signal from getDirectSignal, getPowerFromSide and
    * canProvidePower. It must be set back to true straight after each read.
    */
   private boolean shouldSignal = true;
   /**
    * Filled by calculateCurrentChanges and drained by updatePowerStrength, which copies the
    * contents before notifying so the set can be refilled while the copy is walked.
    */
   private final Set blocksNeedingUpdate = Sets.newHashSet();

   public RedstoneWireBlock() {
      super(Material.CIRCUITS);
      // New wire starts with no side connections and power 0.
      this.setDefaultState(this.blockState.getBaseState().withProperty(NORTH, RedstoneSide.NONE).withProperty(EAST, RedstoneSide.NONE).withProperty(SOUTH, RedstoneSide.NONE).withProperty(WEST, RedstoneSide.NONE).withProperty(POWER, Integer.valueOf(0)));
      // Collision and selection box is a slab 1/16 of a block high.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
   }

   @Override
   public BlockState getActualState(BlockState state, BlockAccess blockAccess, BlockPos pos) {
      return state.withProperty(WEST, this.getSideConnection(blockAccess, pos, Direction.WEST)).withProperty(EAST, this.getSideConnection(blockAccess, pos, Direction.EAST)).withProperty(NORTH, this.getSideConnection(blockAccess, pos, Direction.NORTH)).withProperty(SOUTH, this.getSideConnection(blockAccess, pos, Direction.SOUTH));
   }

   /**
    * Returns SIDE when the neighbour can connect toward this side, or when the neighbour is not
    * canSilkHarvest and the block beneath it is a power source. Otherwise returns UP when the
    * block above this wire is not canSilkHarvest, the neighbour is, and a power source sits on top
    * of the neighbour; in every remaining case it returns NONE.
    */
   private RedstoneSide getSideConnection(BlockAccess blockAccess, BlockPos pos, Direction side) {
      BlockPos sidePos = pos.relative(side);
      Block sideBlock = blockAccess.getBlockState(sidePos).getBlock();
      if(!canConnectTo(blockAccess.getBlockState(sidePos), side) && (sideBlock.canSilkHarvest() || !isPowerSource(blockAccess.getBlockState(sidePos.below())))) {
         return !blockAccess.getBlockState(pos.above()).getBlock().canSilkHarvest() && sideBlock.canSilkHarvest() && isPowerSource(blockAccess.getBlockState(sidePos.above())) ? RedstoneSide.UP : RedstoneSide.NONE;
      } else {
         return RedstoneSide.SIDE;
      }
   }

   @Override
   public TileEntity createBlockEntity(World world, BlockPos pos, BlockState state) {
      return null;
   }

   @Override
   public boolean isSignalSource() {
      return false;
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }

   @Override
   public int getWeakPower(BlockAccess blockAccess, BlockPos pos, int side) {
      BlockState state = blockAccess.getBlockState(pos);
      // When the position holds this wire, the result is the packed colour from getPowerColor for
      // its level, not the level itself.
      return state.getBlock() != this?super.getWeakPower(blockAccess, pos, side):getPowerColor(((Integer)state.getValue(POWER)).intValue());
   }

   @Override
   public boolean canSurviveOn(World world, BlockPos pos) {
      // True whenever the block below is loaded; if it is not loaded, true only when that block
      // reads as Blocks.BONE.
      return !World.isBlockLoaded(world, pos.below()) && world.getBlockState(pos.below()).getBlock() != Blocks.BONE?false:true;
   }

   private BlockState updatePowerStrength(World world, BlockPos pos, BlockState state) {
      // The wire's own position is passed as both pos and sourcePos, so every horizontal neighbour
      // counts as lying in another column.
      BlockState newState = this.calculateCurrentChanges(world, pos, pos, state);
      ArrayList list = Lists.newArrayList(this.blocksNeedingUpdate);
      this.blocksNeedingUpdate.clear();
      Iterator position = list.iterator();

      while(position.hasNext()) {
         BlockPos neighbor = (BlockPos)position.next();
         world.notifyNeighborsOfStateChange(neighbor, this);
      }

      return newState;
   }

   /**
    * The outer while(true) runs its body once, since that body always ends in the return. The
    * result is the state with the new level; the world is written only when the level changed and
    * still holds the given state.
    */
   private BlockState calculateCurrentChanges(World world, BlockPos pos, BlockPos sourcePos, BlockState state) {
      BlockState result = state;
      int power = ((Integer)state.getValue(POWER)).intValue();
      // Starts from the level of the wire at sourcePos, or 0 if no wire is there.
      int newPower = this.getStrongestPowerNearby(world, sourcePos, 0);
      // Ignore this wire's own output while reading the surrounding signal
      this.shouldSignal = false;
      int bestNeighbor = world.getBestNeighborSignal(pos);
      this.shouldSignal = true;
      // bestNeighbor > newPower - 1 means bestNeighbor is at least newPower, so a direct signal of
      // equal strength replaces the wire level.
      if(bestNeighbor > 0 && bestNeighbor > newPower - 1) {
         newPower = bestNeighbor;
      }

      int strongest = 0;
      Iterator iterator = Plane.HORIZONTAL.iterator();

      while(true) {
         while(iterator.hasNext()) {
            Direction dir = (Direction)iterator.next();
            BlockPos neighborPos = pos.relative(dir);
            boolean otherColumn = neighborPos.getX() != sourcePos.getX() || neighborPos.getZ() != sourcePos.getZ();
            if(otherColumn) {
               strongest = this.getStrongestPowerNearby(world, neighborPos, strongest);
            }

            // A wire on top of a canRenderInPass neighbour is read only when the block above this
            // wire is not canRenderInPass; past a neighbour that is not canRenderInPass, the wire
            // beneath it is read.
            if(world.getBlockState(neighborPos).getBlock().canRenderInPass() && !world.getBlockState(pos.above()).getBlock().canRenderInPass()) {
               if(otherColumn && pos.getY() >= sourcePos.getY()) {
                  strongest = this.getStrongestPowerNearby(world, neighborPos.above(), strongest);
               }
            } else if(!world.getBlockState(neighborPos).getBlock().canRenderInPass() && otherColumn && pos.getY() <= sourcePos.getY()) {
               strongest = this.getStrongestPowerNearby(world, neighborPos.below(), strongest);
            }
         }

         // Example: strongest 10 and newPower 4 give 9; strongest 3 and newPower 5 give 4, so with
         // no stronger neighbour the level falls by one.
         if(strongest > newPower) {
            newPower = strongest - 1;
         } else if(newPower > 0) {
            --newPower;
         } else {
            newPower = 0;
         }

         // Restores a direct signal lost to the decrement: with bestNeighbor 15, newPower becomes
         // 15, falls to 14, and is set back to 15 here.
         if(bestNeighbor > newPower - 1) {
            newPower = bestNeighbor;
         }

         if(power != newPower) {
            result = result.withProperty(POWER, Integer.valueOf(newPower));
            if(world.getBlockState(pos) == state) {
               world.setBlockState(pos, result, 2);
            }

            // The set collapses duplicates, so positions shared with other changed wires are
            // notified once per drain.
            this.blocksNeedingUpdate.add(pos);
            Direction[] directions = Direction.values();
            Direction[] dirs = directions;
            int count = directions.length;

            for(int index = 0; index < count; ++index) {
               Direction dir1 = dirs[index];
               this.blocksNeedingUpdate.add(pos.relative(dir1));
            }
         }

         return result;
      }
   }

   /**
    * Does nothing unless a wire is at pos; otherwise it notifies the neighbours of pos and then
    * the neighbours of each of its six neighbours.
    */
   private void notifyNeighborsOfChange(World world, BlockPos pos) {
      if(world.getBlockState(pos).getBlock() == this) {
         world.notifyNeighborsOfStateChange(pos, this);
         Direction[] directions = Direction.values();
         Direction[] dirs = directions;
         int count = directions.length;

         for(int index = 0; index < count; ++index) {
            Direction dir = dirs[index];
            world.notifyNeighborsOfStateChange(pos.relative(dir), this);
         }
      }

   }

   @Override
   public void propagateChanges(World world, BlockPos pos, BlockState state) {
      // Skipped entirely when world.isRemote is true.
      if(!world.isRemote) {
         this.updatePowerStrength(world, pos, state);
         // Notifies around the positions directly above and below before updating the adjacent
         // wires.
         Iterator iterator = Plane.VERTICAL.iterator();

         BlockPos neighborPos;
         Direction dir;
         while(iterator.hasNext()) {
            dir = (Direction)iterator.next();
            neighborPos = pos.relative(dir);
            world.notifyNeighborsOfStateChange(neighborPos, this);
         }

         iterator = Plane.HORIZONTAL.iterator();

         while(iterator.hasNext()) {
            dir = (Direction)iterator.next();
            this.notifyNeighborsOfChange(world, pos.relative(dir));
         }

         // Reaches the diagonal wire: up past a canRenderInPass neighbour, down past any other.
         iterator = Plane.HORIZONTAL.iterator();

         while(iterator.hasNext()) {
            dir = (Direction)iterator.next();
            neighborPos = pos.relative(dir);
            if(world.getBlockState(neighborPos).getBlock().canRenderInPass()) {
               this.notifyNeighborsOfChange(world, neighborPos.above());
            } else {
               this.notifyNeighborsOfChange(world, neighborPos.below());
            }
         }

      }
   }

   /**
    * Notifies all six neighbours first, then recomputes this wire's level, then refreshes
    * horizontal and diagonal wires as propagateChanges does.
    */
   @Override
   public void onPlaced(World world, BlockPos pos, BlockState state) {
      super.onPlaced(world, pos, state);
      if(!world.isRemote) {
         Direction[] directions = Direction.values();
         Direction[] dirs = directions;
         int count = directions.length;

         for(int index = 0; index < count; ++index) {
            Direction dir = dirs[index];
            world.notifyNeighborsOfStateChange(pos.relative(dir), this);
         }

         this.updatePowerStrength(world, pos, state);
         Iterator iterator = Plane.HORIZONTAL.iterator();

         while(iterator.hasNext()) {
            Direction dir2 = (Direction)iterator.next();
            this.notifyNeighborsOfChange(world, pos.relative(dir2));
         }

         iterator = Plane.HORIZONTAL.iterator();

         while(iterator.hasNext()) {
            Direction dir3 = (Direction)iterator.next();
            BlockPos neighborPos = pos.relative(dir3);
            if(world.getBlockState(neighborPos).getBlock().canRenderInPass()) {
               this.notifyNeighborsOfChange(world, neighborPos.above());
            } else {
               this.notifyNeighborsOfChange(world, neighborPos.below());
            }
         }

      }
   }

   /**
    * Running maximum: a non-wire position returns strongest unchanged; a wire at level 7 with
    * strongest 5 gives 7.
    */
   private int getStrongestPowerNearby(World world, BlockPos pos, int strongest) {
      if(world.getBlockState(pos).getBlock() != this) {
         return strongest;
      } else {
         int power = ((Integer)world.getBlockState(pos).getValue(POWER)).intValue();
         return power > strongest?power:strongest;
      }
   }

   @Override
   public void onNeighborChanged(World world, BlockPos pos, BlockState state, Block block) {
      if(!world.isRemote) {
         // A wire that can no longer survive calls updateSurroundingRedstone with 0 and then
         // becomes air instead of recomputing.
         if(this.canSurviveOn(world, pos)) {
            this.updatePowerStrength(world, pos, state);
         } else {
            this.updateSurroundingRedstone(world, pos, state, 0);
            world.setBlockToAir(pos);
         }

      }
   }

   @Override
   public Item getItemDropped(BlockState state, Random random, int fortune) {
      return Items.REDSTONE;
   }

   @Override
   public int getDirectSignal(BlockAccess blockAccess, BlockPos pos, BlockState state, Direction side) {
      // Always 0 while shouldSignal is false; otherwise the same result as getPowerFromSide.
      return !this.shouldSignal?0:this.getPowerFromSide(blockAccess, pos, state, side);
   }

   @Override
   public int getPowerFromSide(BlockAccess blockAccess, BlockPos pos, BlockState state, Direction side) {
      if(!this.shouldSignal) {
         return 0;
      } else {
         int power = ((Integer)state.getValue(POWER)).intValue();
         if(power == 0) {
            return 0;
         } else if(side == Direction.UP) {
            return power;
         } else {
            EnumSet set = EnumSet.noneOf(Direction.class);
            Iterator i = Plane.HORIZONTAL.iterator();

            while(i.hasNext()) {
               Direction dir = (Direction)i.next();
               if(this.isPowerConnected(blockAccess, pos, dir)) {
                  set.add(dir);
               }
            }

            if(side.getAxis().isHorizontal() && set.isEmpty()) {
               return power;
            } else if(set.contains(side) && !set.contains(side.rotateCounterClockwise()) && !set.contains(side.rotateY())) {
               return power;
            } else {
               return 0;
            }
         }
      }
   }

   /**
    * True if any of these holds: a power source sits on top of a canRenderInPass neighbour while
    * the block above this wire is not canRenderInPass; the neighbour can connect toward this side;
    * the neighbour is Blocks.COOKIE with its ComparatorBlock.FACING equal to side; or a power
    * source lies beneath a neighbour that is not canRenderInPass.
    */
   private boolean isPowerConnected(BlockAccess blockAccess, BlockPos pos, Direction side) {
      BlockPos sidePos = pos.relative(side);
      BlockState sideState = blockAccess.getBlockState(sidePos);
      Block sideBlock = sideState.getBlock();
      boolean renderInPass = sideBlock.canRenderInPass();
      return !blockAccess.getBlockState(pos.above()).getBlock().canRenderInPass() && renderInPass && canConnectToSide(blockAccess, sidePos.above())?true:(canConnectTo(sideState, side)?true:(sideBlock == Blocks.COOKIE && sideState.getValue(ComparatorBlock.FACING) == side?true:(!renderInPass && canConnectToSide(blockAccess, sidePos.below()))));
   }

   protected static boolean canConnectToSide(BlockAccess blockAccess, BlockPos pos) {
      return isPowerSource(blockAccess.getBlockState(pos));
   }

   /**
    * With a null side, the last branch of canConnectTo is always false, so any block that is
    * neither wire nor a diode gives false.
    */
   protected static boolean isPowerSource(BlockState state) {
      return canConnectTo(state, (Direction)null);
   }

   /**
    * Wire always connects; a diode connects only when its facing is side or the opposite of side;
    * any other block needs canProvidePower and a non-null side.
    */
   protected static boolean canConnectTo(BlockState state, Direction side) {
      Block block = state.getBlock();
      if(block == Blocks.REDSTONE_WIRE) {
         return true;
      } else if(Blocks.REPEATER.isDiodeBlock(block)) {
         Direction facing = (Direction)state.getValue(RepeaterBlock.FACING);
         return facing == side || facing.getOpposite() == side;
      } else {
         return block.canProvidePower() && side != null;
      }
   }

   @Override
   public boolean canProvidePower() {
      // Returns false while calculateCurrentChanges reads the surrounding signal.
      return this.shouldSignal;
   }

   /**
    * Packs an opaque colour as 0xFF alpha with red, green and blue bytes. Power 0 forces red to
    * 0.3, giving red 76 and alpha 0xFF, that is 0xFF4C0000. Green becomes positive only from level
    * 13, and blue stays 0 at every level because level² × 0.6 never exceeds 0.7.
    */
   private int getPowerColor(int power) {
      float level = (float)power / 15.0F;
      float red = level * 0.6F + 0.4F;
      if(power == 0) {
         red = 0.3F;
      }

      float green = level * level * 0.7F - 0.5F;
      float blue = level * level * 0.6F - 0.7F;
      if(green < 0.0F) {
         green = 0.0F;
      }

      if(blue < 0.0F) {
         blue = 0.0F;
      }

      return -16777216 | MathHelper.clamp((int)(red * 255.0F), 0, 255) << 16 | MathHelper.clamp((int)(green * 255.0F), 0, 255) << 8 | MathHelper.clamp((int)(blue * 255.0F), 0, 255);
   }

   @Override
   public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
      int power = ((Integer)state.getValue(POWER)).intValue();
      // An unpowered wire spawns no particles.
      if(power != 0) {
         // Jitters up to 0.1 either way around the block centre, at the top of the 1/16-high slab.
         double x = (double)pos.getX() + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
         double y = (double)((float)pos.getY() + 0.0625F);
         double z = (double)pos.getZ() + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
         float level = (float)power / 15.0F;
         // Same colour formula as getPowerColor; the power-0 red override is not needed because
         // power is nonzero here.
         float red = level * 0.6F + 0.4F;
         float green = Math.max(0.0F, level * level * 0.7F - 0.5F);
         float blue = Math.max(0.0F, level * level * 0.6F - 0.7F);
         world.spawnParticle(ParticleType.REDSTONE, x, y, z, (double)red, (double)green, (double)blue, new int[0]);
      }
   }

   @Override
   public Item getPickBlock(World world, BlockPos pos) {
      return Items.REDSTONE;
   }

   @Override
   public RenderLayer getRenderLayer() {
      return RenderLayer.CUTOUT;
   }

   @Override
   public BlockState getBlockById(int power) {
      // The argument is used directly as the POWER value, on top of the default state with no side
      // connections.
      return this.getDefaultStateOrNull().withProperty(POWER, Integer.valueOf(power));
   }

   @Override
   public int getPower(BlockState state) {
      return ((Integer)state.getValue(POWER)).intValue();
   }

   @Override
   protected BlockStateContainer createBlockStateDefinition() {
      // getActualState, withProperty and getValue rely on all five properties being registered
      // here.
      return new BlockStateContainer(this, NORTH, EAST, SOUTH, WEST, POWER);
   }

}
