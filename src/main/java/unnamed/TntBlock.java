/*
 * Turns a TNT block into a primed TNT entity when it is powered by redstone, lit with flint and
 * steel or a fire charge, hit by an arrow that can ignite, or caught in an explosion. Each entity
 * is spawned at the block's centre, offset by 0.5 on each axis. The EXPLODE state gates priming:
 * each trigger sets it to true, calls primeTnt, then sets the block to air. Spawning happens only
 * when the world is not remote, and EXPLODE is stored in bit 0 of the legacy data.
 */
package unnamed;

public class TntBlock extends Block {

    public static final BooleanProperty EXPLODE = BooleanProperty.create("explode");

    public TntBlock() {
        super(Material.TNT);
        // EXPLODE starts false, so calling primeTnt with the default state spawns nothing.
        this.setDefaultState(this.blockState.getBaseState().withProperty(EXPLODE, Boolean.valueOf(false)));
        this.setCreativeTab(CreativeTabs.REDSTONE);
    }

    @Override
    public void neighborChanged(World world, BlockPos blockpos, BlockState blockstate) {
        super.neighborChanged(world, blockpos, blockstate);
        if (world.isBlockPowered(blockpos)) {
            // The block is primed before it is set to air, so the state passed in still carries
            // EXPLODE as true.
            this.primeTnt(world, blockpos, blockstate.withProperty(EXPLODE, Boolean.valueOf(true)));
            world.setBlockToAir(blockpos);
        }
    }

    @Override
    public void spawnPrimedEntity(World world, BlockPos blockpos, BlockState blockstate, Block block) {
        if (world.isBlockPowered(blockpos)) {
            this.primeTnt(world, blockpos, blockstate.withProperty(EXPLODE, Boolean.valueOf(true)));
            world.setBlockToAir(blockpos);
        }

    }

    @Override
    public void primeTntFromState(World world, BlockPos blockpos, Explosion explosion) {
        if (!world.isRemote) {
            // The fuse is set below to fuse/8 plus a random value under fuse/4. For a fuse of 80,
            // that is 10 plus 0 to 19, giving 10 to 29 ticks.
            PrimedTnt entitytntprimed = new PrimedTnt(world, (float) blockpos.getX() + 0.5F, (float) blockpos.getY() + 0.5F, (float) blockpos.getZ() + 0.5F, explosion.getExploderBlock());

            // TNT set off by an explosion gets a shorter, randomized fuse
            entitytntprimed.fuse = world.rand.nextInt(entitytntprimed.fuse / 4) + entitytntprimed.fuse / 8;
            world.spawnEntityInWorld(entitytntprimed);
        }

    }

    @Override
    public void primeTnt(World world, BlockPos blockpos, BlockState blockstate) {
        // Passes no igniter, so the entity is spawned with a null LivingEntity.
        this.primeTnt(world, blockpos, blockstate, (LivingEntity) null);
    }

    public void primeTnt(World world, BlockPos blockpos, BlockState blockstate, LivingEntity entityliving) {
        // Skips client worlds and any state whose EXPLODE is false.
        if (!world.isRemote && ((Boolean) blockstate.getValue(EXPLODE)).booleanValue()) {
            PrimedTnt entitytntprimed = new PrimedTnt(world, (float) blockpos.getX() + 0.5F, (float) blockpos.getY() + 0.5F, (float) blockpos.getZ() + 0.5F, entityliving);

            world.spawnEntityInWorld(entitytntprimed);
            world.playSoundAtEntity(entitytntprimed, "game.tnt.primed", 1.0F, 1.0F);
        }

    }

    @Override
    public boolean ignitedByProjectile(World world, BlockPos blockpos, BlockState blockstate, Player entityplayer, Direction direction, float f, float f1, float f2) {
        // With nothing held, the player falls through to the superclass handling.
        if (entityplayer.getHeldItem() != null) {
            Item item = entityplayer.getHeldItem().getItem();

            if (item == Items.FLINT_AND_STEEL || item == Items.FIRE_CHARGE) {
                this.primeTnt(world, blockpos, blockstate.withProperty(EXPLODE, Boolean.valueOf(true)), (LivingEntity) entityplayer);
                world.setBlockToAir(blockpos);
                // Flint and steel loses one point of durability. A fire charge is used up unless
                // the player is in creative mode.
                if (item == Items.FLINT_AND_STEEL) {
                    entityplayer.getHeldItem().damageItem(1, entityplayer);
                } else if (!entityplayer.capabilities.isCreativeMode) {
                    --entityplayer.getHeldItem().count;
                }

                return true;
            }
        }

        return super.ignitedByProjectile(world, blockpos, blockstate, entityplayer, direction, f, f1, f2);
    }

    @Override
    public void onCaughtFire(World world, BlockPos blockpos, BlockState blockstate, Entity entity) {
        if (!world.isRemote && entity instanceof ArrowEntity) {
            ArrowEntity entityarrow = (ArrowEntity) entity;

            if (entityarrow.canIgnite()) {
                // Reads the state from the world, not from a parameter. The arrow's attacker is
                // passed as the igniter only if it is a LivingEntity; otherwise null is passed.
                this.primeTnt(world, blockpos, world.getBlockState(blockpos).withProperty(EXPLODE, Boolean.valueOf(true)), entityarrow.attacker instanceof LivingEntity ? (LivingEntity) entityarrow.attacker : null);
                world.setBlockToAir(blockpos);
            }
        }

    }

    @Override
    public boolean isPathfindable(Explosion explosion) {
        // Returns false for every explosion.
        return false;
    }

    @Override
    public BlockState getBlockById(int i) {
        // Only bit 0 is read, so 3 gives EXPLODE true and 2 gives false.
        return this.getDefaultStateOrNull().withProperty(EXPLODE, Boolean.valueOf((i & 1) > 0));
    }

    @Override
    public int toLegacyData(BlockState blockstate) {
        // This inverts getBlockById: true maps to 1 and false maps to 0.
        boolean flag = ((Boolean) blockstate.getValue(EXPLODE)).booleanValue();
        int i = 0;

        if (flag) {
            i |= 1;
        }

        return i;
    }

    @Override
    protected BlockStateContainer createBlockStateDefinition() {
        // EXPLODE is the only property this block registers.
        return new BlockStateContainer(this, new Property2[]{EXPLODE});
    }
}
