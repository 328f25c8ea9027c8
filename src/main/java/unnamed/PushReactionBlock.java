/*
 * A rock block in the building-blocks tab whose push-reaction override returns a fixed MapColor
 * constant.
 */
package unnamed;

public class PushReactionBlock extends Block {
   public PushReactionBlock() {
      super(BlockProperties.ROCK);
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public MapColor getPistonPushReaction(BlockState state) {
      return MapColor.MAP_COLOR_15;
   }
}
