/*
 * Sapling block with a wood TYPE and a two-value growth STAGE, both packed into metadata. Server
 * random ticks and bonemeal both go through growTree. The first call moves STAGE from 0 to 1, and
 * the next call runs generateTree. generateTree picks a generator by wood type, looking for a 2x2
 * square of matching saplings for the large variants. It overwrites the used cells before
 * generating and writes the sapling state back if generation fails.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SaplingBlock extends FencePostBlock implements unnamed.Growable {

    public static final PropertyEnum TYPE = PropertyEnum.create("type", WoodType.class);
    /**
     * Two stages only, which fits in the single metadata bit used below.
     */
    public static final PropertyInteger STAGE = PropertyInteger.create("stage", 0, 1);

    protected SaplingBlock() {

        setDefaultState(blockState.getDefaultCombination().withProperty(TYPE, WoodType.OAK).withProperty(STAGE, 0));

        final float offset = 0.4F;
        // Centred box from 0.1 to 0.9 on X and Z, and 0.8 high.
        setBlockBounds(0.5F - offset, 0F, 0.5F - offset, 0.5F + offset, offset * 2F, 0.5F + offset);

        setCreativeTab(CreativeTabs.DECORATIONS);

    }

    @Override
    public void updateTick(World world, BlockPos position, BlockState state, Random rand) {
        if (!world.isRemote) {
            super.updateTick(world, position, state, rand);

            // Growth needs light of at least 9 above the sapling, plus a 1 in 7 roll per tick.
            if (world.getLight(position.above()) >= 9 && rand.nextInt(7) == 0) {
                growTree(world, position, state, rand);
            }

        }
    }

    public void growTree(World world, BlockPos position, BlockState state, Random rand) {
        boolean growStage = (Integer) state.getValue(STAGE) == 0;

        if (growStage) {
            // cycleProperty advances STAGE from 0 to 1, so the tree itself appears on a later
            // call.
            world.setBlockState(position, state.cycleProperty(STAGE), 4);
        } else {
            generateTree(world, position, state, rand);
        }

    }

    public void generateTree(World world, BlockPos position, BlockState state, Random rand) {

        // Types without their own case below keep this choice: a 1 in 10 chance of
        // FancyTreeGenerator, otherwise JungleTreeFeature(true).
        Feature generator = rand.nextInt(10) == 0 ? new FancyTreeGenerator(true) : new JungleTreeFeature(true);
        // Hold the X and Z offset of the 2x2 square's minimum corner relative to this sapling.
        // That corner is where leaves are placed and where the generator is run.
        int forceND = 0, forceIX = 0;

        boolean hasMegaTree = false;

        WoodType type = (WoodType) state.getValue(TYPE);

        switch (type) {

            case SPRUCE:

                // look for a 2x2 square of saplings of the same type
                label0:

                for (forceND = 0; forceND >= -1; --forceND) {
                    // The four candidate corners, (0,0), (0,-1), (-1,0) and (-1,-1), each give a
                    // square containing this sapling.
                    for (forceIX = 0; forceIX >= -1; --forceIX) {
                        if (isTreeOfType(world, position.offset(forceND, 0, forceIX), WoodType.SPRUCE) && isTreeOfType(world, position.offset(forceND + 1, 0, forceIX), WoodType.SPRUCE) && isTreeOfType(world, position.offset(forceND, 0, forceIX + 1), WoodType.SPRUCE) && isTreeOfType(world, position.offset(forceND + 1, 0, forceIX + 1), WoodType.SPRUCE)) {
                            generator = new MegaSpruceTreeGenerator(false, rand.nextBoolean());
                            hasMegaTree = true;
                            break label0;
                        }
                    }
                }

                if (!hasMegaTree) {
                    // A loop that finds no square leaves both offsets at -2, so they are reset to
                    // keep the single tree at this position.
                    forceND = 0;
                    forceIX = 0;
                    generator = new SpruceTreeGenerator(true);
                }

                break;

            case BIRCH:

                // Birch has no large variant and always grows a single TallTreeFeature tree.
                generator = new TallTreeFeature(true, false);
                break;

            case JUNGLE:

                label1:

                for (forceND = 0; forceND >= -1; --forceND) {
                    for (forceIX = 0; forceIX >= -1; --forceIX) {
                        if (isTreeOfType(world, position.offset(forceND, 0, forceIX), WoodType.JUNGLE) && isTreeOfType(world, position.offset(forceND + 1, 0, forceIX), WoodType.JUNGLE) && isTreeOfType(world, position.offset(forceND, 0, forceIX + 1), WoodType.JUNGLE) && isTreeOfType(world, position.offset(forceND + 1, 0, forceIX + 1), WoodType.JUNGLE)) {
                            generator = new BigTreeGenerator(true, 10, 20, WoodType.JUNGLE.getMetadata(), WoodType.JUNGLE.getMetadata());
                            hasMegaTree = true;
                            break label1;
                        }
                    }
                }

                if (!hasMegaTree) {
                    forceND = 0;
                    forceIX = 0;
                    // Without a square, a single jungle tree is grown with a value from 4 to 10
                    // drawn as its first numeric argument.
                    generator = new JungleTreeFeature(true, 4 + rand.nextInt(7), WoodType.JUNGLE.getMetadata(), WoodType.JUNGLE.getMetadata(), false);
                }

                break;

            case ACACIA:

                generator = new AcaciaTreeFeature(true);
                break;

            case DARK_OAK:

                label2:

                for (forceND = 0; forceND >= -1; --forceND) {
                    for (forceIX = 0; forceIX >= -1; --forceIX) {
                        if (isTreeOfType(world, position.offset(forceND, 0, forceIX), WoodType.DARK_OAK) && isTreeOfType(world, position.offset(forceND + 1, 0, forceIX), WoodType.DARK_OAK) && isTreeOfType(world, position.offset(forceND, 0, forceIX + 1), WoodType.DARK_OAK) && isTreeOfType(world, position.offset(forceND + 1, 0, forceIX + 1), WoodType.DARK_OAK)) {
                            generator = new DarkOakTreeGenerator(true);
                            hasMegaTree = true;
                            break label2;
                        }
                    }
                }

                if (!hasMegaTree) {
                    // Dark oak grows only from a full 2x2 square; otherwise the sapling is left
                    // unchanged and the method returns.
                    return;
                }

            // A dark oak square falls through into default and goes on to generation.
            default:
                break;
        }

        BlockState leaves = Blocks.LEAVES.getDefaultStateOrNull();

        // For a square, all four sapling cells are replaced, not just this one.
        if (hasMegaTree) {

            world.setBlockState(position.offset(forceND, 0, forceIX), leaves, 4);
            world.setBlockState(position.offset(forceND + 1, 0, forceIX), leaves, 4);
            world.setBlockState(position.offset(forceND, 0, forceIX + 1), leaves, 4);
            world.setBlockState(position.offset(forceND + 1, 0, forceIX + 1), leaves, 4);

        } else {
            world.setBlockState(position, leaves, 4);
        }

        // restore the saplings if the tree could not be generated
        if (!((Feature) generator).generate(world, rand, position.offset(forceND, 0, forceIX))) {

            // On failure, all four cells receive this sapling's state, including its stage,
            // whatever their own stage was.
            if (hasMegaTree) {

                world.setBlockState(position.offset(forceND, 0, forceIX), state, 4);
                world.setBlockState(position.offset(forceND + 1, 0, forceIX), state, 4);
                world.setBlockState(position.offset(forceND, 0, forceIX + 1), state, 4);
                world.setBlockState(position.offset(forceND + 1, 0, forceIX + 1), state, 4);

            } else {
                world.setBlockState(position, state, 4);
            }
        }

    }

    public boolean isTreeOfType(World world, BlockPos position, WoodType type) {

        BlockState state = world.getBlockState(position);
        // Only blocks of this same class with a matching TYPE count; STAGE is ignored.
        if (state.getBlock() == this && state.getValue(TYPE) == type) {

            return true;
        }

        return false;
    }

    @Override
    public int getTypeMeta(BlockState state) {
        return ((WoodType) state.getValue(TYPE)).getMetadata();
    }

    @Override
    public void getSubBlocks(Item item, CreativeTabs tab, List list) {
        // Lists one stack per WoodType, with the type's metadata as the stack's damage value.
        for (WoodType type : WoodType.values()) {
            list.add(new ItemStack(item, 1, type.getMetadata()));
        }
    }

    @Override
    public boolean canGrow(World world, BlockPos position, BlockState state, boolean client) {
        // Growth is never refused here; canUseBonemeal alone decides.
        return true;
    }

    @Override
    public boolean canUseBonemeal(World world, Random rand, BlockPos position, BlockState state) {
        // Rolls world.rand rather than the rand argument, giving a 45% chance.
        return world.rand.nextFloat() < 0.45D;
    }

    @Override
    public void grow(World world, Random rand, BlockPos position, BlockState state) {
        growTree(world, position, state, rand);
    }

    @Override
    public BlockState getBlockById(int metaValue) {
        // The low three bits select the wood type and bit 3 is the stage; e.g. meta 10 (binary
        // 1010) gives type id 2 and stage 1.
        return getDefaultStateOrNull().withProperty(TYPE, WoodType.byId(metaValue & 7)).withProperty(STAGE, (metaValue & 8) >> 3);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int flag = 0;
        // Inverse of getBlockById: type meta 2 with stage 1 gives 2 | 8 = 10. Type metadata must
        // stay below 8 or it would collide with the stage bit.
        flag |= ((WoodType)state.getValue(TYPE)).getMetadata();
        flag |= (Integer)state.getValue(STAGE) << 3;
        return flag;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, TYPE, STAGE);
    }

}
