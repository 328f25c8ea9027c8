/*
 * A glass-pane block that carries a dye color alongside its four side connections and draws in the
 * translucent layer. The color is stored as block metadata through its color id: getStateFromMeta
 * and getMetaFromState convert in opposite directions, and getColorIndex reports the same id. On
 * the server, both placement and neighbor changes call BlockHelper.notifyNeighbors.
 */
package unnamed;

import java.util.List;

public class ColoredBlock extends PaneBlock {
   public static final PropertyEnum colorProperty = PropertyEnum.create("color", DyeColor.class);

   public ColoredBlock() {
      super(BlockProperties.GLASS, false);
      // A new block starts with no side connections and colored white.
      this.setDefaultState(this.blockState.getDefaultCombination().withProperty(NORTH, false).withProperty(EAST, false).withProperty(SOUTH, false).withProperty(WEST, false).withProperty(colorProperty, DyeColor.WHITE));
      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   public int getColorIndex(BlockState state) {
      return ((DyeColor)state.getValue(colorProperty)).getColorId();
   }

   @Override
   public void addSubBlocks(Item item, CreativeTabs tab, List list) {
      // One stack per dye color, using the color index as metadata.
      for(int i = 0; i < DyeColor.values().length; ++i) {
         list.add(new ItemStack(item, 1, i));
      }

   }

   @Override
   public RenderLayer getRenderLayer() {
      return RenderLayer.TRANSLUCENT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Metadata is read as a color id, so meta 0 gives the color fromColorId(0) returns, and
      // getMetaFromState maps that color back to its id.
      return this.getDefaultStateOrNull().withProperty(colorProperty, DyeColor.fromColorId(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return ((DyeColor)state.getValue(colorProperty)).getColorId();
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, NORTH, EAST, WEST, SOUTH, colorProperty);
   }

   @Override
   public void onBlockAdded(World world, BlockPos pos, BlockState state) {
      // The isRemote check keeps the client from sending these notifications.
      if(!world.isRemote) {
         BlockHelper.notifyNeighbors(world, pos);
      }

   }

   @Override
   public void onNeighborChanged(World world, BlockPos pos, BlockState state) {
      if(!world.isRemote) {
         BlockHelper.notifyNeighbors(world, pos);
      }

   }
}
