/*
 * A leaf block whose wood-type variant is packed into 4-bit metadata with an offset of 4, along
 * with its decay flags. getBlockById and getMetaFromState encode and decode the same bit layout.
 * getLeafType restores the variant by adding 4 to the low two bits. createFeature, grow and
 * addSubBlocks use the variant metadata minus 4 as the item damage.
 */
package unnamed;

import java.util.List;

public class BlockLeaves2 extends BlockLeaves {

   public static final PropertyEnum VARIANT = PropertyEnum.createFiltered("variant", WoodType.class, new WoodTypeHighFilter());

   public BlockLeaves2() {
      super();
      
      // The default state is acacia leaves that can decay and are marked for a decay check.
      this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, WoodType.ACACIA)
                .withProperty(CHECK_DECAY, Boolean.valueOf(true))
                .withProperty(DECAYABLE, Boolean.valueOf(true)));
   }

   @Override
   protected void onLeafUpdate(World world, BlockPos pos, BlockState state, int fortune) {
      // Only dark oak leaves drop an apple, with a chance of one in fortune on each call.
      if(state.getValue(VARIANT) == WoodType.DARK_OAK && world.rand.nextInt(fortune) == 0)
         spawnAsEntity(world, pos, new ItemStack(Items.APPLE, 1, 0));
   }

   @Override
   public int getVariantMeta(BlockState state) { return ((WoodType)state.getValue(VARIANT)).getMetadata(); }

   @Override
   public int getDamageValue(World world, BlockPos pos) {
      BlockState state = world.getBlockState(pos);
      // Masking with 3 keeps only the variant bits, so the decay flags never reach the damage
      // value.
      return state.getBlock().getMetaFromState(state) & 3;
   }
   
   @Override
   public void addSubBlocks(Item i, CreativeTabs creativeTab, List list) {
      // Damage 0 and 1 are the variants with metadata 4 and 5 once the offset of 4 is removed.
      list.add(new ItemStack(i, 1, 0));
      list.add(new ItemStack(i, 1, 1));
   }

   @Override
   protected ItemStack createFeature(BlockState state) {
      return new ItemStack(Item.getItemFromBlock(this), 1, ((WoodType)state.getValue(VARIANT)).getMetadata() - 4);
   }

   // Low two bits hold the variant, bit 4 marks not decayable, bit 8 marks check decay
   @Override
   public BlockState getBlockById(int meta) {
      // For meta 13 (8 | 4 | 1) this gives the variant byId(5), DECAYABLE false and CHECK_DECAY
      // true.
      return this.getDefaultStateOrNull()
            .withProperty(VARIANT, getLeafType(meta))
            .withProperty(DECAYABLE, Boolean.valueOf((meta & 4) == 0))
            .withProperty(CHECK_DECAY, Boolean.valueOf((meta & 8) > 0));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int meta = 0;
      // Subtracting 4 brings the variant into the 0 to 3 range held in the low bits, and
      // getLeafType adds the 4 back.
      int type = ((WoodType)state.getValue(VARIANT)).getMetadata() - 4;
      meta |= type;

      if(!((Boolean)state.getValue(DECAYABLE)).booleanValue())
         meta |= 4;
      if(((Boolean)state.getValue(CHECK_DECAY)).booleanValue())
         meta |= 8;

      return meta;
   }

   @Override
   public WoodType getLeafType(int meta) { return WoodType.byId((meta & 3) + 4); }

   @Override
   protected BlockStateContainer createBlockState() { return new BlockStateContainer(this, VARIANT, CHECK_DECAY, DECAYABLE); }

   @Override
   public void grow(World world, Player player, BlockPos pos, BlockState state, TileEntity tileEntity) {
      // Only on the server does cutting with shears drop the leaf block itself and count a mine
      // stat; any other case falls to the parent's handling.
      if(!world.isRemote && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.SHEARS) {
         player.addStat(StatList.mineBlockStatArray[Block.getIdFromBlock(this)]);
         spawnAsEntity(world, pos, new ItemStack(Item.getItemFromBlock(this), 1, ((WoodType)state.getValue(VARIANT)).getMetadata() - 4));
      } else {
         super.grow(world, player, pos, state, tileEntity);
      }
   }
}
