package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class RedstoneTorchBlock extends WallTorchBlock {

    /**
     * One static map is shared by every instance and keyed by world. Each list holds WireUpdate
     * entries in the order they were added.
     */
    private static Map wireCache = new WeakHashMap();
    private final boolean connectsToWire;

    // Records toggles per position; true once the same position has 8 recorded entries.
    private boolean checkBurnout(World world, BlockPos pos, boolean add) {
        if(!wireCache.containsKey(world)) {
            wireCache.put(world, Lists.newArrayList());
        }

        List list = (List)wireCache.get(world);
        if(add) {
            list.add(new WireUpdate(pos, world.getTotalWorldTime()));
        }

        int count = 0;

        for(int i = 0; i < list.size(); ++i) {
            WireUpdate update = (WireUpdate)list.get(i);
            if(update.pos.equals(pos)) {
                ++count;
                // Returns as soon as the 8th match is found, and that count includes an entry
                // added by this call.
                if(count >= 8) {
                    return true;
                }
            }
        }

        return false;
    }

    protected RedstoneTorchBlock(boolean connectsToWire) {
        this.connectsToWire = connectsToWire;
        this.setTickRandomly(true);
        this.setCreativeTab((CreativeTabs)null);
    }

    @Override
    public int tickRate(World world) {
        return 2;
    }

    @Override
    public void onPlace(World world, BlockPos pos, BlockState state) {
        if(this.connectsToWire) {
            Direction[] dirs = Direction.values();
            Direction[] len = dirs;
            int i = dirs.length;

            for(int direction = 0; direction < i; ++direction) {
                Direction dir = len[direction];
                // Each direct neighbour is told to notify its own neighbours, so the change
                // reaches blocks two steps away.
                world.notifyNeighborsOfStateChange(pos.offset(dir), this);
            }

        }
    }

    @Override
    public void notifyWireNeighbors(World world, BlockPos pos, BlockState state) {
        if(this.connectsToWire) {
            Direction[] dirs = Direction.values();
            Direction[] len = dirs;
            int i = dirs.length;

            for(int direction = 0; direction < i; ++direction) {
                Direction dir = len[direction];
                world.notifyNeighborsOfStateChange(pos.offset(dir), this);
            }

        }
    }

    @Override
    public int getWeakPower(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        // Gives full strength 15 on every side except FACING, and only when connectsToWire is set.
        return this.connectsToWire && state.getValue(FACING) != side?15:0;
    }

    private boolean isPoweredAt(World world, BlockPos pos, BlockState state) {
        Direction dir = (Direction) state.getValue(FACING);
        dir = dir.getOpposite();
        // Reads power from the block on the side opposite FACING.
        return world.isSidePowered(pos.offset(dir), dir);
    }

    @Override
    public void animateTick2(World world, BlockPos pos, BlockState state, Random random) {

    }

    @Override
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
        boolean powered = this.isPoweredAt(world, pos, state);
        List list = (List)wireCache.get(world);
        // Drop entries older than 60 ticks
        while (list != null && !list.isEmpty() && world.getTotalWorldTime() - ((WireUpdate)list.get(0)).time > 60L) {
            list.remove(0);
        }
        if (this.connectsToWire) {
            if (powered) {
                // Swaps to the Blocks.UNLIT_REDSTONE_TORCH state with the same FACING before recording the change.
                world.setBlockState(pos, Blocks.UNLIT_REDSTONE_TORCH.getDefaultState().withProperty(FACING, state.getValue(FACING)), 3);
                if (this.checkBurnout(world, pos, true)) {
                    world.playSound(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, "random.fizz", 0.5F,
                            2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);
                    for (int i = 0; i < 5; i++) {
                        double x = pos.getX() + random.nextDouble() * 0.6 + 0.2;
                        double y = pos.getY() + random.nextDouble() * 0.6 + 0.2;
                        double z = pos.getZ() + random.nextDouble() * 0.6 + 0.2;
                        world.spawnParticle(ParticleType.SMOKE_NORMAL, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
                    }
                    // After the 8th change within the window, the next update is delayed 160 ticks
                    // and goes to whatever block now stands here.
                    world.scheduleUpdate(pos, world.getBlockState(pos).getBlock(), 160);
                    return;
                }
            }
        } else if (!powered && !this.checkBurnout(world, pos, false)) {
            world.setBlockState(pos, Blocks.REDSTONE_TORCH.getDefaultState().withProperty(FACING, state.getValue(FACING)), 3);
        }
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighborBlock) {
        if(!this.breakIfUnsupported(world, pos, state)) {
            // A tick is scheduled only when connectsToWire equals the current powered state.
            if(this.connectsToWire == this.isPoweredAt(world, pos, state)) {
                world.scheduleUpdate(pos, this, this.tickRate(world));
            }
        }

    }

    @Override
    public int getPowerFromSide(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        // Power is given only downward, at the same level as getWeakPower.
        return side == Direction.DOWN ? this.getWeakPower(world, pos, state, side) : 0;
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return Item.getItemFromBlock(Blocks.REDSTONE_TORCH);
    }

    @Override
    public boolean canProvidePower() { return true; }

    @Override
    public void animateTick(World world, BlockPos pos, BlockState state, Random random) {
        if(this.connectsToWire) {
            double x = (double)((float)pos.getX() + 0.5F) + ((double)random.nextFloat() - 0.5D) * 0.2D;
            double y = (double)((float)pos.getY() + 0.7F) + ((double)random.nextFloat() - 0.5D) * 0.2D;
            double z = (double)((float)pos.getZ() + 0.5F) + ((double)random.nextFloat() - 0.5D) * 0.2D;
            Direction facing = (Direction) state.getValue(FACING);
            if(facing.getAxis().isHorizontal()) {
                Direction dir = facing.getOpposite();
                double s = 0.27000001072883606D;
                // For a horizontal FACING, the particle moves 0.27 away from FACING and 0.22 up
                // from the centre point, which already has a jitter of up to 0.1.
                x += 0.27000001072883606D * (double)dir.getStepX();
                y += 0.2199999988079071D;
                z += 0.27000001072883606D * (double)dir.getStepZ();
            }

            world.spawnParticle(ParticleType.REDSTONE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
        }
    }

    @Override
    public Item getItem(World world, BlockPos pos) {
        return Item.getItemFromBlock(Blocks.REDSTONE_TORCH);
    }
    @Override
    public boolean canConnectTo(Block block) {
        // Only Blocks.UNLIT_REDSTONE_TORCH and Blocks.REDSTONE_TORCH connect.
        if (block == Blocks.UNLIT_REDSTONE_TORCH || block == Blocks.REDSTONE_TORCH) return true;
        return false;
    }
}
