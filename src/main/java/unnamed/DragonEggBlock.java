/*
 * Implements an egg block that drops when the space below it can be replaced, and jumps to a
 * random air position nearby when it is activated or when a player is inside it. Either neighbour
 * callback schedules a tick 5 ticks later, and that tick runs tryTeleport, which handles the fall.
 * The block falls either as a spawned falling entity or, when instant falling is on or the
 * surroundings are not loaded, by placing the state directly. On the remote side teleportNearby
 * only draws a particle trail, and on the other side it moves the block state.
 */
package unnamed;

import java.util.Random;

public class DragonEggBlock extends Block {
    public DragonEggBlock() {
        super(BlockProperties.PORTAL);
        this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
    }
    
    @Override
    public void onNeighborChange(World world, BlockPos pos, BlockState state) {
        world.scheduleUpdate(pos, this, this.getTickRate(world));
    }
    
    @Override
    public void onNeighborChanged(World world, BlockPos pos, BlockState state, Block neighborBlock) {
        world.scheduleUpdate(pos, this, this.getTickRate(world));
    }
    
    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
        this.tryTeleport(world, pos);
    }
    
    private void tryTeleport(World world, BlockPos pos) {
        // Only acts when the position below can be replaced and y is not negative, so a supported
        // egg ignores the tick.
        if (PortalHelper.isReplaceable(world, pos.down()) && pos.getY() >= 0) {
            int i = 32;
            // The checked box spans 32 blocks in every direction, 65 blocks per side; if any of it
            // is unloaded, the falling entity is skipped and the state is placed at once.
            if (BlockFalling.fallInstantly || !world.isAreaLoaded(pos.offset(-i, -i, -i), pos.offset(i, i, i))) {
                world.markBlockForUpdate(pos);
                
                // move straight down to the first position that can't be passed through
                BlockPos blockpos3;
                for (blockpos3 = pos; PortalHelper.isReplaceable(world, blockpos3) && blockpos3.getY() > 0; blockpos3 = blockpos3.down());
                
                // If the scan reached y 0, nothing is placed.
                if (blockpos3.getY() > 0) {
                    world.setBlockState(blockpos3, this.getDefaultStateOrNull(), 2);
                }
            } else {
                // The entity is centred on the block in x and z by adding 0.5, and starts at the
                // block's own y.
                EntityFallingBlock entityfallingblock = new EntityFallingBlock(world, (double) pos.getX() + 0.5F, (double) pos.getY(), (double) pos.getZ() + 0.5F, this.getDefaultStateOrNull());
                world.spawnEntityInWorld(entityfallingblock);
            }
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        this.teleportNearby(world, pos);
        return true;
    }
    
    @Override
    public void entityInside(World world, BlockPos pos, Player entity) {
        this.teleportNearby(world, pos);
    }
    
    /**
     * Makes up to 1000 random tries and stops at the first air position; if none of the tries hits
     * air, the block stays where it is.
     */
    private void teleportNearby(World world, BlockPos pos) {
        BlockState oldState = world.getBlockState(pos);
        // Returns early when the block at pos is no longer this one, which can happen when the
        // call comes from activation or from an entity.
        if (oldState.getBlock() != this) return;

        int i = 0;
        while (i < 1000) {
            // Each x and z offset is a difference of two nextInt(16) draws, giving -15..15; each y
            // offset uses nextInt(8), giving -7..7.
            BlockPos newPos = pos.offset(
                world.rand.nextInt(16) - world.rand.nextInt(16),
                world.rand.nextInt(8) - world.rand.nextInt(8),
                world.rand.nextInt(16) - world.rand.nextInt(16)
            );
            if (world.getBlockState(newPos).getBlock().material == BlockProperties.AIR) {
                // 128 particles are spread along the line between the two positions. At d0 = 0 a
                // particle sits at newPos, and at d0 = 1 it sits at pos, with up to half a block
                // of jitter. Particle speeds fall in [-0.1, 0.1).
                if (world.isRemote) {
                    int e = 0;
                    while (e < 128) {
                        double d0 = world.rand.nextDouble();
                        float f = (world.rand.nextFloat() - 0.5F) * 0.2F;
                        float f1 = (world.rand.nextFloat() - 0.5F) * 0.2F;
                        float f2 = (world.rand.nextFloat() - 0.5F) * 0.2F;
                        double d1 = newPos.getX() + ((pos.getX() - newPos.getX()) * d0) + (world.rand.nextDouble() - 0.5D) * 1.0D + 0.5D;
                        double d2 = newPos.getY() + ((pos.getY() - newPos.getY()) * d0) + world.rand.nextDouble() * 1.0D - 0.5D;
                        double d3 = newPos.getZ() + ((pos.getZ() - newPos.getZ()) * d0) + (world.rand.nextDouble() - 0.5D) * 1.0D + 0.5D;
                        world.spawnParticle(ParticleType.PORTAL, d1, d2, d3, f, f1, f2, new int[0]);
                        ++e;
                    }
                } else {
                    // The state read before the loop is copied to the new position before the old
                    // one is cleared, so the moved block keeps its properties.
                    world.setBlockState(newPos, oldState, 2);
                    world.setBlockToAir(pos);
                    world.markBlockForUpdate(pos);
                }
                
                return;
            } else {
                ++i;
            }
        }
    }

    @Override
    public int getTickRate(World world) {
        // The delay, in ticks, between a neighbour change and the scheduled updateTick.
        return 5;
    }
    
    @Override
    public boolean isOpaqueCube4() {
        return false;
    }
    
    @Override
    public boolean isNormalCube() {
        return false;
    }
    
    @Override
    public boolean canEntityDestroy(BlockAccess access, BlockPos pos, Direction side) {
        return true;
    }

    @Override
    public Item createBlockEntity(World world, BlockPos pos) {
        return null;
    }
}
