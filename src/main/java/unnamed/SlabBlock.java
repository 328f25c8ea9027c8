/*
 * Places slab items, merging a slab with a matching one into the block from halfProperty instead
 * of adding a second slab. canPlaceBlock does the merge, first on the clicked block and then
 * through tryMergeSlab on the neighbour in the facing direction, and only falls back to normal
 * placement after both fail. placeBlockEntity repeats the same tests without writing to the world.
 * Variants are compared by reference against the value read from the stack.
 */
package unnamed;

public class SlabBlock extends ItemBlock
{
    /**
     * Its block is the slab matched against world states, and it supplies the variant property and
     * the variant names.
     */
    private final AbstractSlabBlock variantProperty;
    /**
     * Its default state, given the slab's variant, is what a merge writes.
     */
    private final AbstractSlabBlock halfProperty;

    public SlabBlock(Block block, AbstractSlabBlock variantProperty, AbstractSlabBlock halfProperty)
    {
        super(block);
        this.variantProperty = variantProperty;
        this.halfProperty = halfProperty;
        this.setMetadata(0);
        this.setFullBlock(true);
    }

    @Override
    public int transformIndex(int index)
    {
        return index;
    }

    @Override
    public String getVariantName(ItemStack stack)
    {
        return this.variantProperty.getNameForMetadata(stack.getMetadata());
    }

    @Override
    public boolean canPlaceBlock(ItemStack stack, Player player, World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ)
    {
        if (stack.count == 0)
        {
            return false;
        }
        else if (!player.canPlayerEdit(pos.offset(facing), facing, stack))
        {
            return false;
        }
        else
        {
            Object variant = this.variantProperty.getVariantValue(stack);
            BlockState state = world.getBlockState(pos);

            if (state.getBlock() == this.variantProperty)
            {
                Property2 property = this.variantProperty.createStateDefinition();
                Comparable value = state.getValue(property);
                EnumBlockHalf half = (EnumBlockHalf)state.getValue(AbstractSlabBlock.halfProperty);

                // Merges only on the open face of the slab, meaning the top of a bottom half or
                // the bottom of a top half, and only with the same variant object.
                if ((facing == Direction.UP && half == EnumBlockHalf.BOTTOM || facing == Direction.DOWN && half == EnumBlockHalf.TOP) && value == variant)
                {
                    BlockState mergedState = this.halfProperty.getDefaultState().withProperty(property, value);

                    // The write happens only if the collision test passes and setBlockState with
                    // flag 3 succeeds, and only then are the sound played and one item used; true
                    // is returned either way, so normal placement is skipped.
                    if (world.doesBlockCollide(this.halfProperty.getCollisionBoundingBox(world, pos, mergedState)) && world.setBlockState(pos, mergedState, 3))
                    {
                        // Plays at the block centre with volume halfway between the slab's volume
                        // and 1 and pitch at 80 percent: a volume of 0.5 gives 0.75.
                        world.playSound(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, this.halfProperty.soundType.getSoundName(), (this.halfProperty.soundType.getVolume() + 1.0F) / 2.0F, this.halfProperty.soundType.getPitch() * 0.8F);
                        --stack.count;
                    }

                    return true;
                }
            }

            // The clicked block did not merge, so the neighbour the item would go into is tried
            // next.
            return this.tryMergeSlab(stack, world, pos.offset(facing), variant) ? true : super.canPlaceBlock(stack, player, world, pos, facing, hitX, hitY, hitZ);
        }
    }

    @Override
    public boolean placeBlockEntity(World world, BlockPos pos, Direction facing, Player player, ItemStack stack)
    {
        Property2 property = this.variantProperty.createStateDefinition();
        Object variant = this.variantProperty.getVariantValue(stack);
        BlockState state = world.getBlockState(pos);

        if (state.getBlock() == this.variantProperty)
        {
            boolean top = state.getValue(AbstractSlabBlock.halfProperty) == EnumBlockHalf.TOP;

            if ((facing == Direction.UP && !top || facing == Direction.DOWN && top) && variant == state.getValue(property))
            {
                return true;
            }
        }

        BlockState neighbourState = world.getBlockState(pos.offset(facing));

        // Checks block and variant but not half, the same as tryMergeSlab.
        return neighbourState.getBlock() == this.variantProperty && variant == neighbourState.getValue(property) ? true : super.placeBlockEntity(world, pos, facing, player, stack);
    }

    // Turns a matching slab at the given position into the merged block.
    private boolean tryMergeSlab(ItemStack stack, World world, BlockPos pos, Object variant)
    {
        BlockState state = world.getBlockState(pos);

        if (state.getBlock() == this.variantProperty)
        {
            // Unlike the clicked-block path, this does not check which half the slab is, so any
            // slab here with the same variant merges.
            Comparable value = state.getValue(this.variantProperty.createStateDefinition());

            if (value == variant)
            {
                BlockState mergedState = this.halfProperty.getDefaultState().withProperty(this.variantProperty.createStateDefinition(), value);

                if (world.doesBlockCollide(this.halfProperty.getCollisionBoundingBox(world, pos, mergedState)) && world.setBlockState(pos, mergedState, 3))
                {
                    world.playSound(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, this.halfProperty.soundType.getSoundName(), (this.halfProperty.soundType.getVolume() + 1.0F) / 2.0F, this.halfProperty.soundType.getPitch() * 0.8F);
                    --stack.count;
                }

                return true;
            }
        }

        return false;
    }

}
