/*
 * Defines a pot block that holds one plant, with the planted item and its metadata stored in a
 * TileEntityFlowerPot at the block's position rather than in the block state. Right-clicking with
 * a supported ItemBlock stores that item in an empty pot, and getActualState later reads the
 * stored item back to choose the PotType shown through the contents property. The legacy metadata
 * is only used by createNewTileEntity to pre-fill a new tile entity. Breaking the block spawns the
 * empty pot from getItemDropped and the planted item from breakBlock, and the pot also breaks when
 * it loses the solid block below it.
 */
package unnamed;

import java.util.Random;

public class FlowerPotBlock extends AbstractPlantBlock
{
    /**
     * Integer property limited to 0–15; getMetaFromState returns it directly, so it is the only
     * part of the state kept in metadata.
     */
    public static final PropertyInteger legacyData = PropertyInteger.create("legacy_data", 0, 15);
    /**
     * Holds what the pot shows; it is never stored, but recomputed from the tile entity each time
     * getActualState runs.
     */
    public static final PropertyEnum contents = PropertyEnum.create("contents", PotType.class);

    public FlowerPotBlock()
    {
        super(BlockProperties.CIRCUITS);
        // Every new pot starts as EMPTY with legacyData 0 before bounds are set by registerBlocks.
        this.setDefaultState(blockState.getDefaultCombination().withProperty(FlowerPotBlock.contents, PotType.EMPTY).withProperty(legacyData, 0));
        this.registerBlocks();
    }

    @Override
    public void registerBlocks()
    {
        // Centers a cube of side 0.375 on the block: halfSize is 0.1875, so x and z run from
        // 0.3125 to 0.6875 and y from 0 to 0.375.
        final float size = 0.375F;
        final float halfSize = size / 2.0F;
        this.setBlockBounds(0.5F - halfSize, 0.0F, 0.5F - halfSize, 0.5F + halfSize, size, 0.5F + halfSize);
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public int getPlantDelay()
    {
        return 3;
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    @Override
    public int colorMultiplier(final BlockAccess world, final BlockPos pos, final int tintIndex)
    {
        // Tints with the planted block's own colorMultiplier, so the result depends on what is in
        // the pot.
        final TileEntity tileEntity = world.getTileEntity(pos);

        if (tileEntity instanceof TileEntityFlowerPot) {
            final Item item = ((TileEntityFlowerPot)tileEntity).getFlowerItem();

            if (item instanceof ItemBlock) {
                return Block.getBlockFromItem(item).colorMultiplier(world, pos, tintIndex);
            }
        }

        // Fallback used when there is no pot tile entity or the planted item is not an ItemBlock.
        return 16777215;
    }

    @Override
    public boolean onBlockActivated(final World world, final BlockPos pos, final BlockState state, final Player player, final Direction facing, final float hitX, final float hitY, final float hitZ)
    {
        final ItemStack heldItem = player.inventory.getCurrentItem();

        // Only block items can be planted; any other held item or an empty hand leaves the pot
        // unchanged and returns false.
        if (heldItem != null && heldItem.getItem() instanceof ItemBlock) {
            final TileEntityFlowerPot potEntity = this.getPotEntity(world, pos);

            // Each rejection returns false: no pot tile entity, a pot that already holds
            // something, or a plant isSupportedPlant turns down.
            if (potEntity == null) {
                return false;
            }
            else if (potEntity.getFlowerItem() != null) {
                return false;
            }
            else if (!this.isSupportedPlant(Block.getBlockFromItem(heldItem.getItem()), heldItem.getMetadata())) {
                return false;
            }
            else {
                potEntity.setItemAndData(heldItem.getItem(), heldItem.getMetadata());
                // markDirty records the changed tile entity and markBlockForUpdate resends the
                // block, so getActualState is asked again and the new contents show.
                potEntity.markDirty();
                world.markBlockForUpdate(pos);

                // Creative players keep their stack, because the short-circuit skips the
                // decrement; otherwise one item is used and the slot is cleared once the count
                // reaches zero.
                if (!player.capabilities.isCreativeMode && --heldItem.count <= 0) {
                    player.inventory.setInventorySlotContents(player.inventory.selectedSlot, null);
                }

                return true;
            }
        }
        else {
            return false;
        }
    }

    // Plants the pot accepts; tall grass only in its fern variant
    private boolean isSupportedPlant(Block block, int meta)
    {
        // The ternary returns true for any of the seven listed blocks; every other block passes
        // only when it is TALLGRASS and its metadata equals the FERN id.
        return block != Blocks.YELLOW_FLOWER && block != Blocks.WHEAT && block != Blocks.CACTUS && block != Blocks.BROWN_MUSHROOM && block != Blocks.RED_MUSHROOM && block != Blocks.SAPLING && block != Blocks.DEADBUSH ? block == Blocks.TALLGRASS && meta == TallGrassType.FERN.getId() : true;
    }

    @Override
    public Item getItem(final World world, final BlockPos pos)
    {
        final TileEntityFlowerPot potEntity = this.getPotEntity(world, pos);
        // Picking the block yields the planted item when there is one, and the empty flower pot
        // item otherwise.
        return potEntity != null && potEntity.getFlowerItem() != null ? potEntity.getFlowerItem() : Items.FLOWER_POT;
    }

    @Override
    public int getDamageValue(final World world, final BlockPos pos)
    {
        final TileEntityFlowerPot potEntity = this.getPotEntity(world, pos);
        // Pairs with getItem: the planted item's metadata, or 0 for an empty or missing pot.
        return potEntity != null && potEntity.getFlowerItem() != null ? potEntity.getFlowerItemMeta() : 0;
    }

    @Override
    public boolean isAir()
    {
        return true;
    }

    @Override
    public boolean canPlaceBlockAt(final World world, final BlockPos pos)
    {
        // Placement needs both the parent's check and a solid block directly below.
        return super.canPlaceBlockAt(world, pos) && World.isSolidBelow(world, pos.below()) ? true : false;
    }

    @Override
    public void neighborChanged(final World world, final BlockPos pos, final BlockState state, final Block block)
    {
        // Once the block below is no longer solid, the pot drops its items with fortune 0 and is
        // replaced by air.
        if (!World.isSolidBelow(world, pos.below())) {
            this.dropBlock(world, pos, state, 0);
            world.setBlockToAir(pos);
        }
    }

    @Override
    public void breakBlock(final World world, final BlockPos pos, final BlockState state)
    {
        // The tile entity is read before super.breakBlock runs, and a planted item is spawned as a
        // one-item stack keeping its metadata.
        final TileEntityFlowerPot potEntity = this.getPotEntity(world, pos);

        if (potEntity != null && potEntity.getFlowerItem() != null) {

            this.spawnAsEntity(world, pos, new ItemStack(potEntity.getFlowerItem(), 1, potEntity.getFlowerItemMeta()));
        }

        super.breakBlock(world, pos, state);
    }

    @Override
    public void onBlockHarvested(final World world, final BlockPos pos, final BlockState state, final Player player)
    {
        super.onBlockHarvested(world, pos, state, player);

        // In creative mode the pot is emptied after the parent's harvest logic, so a later
        // breakBlock finds getFlowerItem null and spawns no plant.
        if (player.capabilities.isCreativeMode) {
            final TileEntityFlowerPot potEntity = this.getPotEntity(world, pos);

            if (potEntity != null) {
                potEntity.setItemAndData(null, 0);
            }
        }
    }

    @Override
    public Item getItemDropped(final BlockState state, final java.util.Random random, final int fortune)
    {
        // Always the empty pot; any planted item is dropped separately by breakBlock.
        return Items.FLOWER_POT;
    }

    private TileEntityFlowerPot getPotEntity(final World world, final BlockPos pos)
    {
        final TileEntity tileEntity = world.getTileEntity(pos);
        // Returns null when there is no tile entity or it has another type; every caller in this
        // class checks for that null.
        return tileEntity instanceof TileEntityFlowerPot ? (TileEntityFlowerPot)tileEntity : null;
    }

    @Override
    public TileEntity createNewTileEntity(final World world, final int meta)
    {
        // Metadata 1 to 13 pick a block and item metadata, for example 4 gives SAPLING with SPRUCE
        // metadata; any other value leaves block null and j at 0.
        Block block = null;
        int j = 0;

        switch (meta)
        {
            case 1:
                block = Blocks.WHEAT;
                j = FlowerType.POPPY.getMeta();
                break;
            case 2:
                block = Blocks.YELLOW_FLOWER;
                break;
            case 3:
                block = Blocks.SAPLING;
                j = WoodType.OAK.getMetadata();
                break;
            case 4:
                block = Blocks.SAPLING;
                j = WoodType.SPRUCE.getMetadata();
                break;
            case 5:
                block = Blocks.SAPLING;
                j = WoodType.BIRCH.getMetadata();
                break;
            case 6:
                block = Blocks.SAPLING;
                j = WoodType.JUNGLE.getMetadata();
                break;
            case 7:
                block = Blocks.RED_MUSHROOM;
                break;
            case 8:
                block = Blocks.BROWN_MUSHROOM;
                break;
            case 9:
                block = Blocks.CACTUS;
                break;
            case 10:
                block = Blocks.DEADBUSH;
                break;
            case 11:
                block = Blocks.TALLGRASS;
                j = TallGrassType.FERN.getId();
                break;
            case 12:
                block = Blocks.SAPLING;
                j = WoodType.ACACIA.getMetadata();
                break;
            case 13:
                block = Blocks.SAPLING;
                j = WoodType.DARK_OAK.getMetadata();
        }

        return new TileEntityFlowerPot(Item.getItemFromBlock(block), j);
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // Registers both properties; contents is filled in by getActualState and legacyData by the
        // stored metadata.
        return new BlockStateContainer(this, contents, legacyData);
    }

    @Override
    public int getMetaFromState(final BlockState state)
    {
        return (Integer)state.getValue(legacyData);
    }

    @Override
    public BlockState getActualState(final BlockState state, final BlockAccess world, final BlockPos pos)
    {
        // Stays EMPTY when there is no pot tile entity, the stored item is not an ItemBlock, or
        // the block matches no branch below.
        PotType potType = PotType.EMPTY;
        final TileEntity tileEntity = world.getTileEntity(pos);

        if (tileEntity instanceof TileEntityFlowerPot) {
            final TileEntityFlowerPot potEntity = (TileEntityFlowerPot)tileEntity;
            final Item flowerItem = potEntity.getFlowerItem();

            if (flowerItem instanceof ItemBlock) {
                final int flowerMeta = potEntity.getFlowerItemMeta();
                final Block block = Block.getBlockFromItem(flowerItem);

                if (block == Blocks.SAPLING) {
                    // Sapling metadata is turned into a WoodType; for example BIRCH gives
                    // BIRCH_SAPLING, and any wood type without a case gives EMPTY.
                    switch (WoodType.byId(flowerMeta)) {
                        case OAK:
                            potType = PotType.OAK_SAPLING;
                            break;
                        case SPRUCE:
                            potType = PotType.SPRUCE_SAPLING;
                            break;
                        case BIRCH:
                            potType = PotType.BIRCH_SAPLING;
                            break;
                        case JUNGLE:
                            potType = PotType.JUNGLE_SAPLING;
                            break;
                        case ACACIA:
                            potType = PotType.ACACIA_SAPLING;
                            break;
                        case DARK_OAK:
                            potType = PotType.DARK_OAK_SAPLING;
                            break;
                        default:
                            potType = PotType.EMPTY;
                    }
                } else if (block == Blocks.TALLGRASS) {
                    // Tall grass goes by raw metadata: 0 shows DEAD_BUSH, 2 shows FERN, and any
                    // other value shows EMPTY.
                    switch (flowerMeta) {
                        case 0:
                            potType = PotType.DEAD_BUSH;
                            break;
                        case 2:
                            potType = PotType.FERN;
                            break;
                        default:
                            potType = PotType.EMPTY;
                    }
                } else if (block == Blocks.YELLOW_FLOWER) {
                    potType = PotType.DANDELION;
                } else if (block == Blocks.WHEAT) {
                    // The stored metadata is resolved with DyeColor.RED, and the resulting
                    // FlowerType picks the matching PotType, for example POPPY gives
                    // PotType.POPPY.
                    switch (FlowerType.byColorAndMeta(DyeColor.RED, flowerMeta)) {
                        case POPPY:
                            potType = PotType.POPPY;
                            break;
                        case BLUE_ORCHID:
                            potType = PotType.BLUE_ORCHID;
                            break;
                        case ALLIUM:
                            potType = PotType.ALLIUM;
                            break;
                        case HOUSTONIA:
                            potType = PotType.HOUSTONIA;
                            break;
                        case RED_TULIP:
                            potType = PotType.RED_TULIP;
                            break;
                        case ORANGE_TULIP:
                            potType = PotType.ORANGE_TULIP;
                            break;
                        case WHITE_TULIP:
                            potType = PotType.WHITE_TULIP;
                            break;
                        case PINK_TULIP:
                            potType = PotType.PINK_TULIP;
                            break;
                        case OXEYE_DAISY:
                            potType = PotType.OXEYE_DAISY;
                            break;
                        default:
                            potType = PotType.EMPTY;
                    }
                } else if (block == Blocks.RED_MUSHROOM) {
                    potType = PotType.MUSHROOM_RED;
                } else if (block == Blocks.BROWN_MUSHROOM) {
                    potType = PotType.MUSHROOM_BROWN;
                } else if (block == Blocks.DEADBUSH) {
                    potType = PotType.DEAD_BUSH;
                } else if (block == Blocks.CACTUS) {
                    potType = PotType.CACTUS;
                }
            }
        }

        // Only contents is replaced, so the legacyData value from the incoming state is kept.
        return state.withProperty(contents, potType);
    }

    @Override
    public RenderLayer getBlockLayer()
    {
        // Rendered in the cutout layer rather than as a solid cube, in line with isOpaqueCube
        // returning false.
        return RenderLayer.CUTOUT;
    }
}
