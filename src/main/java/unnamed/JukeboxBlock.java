/*
 * Implements a jukebox whose has_record state flag tracks whether its TileEntityJukebox holds a
 * record. insertRecord stores a one-item copy of the record and sets the flag. Activating a
 * jukebox that holds a record ejects it as a dropped item and clears the flag. Metadata maps the
 * flag to 1 or 0, and the comparator output is derived from the stored record's item id.
 */
package unnamed;

public class JukeboxBlock extends AbstractPlantBlock {
   public static final BooleanProperty hasRecord = BooleanProperty.create("has_record");

   protected JukeboxBlock() {
      super(BlockProperties.WOOD);
      this.setDefaultState(this.blockState.getDefaultCombination().withProperty(hasRecord, Boolean.valueOf(false)));
      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
      // Without a record, activation changes nothing and returns false.
      if (state.getValue(hasRecord).booleanValue()) {
         this.ejectRecord(world, pos, state);
         // The flag is cleared on both sides, while ejectRecord only does its work when the world
         // is not remote.
         world.setBlockState(pos, state.withProperty(hasRecord, Boolean.valueOf(false)), 2);
         return true;
      } else {
         return false;
      }
   }

   public void insertRecord(World world, BlockPos pos, BlockState state, ItemStack recordStack) {
      if (!world.isRemote) {
         TileEntity tileentity = world.getTileEntity(pos);
         if (tileentity instanceof TileEntityJukebox) {
            ((TileEntityJukebox)tileentity).setRecordItem(new ItemStack(recordStack.getItem(), 1, recordStack.getItemDamage()));
            world.setBlockState(pos, state.withProperty(hasRecord, Boolean.valueOf(true)), 2);
         }
      }
   }

   private void ejectRecord(World world, BlockPos pos, BlockState state)
   {
      if(!world.isRemote)
      {
         TileEntity tileentity = world.getTileEntity(pos);
         if(tileentity instanceof TileEntityJukebox)
         {
            TileEntityJukebox tileentityjukebox = (TileEntityJukebox)tileentity;
            ItemStack itemstack = tileentityjukebox.getRecordItem();
            // A null stack means the jukebox is empty, so nothing is played or dropped.
            if(itemstack != null)
            {
               world.playEvent(1005, pos, 0);
               world.playRecord(pos, (String) null);
               tileentityjukebox.setRecordItem(null);
               // With f1 = 0.7, the x and z offsets fall in [0.15, 0.85) and the y offset in
               // [0.66, 1.36), so the item appears above the block's top half.
               float f1 = 0.7F;
               double d0 = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
               double d1 = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.2D + 0.6D;
               double d2 = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
               // The dropped entity gets its own copy, since the tile's slot was set to null just
               // before.
               ItemStack itemstack2 = itemstack.copy();
               EntityItem entityitem = new EntityItem(world, (double)pos.getX() + d0, (double)pos.getY() + d1, (double)pos.getZ() + d2, itemstack2);
               entityitem.setDefaultPickupDelay();
               world.spawnEntityInWorld(entityitem);
            }
         }
      }
   }

   @Override
   public void onPlaced(World world, BlockPos pos, BlockState state) {
      // Any stored record is ejected before the parent's placement handling runs.
      ejectRecord(world, pos, state);
      super.onPlaced(world, pos, state);
   }

   @Override
   public void onFallenUpon(World world, BlockPos pos, BlockState state, float fallDistance, int i) {
      if (!world.isRemote) {
         // Only the non-remote side forwards the call, and it passes 0 instead of the received i.
         super.onFallenUpon(world, pos, state, fallDistance, 0);
      }
   }

   @Override
   public TileEntity createFeature(World world, int i) {
      return new TileEntityJukebox();
   }

   @Override
   public boolean hasComparatorInputOverride() {
      return true;
   }

   @Override
   public int getComparatorInputOverride(World world, BlockPos pos) {
      TileEntity tileentity = world.getTileEntity(pos);
      if (tileentity instanceof TileEntityJukebox) {
         ItemStack itemstack = ((TileEntityJukebox)tileentity).getRecordItem();
         if (itemstack != null) {
            // RECORD_13 yields 1, and a record whose id is two above it yields 3.
            return Item.getIdFromItem(itemstack.getItem()) + 1 - Item.getIdFromItem(Items.RECORD_13);
         }
      }
      
      return 0;
   }

   @Override
   public int getPlantDelay() {
      return 3;
   }
   
   @Override
   public BlockState getBlockById(int i) {
      // Any positive i gives a state with a record, and 0 or a negative i gives none, which
      // matches the 1 and 0 written by getMetaFromState.
      return this.getDefaultStateOrNull().withProperty(hasRecord, Boolean.valueOf(i > 0));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(hasRecord).booleanValue() ? 1 : 0;
   }

   @Override
   protected BlockStateContainer createBlockStateDefinition() {
      // hasRecord is the only property this block's states carry.
      return new BlockStateContainer(this, hasRecord);
   }
}
