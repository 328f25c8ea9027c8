/*
 * A directional pumpkin block that, once placed, looks for golem structures around it and replaces
 * a finished one with a living golem. onBlockAdded calls trySpawnGolem, which tries the snow
 * pattern with a pumpkin first and the full iron pattern second. Each pattern getter builds its
 * pattern on first call and caches it in a field for later calls. isGolemShape uses the two
 * patterns without a pumpkin to test whether a structure is only waiting for its head. Facing is
 * stored as a horizontal index, which getMetaFromState and getBlockById convert back and forth.
 */
package unnamed;

public class BlockPumpkin extends DirectionalBlock {

    /**
     * Each pattern field stays null until its getter first runs, and the getters are what fill
     * them.
     */
    private StructurePattern snowPattern;
    private StructurePattern layerPattern;
    private StructurePattern basePattern;
    private StructurePattern fullPattern;

    protected BlockPumpkin() {
        super(Material.GOURD);
        this.setDefaultState(this.blockState.getDefaultCombination().withProperty(FACING, Direction.NORTH));
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        super.onBlockAdded(world, pos, state);
        // Every placement of this block triggers a golem check at its position.
        this.trySpawnGolem(world, pos);
    }

    public boolean isGolemShape(World world, BlockPos pclose) {
        // True when either pattern without a pumpkin matches at pclose: a blank cell above two
        // snow blocks, or a blank cell above a T of iron blocks with air in the corners.
        if (this.getSnowPattern().match(world, pclose)!=null || this.getBasePattern().match(world, pclose)!=null) {
            return true;
        } else {
            return false;
        }
    }


    // Replaces a completed snow golem or iron golem structure with the matching entity.
    private void trySpawnGolem(World world, BlockPos pos) {
        PatternMatch patternhelper = null;

        // The snow pattern is tried first, so a match here skips the iron check entirely; the
        // assignment inside the condition keeps the match for reading block positions.
        if ((patternhelper = this.getLayerPattern().match(world, pos)) != null) {
            // Clears the pumpkin and both snow blocks, one cell for each of the pattern's three
            // rows.
            for (int str = 0; str < this.getLayerPattern().getHeight(); ++str) {
                world.setBlockState(patternhelper.getBlockInfo(0, str, 0).getPos(), Blocks.AIR.getDefaultStateOrNull(), 2);
            }

            // Cell (0, 2, 0) is the third row, the lower snow block, so the golem stands there,
            // centred by +0.5 on x and z and lifted by 0.05.
            BlockPos blockpos1 = patternhelper.getBlockInfo(0, 2, 0).getPos();
            EntitySnowman entitysnowman = new EntitySnowman(world);
            entitysnowman.setLocationAndAngles((double)blockpos1.getX() + 0.5D, (double)blockpos1.getY() + 0.05D, (double)blockpos1.getZ() + 0.5D, 0.0F, 0.0F);
            world.spawnEntity(entitysnowman);

            // 120 particles are scattered at random in a 1 by 2.5 by 1 box starting at that
            // block's corner.
            for (int i1 = 0; i1 < 120; ++i1)
            {
                world.spawnParticle(ParticleType.SNOW_SHOVEL, (double)blockpos1.getX() + world.rand.nextDouble(), (double)blockpos1.getY() + world.rand.nextDouble() * 2.5D, (double)blockpos1.getZ() + world.rand.nextDouble(), 0.0D, 0.0D, 0.0D, new int[0]);
            }

            // Neighbors are told only after every cell is air and the entity exists, so none of
            // them reacts to a half-cleared structure.
            for (int i1 = 0; i1 < this.getLayerPattern().getHeight(); ++i1) {
                world.notifyNeighborsOfStateChange(patternhelper.getBlockInfo(0, i1, 0).getPos(), Blocks.AIR);
            }
        } else if ((patternhelper = this.getFullPattern().match(world, pos)) != null) {
            // Clears all nine cells of the 3 by 3 pattern, the air corners included.
            for (int str = 0; str < this.getFullPattern().getWidth(); ++str) {
                for (int k = 0; k < this.getFullPattern().getHeight(); ++k) {
                    world.setBlockState(patternhelper.getBlockInfo(str, k, 0).getPos(), Blocks.AIR.getDefaultStateOrNull(), 2);
                }
            }

            // Cell (1, 2, 0) is the middle of the third row, the single lower iron block, where
            // the golem is placed and marked as player-created.
            BlockPos blockpos = patternhelper.getBlockInfo(1, 2, 0).getPos();
            IronGolem entityirongolem = new IronGolem(world);
            entityirongolem.setPlayerCreated(true);
            entityirongolem.setLocationAndAngles((double)blockpos.getX() + 0.5D, (double)blockpos.getY() + 0.05D, (double)blockpos.getZ() + 0.5D, 0.0F, 0.0F);
            world.spawnEntity(entityirongolem);

            // The same 120 particles, but in a taller 1 by 3.9 by 1 box.
            for (int k1 = 0; k1 < 120; ++k1) {
                world.spawnParticle(ParticleType.SNOWBALL, (double)blockpos.getX() + world.rand.nextDouble(), (double)blockpos.getY() + world.rand.nextDouble() * 3.9D, (double)blockpos.getZ() + world.rand.nextDouble(), 0.0D, 0.0D, 0.0D, new int[0]);
            }

            // As with the snow golem, neighbors are notified only after the whole grid is cleared.
            for (int k1 = 0; k1 < this.getFullPattern().getWidth(); ++k1)
            {
                for (int i = 0; i < this.getFullPattern().getHeight(); ++i)
                {
                    world.notifyNeighborsOfStateChange(patternhelper.getBlockInfo(k1, i, 0).getPos(), Blocks.AIR);
                }
            }
        }
    }

    @Override
    public boolean isValidBlock(World worldIn, BlockPos pos) {
        // Valid only when the material at pos satisfies isNoFlag and the block below pos is not air.
        if (worldIn.getBlockState(pos).getBlock().material.isNoFlag()) {
            return !World.isAir(worldIn, pos.down());
        } else {
            return false;
        }
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos pos,
                                           Direction facing, float hitX,
                                           float hitY, float hitZ,
                                           int meta, LivingEntity placer) {
        // The block faces opposite to the placer's horizontal facing, that is toward the placer: a
        // player looking north places a pumpkin facing south.
        return this.getDefaultStateOrNull().withProperty(FACING, placer.getHorizontalFacing().getOpposite());
    }

    @Override
    public BlockState getBlockById(int meta) {
        // Maps meta through the horizontal index, the inverse of getMetaFromState, so a stored
        // facing comes back unchanged.
        return this.getDefaultStateOrNull().withProperty(FACING, Direction.byHorizontalIndex(meta));
    }

    @Override
    public int getMetaFromState(BlockState blockState) {
        return ((Direction) blockState.getValue(FACING)).getHorizontalIndex();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }

    protected StructurePattern getSnowPattern() {
        if ( this.snowPattern == null) {
            // Three rows from top to bottom: a blank cell with no where rule, then two snow
            // blocks.
            this.snowPattern = StructurePatternBuilder.start()
                    .aisle(" ", "#", "#")
                    .where('#', LazyBlockValue.wrapPredicate(BlockStatePredicate.of(Blocks.SNOW_BLOCK)))
                    .build();
        }

        return this.snowPattern;

    }

    protected StructurePattern getLayerPattern() {
        if ( this.layerPattern == null) {
            // Same column as the snow pattern but with a pumpkin on top; only this one leads to a
            // spawn.
            this.layerPattern = StructurePatternBuilder.start()
                    .aisle("^", "#", "#")
                    .where('^', LazyBlockValue.wrapPredicate(BlockStatePredicate.of(Blocks.PUMPKIN)))
                    .where('#', LazyBlockValue.wrapPredicate(BlockStatePredicate.of(Blocks.SNOW_BLOCK)))
                    .build();
        }

        return this.layerPattern;

    }

    protected StructurePattern getBasePattern() {
        if ( this.basePattern == null) {
            // Iron T without its head: air, blank, air on top, three iron blocks across, then air,
            // iron, air.
            this.basePattern = StructurePatternBuilder.start()
                    .aisle("~ ~", "###", "~#~")
                    .where('#', LazyBlockValue.wrapPredicate(BlockStatePredicate.of(Blocks.IRON_BLOCK)))
                    .where('~', LazyBlockValue.wrapPredicate(BlockStatePredicate.of(Blocks.AIR)))
                    .build();
        }

        return this.basePattern;

    }

    protected StructurePattern getFullPattern() {
        if ( this.fullPattern == null) {
            // The complete iron golem: pumpkin in the top middle, otherwise the same as the base
            // pattern.
            this.fullPattern = StructurePatternBuilder.start()
                    .aisle("~^~", "###", "~#~")
                    .where('^', LazyBlockValue.wrapPredicate(BlockStatePredicate.of(Blocks.PUMPKIN)))
                    .where('#', LazyBlockValue.wrapPredicate(BlockStatePredicate.of(Blocks.IRON_BLOCK)))
                    .where('~', LazyBlockValue.wrapPredicate(BlockStatePredicate.of(Blocks.AIR)))
                    .build();
        }

        return this.fullPattern;

    }
}
