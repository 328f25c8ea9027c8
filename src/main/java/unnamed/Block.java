/*
 * Defines the base behaviour of every block and the static table that numbers the block types.
 * REGISTRY maps numeric ids and resource names to Block instances. initBlockState fills it once in
 * ascending id order, freezes it, then sets each block's renderAsNormal flag and fills
 * placeholderKey with a packed id for every valid state. Instances are configured by chained
 * setters that return this. Most instance hooks are short delegation chains that end in a base
 * answer, so a subclass changes behaviour by overriding any one link. The state ids pack a block
 * id with its metadata, so they rely on getMetaFromState and getStateFromMeta agreeing.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Block {
    /**
     * Key for id 0. The same instance is passed to the registry constructor and to the air
     * registration in initBlockState.
     */
    private static final ResourceLocation AIR_ID = new ResourceLocation("air");
    /**
     * Shared by every block and filled only by initBlockState, so all id and name lookups in this
     * class depend on that method having run.
     */
    public static final RegistryNamespaced REGISTRY = new KeyedMap(AIR_ID);
    /**
     * Filled at the end of initBlockState with one entry per valid state, valued blockId << 4 |
     * meta. That layout differs from the one getStateId builds, so the two numbers cannot be
     * mixed.
     */
    public static final IdRegistry placeholderKey = new IdRegistry();
    /**
     * Holds the creative tab that setCreativeTabs stores and getCreativeTabDefault returns. It
     * stays null until a tab is set.
     */
    private CreativeTabs materialSound;
    /**
     * Sound presets shared by reference among many blocks. stoneSound and stoneSoundDefault are
     * built from equal arguments but are separate objects, so an identity comparison tells them
     * apart.
     */
    public static final SoundType stoneSound = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType woodSound = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType gravelSound = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType grassSound = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType stoneSoundDefault = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType stonePitchedSound = new SoundType("stone", 1.0F, 1.5F);
    public static final SoundType stoneSoundGlass = new PitchedSoundType("stone", 1.0F, 1.0F);
    public static final SoundType clothSound = new SoundType("cloth", 1.0F, 1.0F);
    public static final SoundType sandSound = new SoundType("sand", 1.0F, 1.0F);
    public static final SoundType snowSound = new SoundType("snow", 1.0F, 1.0F);
    public static final SoundType ladderSound = new WoodSoundType("ladder", 1.0F, 1.0F);
    public static final SoundType anvilSound = new StoneSoundType("anvil", 0.3F, 1.0F);
    public static final SoundType slimeSound = new SlimeSoundType("slime", 1.0F, 1.0F);
    /**
     * Set in the constructor from isFullBlock and read through isOpaqueCube. setOpaque and
     * setNoOcclusion change it later without touching lightOpacity.
     */
    protected boolean opaque;
    /**
     * The constructor sets 255 for a full block and 0 otherwise, and setLightOpacity overrides it;
     * water and ice use 3. A value of 0 also makes initBlockState mark the block renderAsNormal.
     */
    protected int lightOpacity;
    /**
     * Starts as the inverse of the material's isOpaque and is one of the inputs to renderAsNormal
     * in initBlockState.
     */
    protected boolean translucent;
    /**
     * Emitted light on the 0 to 15 scale, truncated from the fraction passed to setLightLevel.
     */
    protected int lightEmission;
    /**
     * Written only by the loop in initBlockState after the registry is frozen. It is false for air
     * and true for stairs, slabs, farmland, translucent blocks and blocks with zero light opacity.
     */
    protected boolean renderAsNormal;
    /**
     * A negative value means unbreakable, because getPlayerRelativeBlockHardness answers 0 for it.
     */
    protected float blockHardness;
    /**
     * Stored at three times the value given to setBlastResistance, and at least five times the
     * hardness right after setBlockHardness. getExplosionResistance divides it by 5;
     * getBlastResistance returns it raw.
     */
    protected float blastResistance;
    /**
     * Cleared by disableStats and reported by hasItemBlock.
     */
    protected boolean hasItem = true;
    protected boolean needsRandomTick;
    /**
     * Read by hasTileEntity and by canTrigger. When it is set, canTrigger refuses, which turns off
     * the silk-touch drop in grow.
     */
    protected boolean tileEntity;
    /**
     * The six bounds give the block's shape inside its own cell, normally within 0 to 1 on each
     * axis. The constructor sets the full cube. Collision boxes, ray traces and face culling all
     * read these fields, so a shape that varies by position must be set through
     * setBlockBoundsBasedOnState before it is used.
     */
    protected double minX;
    protected double minY;
    protected double minZ;
    protected double maxX;
    protected double maxY;
    protected double maxZ;
    /**
     * Every block starts with the plain stone preset until setSoundType replaces it.
     */
    public SoundType soundType = stoneSound;
    public float friction = 1.0F;
    /**
     * Fixed at construction. Solidity, movement blocking, translucency, map colour and piston
     * behaviour are all asked of it.
     */
    protected final Material material;
    public float slipperiness = 0.6F;
    /**
     * Built once in the constructor by createBlockState. That runs before any subclass constructor
     * body.
     */
    protected final BlockStateContainer blockState;
    /**
     * Starts as the container's base state. Subclasses may replace it through setDefaultState.
     */
    private BlockState defaultState;
    private String unlocalizedName;

    /**
     * The number the block was registered under. The stat array in grow and both packed state
     * encodings build on it.
     */
    public static int getIdFromBlock(Block block) {
        return REGISTRY.getIdFor(block);
    }

    /**
     * The low 12 bits hold the block id and the bits from 12 upward hold the meta. For wool, id
     * 35, meta 14: 35 + (14 << 12) = 35 + 57344 = 57379. A block id of 4096 or more would spill
     * into the meta bits.
     */
    public static int getStateId(BlockState state) {
        return getIdFromBlock(state.getBlock()) + (state.getBlock().getMetaFromState(state) << 12);
    }

    /**
     * Plain numeric lookup in the shared registry.
     */
    public static Block getBlockFromId(int id) {
        return (Block) REGISTRY.get(id);
    }

    /**
     * Reverses getStateId. For 57379, the mask & 4095 gives block id 35 and (57379 >> 12) & 15
     * gives meta 14. Bits above the sixteenth are dropped, and the result is only as exact as the
     * block's getStateFromMeta, which by default ignores the meta.
     */
    public static BlockState getStateById(int id) {
        return getBlockFromId(id & 4095).getStateFromMeta(id >> 12 & 15);
    }

    /**
     * Only an ItemBlock carries a block. Any other item, and null, gives null, because instanceof
     * is false for null.
     */
    public static Block getBlockFromItem(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).getBlock() : null;
    }

    /**
     * The name is tried first as a registered resource location. Only when that key is absent is
     * it parsed as a decimal id, so "1" reaches the block with id 1. A string that is neither a
     * key nor an integer returns null.
     */
    public static Block getBlockFromName(String name) {
        ResourceLocation location = new ResourceLocation(name);
        if (REGISTRY.containsKey(location)) {
            return (Block) REGISTRY.get(location);
        } else {
            try {
                return (Block) REGISTRY.get(Integer.parseInt(name));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /**
     * Reaches the opaque field through isOpaque, isOpaqueCube2 and isOpaqueCube4. canPlaceAgainst
     * asks this of the block at the queried position to decide whether a face is hidden.
     */
    public boolean isOpaqueCube() {
        return this.isOpaque();
    }

    /**
     * Resolves through getLightOpacity2 to the field. The overload getLightOpacity(BlockState) is
     * a different hook: it ends the damage-value chain and returns 0.
     */
    public int getLightOpacity() {
        return this.getLightOpacity2();
    }

    public boolean isTranslucent() {
        return this.translucent;
    }

    /**
     * getLightValue reads this from whatever block stands at the queried position, not necessarily
     * from this block.
     */
    public int getLightLevel() {
        return this.lightEmission;
    }

    public boolean getRenderAsNormal() {
        return this.renderAsNormal;
    }

    public Material getMaterial() {
        return this.material;
    }

    /**
     * Passes through getOffsetType, getMaterial(BlockState) and getPistonPushReaction(BlockState)
     * to the material's map colour, so the base ignores the state.
     */
    public MapColor getMapColor(BlockState state) {
        return this.getOffsetType(state);
    }

    /**
     * The base ignores meta and returns the default state through getBlockById. A block with
     * several states must override a link here to decode the meta.
     */
    public BlockState getStateFromMeta(int meta) {
        return this.getBlockById(meta);
    }

    /**
     * Ends in toLegacyData, which throws IllegalArgumentException for any state with properties. A
     * block with properties must override a link in this chain, or both getStateId and the
     * placeholderKey loop in initBlockState fail on its states.
     */
    public int getMetaFromState(BlockState state) {
        return this.metaFromState(state);
    }

    /**
     * The base adds nothing read from the world and returns the stored state.
     */
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
        return state;
    }

    /**
     * The steps run in order. Bounds come first, because isFullBlock and later shape code read
     * them. Opacity and light opacity are taken from isFullBlock, which is true in the base, so a
     * plain Block gets opaque true and lightOpacity 255. Last come the state container and its
     * base state as the default. isFullBlock and createBlockState are overridable and run here,
     * before the subclass's field initialisers, so their overrides must not depend on subclass
     * fields.
     */
    protected Block(Material materialIn) {
        this.material = materialIn;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.opaque = this.isFullBlock();
        this.lightOpacity = this.isFullBlock() ? 255 : 0;
        this.translucent = !materialIn.isOpaque();
        this.blockState = this.createBlockState();
        this.setDefaultState(this.blockState.getBaseState());
    }

    /**
     * Like the other setters, this returns this so calls chain in one expression, as
     * initBlockState does.
     */
    protected Block setSoundType(SoundType sound) {
        this.soundType = sound;
        return this;
    }

    /**
     * Replaces the 0 or 255 the constructor derived. The value is stored as given, without a range
     * check.
     */
    public Block setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    /**
     * Scales a 0 to 1 fraction to the 0 to 15 scale and truncates toward zero. 0.9375 gives
     * 14.0625, stored as 14. 0.625 gives 9, 0.125 gives 1 and 1.0 gives 15. Values above 1 are not
     * clamped.
     */
    protected Block setLightLevel(float value) {
        this.lightEmission = (int) (15.0F * value);
        return this;
    }

    /**
     * Stores three times the argument and overwrites whatever setBlockHardness raised. Stone calls
     * setBlockHardness(1.5), which gives 7.5, then setBlastResistance(10), which gives 30, so
     * getExplosionResistance reports 6.
     */
    protected Block setBlastResistance(float resistance) {
        this.blastResistance = resistance * 3.0F;
        return this;
    }

    /**
     * True only when the material blocks movement and isNormalCube holds. isNormalCube is always
     * true in the base, so the material alone decides unless a subclass overrides it.
     */
    public boolean isSolidBlock() {
        return !this.material.blocksMovement() || !this.isNormalCube() ? false : true;
    }

    /**
     * Requires a fully opaque material, a normal cube and no power output. A signal source is
     * never collidable by this test.
     */
    public boolean isCollidable() {
        return !this.material.isFullyOpaque() || !this.isNormalCube() ? false : !this.canProvidePower();
    }

    /**
     * The same test as isSolidBlock. isVisuallyOpaque relies on it.
     */
    public boolean isFullCube() {
        return !this.material.blocksMovement() || !this.isNormalCube() ? false : true;
    }

    public boolean isNormalCube() {
        return true;
    }

    /**
     * The position is ignored in the base; only the material decides.
     */
    public boolean isPassable(BlockAccess worldIn, BlockPos pos) {
        return !this.material.blocksMovement();
    }

    /**
     * getRenderType reaches this value through getPlantDelay(). It is separate from
     * getMobilityFlag, which asks the material.
     */
    public int getMobilityFlagValue() {
        return 3;
    }

    /**
     * Falls to canBeReplaced(BlockAccess, BlockPos), which is false in the base, so a plain block
     * is never replaced in place.
     */
    public boolean isReplaceable(World worldIn, BlockPos pos) {
        return this.canBeReplaced(worldIn, pos);
    }

    /**
     * Raises blastResistance to five times the hardness when the current value is lower; it never
     * lowers it. Dirt at 0.5 gets 2.5, so its explosion resistance is 0.5. A negative hardness
     * leaves a non-negative resistance unchanged, because the product is negative.
     */
    protected Block setBlockHardness(float hardness) {
        this.blockHardness = hardness;
        if (this.blastResistance < hardness * 5.0F) {
            this.blastResistance = hardness * 5.0F;
        }

        return this;
    }

    /**
     * Hardness -1 makes getPlayerRelativeBlockHardness return 0. The resistance is left as it was,
     * which is why bedrock and the command block follow this call with setBlastResistance.
     */
    protected Block setUnbreakable() {
        this.setBlockHardness(-1.0F);
        return this;
    }

    /**
     * The base ignores the world and the position.
     */
    public float getBlockHardness(World worldIn, BlockPos pos) {
        return this.blockHardness;
    }

    protected Block setTickRandomly(boolean shouldTick) {
        this.needsRandomTick = shouldTick;
        return this;
    }

    public boolean getTickRandomly() {
        return this.needsRandomTick;
    }

    /**
     * Reaches the tileEntity field through hasTileEntity3.
     */
    public boolean hasTileEntity() {
        return this.hasTileEntity3();
    }

    /**
     * Fills all six bounds at once. They are instance state shared by every position of this
     * block, so a position-dependent shape has to be set again before each use, as
     * collisionRayTrace does first.
     */
    protected final void setBlockBounds(float minXIn, float minYIn, float minZIn, float maxXIn, float maxYIn, float maxZIn) {
        this.minX = minXIn;
        this.minY = minYIn;
        this.minZ = minZIn;
        this.maxX = maxXIn;
        this.maxY = maxYIn;
        this.maxZ = maxZIn;
    }

    /**
     * Asks the world for the light at pos, using the emission of the block found there. When the
     * answer is 0 and that block is a slab, it returns the light of the cell below, using that
     * cell's block emission. Only one step down is taken.
     */
    public int getLightValue(BlockAccess worldIn, BlockPos pos) {
        Block block = worldIn.getBlockState(pos).getBlock();
        int light = worldIn.getLightValue(pos, block.getLightLevel());
        if (light == 0 && block instanceof AbstractSlabBlock) {
            BlockPos below = pos.below();
            return worldIn.getLightValue(below, worldIn.getBlockState(below).getBlock().getLightLevel());
        } else {
            return light;
        }
    }

    /**
     * Only the material of the block at pos decides. The side and this block are ignored.
     */
    public boolean isBlockSolid(BlockAccess worldIn, BlockPos pos, Direction side) {
        return worldIn.getBlockState(pos).getBlock().getMaterial().isSolid();
    }

    /**
     * The block-local bounds shifted by pos into world coordinates.
     */
    public AxisAlignedBB getBoundingBoxOffset(World worldIn, BlockPos pos) {
        return this.getRayTrace(worldIn, pos);
    }

    /**
     * Works in order: compute the collision box for the state, let event listeners replace the box
     * or set it to null, then add the result only if it is non-null and overlaps mask. Because the
     * box returned by the event is the one tested, a listener can also supply a box where the
     * block had none.
     */
    public void addCollisionBoxesToList(World worldIn, BlockPos pos, BlockState state, AxisAlignedBB mask, List list, Entity collidingEntity) {
        AxisAlignedBB box = this.getCollisionBoundingBox(worldIn, pos, state);
        // listeners may replace the collision box before it is tested against the mask
        BoundingBoxEvent event = new BoundingBoxEvent(box, state.getBlock(), pos.getX(), pos.getY(), pos.getZ());
        // Runs immediately before every dispatch of the bounding-box event.
        ClientHooks.beforeDispatch();
        EventManager.call(event);
        AxisAlignedBB eventBox = event.getBoundingBox();
        if (eventBox != null && mask.intersectsWith(eventBox)) {
            list.add(eventBox);
        }

    }

    /**
     * Goes through the Object-typed createTileEntity chain and casts the result. The chain ends in
     * getStateForNeighborUpdate, the bounds shifted by pos. An override in that chain that yields
     * null means no collision, since addCollisionBoxesToList skips null.
     */
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, BlockState state) {
        return (AxisAlignedBB) this.createTileEntity(worldIn, pos, state);
    }

    /**
     * True in the base, through isFullCube2 down to isFullCube13. The constructor reads it to set
     * opacity and light opacity.
     */
    public boolean isFullBlock() {
        return this.isFullCube2();
    }

    /**
     * The chain through canSilkHarvest, canHarvestBlock, isCollidableCheck and requiresUpdates
     * ends at isPassable(), which is true. Every state is therefore hit-testable in the base,
     * whatever hitIfLiquid says.
     */
    public boolean canCollideCheck(BlockState state, boolean hitIfLiquid) {
        return this.canSilkHarvest(state, hitIfLiquid);
    }

    public boolean isCollidableCheck() {
        return this.requiresUpdates();
    }

    /**
     * Random ticks reach updateTick through updateRandomTick. A block that overrides only
     * updateTick therefore handles random and scheduled ticks alike.
     */
    public void randomTick(World worldIn, BlockPos pos, BlockState state, Random random) {
        this.updateRandomTick(worldIn, pos, state, random);
    }

    /**
     * Scheduled ticks end in scheduledTick, which is empty in the base.
     */
    public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
        this.scheduledTick(worldIn, pos, state, rand);
    }

    /**
     * Ends at animateTick2, which is empty.
     */
    public void randomDisplayTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
        this.animateTick(worldIn, pos, state, rand);
    }

    /**
     * Goes through primeTnt to notifyPowered, which is empty in the base.
     */
    public void onBlockDestroyedByPlayer(World worldIn, BlockPos pos, BlockState state) {
        this.primeTnt(worldIn, pos, state);
    }

    /**
     * The four-argument neighbour hook runs a long chain. It passes through neighborChanged,
     * onNeighborUpdate, onNeighborChanged, onPlace, spawnPrimedEntity, updateTripState,
     * updateTriggered, updatePower, addCollisionBoxesToList, onBlockAdded and breakBlock, each
     * taking the neighbour. It then drops the neighbour and goes through the three-argument
     * neighborChanged to onNeighborChange, which is empty. Overriding any link cuts off the rest.
     */
    public void onNeighborBlockChange(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.neighborChanged(worldIn, pos, state, neighborBlock);
    }

    /**
     * Goes through getTickRate(World) to getTickDelay, which is 10 in the base.
     */
    public int tickRate(World worldIn) {
        return this.getTickRate(worldIn);
    }

    /**
     * Ends at the empty onAdded, through onPlaced and onPlace(World, BlockPos, BlockState). The
     * four-argument onBlockAdded is a link in the neighbour chain, not here.
     */
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
        this.onPlaced(worldIn, pos, state);
    }

    /**
     * Ends at the empty onBlockRemoved. The four-argument breakBlock belongs to the neighbour
     * chain.
     */
    public void breakBlock(World worldIn, BlockPos pos, BlockState state) {
        this.onBlockRemoved(worldIn, pos, state);
    }

    /**
     * The chain through rollSize, getSpawnCount, getDropCount and getTickRate(Random) ends at
     * getPlantDelay(Random), which is 1 in the base.
     */
    public int quantityDropped(Random random) {
        return this.rollSize(random);
    }

    /**
     * The chain ends at getPlacementState, the item form of this block, whatever the state, random
     * or fortune.
     */
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return this.getItemDrop(state, rand, fortune);
    }

    /**
     * Gives the fraction of breaking done per call: break speed divided by hardness, then by 30
     * when the player can harvest the block and by 100 when not. With break speed 1 and hardness
     * 1.5 that is 1 / 1.5 / 30 ≈ 0.0222, so about 45 calls finish it, or 150 without harvest
     * ability. Negative hardness gives 0. Hardness 0 is not negative, so a positive break speed
     * divided by it gives float infinity.
     */
    public float getPlayerRelativeBlockHardness(Player player, World worldIn, BlockPos pos) {
        float hardness = this.getBlockHardness(worldIn, pos);
        return hardness < 0.0F ? 0.0F : (!player.canHarvestBlock(this) ? player.getBreakSpeed(this) / hardness / 100.0F : player.getBreakSpeed(this) / hardness / 30.0F);
    }

    /**
     * Always uses chance 1. The method is final, so subclasses change dropping in
     * dropBlockAsItemWithChance or further down the chain.
     */
    public final void dropBlockAsItem(World worldIn, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItemWithChance(worldIn, pos, state, 1.0F, fortune);
    }

    /**
     * Goes through harvestBlock(World, BlockPos, BlockState, float, int) to onFallenUpon with the
     * same arguments, which does the spawning.
     */
    public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
        this.harvestBlock(worldIn, pos, state, chance, fortune);
    }

    /**
     * Nothing happens on the remote side or when the doTileDrops game rule is off. Each offset is
     * rand * 0.5 + 0.25, so on every axis the item appears in [0.25, 0.75) of the cell; a roll of
     * 0.5 gives 0.5, the centre.
     */
    public static void spawnAsEntity(World worldIn, BlockPos pos, ItemStack stack) {
        if (!worldIn.isRemote && worldIn.getGameRules().getBoolean("doTileDrops")) {
            float spread = 0.5F;
            double offsetX = (double) (worldIn.rand.nextFloat() * spread) + (1.0D - (double) spread) * 0.5D;
            double offsetY = (double) (worldIn.rand.nextFloat() * spread) + (1.0D - (double) spread) * 0.5D;
            double offsetZ = (double) (worldIn.rand.nextFloat() * spread) + (1.0D - (double) spread) * 0.5D;
            EntityItem entityItem = new EntityItem(worldIn, (double) pos.getX() + offsetX, (double) pos.getY() + offsetY, (double) pos.getZ() + offsetZ, stack);
            entityItem.setDefaultPickupDelay();
            worldIn.spawnEntity(entityItem);
        }

    }

    /**
     * Runs on the server side only. Each pass takes EntityXPOrb.getXPSplit of what remains,
     * subtracts it and spawns one orb at the cell centre carrying that share. Zero or a negative
     * amount spawns nothing.
     */
    protected void dropXpOnBlockBreak(World worldIn, BlockPos pos, int amount) {
        if (!worldIn.isRemote) {
            while (amount > 0) {
                int split = EntityXPOrb.getXPSplit(amount);
                amount -= split;
                worldIn.spawnEntity(new EntityXPOrb(worldIn, (double) pos.getX() + 0.5D, (double) pos.getY() + 0.5D, (double) pos.getZ() + 0.5D, split));
            }
        }

    }

    /**
     * The chain passes through getDamageValue(BlockState) and ten more links to
     * getLightOpacity(BlockState), which returns 0, so the base drops damage value 0.
     */
    public int damageDropped(BlockState state) {
        return this.getDamageValue(state);
    }

    /**
     * Divides the stored value by 5: stone's 30 gives 6 and bedrock's 18000000 gives 3600000. The
     * exploder is ignored.
     */
    public float getExplosionResistance(Entity exploder) {
        return this.blastResistance / 5.0F;
    }

    /**
     * Finds where the segment from start to end first meets the block's box. The bounds are
     * refreshed for pos first, because they are shared instance state. Both points are moved into
     * cell coordinates, the segment is cut with the six face planes, hits outside each face's
     * rectangle are discarded, and the hit nearest start wins. Its face is named from the plane it
     * came from, and the point is shifted back to world coordinates. Returns null when no face is
     * hit.
     */
    public RayTraceResult collisionRayTrace(World worldIn, BlockPos pos, Vec3 start, Vec3 end) {
        this.setBlockBoundsBasedOnState((BlockAccess) worldIn, pos);
        start = start.addVector((double) (-pos.getX()), (double) (-pos.getY()), (double) (-pos.getZ()));
        end = end.addVector((double) (-pos.getX()), (double) (-pos.getY()), (double) (-pos.getZ()));
        // Each call gives the point where the segment crosses that plane. The bound checks below
        // treat a null point as a miss.
        Vec3 hitMinX = start.getIntermediateWithXValue(end, this.minX);
        Vec3 hitMaxX = start.getIntermediateWithXValue(end, this.maxX);
        Vec3 hitMinY = start.getIntermediateWithYValue(end, this.minY);
        Vec3 hitMaxY = start.getIntermediateWithYValue(end, this.maxY);
        Vec3 hitMinZ = start.getIntermediateWithZValue(end, this.minZ);
        Vec3 hitMaxZ = start.getIntermediateWithZValue(end, this.maxZ);
        // A point on an X plane counts only inside the face's Y and Z range, inclusive at both
        // ends. The Y and Z planes are checked the same way on their own two axes.
        if (!this.isVecInsideYZBounds(hitMinX)) {
            hitMinX = null;
        }

        if (!this.isVecInsideYZBounds(hitMaxX)) {
            hitMaxX = null;
        }

        if (!this.isVecInsideXZBounds(hitMinY)) {
            hitMinY = null;
        }

        if (!this.isVecInsideXZBounds(hitMaxY)) {
            hitMaxY = null;
        }

        if (!this.isVecInsideXYBounds(hitMinZ)) {
            hitMinZ = null;
        }

        if (!this.isVecInsideXYBounds(hitMaxZ)) {
            hitMaxZ = null;
        }

        // Keeps the candidate with the smallest squared distance to start, which orders the same
        // as true distance. On an exact tie the earlier face in the order minX, maxX, minY, maxY,
        // minZ, maxZ is kept, because replacement needs a strictly smaller distance.
        Vec3 closest = null;
        if (hitMinX != null && (closest == null || start.squareDistanceTo(hitMinX) < start.squareDistanceTo(closest))) {
            closest = hitMinX;
        }

        if (hitMaxX != null && (closest == null || start.squareDistanceTo(hitMaxX) < start.squareDistanceTo(closest))) {
            closest = hitMaxX;
        }

        if (hitMinY != null && (closest == null || start.squareDistanceTo(hitMinY) < start.squareDistanceTo(closest))) {
            closest = hitMinY;
        }

        if (hitMaxY != null && (closest == null || start.squareDistanceTo(hitMaxY) < start.squareDistanceTo(closest))) {
            closest = hitMaxY;
        }

        if (hitMinZ != null && (closest == null || start.squareDistanceTo(hitMinZ) < start.squareDistanceTo(closest))) {
            closest = hitMinZ;
        }

        if (hitMaxZ != null && (closest == null || start.squareDistanceTo(hitMaxZ) < start.squareDistanceTo(closest))) {
            closest = hitMaxZ;
        }

        if (closest == null) {
            return null;
        } else {
            // Compared by identity, so the chosen point maps to the face it came from: minX is
            // WEST, maxX EAST, minY DOWN, maxY UP, minZ NORTH and maxZ SOUTH.
            Direction side = null;
            if (closest == hitMinX) {
                side = Direction.WEST;
            }

            if (closest == hitMaxX) {
                side = Direction.EAST;
            }

            if (closest == hitMinY) {
                side = Direction.DOWN;
            }

            if (closest == hitMaxY) {
                side = Direction.UP;
            }

            if (closest == hitMinZ) {
                side = Direction.NORTH;
            }

            if (closest == hitMaxZ) {
                side = Direction.SOUTH;
            }

            // The result holds the hit in world coordinates, the face that was hit and the block
            // position.
            return new RayTraceResult(closest.addVector((double) pos.getX(), (double) pos.getY(), (double) pos.getZ()), side, pos);
        }
    }

    /**
     * A null point counts as outside. The comparisons are inclusive, so a point exactly on an edge
     * is inside.
     */
    private boolean isVecInsideYZBounds(Vec3 point) {
        return point == null ? false : point.y >= this.minY && point.y <= this.maxY && point.z >= this.minZ && point.z <= this.maxZ;
    }

    private boolean isVecInsideXZBounds(Vec3 point) {
        return point == null ? false : point.x >= this.minX && point.x <= this.maxX && point.z >= this.minZ && point.z <= this.maxZ;
    }

    private boolean isVecInsideXYBounds(Vec3 point) {
        return point == null ? false : point.x >= this.minX && point.x <= this.maxX && point.y >= this.minY && point.y <= this.maxY;
    }

    /**
     * Goes to primeTntFromState, which is empty in the base.
     */
    public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosionIn) {
        this.primeTntFromState(worldIn, pos, explosionIn);
    }

    /**
     * The chain through getBlockLayer and getBlockRenderLayer ends at getRenderShape(), which
     * returns SOLID.
     */
    public RenderLayer getRenderLayer() {
        return this.getBlockLayer();
    }

    /**
     * The stack is ignored. The call falls to canPlaceBlockOnSide(World, BlockPos, Direction) and
     * from there to canPlaceBlockAt.
     */
    public boolean canReplace(World worldIn, BlockPos pos, Direction side, ItemStack stack) {
        return this.canPlaceBlockOnSide(worldIn, pos, side);
    }

    public boolean canPlaceBlockOnSide(World worldIn, BlockPos pos, Direction side) {
        return this.canPlaceBlockAt(worldIn, pos);
    }

    /**
     * The chain through canPlaceAt, isValidPosition, canSurvive and canSurviveAt ends in
     * canBlockStay(World, BlockPos), which asks whether the material now at pos is replaceable. A
     * cell holding a replaceable material passes; a cell already holding a non-replaceable block
     * fails.
     */
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
        return this.canPlaceAt(worldIn, pos);
    }

    /**
     * The chain through ignitedByProjectile and canConnectTo ends at onEntityCollide, which
     * answers false in the base.
     */
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        return this.ignitedByProjectile(worldIn, pos, state, playerIn, facing, hitX, hitY, hitZ);
    }

    /**
     * Walking goes to the three-argument onEntityCollidedWithBlock, which is empty. The
     * four-argument form, which takes a state, starts a separate chain.
     */
    public void onEntityWalk(World worldIn, BlockPos pos, Entity entityIn) {
        this.onEntityCollidedWithBlock(worldIn, pos, entityIn);
    }

    /**
     * The chain through getPlacedState and getPickedState ends in getStateFromMeta(meta), so the
     * base ignores the facing, the hit point and the placer.
     */
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getPlacedState(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public void onBlockClicked(World worldIn, BlockPos pos, Player playerIn) {
    }

    /**
     * modifyAcceleration returns the motion unchanged in the base.
     */
    public Vec3 getPickedUpDropState(World worldIn, BlockPos pos, Entity entityIn, Vec3 motion) {
        return this.modifyAcceleration(worldIn, pos, entityIn, motion);
    }

    /**
     * The chain through updateBounds, addCollisionBoxes and applyStateShape ends in
     * updateShape(BlockAccess, BlockPos), which is empty. An override there sets the bounds for
     * the block at pos before collisionRayTrace or checkSurvive read them.
     */
    public void setBlockBoundsBasedOnState(BlockAccess worldIn, BlockPos pos) {
        this.updateBounds(worldIn, pos);
    }

    public final double getMinX() {
        return this.minX;
    }

    public final double getMaxX() {
        return this.maxX;
    }

    public final double getMinY() {
        return this.minY;
    }

    public final double getMaxY() {
        return this.maxY;
    }

    public final double getMinZ() {
        return this.minZ;
    }

    public final double getMaxZ() {
        return this.maxZ;
    }

    /**
     * All three colour hooks default to 16777215, which is 0xFFFFFF with every channel at full, so
     * a colour multiplied by it stays the same.
     */
    public int getBlockColor() {
        return this.getDefaultTint();
    }

    public int getRenderColor(BlockState state) {
        return this.getMapColorIndex(state);
    }

    public int getColorMultiplier(BlockAccess worldIn, BlockPos pos, int renderPass) {
        return this.colorMultiplier(worldIn, pos, renderPass);
    }

    /**
     * Fixes the render pass at 0.
     */
    public final int getColorMultiplier(BlockAccess worldIn, BlockPos pos) {
        return this.getColorMultiplier(worldIn, pos, 0);
    }

    /**
     * Ends at getPowerFromSide, which returns 0. Strong power goes through getDirectSignal, also
     * 0.
     */
    public int getWeakPower(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return this.getSignal(worldIn, pos, state, side);
    }

    /**
     * Ends at isPowerSource, which is false. isCollidable and canConnectRedstone both read this
     * answer.
     */
    public boolean canProvidePower() {
        return this.isSignalSource();
    }

    /**
     * The chain through onEntityCollision and onEntityStep ends at onCaughtFire, which is empty.
     */
    public void onEntityCollidedWithBlock(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
        this.onEntityCollision(worldIn, pos, state, entityIn);
    }

    public int getStrongPower(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return this.getDirectSignal(worldIn, pos, state, side);
    }

    /**
     * Goes to registerBlocks, which is empty in the base.
     */
    public void setBlockBoundsForItemRender() {
        this.registerBlocks();
    }

    /**
     * Goes through performBonemeal to grow, which records the mine stat, adds exhaustion and then
     * drops either the block itself or its normal drops.
     */
    public void harvestBlock(World worldIn, Player player, BlockPos pos, BlockState state, TileEntity te) {
        this.performBonemeal(worldIn, player, pos, state, te);
    }

    /**
     * Through needsRandomTickCheck and canTrigger this is true only for a normal cube with no tile
     * entity.
     */
    protected boolean canSilkHarvest() {
        return this.needsRandomTickCheck();
    }

    /**
     * The chain ends in createTileEntity(BlockState), which builds a stack of one.
     */
    protected ItemStack createStackedBlock(BlockState state) {
        return this.createItemDrops(state);
    }

    /**
     * The base ignores fortune and uses quantityDropped.
     */
    public int quantityDroppedWithBonus(int fortune, Random random) {
        return this.quantityDropped(random);
    }

    /**
     * The chain through onBlockDestroyedByExplosion, harvestBlock and neighborChanged, each taking
     * placer and stack, ends at the empty five-argument updatePower.
     */
    public void onBlockPlacedBy(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        this.onBlockDestroyedByExplosion(worldIn, pos, state, placer, stack);
    }

    public Block setUnlocalizedName(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /**
     * Builds tile.<name>.name, such as tile.stone.name for stone, and translates it. Blocks
     * registered under the same unlocalized name, such as water and flowing water, therefore show
     * the same text.
     */
    public String getLocalizedName() {
        return Translator.translate(this.getUnlocalizedNameKey() + ".name");
    }

    public String getUnlocalizedNameKey() {
        return "tile." + this.unlocalizedName;
    }

    public boolean receiveBlockEvent(World worldIn, BlockPos pos, BlockState state, int eventId, int eventParam) {
        return this.eventReceived(worldIn, pos, state, eventId, eventParam);
    }

    public boolean hasItemBlock() {
        return this.hasItem;
    }

    /**
     * Only clears hasItem. initBlockState uses it for liquids, fire, doors, signs and similar
     * blocks.
     */
    protected Block disableStats() {
        this.hasItem = false;
        return this;
    }

    /**
     * Returns the material's identifier, not a count kept by the block.
     */
    public int getBlockStatCount() {
        return this.material.getIdentifier();
    }

    /**
     * 0.2 for a solid block and 1.0 otherwise.
     */
    public float getSpeedFactor() {
        return this.isSolidBlock() ? 0.2F : 1.0F;
    }

    /**
     * Passes the fall distance on with a second argument of 1.0; the entity's fall method uses
     * both.
     */
    public void onFallenUpon(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
        entityIn.fall(fallDistance, 1.0F);
    }

    /**
     * Zeroes the vertical motion when the entity lands.
     */
    public void onLanded(World worldIn, Entity entityIn) {
        entityIn.motionY = 0.0D;
    }

    /**
     * A chain of six getters ends at createBlockEntity(World, BlockPos), the item form of this
     * block.
     */
    public Item getItem(World worldIn, BlockPos pos) {
        return this.getPickBlock(worldIn, pos);
    }

    /**
     * Reads the state at pos and applies damageDropped, so the picked item carries the same damage
     * value as the block's drops.
     */
    public int getDamageValue(World worldIn, BlockPos pos) {
        return this.damageDropped(worldIn.getBlockState(pos));
    }

    /**
     * The chain through addSubBlocks and addVariants ends at fillItemCategory, which adds one
     * entry.
     */
    public void getSubBlocks(Item itemIn, CreativeTabs tab, List list) {
        this.addSubBlocks(itemIn, tab, list);
    }

    public CreativeTabs getCreativeTabDefault() {
        return this.materialSound;
    }

    public Block setCreativeTabs(CreativeTabs tab) {
        this.materialSound = tab;
        return this;
    }

    public void onBlockHarvested(World worldIn, BlockPos pos, BlockState state, Player player) {
    }

    public void fillWithRain(World worldIn, BlockPos pos) {
    }

    public boolean isBlockFrozen() {
        return false;
    }

    public boolean isFullCubeCheck() {
        return true;
    }

    /**
     * Goes through isPathfindable, which is true in the base.
     */
    public boolean canDropFromExplosion(Explosion explosionIn) {
        return this.isPathfindable(explosionIn);
    }

    /**
     * isDiode compares identity in the base, so this is plain identity unless a subclass overrides
     * it.
     */
    public boolean isSameBlock(Block other) {
        return this.isDiode(other);
    }

    /**
     * False if either argument is null. Returns true for the same object without calling
     * isSameBlock. Otherwise the first block decides, so swapping the arguments can change the
     * answer when only one of them overrides isSameBlock.
     */
    public static boolean isEqualBlock(Block first, Block second) {
        return first != null && second != null ? (first == second ? true : first.isSameBlock(second)) : false;
    }

    public boolean isOpaqueCubeSide() {
        return false;
    }

    /**
     * The chain through getComparatorInputOverride ends at getComparatorPower, which is 0.
     */
    public int getComparatorInput(World worldIn, BlockPos pos) {
        return this.getComparatorInputOverride(worldIn, pos);
    }

    public BlockState getStateForEntityRender(BlockState state) {
        return state;
    }

    /**
     * Called from the constructor. The chain through createBlockStateDefinition ends at
     * createStateContainer, which builds a container from this block alone. A block with
     * properties overrides a link here.
     */
    protected BlockStateContainer createBlockState() {
        return this.createBlockStateDefinition();
    }

    public BlockStateContainer getBlockState() {
        return this.blockState;
    }

    /**
     * Final. A subclass constructor calls it after the super constructor has installed the base
     * state.
     */
    protected final void setDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState getDefaultState() {
        return this.defaultState;
    }

    public PlantOffsetType getOffsetType() {
        return PlantOffsetType.NONE;
    }

    /**
     * Must run once, before any id or name lookup. It registers ids 0 to 197 in ascending order,
     * each with a name and a configured instance, then freezes the registry, sets renderAsNormal
     * on every block and fills placeholderKey. Some blocks are kept in locals because later
     * registrations need them: stairs take default states of earlier blocks, the stems take
     * pumpkin and melon, the mushroom blocks take the mushrooms, the wall takes cobblestone, and
     * farmland is tested in the renderAsNormal loop.
     */
    public static void initBlockState() {
        registerBlock(0, AIR_ID, (new BlockStructureVoid()).setUnlocalizedName("air"));
        // Setter order matters. setBlockHardness(1.5) raises the stored resistance to 7.5, then
        // setBlastResistance(10) overwrites it with 30. In the reverse order 30 would also remain,
        // since 7.5 is lower.
        registerBlock(1, "stone", (new StoneBlock()).setBlockHardness(1.5F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("stone"));
        registerBlock(2, "grass", (new SnowyGrassBlock()).setBlockHardness(0.6F).setSoundType(grassSound).setUnlocalizedName("grass"));
        registerBlock(3, "dirt", (new BlockDirt()).setBlockHardness(0.5F).setSoundType(gravelSound).setUnlocalizedName("dirt"));
        Block cobblestone = (new Block(Material.ROCK)).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("stonebrick").setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
        registerBlock(4, "cobblestone", cobblestone);
        Block planks = (new TreeVariantBlock()).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("wood");
        registerBlock(5, "planks", planks);
        registerBlock(6, "sapling", (new SaplingBlock()).setBlockHardness(0.0F).setSoundType(grassSound).setUnlocalizedName("sapling"));
        // Hardness -1 makes it unbreakable. The resistance of 6000000 is stored as 18000000, which
        // getExplosionResistance reports as 3600000. disableStats clears hasItem.
        registerBlock(7, "bedrock", (new Block(Material.ROCK)).setUnbreakable().setBlastResistance(6000000.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("bedrock").disableStats().setCreativeTabs(CreativeTabs.BUILDING_BLOCKS));
        // Hardness 100 also raises the stored resistance to 500. setLightOpacity(3) replaces the
        // opacity the constructor derived.
        registerBlock(8, "flowing_water", (new FlowingLiquidBlock(Material.WATER)).setBlockHardness(100.0F).setLightOpacity(3).setUnlocalizedName("water").disableStats());
        registerBlock(9, "water", (new StaticLiquidBlock(Material.WATER)).setBlockHardness(100.0F).setLightOpacity(3).setUnlocalizedName("water").disableStats());
        // setLightLevel(1.0) gives emission 15, for both the flowing and the still form.
        registerBlock(10, "flowing_lava", (new FlowingLiquidBlock(Material.LAVA)).setBlockHardness(100.0F).setLightLevel(1.0F).setUnlocalizedName("lava").disableStats());
        registerBlock(11, "lava", (new StaticLiquidBlock(Material.LAVA)).setBlockHardness(100.0F).setLightLevel(1.0F).setUnlocalizedName("lava").disableStats());
        registerBlock(12, "sand", (new SandBlock()).setBlockHardness(0.5F).setSoundType(sandSound).setUnlocalizedName("sand"));
        registerBlock(13, "gravel", (new GravelBlock()).setBlockHardness(0.6F).setSoundType(gravelSound).setUnlocalizedName("gravel"));
        registerBlock(14, "gold_ore", (new OreBlock()).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("oreGold"));
        registerBlock(15, "iron_ore", (new OreBlock()).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("oreIron"));
        registerBlock(16, "coal_ore", (new OreBlock()).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("oreCoal"));
        registerBlock(17, "log", (new LogBlock()).setUnlocalizedName("log"));
        registerBlock(18, "leaves", (new OldLeavesBlock()).setUnlocalizedName("leaves"));
        registerBlock(19, "sponge", (new WetSoil()).setBlockHardness(0.6F).setSoundType(grassSound).setUnlocalizedName("sponge"));
        registerBlock(20, "glass", (new GlassBlock(Material.GLASS, false)).setBlockHardness(0.3F).setSoundType(stoneSoundGlass).setUnlocalizedName("glass"));
        registerBlock(21, "lapis_ore", (new OreBlock()).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("oreLapis"));
        registerBlock(22, "lapis_block", (new MapColorBlock(MapColor.LAPIS)).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("blockLapis").setCreativeTabs(CreativeTabs.BUILDING_BLOCKS));
        registerBlock(23, "dispenser", (new BlockDispenser()).setBlockHardness(3.5F).setSoundType(stoneSoundDefault).setUnlocalizedName("dispenser"));
        Block sandstone = (new VariantBlock()).setSoundType(stoneSoundDefault).setBlockHardness(0.8F).setUnlocalizedName("sandStone");
        registerBlock(24, "sandstone", sandstone);
        registerBlock(25, "noteblock", (new NoteBlock()).setBlockHardness(0.8F).setUnlocalizedName("musicBlock"));
        registerBlock(26, "bed", (new BedBlock()).setSoundType(woodSound).setBlockHardness(0.2F).setUnlocalizedName("bed").disableStats());
        registerBlock(27, "golden_rail", (new RedstoneWire2()).setBlockHardness(0.7F).setSoundType(stonePitchedSound).setUnlocalizedName("goldenRail"));
        registerBlock(28, "detector_rail", (new PoweredRailBlock()).setBlockHardness(0.7F).setSoundType(stonePitchedSound).setUnlocalizedName("detectorRail"));
        registerBlock(29, "sticky_piston", (new PistonBlock(true)).setUnlocalizedName("pistonStickyBase"));
        // Light opacity 1. Hardness 4 gives a stored resistance of 20.
        registerBlock(30, "web", (new ThinDecorBlock()).setLightOpacity(1).setBlockHardness(4.0F).setUnlocalizedName("web"));
        registerBlock(31, "tallgrass", (new TallGrassPlant()).setBlockHardness(0.0F).setSoundType(grassSound).setUnlocalizedName("tallgrass"));
        registerBlock(32, "deadbush", (new SmallFencePostBlock()).setBlockHardness(0.0F).setSoundType(grassSound).setUnlocalizedName("deadbush"));
        registerBlock(33, "piston", (new PistonBlock(false)).setUnlocalizedName("pistonBase"));
        registerBlock(34, "piston_head", new PistonHead());
        registerBlock(35, "wool", (new ColoredBlock2(Material.CLOTH)).setBlockHardness(0.8F).setSoundType(clothSound).setUnlocalizedName("cloth"));
        registerBlock(36, "piston_extension", new PistonBaseBlock());
        registerBlock(37, "yellow_flower", (new YellowFlowerBlock()).setBlockHardness(0.0F).setSoundType(grassSound).setUnlocalizedName("flower1"));
        registerBlock(38, "red_flower", (new RedTintedElement()).setBlockHardness(0.0F).setSoundType(grassSound).setUnlocalizedName("flower2"));
        // Light 0.125 gives emission 1. The local is kept because block 99 is built from it, as
        // red mushroom is for block 100.
        Block brownMushroom = (new MushroomBlock()).setBlockHardness(0.0F).setSoundType(grassSound).setLightLevel(0.125F).setUnlocalizedName("mushroom");
        registerBlock(39, "brown_mushroom", brownMushroom);
        Block redMushroom = (new MushroomBlock()).setBlockHardness(0.0F).setSoundType(grassSound).setUnlocalizedName("mushroom");
        registerBlock(40, "red_mushroom", redMushroom);
        registerBlock(41, "gold_block", (new MapColorBlock(MapColor.GOLD)).setBlockHardness(3.0F).setBlastResistance(10.0F).setSoundType(stonePitchedSound).setUnlocalizedName("blockGold"));
        registerBlock(42, "iron_block", (new MapColorBlock(MapColor.IRON)).setBlockHardness(5.0F).setBlastResistance(10.0F).setSoundType(stonePitchedSound).setUnlocalizedName("blockIron"));
        registerBlock(43, "double_stone_slab", (new OpaqueFlagBlock()).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("stoneSlab"));
        registerBlock(44, "stone_slab", (new StoneSlabBlock()).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("stoneSlab"));
        Block brick = (new Block(Material.ROCK)).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("brick").setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
        registerBlock(45, "brick_block", brick);
        registerBlock(46, "tnt", (new TntBlock()).setBlockHardness(0.0F).setSoundType(grassSound).setUnlocalizedName("tnt"));
        registerBlock(47, "bookshelf", (new BookshelfBlock()).setBlockHardness(1.5F).setSoundType(woodSound).setUnlocalizedName("bookshelf"));
        registerBlock(48, "mossy_cobblestone", (new Block(Material.ROCK)).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("stoneMoss").setCreativeTabs(CreativeTabs.BUILDING_BLOCKS));
        registerBlock(49, "obsidian", (new ObsidianBlock()).setBlockHardness(50.0F).setBlastResistance(2000.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("obsidian"));
        // 0.9375 is truncated to emission 14.
        registerBlock(50, "torch", (new WallTorchBlock()).setBlockHardness(0.0F).setLightLevel(0.9375F).setSoundType(woodSound).setUnlocalizedName("torch"));
        registerBlock(51, "fire", (new FireBlock()).setBlockHardness(0.0F).setLightLevel(1.0F).setSoundType(clothSound).setUnlocalizedName("fire").disableStats());
        registerBlock(52, "mob_spawner", (new PlantBlock()).setBlockHardness(5.0F).setSoundType(stonePitchedSound).setUnlocalizedName("mobSpawner").disableStats());
        // Stairs take a full state of an earlier block, here planks narrowed to the oak variant.
        // The base block must already exist, which the order of this method ensures.
        registerBlock(53, "oak_stairs", (new StairsBlock(planks.getDefaultState().setStateFromVariant(TreeVariantBlock.VARIANT, WoodType.OAK))).setUnlocalizedName("stairsWood"));
        registerBlock(54, "chest", (new ChestBlock(0)).setBlockHardness(2.5F).setSoundType(woodSound).setUnlocalizedName("chest"));
        registerBlock(55, "redstone_wire", (new RedstoneWireBlock()).setBlockHardness(0.0F).setSoundType(stoneSound).setUnlocalizedName("redstoneDust").disableStats());
        registerBlock(56, "diamond_ore", (new OreBlock()).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("oreDiamond"));
        registerBlock(57, "diamond_block", (new MapColorBlock(MapColor.DIAMOND)).setBlockHardness(5.0F).setBlastResistance(10.0F).setSoundType(stonePitchedSound).setUnlocalizedName("blockDiamond"));
        registerBlock(58, "crafting_table", (new TouchTriggerBlock()).setBlockHardness(2.5F).setSoundType(woodSound).setUnlocalizedName("workbench"));
        registerBlock(59, "wheat", (new CropsBlock()).setUnlocalizedName("crops"));
        Block farmland = (new FarmlandBlock()).setBlockHardness(0.6F).setSoundType(gravelSound).setUnlocalizedName("farmland");
        registerBlock(60, "farmland", farmland);
        registerBlock(61, "furnace", (new FurnaceBlock(false)).setBlockHardness(3.5F).setSoundType(stoneSoundDefault).setUnlocalizedName("furnace").setCreativeTabs(CreativeTabs.DECORATIONS));
        // 0.875 gives emission 13; the unlit furnace above has none.
        registerBlock(62, "lit_furnace", (new FurnaceBlock(true)).setBlockHardness(3.5F).setSoundType(stoneSoundDefault).setLightLevel(0.875F).setUnlocalizedName("furnace"));
        registerBlock(63, "standing_sign", (new BlockFenceRotation()).setBlockHardness(1.0F).setSoundType(woodSound).setUnlocalizedName("sign").disableStats());
        registerBlock(64, "wooden_door", (new DoorNode(Material.WOOD)).setBlockHardness(3.0F).setSoundType(woodSound).setUnlocalizedName("doorOak").disableStats());
        registerBlock(65, "ladder", (new LadderBlock()).setBlockHardness(0.4F).setSoundType(ladderSound).setUnlocalizedName("ladder"));
        registerBlock(66, "rail", (new RailBlock()).setBlockHardness(0.7F).setSoundType(stonePitchedSound).setUnlocalizedName("rail"));
        registerBlock(67, "stone_stairs", (new StairsBlock(cobblestone.getDefaultState())).setUnlocalizedName("stairsStone"));
        registerBlock(68, "wall_sign", (new FacingBlock()).setBlockHardness(1.0F).setSoundType(woodSound).setUnlocalizedName("sign").disableStats());
        registerBlock(69, "lever", (new ToggleSwitchBlock()).setBlockHardness(0.5F).setSoundType(woodSound).setUnlocalizedName("lever"));
        registerBlock(70, "stone_pressure_plate", (new WeightedPressurePlateBlock(Material.ROCK, EntityFilterType.MOBS)).setBlockHardness(0.5F).setSoundType(stoneSoundDefault).setUnlocalizedName("pressurePlateStone"));
        registerBlock(71, "iron_door", (new DoorNode(Material.IRON)).setBlockHardness(5.0F).setSoundType(stonePitchedSound).setUnlocalizedName("doorIron").disableStats());
        registerBlock(72, "wooden_pressure_plate", (new WeightedPressurePlateBlock(Material.WOOD, EntityFilterType.EVERYTHING)).setBlockHardness(0.5F).setSoundType(woodSound).setUnlocalizedName("pressurePlateWood"));
        registerBlock(73, "redstone_ore", (new RedstoneOreBlock(false)).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("oreRedstone").setCreativeTabs(CreativeTabs.BUILDING_BLOCKS));
        registerBlock(74, "lit_redstone_ore", (new RedstoneOreBlock(true)).setLightLevel(0.625F).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("oreRedstone"));
        registerBlock(75, "unlit_redstone_torch", (new RedstoneTorchBlock(false)).setBlockHardness(0.0F).setSoundType(woodSound).setUnlocalizedName("notGate"));
        registerBlock(76, "redstone_torch", (new RedstoneTorchBlock(true)).setBlockHardness(0.0F).setLightLevel(0.5F).setSoundType(woodSound).setUnlocalizedName("notGate").setCreativeTabs(CreativeTabs.REDSTONE));
        registerBlock(77, "stone_button", (new StoneButtonBlock()).setBlockHardness(0.5F).setSoundType(stoneSoundDefault).setUnlocalizedName("button"));
        // setLightOpacity(0) runs after the constructor, so it wins. Zero opacity also makes the
        // block renderAsNormal in the loop below.
        registerBlock(78, "snow_layer", (new LayeredSnowBlock()).setBlockHardness(0.1F).setSoundType(snowSound).setUnlocalizedName("snow").setLightOpacity(0));
        registerBlock(79, "ice", (new TranslucentBlock()).setBlockHardness(0.5F).setLightOpacity(3).setSoundType(stoneSoundGlass).setUnlocalizedName("ice"));
        registerBlock(80, "snow", (new SnowBlock()).setBlockHardness(0.2F).setSoundType(snowSound).setUnlocalizedName("snow"));
        registerBlock(81, "cactus", (new CactusBlock()).setBlockHardness(0.4F).setSoundType(clothSound).setUnlocalizedName("cactus"));
        registerBlock(82, "clay", (new ClayBlock()).setBlockHardness(0.6F).setSoundType(gravelSound).setUnlocalizedName("clay"));
        registerBlock(83, "reeds", (new SugarCaneBlock()).setBlockHardness(0.0F).setSoundType(grassSound).setUnlocalizedName("reeds").disableStats());
        registerBlock(84, "jukebox", (new JukeboxBlock()).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("jukebox"));
        registerBlock(85, "fence", (new FenceBlock(Material.WOOD)).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("fence"));
        Block pumpkin = (new BlockPumpkin()).setBlockHardness(1.0F).setSoundType(woodSound).setUnlocalizedName("pumpkin");
        registerBlock(86, "pumpkin", pumpkin);
        registerBlock(87, "netherrack", (new FixedColorBlock()).setBlockHardness(0.4F).setSoundType(stoneSoundDefault).setUnlocalizedName("hellrock"));
        registerBlock(88, "soul_sand", (new SoulSandBlock()).setBlockHardness(0.5F).setSoundType(sandSound).setUnlocalizedName("hellsand"));
        registerBlock(89, "glowstone", (new QuantityDropBlock(Material.GLASS)).setBlockHardness(0.3F).setSoundType(stoneSoundGlass).setLightLevel(1.0F).setUnlocalizedName("lightgem"));
        // Hardness -1 leaves the stored resistance at 0, since setBlockHardness never lowers it
        // and no setBlastResistance follows.
        registerBlock(90, "portal", (new PortalBlock()).setBlockHardness(-1.0F).setSoundType(stoneSoundGlass).setLightLevel(0.75F).setUnlocalizedName("portal"));
        registerBlock(91, "lit_pumpkin", (new BlockPumpkin()).setBlockHardness(1.0F).setSoundType(woodSound).setLightLevel(1.0F).setUnlocalizedName("litpumpkin"));
        registerBlock(92, "cake", (new CakeBlock()).setBlockHardness(0.5F).setSoundType(clothSound).setUnlocalizedName("cake").disableStats());
        registerBlock(93, "unpowered_repeater", (new RepeaterBlock(false)).setBlockHardness(0.0F).setSoundType(woodSound).setUnlocalizedName("diode").disableStats());
        registerBlock(94, "powered_repeater", (new RepeaterBlock(true)).setBlockHardness(0.0F).setSoundType(woodSound).setUnlocalizedName("diode").disableStats());
        registerBlock(95, "stained_glass", (new StainedGlassBlock(Material.GLASS)).setBlockHardness(0.3F).setSoundType(stoneSoundGlass).setUnlocalizedName("stainedGlass"));
        registerBlock(96, "trapdoor", (new TrapDoorBlock(Material.WOOD)).setBlockHardness(3.0F).setSoundType(woodSound).setUnlocalizedName("trapdoor").disableStats());
        registerBlock(97, "monster_egg", (new MonsterEggBlock()).setBlockHardness(0.75F).setUnlocalizedName("monsterStoneEgg"));
        Block stoneBrick = (new StoneBrickBlock()).setBlockHardness(1.5F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("stonebricksmooth");
        registerBlock(98, "stonebrick", stoneBrick);
        registerBlock(99, "brown_mushroom_block", (new MushroomBlock2(Material.WOOD, brownMushroom)).setBlockHardness(0.2F).setSoundType(woodSound).setUnlocalizedName("mushroom"));
        registerBlock(100, "red_mushroom_block", (new MushroomBlock2(Material.WOOD, redMushroom)).setBlockHardness(0.2F).setSoundType(woodSound).setUnlocalizedName("mushroom"));
        registerBlock(101, "iron_bars", (new PaneBlock(Material.IRON, true)).setBlockHardness(5.0F).setBlastResistance(10.0F).setSoundType(stonePitchedSound).setUnlocalizedName("fenceIron"));
        registerBlock(102, "glass_pane", (new PaneBlock(Material.GLASS, false)).setBlockHardness(0.3F).setSoundType(stoneSoundGlass).setUnlocalizedName("thinGlass"));
        Block melon = (new TreeGenerator()).setBlockHardness(1.0F).setSoundType(woodSound).setUnlocalizedName("melon");
        registerBlock(103, "melon_block", melon);
        registerBlock(104, "pumpkin_stem", (new StemBlock(pumpkin)).setBlockHardness(0.0F).setSoundType(woodSound).setUnlocalizedName("pumpkinStem"));
        registerBlock(105, "melon_stem", (new StemBlock(melon)).setBlockHardness(0.0F).setSoundType(woodSound).setUnlocalizedName("pumpkinStem"));
        registerBlock(106, "vine", (new VineBlock()).setBlockHardness(0.2F).setSoundType(grassSound).setUnlocalizedName("vine"));
        registerBlock(107, "fence_gate", (new FenceGateBlock()).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("fenceGate"));
        registerBlock(108, "brick_stairs", (new StairsBlock(brick.getDefaultState())).setUnlocalizedName("stairsBrick"));
        registerBlock(109, "stone_brick_stairs", (new StairsBlock(stoneBrick.getDefaultState().setStateFromVariant(StoneBrickBlock.VARIANT, StoneBrickVariant.DEFAULT))).setUnlocalizedName("stairsStoneBrickSmooth"));
        registerBlock(110, "mycelium", (new GrassBlock()).setBlockHardness(0.6F).setSoundType(grassSound).setUnlocalizedName("mycel"));
        registerBlock(111, "waterlily", (new BlockLilyPad()).setBlockHardness(0.0F).setSoundType(grassSound).setUnlocalizedName("waterlily"));
        Block netherBrick = (new PlantBlock2()).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("netherBrick").setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
        registerBlock(112, "nether_brick", netherBrick);
        registerBlock(113, "nether_brick_fence", (new FenceBlock(Material.ROCK)).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("netherFence"));
        registerBlock(114, "nether_brick_stairs", (new StairsBlock(netherBrick.getDefaultState())).setUnlocalizedName("stairsNetherBrick"));
        registerBlock(115, "nether_wart", (new NetherWartBlock()).setUnlocalizedName("netherStalk"));
        registerBlock(116, "enchanting_table", (new ParticleDecorationFeature()).setBlockHardness(5.0F).setBlastResistance(2000.0F).setUnlocalizedName("enchantmentTable"));
        registerBlock(117, "brewing_stand", (new BrewingStandBlock()).setBlockHardness(0.5F).setLightLevel(0.125F).setUnlocalizedName("brewingStand"));
        registerBlock(118, "cauldron", (new SpreadingBlock()).setBlockHardness(2.0F).setUnlocalizedName("cauldron"));
        registerBlock(119, "end_portal", (new CarpetLikeBlock(Material.PORTAL)).setBlockHardness(-1.0F).setBlastResistance(6000000.0F));
        // Hardness -1 leaves the resistance at 0 and setBlastResistance(6000000) then stores
        // 18000000. Both orders give the same result here.
        registerBlock(120, "end_portal_frame", (new EndPortalFrame()).setSoundType(stoneSoundGlass).setLightLevel(0.125F).setBlockHardness(-1.0F).setUnlocalizedName("endPortalFrame").setBlastResistance(6000000.0F).setCreativeTabs(CreativeTabs.DECORATIONS));
        registerBlock(121, "end_stone", (new Block(Material.ROCK)).setBlockHardness(3.0F).setBlastResistance(15.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("whiteStone").setCreativeTabs(CreativeTabs.BUILDING_BLOCKS));
        registerBlock(122, "dragon_egg", (new DragonEggBlock()).setBlockHardness(3.0F).setBlastResistance(15.0F).setSoundType(stoneSoundDefault).setLightLevel(0.125F).setUnlocalizedName("dragonEgg"));
        registerBlock(123, "redstone_lamp", (new BlockRedstoneLamp(false)).setBlockHardness(0.3F).setSoundType(stoneSoundGlass).setUnlocalizedName("redstoneLight").setCreativeTabs(CreativeTabs.REDSTONE));
        registerBlock(124, "lit_redstone_lamp", (new BlockRedstoneLamp(true)).setBlockHardness(0.3F).setSoundType(stoneSoundGlass).setUnlocalizedName("redstoneLight"));
        registerBlock(125, "double_wooden_slab", (new WoodSlabBlock()).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("woodSlab"));
        registerBlock(126, "wooden_slab", (new WoodSlabBlock2()).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("woodSlab"));
        registerBlock(127, "cocoa", (new CocoaBlock()).setBlockHardness(0.2F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("cocoa"));
        registerBlock(128, "sandstone_stairs", (new StairsBlock(sandstone.getDefaultState().setStateFromVariant(VariantBlock.TYPE, BlockVariant.SMOOTH))).setUnlocalizedName("stairsSandStone"));
        registerBlock(129, "emerald_ore", (new OreBlock()).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("oreEmerald"));
        // Hardness 22.5 first raises the stored resistance to 112.5. setBlastResistance(1000) then
        // makes it 3000, so 600 against explosions.
        registerBlock(130, "ender_chest", (new FacingPlantBlock()).setBlockHardness(22.5F).setBlastResistance(1000.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("enderChest").setLightLevel(0.5F));
        registerBlock(131, "tripwire_hook", (new TripwireHookBlock()).setUnlocalizedName("tripWireSource"));
        registerBlock(132, "tripwire", (new TripwireBlock()).setUnlocalizedName("tripWire"));
        registerBlock(133, "emerald_block", (new MapColorBlock(MapColor.EMERALD)).setBlockHardness(5.0F).setBlastResistance(10.0F).setSoundType(stonePitchedSound).setUnlocalizedName("blockEmerald"));
        registerBlock(134, "spruce_stairs", (new StairsBlock(planks.getDefaultState().setStateFromVariant(TreeVariantBlock.VARIANT, WoodType.SPRUCE))).setUnlocalizedName("stairsWoodSpruce"));
        registerBlock(135, "birch_stairs", (new StairsBlock(planks.getDefaultState().setStateFromVariant(TreeVariantBlock.VARIANT, WoodType.BIRCH))).setUnlocalizedName("stairsWoodBirch"));
        registerBlock(136, "jungle_stairs", (new StairsBlock(planks.getDefaultState().setStateFromVariant(TreeVariantBlock.VARIANT, WoodType.JUNGLE))).setUnlocalizedName("stairsWoodJungle"));
        registerBlock(137, "command_block", (new CommandBlock()).setUnbreakable().setBlastResistance(6000000.0F).setUnlocalizedName("commandBlock"));
        registerBlock(138, "beacon", (new BeaconBlock()).setUnlocalizedName("beacon").setLightLevel(1.0F));
        registerBlock(139, "cobblestone_wall", (new WallBlock(cobblestone)).setUnlocalizedName("cobbleWall"));
        registerBlock(140, "flower_pot", (new FlowerPotBlock()).setBlockHardness(0.0F).setSoundType(stoneSound).setUnlocalizedName("flowerPot"));
        registerBlock(141, "carrots", (new CarrotsBlock()).setUnlocalizedName("carrots"));
        registerBlock(142, "potatoes", (new PotatoesBlock()).setUnlocalizedName("potatoes"));
        registerBlock(143, "wooden_button", (new WoodButtonBlock()).setBlockHardness(0.5F).setSoundType(woodSound).setUnlocalizedName("button"));
        registerBlock(144, "skull", (new SkullBlock()).setBlockHardness(1.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("skull"));
        registerBlock(145, "anvil", (new AnvilBlock()).setBlockHardness(5.0F).setSoundType(anvilSound).setBlastResistance(2000.0F).setUnlocalizedName("anvil"));
        registerBlock(146, "trapped_chest", (new ChestBlock(1)).setBlockHardness(2.5F).setSoundType(woodSound).setUnlocalizedName("chestTrap"));
        // The two weighted plates pass a block name, a material and a number to their constructor:
        // 15 for the light plate and 150 for the heavy one.
        registerBlock(147, "light_weighted_pressure_plate", (new WeightedPressurePlate("gold_block", Material.IRON, 15)).setBlockHardness(0.5F).setSoundType(woodSound).setUnlocalizedName("weightedPlate_light"));
        registerBlock(148, "heavy_weighted_pressure_plate", (new WeightedPressurePlate("iron_block", Material.IRON, 150)).setBlockHardness(0.5F).setSoundType(woodSound).setUnlocalizedName("weightedPlate_heavy"));
        registerBlock(149, "unpowered_comparator", (new ComparatorBlock(false)).setBlockHardness(0.0F).setSoundType(woodSound).setUnlocalizedName("comparator").disableStats());
        registerBlock(150, "powered_comparator", (new ComparatorBlock(true)).setBlockHardness(0.0F).setLightLevel(0.625F).setSoundType(woodSound).setUnlocalizedName("comparator").disableStats());
        // Registered with no setters, so hardness, resistance and emission stay at 0 unless the
        // class sets them itself.
        registerBlock(151, "daylight_detector", new DaylightDetector(false));
        registerBlock(152, "redstone_block", (new FlammableBlock(MapColor.REDSTONE)).setBlockHardness(5.0F).setBlastResistance(10.0F).setSoundType(stonePitchedSound).setUnlocalizedName("blockRedstone"));
        registerBlock(153, "quartz_ore", (new OreBlock()).setBlockHardness(3.0F).setBlastResistance(5.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("netherquartz"));
        registerBlock(154, "hopper", (new FacingSlabBlock()).setBlockHardness(3.0F).setBlastResistance(8.0F).setSoundType(stonePitchedSound).setUnlocalizedName("hopper"));
        Block quartzBlock = (new QuartzBlock()).setSoundType(stoneSoundDefault).setBlockHardness(0.8F).setUnlocalizedName("quartzBlock");
        registerBlock(155, "quartz_block", quartzBlock);
        registerBlock(156, "quartz_stairs", (new StairsBlock(quartzBlock.getDefaultState().setStateFromVariant(QuartzBlock.VARIANT, LogVariant.DEFAULT))).setUnlocalizedName("stairsQuartz"));
        registerBlock(157, "activator_rail", (new RedstoneWire2()).setBlockHardness(0.7F).setSoundType(stonePitchedSound).setUnlocalizedName("activatorRail"));
        registerBlock(158, "dropper", (new DropperBlock()).setBlockHardness(3.5F).setSoundType(stoneSoundDefault).setUnlocalizedName("dropper"));
        registerBlock(159, "stained_hardened_clay", (new ColoredBlock2(Material.ROCK)).setBlockHardness(1.25F).setBlastResistance(7.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("clayHardenedStained"));
        registerBlock(160, "stained_glass_pane", (new ColoredBlock()).setBlockHardness(0.3F).setSoundType(stoneSoundGlass).setUnlocalizedName("thinStainedGlass"));
        registerBlock(161, "leaves2", (new BlockLeaves2()).setUnlocalizedName("leaves"));
        registerBlock(162, "log2", (new LeavesBlock()).setUnlocalizedName("log"));
        registerBlock(163, "acacia_stairs", (new StairsBlock(planks.getDefaultState().setStateFromVariant(TreeVariantBlock.VARIANT, WoodType.ACACIA))).setUnlocalizedName("stairsWoodAcacia"));
        registerBlock(164, "dark_oak_stairs", (new StairsBlock(planks.getDefaultState().setStateFromVariant(TreeVariantBlock.VARIANT, WoodType.DARK_OAK))).setUnlocalizedName("stairsWoodDarkOak"));
        registerBlock(165, "slime", (new SlimeBlock()).setUnlocalizedName("slime").setSoundType(slimeSound));
        registerBlock(166, "barrier", (new IndestructibleBlock()).setUnlocalizedName("barrier"));
        registerBlock(167, "iron_trapdoor", (new TrapDoorBlock(Material.IRON)).setBlockHardness(5.0F).setSoundType(stonePitchedSound).setUnlocalizedName("ironTrapdoor").disableStats());
        registerBlock(168, "prismarine", (new StoneVariantBlock()).setBlockHardness(1.5F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("prismarine"));
        registerBlock(169, "sea_lantern", (new SeaLanternBlock(Material.GLASS)).setBlockHardness(0.3F).setSoundType(stoneSoundGlass).setLightLevel(1.0F).setUnlocalizedName("seaLantern"));
        registerBlock(170, "hay_block", (new AxisWoodBlock()).setBlockHardness(0.5F).setSoundType(grassSound).setUnlocalizedName("hayBlock").setCreativeTabs(CreativeTabs.BUILDING_BLOCKS));
        registerBlock(171, "carpet", (new ColoredCarpetBlock()).setBlockHardness(0.1F).setSoundType(clothSound).setUnlocalizedName("woolCarpet").setLightOpacity(0));
        registerBlock(172, "hardened_clay", (new PushReactionBlock()).setBlockHardness(1.25F).setBlastResistance(7.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("clayHardened"));
        registerBlock(173, "coal_block", (new Block(Material.ROCK)).setBlockHardness(5.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("blockCoal").setCreativeTabs(CreativeTabs.BUILDING_BLOCKS));
        registerBlock(174, "packed_ice", (new PackedIceBlock()).setBlockHardness(0.5F).setSoundType(stoneSoundGlass).setUnlocalizedName("icePacked"));
        registerBlock(175, "double_plant", new BlockDoublePlant());
        registerBlock(176, "standing_banner", (new PowerLevelBlock()).setBlockHardness(1.0F).setSoundType(woodSound).setUnlocalizedName("banner").disableStats());
        registerBlock(177, "wall_banner", (new DirectionalBlockShape()).setBlockHardness(1.0F).setSoundType(woodSound).setUnlocalizedName("banner").disableStats());
        registerBlock(178, "daylight_detector_inverted", new DaylightDetector(true));
        Block redSandstone = (new TypedBlock()).setSoundType(stoneSoundDefault).setBlockHardness(0.8F).setUnlocalizedName("redSandStone");
        registerBlock(179, "red_sandstone", redSandstone);
        registerBlock(180, "red_sandstone_stairs", (new StairsBlock(redSandstone.getDefaultState().setStateFromVariant(TypedBlock.TYPE, BlockType.SMOOTH))).setUnlocalizedName("stairsRedSandStone"));
        registerBlock(181, "double_stone_slab2", (new StoneSlabBlock2()).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("stoneSlab2"));
        registerBlock(182, "stone_slab2", (new NoCollisionBlock()).setBlockHardness(2.0F).setBlastResistance(10.0F).setSoundType(stoneSoundDefault).setUnlocalizedName("stoneSlab2"));
        registerBlock(183, "spruce_fence_gate", (new FenceGateBlock()).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("spruceFenceGate"));
        registerBlock(184, "birch_fence_gate", (new FenceGateBlock()).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("birchFenceGate"));
        registerBlock(185, "jungle_fence_gate", (new FenceGateBlock()).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("jungleFenceGate"));
        registerBlock(186, "dark_oak_fence_gate", (new FenceGateBlock()).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("darkOakFenceGate"));
        registerBlock(187, "acacia_fence_gate", (new FenceGateBlock()).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("acaciaFenceGate"));
        registerBlock(188, "spruce_fence", (new FenceBlock(Material.WOOD)).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("spruceFence"));
        registerBlock(189, "birch_fence", (new FenceBlock(Material.WOOD)).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("birchFence"));
        registerBlock(190, "jungle_fence", (new FenceBlock(Material.WOOD)).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("jungleFence"));
        registerBlock(191, "dark_oak_fence", (new FenceBlock(Material.WOOD)).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("darkOakFence"));
        registerBlock(192, "acacia_fence", (new FenceBlock(Material.WOOD)).setBlockHardness(2.0F).setBlastResistance(5.0F).setSoundType(woodSound).setUnlocalizedName("acaciaFence"));
        registerBlock(193, "spruce_door", (new DoorNode(Material.WOOD)).setBlockHardness(3.0F).setSoundType(woodSound).setUnlocalizedName("doorSpruce").disableStats());
        registerBlock(194, "birch_door", (new DoorNode(Material.WOOD)).setBlockHardness(3.0F).setSoundType(woodSound).setUnlocalizedName("doorBirch").disableStats());
        registerBlock(195, "jungle_door", (new DoorNode(Material.WOOD)).setBlockHardness(3.0F).setSoundType(woodSound).setUnlocalizedName("doorJungle").disableStats());
        registerBlock(196, "acacia_door", (new DoorNode(Material.WOOD)).setBlockHardness(3.0F).setSoundType(woodSound).setUnlocalizedName("doorAcacia").disableStats());
        registerBlock(197, "dark_oak_door", (new DoorNode(Material.WOOD)).setBlockHardness(3.0F).setSoundType(woodSound).setUnlocalizedName("doorDarkOak").disableStats());
        // Runs after the last registration. The two loops below walk every registered block.
        REGISTRY.freeze();

        for (Block block : (Iterable<Block>) REGISTRY) {
            // Air is never marked renderAsNormal, and the remaining tests are skipped for it.
            if (block.material == Material.AIR) {
                block.renderAsNormal = false;
                continue;
            }

            boolean flag = false;
            boolean isStairs = block instanceof StairsBlock;
            boolean isSlab = block instanceof AbstractSlabBlock;
            boolean isFarmland = block == farmland;
            boolean isTranslucent = block.translucent;
            boolean noLightOpacity = block.lightOpacity == 0;
            // Any one of the five conditions is enough. A plain opaque cube such as stone meets
            // none and ends false.
            if (isStairs || isSlab || isFarmland || isTranslucent || noLightOpacity) {
                flag = true;
            }

            // Written for every non-air block, replacing whatever value it held before.
            block.renderAsNormal = flag;
        }

        for (Block block : (Iterable<Block>) REGISTRY) {
            // Every valid state of every block gets an entry. A block whose getMetaFromState
            // throws for one of its states stops initialisation here.
            Iterator iterator = block.getBlockState().getValidStates().iterator();
            while (iterator.hasNext()) {
                BlockState state = (BlockState) iterator.next();
                // Puts the block id above four bits of meta: wool, id 35, meta 14, gives (35 << 4)
                // | 14 = 560 + 14 = 574. The OR does not mask the meta, so a meta above 15 would
                // overlap the id bits.
                int id = REGISTRY.getIdFor(block) << 4 | block.getMetaFromState(state);
                placeholderKey.put(state, id);
            }
        }
    }

    /**
     * The int id is what getStateId and getBlockFromId use. The location is what getBlockFromName
     * uses.
     */
    private static void registerBlock(int id, ResourceLocation location, Block block) {
        REGISTRY.register(id, location, block);
    }

    /**
     * Wraps a plain name in a ResourceLocation before registering.
     */
    private static void registerBlock(int id, String name, Block block) {
        registerBlock(id, new ResourceLocation(name), block);
    }

    /*
     * Member names the other classes use for what is above. The block classes override hooks
     * under several names, so each canonical hook above calls the first of its other names, each
     * name calls the next, and the last one holds the base behaviour; a subclass may override any
     * one of them. The methods below that only call another one are the spellings callers use.
     */

    public BlockState getBlockById(int meta) {
        // Ignores meta and returns the default state. This is the end of the getStateFromMeta
        // chain.
        return this.getDefaultState();
    }

    public int metaFromState(BlockState state) {
        return this.getMetaFromStateIndex(state);
    }

    public int getMetaFromStateIndex(BlockState state) {
        return this.getPower(state);
    }

    public int getPower(BlockState state) {
        return this.toLegacyData(state);
    }

    /**
     * Accepts null or a state with no properties and answers 0. Any property means the block gave
     * no meta mapping, so the method throws.
     */
    public int toLegacyData(BlockState state) {
        if (state != null && !state.getPropertyKeys().isEmpty()) {
            throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
        } else {
            return 0;
        }
    }

    protected BlockStateContainer createBlockStateDefinition() {
        return this.createStateContainer();
    }

    protected BlockStateContainer createStateContainer() {
        // The container receives this block while the constructor is still running, after material
        // and bounds are set.
        return new BlockStateContainer(this);
    }

    public void neighborChanged(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.onNeighborUpdate(worldIn, pos, state, neighborBlock);
    }

    public void onNeighborUpdate(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.onNeighborChanged(worldIn, pos, state, neighborBlock);
    }

    public void onNeighborChanged(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.onPlace(worldIn, pos, state, neighborBlock);
    }

    public void onPlace(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.spawnPrimedEntity(worldIn, pos, state, neighborBlock);
    }

    public void spawnPrimedEntity(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.updateTripState(worldIn, pos, state, neighborBlock);
    }

    public void updateTripState(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.updateTriggered(worldIn, pos, state, neighborBlock);
    }

    public void updateTriggered(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.updatePower(worldIn, pos, state, neighborBlock);
    }

    protected void updatePower(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.addCollisionBoxesToList(worldIn, pos, state, neighborBlock);
    }

    /**
     * Shares its name with the collision-list method, but because it takes a Block it is only a
     * link in the neighbour chain.
     */
    public void addCollisionBoxesToList(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.onBlockAdded(worldIn, pos, state, neighborBlock);
    }

    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        this.breakBlock(worldIn, pos, state, neighborBlock);
    }

    public void breakBlock(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        // Drops the neighbour argument here and starts the three-argument chain.
        this.neighborChanged(worldIn, pos, state);
    }

    public Item getItemDrop(BlockState state, Random rand, int fortune) {
        return this.getDroppedItem(state, rand, fortune);
    }

    public Item getDroppedItem(BlockState state, Random rand, int fortune) {
        return this.getRandomState(state, rand, fortune);
    }

    public Item getRandomState(BlockState state, Random rand, int fortune) {
        return this.pickTreeFeature(state, rand, fortune);
    }

    public Item pickTreeFeature(BlockState state, Random rand, int fortune) {
        return this.getPistonPushReaction(state, rand, fortune);
    }

    public Item getPistonPushReaction(BlockState state, Random rand, int fortune) {
        return this.getPlacementState(state, rand, fortune);
    }

    public Item getPlacementState(BlockState state, Random rand, int fortune) {
        // The item form of this block. onFallenUpon skips a null item, so a block without one
        // drops nothing.
        return Item.getItemFromBlock(this);
    }

    public int rollSize(Random random) {
        return this.getSpawnCount(random);
    }

    public int getSpawnCount(Random random) {
        return this.getDropCount(random);
    }

    public int getDropCount(Random random) {
        return this.getTickRate(random);
    }

    public int getTickRate(Random random) {
        return this.getPlantDelay(random);
    }

    public int getPlantDelay(Random random) {
        // One item per drop in the base.
        return 1;
    }

    public void onPlaced(World worldIn, BlockPos pos, BlockState state) {
        this.onPlace(worldIn, pos, state);
    }

    public void onPlace(World worldIn, BlockPos pos, BlockState state) {
        this.onAdded(worldIn, pos, state);
    }

    public void onAdded(World worldIn, BlockPos pos, BlockState state) {
    }

    public BlockState onBlockPlaced(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public BlockState getPlacedState(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getPickedState(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public BlockState getPickedState(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        // Decodes the meta given at placement, through getStateFromMeta.
        return this.getStateFromMeta(meta);
    }

    public RenderLayer getBlockLayer() {
        return this.getBlockRenderLayer();
    }

    public RenderLayer getBlockRenderLayer() {
        return this.getRenderShape();
    }

    public RenderLayer getRenderShape() {
        return RenderLayer.SOLID;
    }

    public int getComparatorInputOverride(World worldIn, BlockPos pos) {
        return this.getComparatorPower(worldIn, pos);
    }

    public int getComparatorPower(World worldIn, BlockPos pos) {
        return 0;
    }

    public void addSubBlocks(Item itemIn, CreativeTabs tab, List list) {
        this.addVariants(itemIn, tab, list);
    }

    public void addVariants(Item itemIn, CreativeTabs tab, List list) {
        this.fillItemCategory(itemIn, tab, list);
    }

    public void fillItemCategory(Item itemIn, CreativeTabs tab, List list) {
        // Adds one stack of count 1 with damage 0, so the base lists one entry per block.
        list.add(new ItemStack(itemIn, 1, 0));
    }

    public Item getPickBlock(World worldIn, BlockPos pos) {
        return this.getPickBlockItem(worldIn, pos);
    }

    public Item getPickBlockItem(World worldIn, BlockPos pos) {
        return this.getFaceShape(worldIn, pos);
    }

    public Item getFaceShape(World worldIn, BlockPos pos) {
        return this.getRenderShape(worldIn, pos);
    }

    public Item getRenderShape(World worldIn, BlockPos pos) {
        return this.getPushReactionAt(worldIn, pos);
    }

    public Item getPushReactionAt(World worldIn, BlockPos pos) {
        return this.createBlockEntity(worldIn, pos);
    }

    public Item createBlockEntity(World worldIn, BlockPos pos) {
        // The item form of this block, the answer getItem gives.
        return Item.getItemFromBlock(this);
    }

    public int getTickRate(World worldIn) {
        return this.getTickDelay(worldIn);
    }

    public int getTickDelay(World worldIn) {
        // The delay tickRate returns in the base.
        return 10;
    }

    public void onEntityCollision(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
        this.onEntityStep(worldIn, pos, state, entityIn);
    }

    public void onEntityStep(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
        this.onCaughtFire(worldIn, pos, state, entityIn);
    }

    public void onCaughtFire(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
    }

    public void onEntityCollidedWithBlock(World worldIn, BlockPos pos, Entity entityIn) {
    }

    public AxisAlignedBB getBoundingBox(World worldIn, BlockPos pos, BlockState state) {
        return this.getCollisionBox(worldIn, pos, state);
    }

    public AxisAlignedBB getCollisionBox(World worldIn, BlockPos pos, BlockState state) {
        return this.getBlockEntity(worldIn, pos, state);
    }

    public AxisAlignedBB getBlockEntity(World worldIn, BlockPos pos, BlockState state) {
        return this.getClonedItem(worldIn, pos, state);
    }

    public AxisAlignedBB getClonedItem(World worldIn, BlockPos pos, BlockState state) {
        return this.canRespawnAt(worldIn, pos, state);
    }

    public AxisAlignedBB canRespawnAt(World worldIn, BlockPos pos, BlockState state) {
        return this.getStateForNeighborUpdate(worldIn, pos, state);
    }

    public AxisAlignedBB getStateForNeighborUpdate(World worldIn, BlockPos pos, BlockState state) {
        // The block-local bounds plus pos. For a full cube at (3, 64, -2) the box spans (3, 64,
        // -2) to (4, 65, -1).
        return new AxisAlignedBB((double) pos.getX() + this.minX, (double) pos.getY() + this.minY, (double) pos.getZ() + this.minZ, (double) pos.getX() + this.maxX, (double) pos.getY() + this.maxY, (double) pos.getZ() + this.maxZ);
    }

    public boolean canPlaceAt(World worldIn, BlockPos pos) {
        return this.isValidPosition(worldIn, pos);
    }

    public boolean isValidPosition(World worldIn, BlockPos pos) {
        return this.canSurvive(worldIn, pos);
    }

    public boolean canSurvive(World worldIn, BlockPos pos) {
        return this.canSurviveAt(worldIn, pos);
    }

    public boolean canSurviveAt(World worldIn, BlockPos pos) {
        return this.canBlockStay(worldIn, pos);
    }

    public boolean canBlockStay(World worldIn, BlockPos pos) {
        // Tests the block now standing at pos, not this one: the answer is true when that block's
        // material is replaceable.
        return worldIn.getBlockState(pos).getBlock().material.isReplaceable();
    }

    public boolean isOpaque() {
        return this.isOpaqueCube2();
    }

    public boolean isOpaqueCube2() {
        return this.isOpaqueCube4();
    }

    public boolean isOpaqueCube4() {
        return this.opaque;
    }

    public boolean isFullCube2() {
        return this.isFullCube4();
    }

    public boolean isFullCube4() {
        return this.isFullCube9();
    }

    public boolean isFullCube9() {
        return this.isFullCube13();
    }

    public boolean isFullCube13() {
        // True in the base. The constructor relies on it to mark blocks opaque with light opacity
        // 255.
        return true;
    }

    public boolean hasTileEntity3() {
        return this.tileEntity;
    }

    public int getLightOpacity2() {
        return this.lightOpacity;
    }

    public void animateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
        this.animateTick2(worldIn, pos, state, rand);
    }

    public void animateTick2(World worldIn, BlockPos pos, BlockState state, Random rand) {
    }

    public void scheduledTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
    }

    public void updateRandomTick(World worldIn, BlockPos pos, BlockState state, Random random) {
        // Random ticks fall through to the scheduled-tick path here.
        this.updateTick(worldIn, pos, state, random);
    }

    public void onBlockRemoved(World worldIn, BlockPos pos, BlockState state) {
    }

    public int getSignal(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return this.getPowerFromSide(worldIn, pos, state, side);
    }

    public int getPowerFromSide(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return 0;
    }

    public int getDirectSignal(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return 0;
    }

    public boolean isSignalSource() {
        return this.isPowerSource();
    }

    public boolean isPowerSource() {
        return false;
    }

    public boolean eventReceived(World worldIn, BlockPos pos, BlockState state, int eventId, int eventParam) {
        return this.triggerEvent(worldIn, pos, state, eventId, eventParam);
    }

    public boolean triggerEvent(World worldIn, BlockPos pos, BlockState state, int eventId, int eventParam) {
        return false;
    }

    public int colorMultiplier(BlockAccess worldIn, BlockPos pos, int renderPass) {
        // 0xFFFFFF, so colours multiplied by it stay the same.
        return 16777215;
    }

    public int getMapColorIndex(BlockState state) {
        return 16777215;
    }

    public int getDefaultTint() {
        return 16777215;
    }

    public int getDamageValue(BlockState state) {
        return this.getDamageDropped(state);
    }

    public int getDamageDropped(BlockState state) {
        return this.getTypeMeta(state);
    }

    public int getTypeMeta(BlockState state) {
        return this.getWetValue(state);
    }

    public int getWetValue(BlockState state) {
        return this.getWoodId(state);
    }

    public int getWoodId(BlockState state) {
        return this.getVariantId(state);
    }

    public int getVariantId(BlockState state) {
        return this.getVariantMeta(state);
    }

    public int getVariantMeta(BlockState state) {
        return this.getStateMetadata(state);
    }

    public int getStateMetadata(BlockState state) {
        return this.getMetaFromState2(state);
    }

    public int getMetaFromState2(BlockState state) {
        return this.getAnalogOutputSignal(state);
    }

    public int getAnalogOutputSignal(BlockState state) {
        return this.getColorIndex(state);
    }

    public int getColorIndex(BlockState state) {
        return this.getLightOpacity(state);
    }

    public int getLightOpacity(BlockState state) {
        // End of the damage-value chain.
        return 0;
    }

    public MapColor getOffsetType(BlockState state) {
        return this.getMaterial(state);
    }

    public MapColor getMaterial(BlockState state) {
        return this.getPistonPushReaction(state);
    }

    public MapColor getPistonPushReaction(BlockState state) {
        // The material's map colour; the state plays no part.
        return this.getMaterial().getMapColor();
    }

    protected ItemStack createItemDrops(BlockState state) {
        return this.createDropStack(state);
    }

    protected ItemStack createDropStack(BlockState state) {
        return this.createItemForState(state);
    }

    protected ItemStack createItemForState(BlockState state) {
        return this.createTreeGenerator(state);
    }

    protected ItemStack createTreeGenerator(BlockState state) {
        return this.createFeature(state);
    }

    protected ItemStack createFeature(BlockState state) {
        return this.getSilkTouchDrop(state);
    }

    protected ItemStack getSilkTouchDrop(BlockState state) {
        return this.createTileEntity(state);
    }

    /**
     * Builds a stack of one. The meta is taken from the state only when the item has subtypes;
     * otherwise it is 0. A null item skips the subtype test and is passed to the ItemStack
     * constructor as is.
     */
    protected ItemStack createTileEntity(BlockState state) {
        int meta = 0;
        Item item = Item.getItemFromBlock(this);
        if (item != null && item.getHasSubtypes()) {
            meta = this.getMetaFromState(state);
        }

        return new ItemStack(item, 1, meta);
    }

    public boolean canSilkHarvest(BlockState state, boolean hitIfLiquid) {
        return this.canHarvestBlock(state, hitIfLiquid);
    }

    /**
     * Continues through isCollidableCheck and requiresUpdates to isPassable(), which is true.
     */
    public boolean canHarvestBlock(BlockState state, boolean hitIfLiquid) {
        return this.isCollidableCheck();
    }

    public void onBlockDestroyedByExplosion(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        this.harvestBlock(worldIn, pos, state, placer, stack);
    }

    public void harvestBlock(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        this.neighborChanged(worldIn, pos, state, placer, stack);
    }

    public void neighborChanged(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        this.updatePower(worldIn, pos, state, placer, stack);
    }

    public void updatePower(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public boolean shouldSideBeRendered(BlockAccess worldIn, BlockPos pos, Direction side) {
        return this.isSideVisible(worldIn, pos, side);
    }

    public boolean isSideVisible(BlockAccess worldIn, BlockPos pos, Direction side) {
        return this.shouldRenderSide(worldIn, pos, side);
    }

    public boolean shouldRenderSide(BlockAccess worldIn, BlockPos pos, Direction side) {
        return this.canEntityDestroy(worldIn, pos, side);
    }

    public boolean canEntityDestroy(BlockAccess worldIn, BlockPos pos, Direction side) {
        return this.isSideSolid(worldIn, pos, side);
    }

    public boolean isSideSolid(BlockAccess worldIn, BlockPos pos, Direction side) {
        return this.canPlaceAgainst(worldIn, pos, side);
    }

    public boolean canPlaceAgainst(BlockAccess worldIn, BlockPos pos, Direction side) {
        // A face is shown when the shape stops short of the cell boundary on that side; a slab
        // with maxY 0.5 always shows UP. Otherwise the face is shown only when the block at pos is
        // not an opaque cube.
        return side == Direction.DOWN && this.minY > 0.0D ? true : side == Direction.UP && this.maxY < 1.0D ? true : side == Direction.NORTH && this.minZ > 0.0D ? true : side == Direction.SOUTH && this.maxZ < 1.0D ? true : side == Direction.WEST && this.minX > 0.0D ? true : side == Direction.EAST && this.maxX < 1.0D ? true : !worldIn.getBlockState(pos).getBlock().isOpaqueCube();
    }

    public void performBonemeal(World worldIn, Player player, BlockPos pos, BlockState state, TileEntity te) {
        this.grow(worldIn, player, pos, state, te);
    }

    /**
     * Adds the mine stat indexed by this block's id and 0.025 exhaustion. When canSilkHarvest
     * allows it and the player has silk touch, the block itself is dropped; otherwise the normal
     * drop runs with the player's fortune level. Indexing the stat array by id requires the array
     * to cover every registered id.
     */
    public void grow(World worldIn, Player player, BlockPos pos, BlockState state, TileEntity te) {
        player.addStat(StatList.mineBlockStatArray[getIdFromBlock(this)]);
        player.addExhaustion(0.025F);
        if (this.canSilkHarvest() && EnchantmentHelper.hasSilkTouchEnchantment(player)) {
            ItemStack stack = this.createStackedBlock(state);
            if (stack != null) {
                spawnAsEntity(worldIn, pos, stack);
            }
        } else {
            int fortune = EnchantmentHelper.getFortuneLevel(player);
            this.dropBlockAsItem(worldIn, pos, state, fortune);
        }

    }

    /**
     * Goes to onFallenUpon, the five-argument form with chance and fortune.
     */
    public void harvestBlock(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
        this.onFallenUpon(worldIn, pos, state, chance, fortune);
    }

    /**
     * Server side only. The count is rolled once; then for each item nextFloat is drawn, and the
     * item spawns when the draw is at most chance. nextFloat is always below 1, so chance 1 spawns
     * all of them and chance 0.5 about half. Null items are skipped, and each stack holds one item
     * with damageDropped's value.
     */
    public void onFallenUpon(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
        if (!worldIn.isRemote) {
            int count = this.quantityDroppedWithBonus(fortune, worldIn.rand);

            for (int i = 0; i < count; ++i) {
                if (worldIn.rand.nextFloat() <= chance) {
                    Item item = this.getItemDropped(state, worldIn.rand, fortune);
                    if (item != null) {
                        spawnAsEntity(worldIn, pos, new ItemStack(item, 1, this.damageDropped(state)));
                    }
                }
            }
        }

    }

    public void updateBounds(BlockAccess worldIn, BlockPos pos) {
        this.addCollisionBoxes(worldIn, pos);
    }

    public void addCollisionBoxes(BlockAccess worldIn, BlockPos pos) {
        this.applyStateShape(worldIn, pos);
    }

    public void applyStateShape(BlockAccess worldIn, BlockPos pos) {
        this.updateShape(worldIn, pos);
    }

    /**
     * Empty in the base, so the constructor's bounds stay in force.
     */
    public void updateShape(BlockAccess worldIn, BlockPos pos) {
    }

    public Vec3 modifyAcceleration(World worldIn, BlockPos pos, Entity entityIn, Vec3 motion) {
        // The base passes the entity's motion through unchanged.
        return motion;
    }

    public AxisAlignedBB getRayTrace(World worldIn, BlockPos pos) {
        // The same world-space box as getStateForNeighborUpdate: bounds shifted by pos.
        return new AxisAlignedBB((double) pos.getX() + this.minX, (double) pos.getY() + this.minY, (double) pos.getZ() + this.minZ, (double) pos.getX() + this.maxX, (double) pos.getY() + this.maxY, (double) pos.getZ() + this.maxZ);
    }


    protected boolean needsRandomTickCheck() {
        return this.canTrigger();
    }

    public boolean canTrigger() {
        // True only for a normal cube without a tile entity. It gates the silk-touch drop in grow.
        return !this.isNormalCube() || this.tileEntity ? false : true;
    }

    public boolean requiresUpdates() {
        return this.isPassable();
    }

    public boolean isPassable() {
        // True in the base, which makes canCollideCheck true for every state.
        return true;
    }

    public boolean isDiode(Block other) {
        // Identity in the base.
        return this == other;
    }

    public boolean canBeReplaced(BlockAccess worldIn, BlockPos pos) {
        // False in the base, so isReplaceable is false.
        return false;
    }

    /**
     * Both final aliases return the stored default state.
     */
    public final BlockState getDefaultStateOrNull() {
        return this.getDefaultState();
    }

    public final BlockState defaultState() {
        return this.getDefaultState();
    }

    /**
     * The container's base state, which can differ from the default after setDefaultState.
     */
    public BlockState getBaseState() {
        return this.blockState.getBaseState();
    }

    /**
     * Both aliases go through getStateFromMeta.
     */
    public BlockState byMeta(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState getStateByIndex(int meta) {
        return this.getStateFromMeta(meta);
    }

    /**
     * Aliases of the chained setters; each returns this.
     */
    public Block setCreativeTab(CreativeTabs tab) {
        return this.setCreativeTabs(tab);
    }

    protected Block setHardness(float hardness) {
        return this.setBlockHardness(hardness);
    }

    protected Block setResistance(float resistance) {
        return this.setBlastResistance(resistance);
    }

    /**
     * The render type: 3 for a plain model; tile-entity blocks and liquids answer other values.
     */
    public int getRenderType() {
        // getPlantDelay() with no argument is not the same as getPlantDelay(Random); it leads to
        // getMobilityFlagValue.
        return this.getPlantDelay();
    }

    public int getPlantDelay() {
        return this.getMobilityFlagValue();
    }

    /**
     * How pistons treat the block: 0 pushed, 1 destroyed, 2 never moved. Blocks answer what their
     * material says unless they override it.
     */
    public int getMobilityFlag() {
        // Subclasses override this or getPushReaction to depart from their material.
        return this.material.getMobilityFlag();
    }

    public int getPushReaction() {
        return this.getMobilityFlag();
    }

    /** A full cube of a material that blocks movement, as its callers ask of a block above or beside: air is none. */
    public boolean canRenderInPass() {
        return this.isSolidBlock();
    }

    public boolean hasComparatorInputOverride() {
        return false;
    }

    public boolean canConnectRedstone(BlockAccess worldIn, BlockPos pos, Direction side) {
        return this.canProvidePower();
    }

    public void notifyNeighbors(World worldIn, BlockPos pos, BlockState state, Block block) {
        // Passes the given block, not necessarily this one, to the world's
        // notifyNeighborsOfStateChange.
        worldIn.notifyNeighborsOfStateChange(pos, block);
    }

    public boolean isSolid() {
        return this.isSolidBlock();
    }

    public boolean isAir() {
        // Identity comparison with the air material.
        return this.material == Material.AIR;
    }

    /** How much the block lets through of the light smooth lighting blends: getSpeedFactor's value. */
    public float getAmbientOcclusionLightValue() {
        return this.getSpeedFactor();
    }

    protected void dropStack(World worldIn, BlockPos pos, ItemStack stack) {
        spawnAsEntity(worldIn, pos, stack);
    }

    /**
     * Three static aliases of getIdFromBlock.
     */
    public static int getId(Block block) {
        return getIdFromBlock(block);
    }

    public static int getIdOf(Block block) {
        return getIdFromBlock(block);
    }

    public static int idOf(Block block) {
        return getIdFromBlock(block);
    }

    /**
     * Same lookup as getBlockFromName: a resource key first, then a numeric id, otherwise null.
     */
    public static Block getBlockByName(String name) {
        return getBlockFromName(name);
    }

    /**
     * Same null rules as isEqualBlock.
     */
    public static boolean isSame(Block first, Block second) {
        return isEqualBlock(first, second);
    }

    public void neighborChanged(World worldIn, BlockPos pos, BlockState state) {
        this.onNeighborChanged(worldIn, pos, state);
    }

    public void onNeighborChanged(World worldIn, BlockPos pos, BlockState state) {
        this.onNeighborBlockChange(worldIn, pos, state);
    }

    public void onNeighborBlockChange(World worldIn, BlockPos pos, BlockState state) {
        this.onNeighborChange(worldIn, pos, state);
    }

    /**
     * End of the three-argument neighbour chain; empty in the base.
     */
    public void onNeighborChange(World worldIn, BlockPos pos, BlockState state) {
    }

    public void primeTnt(World worldIn, BlockPos pos, BlockState state) {
        this.notifyPowered(worldIn, pos, state);
    }

    /**
     * End of the chain onBlockDestroyedByPlayer starts; empty in the base.
     */
    public void notifyPowered(World worldIn, BlockPos pos, BlockState state) {
    }

    public void primeTntFromState(World worldIn, BlockPos pos, Explosion explosionIn) {
    }

    public boolean isPathfindable(Explosion explosionIn) {
        // True in the base, so canDropFromExplosion allows drops.
        return true;
    }

    public boolean ignitedByProjectile(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        return this.canConnectTo(worldIn, pos, state, playerIn, facing, hitX, hitY, hitZ);
    }

    public boolean canConnectTo(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        return this.onEntityCollide(worldIn, pos, state, playerIn, facing, hitX, hitY, hitZ);
    }

    public boolean onEntityCollide(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        // End of the onBlockActivated chain.
        return false;
    }

    public void registerBlocks() {
    }

    /*
     * Hooks some block classes declare as overrides but that no caller outside them uses; the
     * base answers nothing, and each class gives its own.
     */

    public boolean canBeReplaced(World worldIn, BlockPos pos, BlockState state, boolean flag) {
        return false;
    }

    public boolean canConnect(World worldIn, BlockPos pos) {
        return false;
    }

    public boolean canConnectTo(Block block) {
        return false;
    }

    public boolean canNeighborCatchFire(World worldIn, BlockPos pos) {
        return false;
    }

    public boolean canSurvive(BlockAccess worldIn, BlockPos pos) {
        return false;
    }

    public boolean canSurviveOn(World worldIn, BlockPos pos) {
        return false;
    }

    public boolean canSustainCover(BlockAccess worldIn, BlockPos pos) {
        return false;
    }

    public int computePowerFrom(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return 0;
    }

    /**
     * Another spelling of getCollisionBoundingBox: plants, rails, portals, levers, pressure plates
     * and lily pads give their collision box under this name, or null for none. Some declare it
     * to return a TileEntity (always null), so the return type is Object.
     */
    public Object createTileEntity(World worldIn, BlockPos pos, BlockState state) {
        // The chain ends in the world-space box from getStateForNeighborUpdate. The value is
        // returned as Object and cast back by getCollisionBoundingBox.
        return this.getBoundingBox(worldIn, pos, state);
    }

    public void entityInside(World worldIn, BlockPos pos, Player player) {
    }

    public BlockState getActualState(World worldIn, BlockPos pos) {
        return null;
    }

    protected Item getBaseTexture() {
        return null;
    }

    public int getBlockDropValue(World worldIn, BlockPos pos) {
        return 0;
    }

    protected Item getFacingTexture() {
        return null;
    }

    public int getFlammability(BlockAccess worldIn, BlockPos pos, int value) {
        return 0;
    }

    public int getInputSignal(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return 0;
    }

    public int getMaxSpeed(World worldIn) {
        return 0;
    }

    public int getPowerAt(BlockAccess worldIn, BlockPos pos, int value) {
        return 0;
    }

    public BlockState getShapeAt(World worldIn, BlockPos pos, BlockState state) {
        return null;
    }

    public Item getStateForPlacement(World worldIn, BlockPos pos) {
        return null;
    }

    public int getStrongPower(BlockState state) {
        return 0;
    }

    public int getTickRate() {
        return 0;
    }

    public int getWeakPower(BlockAccess worldIn, BlockPos pos, int value) {
        return 0;
    }

    public boolean isLinkable(World worldIn, BlockPos pos) {
        return false;
    }

    public boolean isValidBlock(World worldIn, BlockPos pos) {
        return false;
    }

    public void notifyAllSides(World worldIn, BlockPos pos, BlockState state) {
    }

    public void onEntityCollision(World worldIn, BlockPos pos, BlockState state, Player player) {
    }

    public void onRemove(World worldIn, BlockPos pos, BlockState state) {
    }

    public void propagateChanges(World worldIn, BlockPos pos, BlockState state) {
    }

    protected void scheduleUpdate(World worldIn, BlockPos pos, BlockState state) {
    }

    public void setBoundsBasedOnState(WorldServer worldIn, BlockPos pos) {
    }

    public int tickRate() {
        return 0;
    }

    public void updateConnection(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
    }

    public void updateConnections(World worldIn, BlockPos pos, BlockState state) {
    }

    public BlockState updateShape(World worldIn, BlockPos pos) {
        return null;
    }

    public BlockState updateShape(World worldIn, BlockPos pos, BlockState state) {
        return null;
    }

    public BlockState updateSnowyState(BlockState state, BlockAccess worldIn, BlockPos pos) {
        return null;
    }

    public BlockState withRotation(BlockState state) {
        return null;
    }

    protected Block setNoOcclusion(boolean noOcclusion) {
        // Stores the inverse, so passing true makes the block not opaque. Light opacity keeps the
        // value the constructor set.
        this.opaque = !noOcclusion;
        return this;
    }

    protected Block setOpaque(boolean opaque) {
        // Sets opaque directly. lightOpacity and renderAsNormal keep their values.
        this.opaque = opaque;
        return this;
    }

    protected Block setTranslucent(boolean translucent) {
        // Changes only this flag. renderAsNormal, which initBlockState derives from it, is
        // computed once, so the flag counts there only if set before that loop runs.
        this.translucent = translucent;
        return this;
    }

    protected Block setTicksRandomly(boolean shouldTick) {
        // Two aliases of setTickRandomly.
        return this.setTickRandomly(shouldTick);
    }

    protected Block setNeedsRandomTick(boolean shouldTick) {
        return this.setTickRandomly(shouldTick);
    }

    protected final void setBounds(float minXIn, float minYIn, float minZIn, float maxXIn, float maxYIn, float maxZIn) {
        // Two aliases of setBlockBounds; both are final.
        this.setBlockBounds(minXIn, minYIn, minZIn, maxXIn, maxYIn, maxZIn);
    }

    protected final void setShape(float minXIn, float minYIn, float minZIn, float maxXIn, float maxYIn, float maxZIn) {
        this.setBlockBounds(minXIn, minYIn, minZIn, maxXIn, maxYIn, maxZIn);
    }

    public final void dropBlock(World worldIn, BlockPos pos, BlockState state, int fortune) {
        // Both go through the final dropBlockAsItem with chance 1.
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }

    public void onStateChanged(World worldIn, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }

    protected void dropBlockAsItem(World worldIn, BlockPos pos, ItemStack stack) {
        // Spawns the given stack directly, under the same remote-side and game-rule checks as
        // spawnAsEntity.
        spawnAsEntity(worldIn, pos, stack);
    }

    protected void dropItems(World worldIn, BlockPos pos, ItemStack stack) {
        // Spawns the given stack through spawnAsEntity.
        spawnAsEntity(worldIn, pos, stack);
    }

    protected void dropXp(World worldIn, BlockPos pos, int amount) {
        // Splits the amount into orbs through dropXpOnBlockBreak.
        this.dropXpOnBlockBreak(worldIn, pos, amount);
    }

    // Spellings the structure pieces and features use on the blocks they take from the holders.

    public BlockState getState() {
        // Both aliases give the default state.
        return this.getDefaultState();
    }

    public BlockState toBlockState() {
        return this.getDefaultState();
    }

    public BlockState getState(int meta) {
        // Every meta alias goes through getStateFromMeta, so all of them share its decoding and by
        // default return the default state.
        return this.getStateFromMeta(meta);
    }

    public BlockState get(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState getBlock(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState getBlockState(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState toBlockState(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState fromState(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState getVariantState(int variantId) {
        return this.getStateFromMeta(variantId);
    }

    public BlockState withVariant(BlockVariant variant) {
        // The variant's id is used directly as the meta, so it must match what getStateFromMeta of
        // this block expects.
        return this.getVariantState(variant.getVariantId());
    }

    public BlockState withVariant(WallVariant variant) {
        return this.getVariantState(variant.getVariantId());
    }

    public boolean canPlace(World worldIn, BlockPos pos, BlockState state) {
        // The state is ignored. The answer is canBlockStay's test of the material now at pos.
        return this.canBlockStay(worldIn, pos);
    }

    /** Whether the block, in the given state, can stay at pos; the base block's answer does not depend on the state. */
    public boolean canBlockStay(World worldIn, BlockPos pos, BlockState state) {
        // Goes to canPlace with the state, which in turn calls canBlockStay(World, BlockPos). An
        // override of either three-argument method must not call the other, or the two would call
        // each other without end.
        return this.canPlace(worldIn, pos, state);
    }

    public boolean canPlace(World worldIn, BlockPos pos, Direction side) {
        // The side form goes to canPlaceBlockOnSide(World, BlockPos, Direction) and on to the
        // canPlaceBlockAt chain.
        return this.canPlaceBlockOnSide(worldIn, pos, side);
    }

    public float getBreakSpeed(Player player, World worldIn, BlockPos pos) {
        // The fraction per call from getPlayerRelativeBlockHardness.
        return this.getPlayerRelativeBlockHardness(player, worldIn, pos);
    }

    /** The render type, which the shader pipeline packs into each vertex with the block id. */
    public int getMetaBits() {
        // 3 in the base, through getRenderType.
        return this.getRenderType();
    }

    /** The state's metadata, which the shader pipeline packs into each vertex with the block id. */
    public int getFlagBits(BlockState state) {
        // Throws for states with properties unless the block maps them, just like
        // getMetaFromState.
        return this.getMetaFromState(state);
    }

    /** Another spelling of isPassable(BlockAccess, BlockPos). */
    public boolean canConnectTo(BlockAccess worldIn, BlockPos pos) {
        // The material alone decides in the base.
        return this.isPassable(worldIn, pos);
    }

    /** The block an item places, or null; the spelling the hand renderer uses. */
    public static Block getBlockById(Item item) {
        // null for anything that is not an ItemBlock.
        return getBlockFromItem(item);
    }

    /** The eye cannot see past it: a full cube of a material that blocks movement. */
    public boolean isVisuallyOpaque() {
        // In the base this equals isFullCube, which already requires a movement-blocking material.
        return this.material.blocksMovement() && this.isFullCube();
    }

    /** Sets up another block built on this one's settings; the base sets nothing. */
    protected void configureBlock(Block builder) {
    }

    /** Breaks the block at pos when its state is no longer known; the base does nothing. */
    public void breakBlock(World worldIn, BlockPos pos) {
    }

    /** Another spelling of shouldSideBeRendered(BlockAccess, BlockPos, Direction). */
    public boolean canPlaceBlockOnSide(BlockAccess worldIn, BlockPos pos, Direction side) {
        // The chain ends in canPlaceAgainst.
        return this.shouldSideBeRendered(worldIn, pos, side);
    }

    /** The block's resistance to explosions, as set by setBlastResistance. */
    public float getBlastResistance(World worldIn, BlockPos pos) {
        // The raw stored value, five times what getExplosionResistance reports: stone gives 30
        // here and 6 there.
        return this.blastResistance;
    }

    /** Another spelling of setBlockBoundsBasedOnState(BlockAccess, BlockPos). */
    public void checkSurvive(BlockAccess worldIn, BlockPos pos) {
        // Ends in updateShape(BlockAccess, BlockPos), which is empty in the base.
        this.setBlockBoundsBasedOnState(worldIn, pos);
    }

    /** The block's tile entity at pos, or null; the base has none. */
    public TileEntity getTileEntity(World worldIn, BlockPos pos, BlockState state) {
        // Null in the base.
        return null;
    }

    /** Creates the tile entity of the block at pos, or null; the base has none. */
    public TileEntity createBlockEntity(World worldIn, BlockPos pos, BlockState state) {
        // Null in the base.
        return null;
    }

    /**
     * Checks what the block rests on as a change of its neighbours does: a block that needs a
     * support drops there when it has none. (canBlockStay answers whether the place is free to
     * build in, which it never is for the block standing there.)
     */
    protected void checkSupport(World worldIn, BlockPos pos, BlockState state, SupportType support) {
        // Runs the four-argument neighbour chain with the air block named as the neighbour, so the
        // block reacts as it would to any neighbour change.
        this.onNeighborBlockChange(worldIn, pos, state, Blocks.AIR);
    }

    /** Another spelling of dropBlockAsItem, used where a block that cannot stay drops itself. */
    protected void updateSurroundingRedstone(World worldIn, BlockPos pos, BlockState state, int fortune) {
        // Drops with chance 1 and the given fortune.
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }

    /** Another spelling of dropBlockAsItem, used where a block that cannot stay drops itself. */
    protected void updateSignalState(World worldIn, BlockPos pos, BlockState state, int fortune) {
        // Drops with chance 1 and the given fortune.
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }

    /** Another spelling of isReplaceable(World, BlockPos). */
    public boolean isSticky(World worldIn, BlockPos pos) {
        // False in the base, as isReplaceable is.
        return this.isReplaceable(worldIn, pos);
    }

    /** Whether a block may stand at height y in the world. */
    public static boolean isValid(World worldIn, int y) {
        // Accepts 0 up to getHeight() - 1. For a world height of 256, y 255 passes and 256 fails,
        // as does any negative y.
        return y >= 0 && y < worldIn.getHeight();
    }

    /** Another spelling of collisionRayTrace. */
    public RayTraceResult rayTrace(World worldIn, BlockPos pos, Vec3 start, Vec3 end) {
        // Same trace as collisionRayTrace, including the bounds refresh for pos.
        return this.collisionRayTrace(worldIn, pos, start, end);
    }

    /** Another spelling of dropBlockAsItem, used where a block that cannot stay drops itself. */
    protected void notifyWireNeighbors(World worldIn, BlockPos pos, BlockState state, int fortune) {
        // Drops with chance 1 and the given fortune.
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }

    /** The hit of a ray on the block at pos known only by its state; the base gives none. */
    public RayTraceResult collisionRayTrace(World worldIn, BlockPos pos, BlockState state) {
        // Null in the base, meaning no hit.
        return null;
    }

    /** Whether the block may be replaced by its own item when harvested without silk touch; the base may not. */
    protected boolean canBeReplaced() {
        // False in the base.
        return false;
    }

    /** Another spelling of getCollisionBoundingBox(World, BlockPos, BlockState). */
    public AxisAlignedBB canPlaceAt(World worldIn, BlockPos pos, BlockState state) {
        // The world-space collision box; null when an override of that chain gives none.
        return this.getCollisionBoundingBox(worldIn, pos, state);
    }

    /** Whether the block, in the given state, could stay at pos. */
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos, BlockState state) {
        // The state is ignored; the result is canBlockStay's test of the material at pos.
        return this.canBlockStay(worldIn, pos);
    }

    /** Other spellings of dropBlockAsItem, used where a block that cannot stay drops itself. */
    protected void setBlockState(World worldIn, BlockPos pos, BlockState state, int fortune) {
        // Drops with chance 1 and the given fortune, through the final dropBlockAsItem.
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }

    /**
     * Same drop as setBlockState: chance 1 with the given fortune.
     */
    protected void setWireState(World worldIn, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }
}
