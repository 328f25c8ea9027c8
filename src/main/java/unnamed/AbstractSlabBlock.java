/*
 * Gives half-height blocks their shape, placement, drops and face culling, with subclasses
 * deciding through isDouble whether the block is a half slab or a full double one. A single slab
 * takes a bottom or top half-height box from halfProperty, which is set at placement from the
 * clicked face and the click height. A double slab fills the whole cube, is opaque and drops two
 * items. The bounds are set on the block itself, not per position, so they are reset from the
 * state at a position before collision boxes are gathered.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Base class for half-height blocks that can also exist as a full double block.
 */
public abstract class AbstractSlabBlock extends Block {
   /**
    * Records which half a single slab occupies; placement sets it, and bounds and side culling
    * read it.
    */
   public static final PropertyEnum halfProperty = PropertyEnum.create("half", EnumBlockHalf.class);

   public AbstractSlabBlock(Material material) {
      super(material);
      // The constructor calls isDouble, so a subclass must answer it without relying on its own
      // fields, which are not yet initialised at this point.
      if (this.isDouble()) {
         this.opaque = true;
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      }

      this.setLightOpacity(255);
   }

    @Override
    protected boolean needsRandomTickCheck() {
        return false;
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, BlockPos pos) {
        if(isDouble()) {
            setBlockBounds(0f, 0f, 0f, 1f, 1f, 1f);
        } else {
            // Bounds come from the state at pos; if another block sits there, the bounds from the
            // previous call are kept unchanged.
            BlockState bs = access.getBlockState(pos);

            if(bs.getBlock()==this) {
                if(bs.getValue(halfProperty)==EnumBlockHalf.TOP) {
                    setBlockBounds(0f, 0.5f, 0f, 1f, 1f, 1f);
                } else {
                    setBlockBounds(0f, 0f, 0f, 1f, 0.5f, 1f);
                }
            }
        }
    }

    @Override
    public void setBlockBoundsForItemRender() {
        if(isDouble()) {
            setBlockBounds(0f, 0f, 0f, 1f, 1f, 1f);
        } else {
            setBlockBounds(0f, 0f, 0f, 1f, 0.5f, 1f);
        }
    }

    @Override
    public void addCollisionBoxesToList(World world, BlockPos pos, BlockState state, AxisAlignedBB mask, List list, Entity collidingEntity) {
        // Refreshes the bounds for this position first, so the collision box matches this slab's
        // half rather than the position that last set the bounds.
        setBlockBoundsBasedOnState(world, pos);
        super.addCollisionBoxesToList(world, pos, state, mask, list, collidingEntity);
    }

    @Override
    public boolean isOpaqueCube() {
        return isDouble();
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos pos, Direction direction, float clickX, float clickY, float clickZ, int meta, LivingEntity placer) {
        // The state starts as BOTTOM, and a single slab switches to TOP when placed against the
        // underside of a block (direction DOWN) or against a side with clickY above 0.5; for
        // example, a side click at clickY 0.7 gives TOP, 0.3 gives BOTTOM, and clicking a top face
        // gives BOTTOM.
        BlockState blockState = super.getStateForPlacement(world, pos, direction, clickX, clickY, clickZ, meta, placer).withProperty(halfProperty, EnumBlockHalf.BOTTOM);
        return isDouble() ? blockState : (direction != Direction.DOWN && (direction == Direction.UP || ((double)clickY <= 0.5D)) ? blockState : blockState.withProperty(halfProperty, EnumBlockHalf.TOP));
    }

    @Override
    public int quantityDropped(Random random) {
        return isDouble() ? 2 : 1;
    }

    @Override
    public boolean isFullCube() {
        return isDouble();
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess access, BlockPos pos, Direction direction) {
        if(isDouble()) {
            return super.shouldSideBeRendered(access, pos, direction);
        }
        // Top and bottom faces always go on to the half check, because a half slab can leave them
        // exposed where the base class would cull them; side faces go on only when the base class
        // would draw them.
        if(direction==Direction.UP || direction==Direction.DOWN || super.shouldSideBeRendered(access, pos, direction)) {
            BlockPos relativeP = pos.offset(direction.getId());

            BlockState here = access.getBlockState(pos),
                    there = access.getBlockState(relativeP);

            boolean hereTop = (isSlab(here.getBlock()) && here.getValue(halfProperty) == EnumBlockHalf.TOP),
                    thereTop = (isSlab(there.getBlock()) && there.getValue(halfProperty) == EnumBlockHalf.TOP);
            // The choice depends on whether the neighbour is a top slab. For example, two top
            // slabs side by side hide their shared side, and so do two bottom slabs, while a top
            // slab beside a bottom slab keeps it.
            return thereTop ? (direction==Direction.DOWN || (direction==Direction.UP && super.shouldSideBeRendered(access, pos, direction))) || !isSlab(here.getBlock()) || !hereTop : (direction==Direction.UP || (direction==Direction.DOWN && super.shouldSideBeRendered(access, pos, direction))) || !isSlab(here.getBlock()) || hereTop;
        } else {
            return false;
        }
    }

    /**
     * Only these three blocks count as slabs here; any other block, including another subclass of
     * this class, is treated as a non-slab neighbour.
     */
    protected static boolean isSlab(Block block) {
        return (block==Blocks.STONE_SLAB||block==Blocks.WOODEN_SLAB||block==Blocks.STONE_SLAB2);
    }

    public abstract Property2 createStateDefinition();

    public abstract Object getSlabVariant(ItemStack stack);

    public abstract String getVariantName(int damage);

    @Override
    public int getBlockDropValue(World world, BlockPos pos) {
        // Keeps only the low three bits of the base value, so 13 (binary 1101) becomes 5.
        return super.getBlockDropValue(world, pos) & 7;
    }

    public abstract boolean isDouble();

    /*
     * The slab classes each name getSlabVariant their own way and bridge to it.
     */
    public Object getVariant(ItemStack stack) {
        return null;
    }

    public Object getVariantFromStack(ItemStack stack) {
        return null;
    }

    public Object variantFromMeta(ItemStack stack) {
        return null;
    }

    /** Other spellings of getVariantName and getSlabVariant, the ones the slab item uses. */
    public String getNameForMetadata(int damage) {
        return this.getVariantName(damage);
    }

    public Object getVariantValue(ItemStack stack) {
        return this.getSlabVariant(stack);
    }
}
