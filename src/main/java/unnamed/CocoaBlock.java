/*
 * A pod that clings to the side of a jungle log, with FACING pointing at the log, and ages from 0
 * to 2. Random ticks and neighbour changes both test support through canSurvive, and lost support
 * removes the block and drops its items. Otherwise a random tick may raise the age. Age and facing
 * set the collision box, the number of drops and the meta bits.
 */
package unnamed;

import java.util.Random;

public class CocoaBlock extends DirectionalBlock implements Growable {
   /**
    * Age 2 is the final stage: random growth stops there and the drop rises to three dyes.
    */
   public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 2);

   public CocoaBlock() {
      super(BlockProperties.P11);
      this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(AGE, 0));
      this.setTickRandomly(true);
   }

   @Override
   public void randomTick(World level, BlockPos blockPos, BlockState blockState, Random random) {
      // Support is checked first, so a pod without support is removed rather than grown.
      if (!this.canSurvive(level, blockPos, blockState)) {
         this.placeInitialPod(level, blockPos, blockState);
      } else if (level.rand.nextInt(5) == 0) {
         int i = (Integer)blockState.getValue(AGE);
         if (i < 2) {
            level.setBlockState(blockPos, blockState.withProperty(AGE, i + 1), 2);
         }
      }

   }

   public boolean canSurvive(World level, BlockPos blockPos, BlockState blockState) {
      // The neighbour one step in the FACING direction must be a log whose VARIANT is JUNGLE.
      BlockState blockstate = level.getBlockState(blockPos.relative((Direction)blockState.getValue(FACING)));
      return blockstate.getBlock() == Blocks.LOG && blockstate.getValue(TreeVariantBlock.VARIANT) == WoodType.JUNGLE;
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }

   @Override
   public boolean isFullCube2() {
      return false;
   }

   @Override
   public BlockState updateShape(World level, BlockPos blockPos, BlockState blockState) {
      // Bounds are recomputed from the stored state before delegating, so the box matches the
      // current age and facing.
      this.setBoundsBasedOnState((WorldServer)level, blockPos);
      return super.updateShape(level, blockPos, blockState);
   }

   @Override
   public BlockState getActualState(World level, BlockPos blockPos) {
      this.setBoundsBasedOnState((WorldServer)level, blockPos);
      return super.getActualState(level, blockPos);
   }

   @Override
   public void setBoundsBasedOnState(WorldServer stateProvider, BlockPos blockPos) {
      BlockState blockstate = stateProvider.getBlockState(blockPos);
      Direction direction = (Direction)blockstate.getValue(FACING);
      int i = (Integer)blockstate.getValue(AGE);
      // Width j and height k grow by two sixteenths per age step, and f is half the width so the
      // pod sits centred. Age 0 gives j=4, k=5, f=2: x runs from 6/16 to 10/16 and y from 7/16 to
      // 12/16. Age 2 gives x from 4/16 to 12/16 and y from 3/16 to 12/16.
      int j = 4 + i * 2;
      int k = 5 + i * 2;
      float f = j / 2.0F;
      // The box sits 1/16 in from the side FACING names; for NORTH, z runs from 1/16 to (1+j)/16.
      // A facing outside the four cases leaves the bounds unchanged.
      switch(direction) {
      case SOUTH:
         this.setBlockBounds((8.0F - f) / 16.0F, (12.0F - k) / 16.0F, (15.0F - j) / 16.0F, (8.0F + f) / 16.0F, 0.75F, 0.9375F);
         break;
      case NORTH:
         this.setBlockBounds((8.0F - f) / 16.0F, (12.0F - k) / 16.0F, 0.0625F, (8.0F + f) / 16.0F, 0.75F, (1.0F + j) / 16.0F);
         break;
      case WEST:
         this.setBlockBounds(0.0625F, (12.0F - k) / 16.0F, (8.0F - f) / 16.0F, (1.0F + j) / 16.0F, 0.75F, (8.0F + f) / 16.0F);
         break;
      case EAST:
         this.setBlockBounds((15.0F - j) / 16.0F, (12.0F - k) / 16.0F, (8.0F - f) / 16.0F, 0.9375F, 0.75F, (8.0F + f) / 16.0F);
      }

   }

   @Override
   public BlockState getStateForPlacement(World level, BlockPos blockPos, Direction face, float lookX, float lookY, float z, int meta, LivingEntity placer) {
      // Vertical faces fall back to NORTH, then the opposite is taken. A face of EAST gives FACING
      // WEST, and age starts at 0.
      if (!face.getAxis().isHorizontal()) {
         face = Direction.NORTH;
      }

      return this.getDefaultStateOrNull().withProperty(FACING, face.getOpposite()).withProperty(AGE, 0);
   }

   @Override
   public void neighborChanged(World level, BlockPos blockPos, BlockState blockState, Block neighborBlock) {
      if (!this.canSurvive(level, blockPos, blockState)) {
         this.placeInitialPod(level, blockPos, blockState);
      }

   }

   private void placeInitialPod(World level, BlockPos blockPos, BlockState blockState) {
      // Air is set before the drops spawn. The drops still use the old blockState passed in, so
      // the count follows the pod's age.
      level.setBlockState(blockPos, Blocks.AIR.getDefaultStateOrNull(), 3);
      this.dropBlockAsItem(level, blockPos, blockState, 0);
   }

   @Override
   public void dropBlockAsItemWithChance(World level, BlockPos blockPos, BlockState blockState, float dropChance, int fortune) {
      int i = (Integer)blockState.getValue(AGE);
      // One brown dye below age 2 and three at age 2; dropChance and fortune do not change this.
      // Each dye spawns as its own stack of one.
      int j = 1;
      if (i >= 2) {
         j = 3;
      }

      for(int k = 0; k < j; ++k) {
         this.spawnAsEntity(level, blockPos, new ItemStack(Items.DYE, 1, DyeColor.BROWN.getLegacyId()));
      }

   }

   @Override
   public Item getRenderShape(World level, BlockPos blockPos) {
      return Items.DYE;
   }

   @Override
   public int getDamageValue(World level, BlockPos blockPos) {
      return DyeColor.BROWN.getLegacyId();
   }

   @Override
   public boolean canGrow(World level, BlockPos blockPos, BlockState blockState, boolean isClient) {
      return (Integer)blockState.getValue(AGE) < 2;
   }

   @Override
   public boolean canUseBonemeal(World level, Random random, BlockPos blockPos, BlockState blockState) {
      return true;
   }

   @Override
   public void grow(World level, Random random, BlockPos blockPos, BlockState blockState) {
      // Adds one step and relies on canGrow having returned true, since AGE only spans 0 to 2.
      level.setBlockState(blockPos, blockState.withProperty(AGE, (Integer)blockState.getValue(AGE) + 1), 2);
   }

   @Override
   public RenderLayer getBlockLayer() {
      return RenderLayer.CUTOUT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Bits 0-1 hold the facing index and bits 2-3 the age. Age 2 with facing index 3 encodes to
      // 3|8=11, and (11&15)>>2 gives back 2.
      return this.getDefaultStateOrNull().withProperty(FACING, Direction.byHorizontalIndex(meta)).withProperty(AGE, (meta & 15) >> 2);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int i = 0;
      i = i | ((Direction)state.getValue(FACING)).getHorizontalIndex();
      i = i | (Integer)state.getValue(AGE) << 2;
      return i;
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, FACING, AGE);
   }

   @Override
   public void onBlockPlacedBy(World level, BlockPos blockPos, BlockState blockState, LivingEntity placer, ItemStack itemStack) {
      // Sets FACING from the placer's yaw and keeps AGE. placer must not be null, because its yaw
      // is read.
      Direction direction = Direction.fromAngle(placer.rotationYaw);
      level.setBlockState(blockPos, blockState.withProperty(FACING, direction), 2);
   }
}
