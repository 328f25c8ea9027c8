/*
 * A wooden block with a narrow centred outline that behaves like a sign. It creates a
 * TileEntitySign, returns Items.SIGN from both item lookups, and on the server passes interaction
 * to that tile entity. A shape update first calls checkSurvive and then defers to the parent
 * class.
 */
package unnamed;

import java.util.Random;

public class FencePostBlock2 extends AbstractPlantBlock {
   protected FencePostBlock2() {
      super(BlockProperties.WOOD);
      float size = 0.25F;
      // With size 0.25 the box spans 0.25 to 0.75 on x and z and the full height on y, a column
      // half a block wide.
      this.setBlockBounds(0.5F - size, 0.0F, 0.5F - size, 0.5F + size, 1.0F, 0.5F + size);
   }

   @Override
   public BlockState getShapeAt(World world, BlockPos pos, BlockState state) {
      return null;
   }

   @Override
   public BlockState updateShape(World world, BlockPos pos) {
      this.checkSurvive((BlockAccess)world, pos);
      return super.updateShape(world, pos);
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }

   @Override
   public boolean canSurvive(BlockAccess world, BlockPos pos) {
      return true;
   }

   @Override
   public boolean isOpaque() {
      return false;
   }

   @Override
   public TileEntity createFeature(World world, int meta) {
      return new TileEntitySign();
   }

   @Override
   public Item getRandomState(BlockState state, Random random, int fortune) {
      return Items.SIGN;
   }

   @Override
   public Item getStateForPlacement(World world, BlockPos pos) {
      return Items.SIGN;
   }

   @Override
   public boolean canConnectTo(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
      // The client always reports the interaction as handled; the server lets the tile entity decide.
      if(world.isRemote) {
         return true;
      } else {
         TileEntity tileEntity = world.getTileEntity(pos);
         // Any other tile entity, or none at all, yields false.
         return tileEntity instanceof TileEntitySign?((TileEntitySign)tileEntity).activate(player):false;
      }
   }
}
