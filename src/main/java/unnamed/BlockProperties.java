/*
 * Holds the settings blocks are built with: a map colour, collision, a flag, occlusion, solidity,
 * a light level and strictness. Each shared instance is set up at class initialization by chaining
 * setters that change the object and return it. Two sets are declared, the P constants typed
 * BlockProperties and the Material constants, followed by aliases that point at the same Material
 * objects. Every P constant and every Material constant is a separate new object, even where
 * colour and flags match, so an identity comparison between the two sets never matches.
 * isOccludingVisible joins the occlusion flag with the overridable isVisible.
 */
package unnamed;

public class BlockProperties {
	/**
	 * Each chain configures one new instance. Later setters only add flags, except the light
	 * level, where the last setter called wins.
	 */
	public static final BlockProperties P1 = new OpaqueFalseBlock(MapColor.MAP_COLOR_0);
	public static final BlockProperties P2 = new BlockProperties(MapColor.MAP_COLOR_1);
	public static final BlockProperties P3 = new BlockProperties(MapColor.MAP_COLOR_10);
	public static final BlockProperties P4 = new BlockProperties(MapColor.MAP_COLOR_13).setNoCollision();
	public static final BlockProperties P5 = new BlockProperties(MapColor.MAP_COLOR_11).setNotSolid();
	public static final BlockProperties P6 = new BlockProperties(MapColor.MAP_COLOR_6).setNotSolid();
	public static final BlockProperties P7 = new BlockProperties(MapColor.MAP_COLOR_6).setNotSolid().setLightLevelTwo();
	public static final BlockProperties P8 = new MaterialLiquid(MapColor.MAP_COLOR_12).setLightLevelOne();
	public static final BlockProperties P9 = new MaterialLiquid(MapColor.MAP_COLOR_4).setLightLevelOne();
	public static final BlockProperties P10 = new BlockProperties(MapColor.MAP_COLOR_7).setNoCollision().markNoOcclusion().setLightLevelOne();
	public static final BlockProperties P11 = new HollowBlock(MapColor.MAP_COLOR_7).setLightLevelOne();
	public static final BlockProperties P12 = new HollowBlock(MapColor.MAP_COLOR_7).setNoCollision().setLightLevelOne().setNoFlag();
	public static final BlockProperties P13 = new BlockProperties(MapColor.MAP_COLOR_3);
	public static final BlockProperties P14 = new BlockProperties(MapColor.MAP_COLOR_3).setNoCollision();
	public static final BlockProperties P15 = new OpaqueFalseBlock(MapColor.MAP_COLOR_0).setLightLevelOne();
	public static final BlockProperties P16 = new BlockProperties(MapColor.MAP_COLOR_2);
	public static final BlockProperties P17 = new HollowBlock(MapColor.MAP_COLOR_0).setLightLevelOne();
	public static final BlockProperties P18 = new HollowBlock(MapColor.MAP_COLOR_3).setNoCollision();
	public static final BlockProperties P19 = new BlockProperties(MapColor.MAP_COLOR_0).markNoOcclusion().setStrict();
	public static final BlockProperties P20 = new BlockProperties(MapColor.MAP_COLOR_0).setStrict();
	public static final BlockProperties P21 = new BlockProperties(MapColor.MAP_COLOR_4).setNoCollision().markNoOcclusion();
	public static final BlockProperties P22 = new BlockProperties(MapColor.MAP_COLOR_7).setLightLevelOne();
	public static final BlockProperties P23 = new BlockProperties(MapColor.MAP_COLOR_5).markNoOcclusion().setStrict();
	public static final BlockProperties P24 = new BlockProperties(MapColor.MAP_COLOR_5).setStrict();
	public static final BlockProperties P25 = new HollowBlock(MapColor.MAP_COLOR_8).setNoFlag().markNoOcclusion().setNotSolid().setLightLevelOne();
	public static final BlockProperties P26 = new BlockProperties(MapColor.MAP_COLOR_8).setNotSolid();
	public static final BlockProperties P27 = new BlockProperties(MapColor.MAP_COLOR_7).markNoOcclusion().setLightLevelOne();
	public static final BlockProperties P28 = new BlockProperties(MapColor.MAP_COLOR_9);
	public static final BlockProperties P29 = new BlockProperties(MapColor.MAP_COLOR_7).setLightLevelOne();
	public static final BlockProperties P30 = new BlockProperties(MapColor.MAP_COLOR_7).setLightLevelOne();
	public static final BlockProperties P31 = new TransparentBlock(MapColor.MAP_COLOR_0).setLightLevelTwo();
	public static final BlockProperties P32 = new BlockProperties(MapColor.MAP_COLOR_0).setLightLevelOne();
	public static final BlockProperties P33 = new NonSolidTile(MapColor.MAP_COLOR_3).setNotSolid().setLightLevelOne();
	public static final BlockProperties P34 = new BlockProperties(MapColor.MAP_COLOR_11).setLightLevelTwo();
	public static final BlockProperties P35 = new BlockProperties(MapColor.MAP_COLOR_0).setNotSolid().setLightLevelTwo();
	/**
	 * Every boolean here starts false except solid, which starts true. Each setter moves its flag
	 * one way only, so nothing in this class restores a default.
	 */
	private boolean noCollision;
	private boolean noFlag;
	private boolean noOcclusion;
	private final MapColor material;
	private boolean solid = true;
	/**
	 * 0 until setLightLevelOne or setLightLevelTwo runs, so it is always 0, 1 or 2.
	 */
	private int lightLevel;
	private boolean strict;

	/**
	 * The colour is the only constructor argument and cannot change later. Every other setting
	 * starts at its field default.
	 */
	public BlockProperties(MapColor materialColor) {
		material = materialColor;
	}

	/**
	 * This and the next three methods give fixed answers in this class. They are not final, so a
	 * subclass may override them, and isOccludingVisible reaches isVisible through dynamic
	 * dispatch.
	 */
	public boolean isLiquid() {
		return false;
	}

	public boolean isBlocking() {
		return true;
	}

	public boolean canOcclude() {
		return true;
	}

	public boolean isVisible() {
		return true;
	}

	/**
	 * It is private, yet it works at the end of every chain in this class because the earlier
	 * setters return the static type BlockProperties. For example, GLASS calls setStrict and then
	 * this method.
	 */
	private BlockProperties markNoOcclusion() {
		noOcclusion = true;
		return this;
	}

	/**
	 * It returns this typed as BlockProperties, which is why the Material constants that end with
	 * such a call cast back to Material.
	 */
	protected BlockProperties setNotSolid() {
		solid = false;
		return this;
	}

	protected BlockProperties setNoCollision() {
		noCollision = true;
		return this;
	}

	public boolean hasNoCollision() {
		return noCollision;
	}

	/**
	 * It returns this for chaining, like the other setters, and the flag can only be turned on.
	 * isNoFlag reports it.
	 */
	public BlockProperties setNoFlag() {
		noFlag = true;
		return this;
	}

	public boolean isNoFlag() {
		return noFlag;
	}

	/**
	 * noOcclusion takes priority. P10 and LEAVES set it, so they report false whatever isVisible
	 * says; for any other instance the answer is isVisible's, which is true in this class.
	 */
	public boolean isOccludingVisible() {
		return this.noOcclusion ? false : this.isVisible();
	}

	public boolean isSolid() {
		return solid;
	}

	public int getLightLevel() {
		return lightLevel;
	}

	protected BlockProperties setLightLevelOne() {
		this.lightLevel = 1;
		return this;
	}

	protected BlockProperties setLightLevelTwo() {
		this.lightLevel = 2;
		return this;
	}

	protected BlockProperties setStrict() {
		strict = true;
		return this;
	}

	/**
	 * Returns the MapColor given to the constructor.
	 */
	public MapColor getMaterial() {
		return material;
	}

	/*
	 * The materials blocks are built with. They are declared here rather than in Material so that
	 * both names reach them; Material has no statics of its own, so building these instances
	 * while this class initializes is safe.
	 */
	public static final Material AIR = (Material) new Material(MapColor.MAP_COLOR_0).setNotSolid().setNoFlag().markNoOcclusion();
	/**
	 * Each Material here is a new object, separate from any P constant built from the same colour
	 * and flags.
	 */
	public static final Material GRASS = new Material(MapColor.MAP_COLOR_1);
	public static final Material GROUND = new Material(MapColor.MAP_COLOR_10);
	/**
	 * The cast narrows the BlockProperties returned by the inherited setter back to Material. It
	 * narrows only the static type; the object is unchanged.
	 */
	public static final Material WOOD = (Material) new Material(MapColor.MAP_COLOR_13).setNoCollision();
	/**
	 * setRequiresTool is not a BlockProperties method. It can therefore only come first in a
	 * chain, while the static type is still the concrete class, as in ANVIL, SNOW and WEB.
	 */
	public static final Material ROCK = new Material(MapColor.MAP_COLOR_11).setRequiresTool();
	public static final Material IRON = new Material(MapColor.MAP_COLOR_6).setRequiresTool();
	public static final Material ANVIL = (Material) new Material(MapColor.MAP_COLOR_6).setRequiresTool().setLightLevelTwo();
	public static final Material WATER = new MaterialLiquid(MapColor.MAP_COLOR_12);
	public static final Material LAVA = new MaterialLiquid(MapColor.MAP_COLOR_4);
	public static final Material LEAVES = (Material) new Material(MapColor.MAP_COLOR_7).setNoCollision().markNoOcclusion().setLightLevelOne();
	public static final Material PLANTS = (Material) new HollowBlock(MapColor.MAP_COLOR_7).setLightLevelOne();
	public static final Material VINE = (Material) new HollowBlock(MapColor.MAP_COLOR_7).setNoCollision().setLightLevelOne().setNoFlag();
	public static final Material SPONGE = new Material(MapColor.MAP_COLOR_3);
	public static final Material CLOTH = (Material) new Material(MapColor.MAP_COLOR_3).setNoCollision();
	/** The material of fire itself. */
	public static final Material MATERIAL = (Material) new OpaqueFalseBlock(MapColor.MAP_COLOR_0).setLightLevelOne();
	public static final Material SAND = new Material(MapColor.MAP_COLOR_2);
	public static final Material CIRCUITS = (Material) new HollowBlock(MapColor.MAP_COLOR_0).setLightLevelOne();
	public static final Material CARPET = (Material) new HollowBlock(MapColor.MAP_COLOR_3).setNoCollision();
	public static final Material GLASS = (Material) new Material(MapColor.MAP_COLOR_0).setStrict().markNoOcclusion();
	public static final Material REDSTONE_LIGHT = (Material) new Material(MapColor.MAP_COLOR_0).setStrict();
	public static final Material TNT = (Material) new Material(MapColor.MAP_COLOR_4).setNoCollision().markNoOcclusion();
	public static final Material CORAL = (Material) new Material(MapColor.MAP_COLOR_7).setLightLevelOne();
	public static final Material ICE = (Material) new Material(MapColor.MAP_COLOR_5).setStrict().markNoOcclusion();
	public static final Material PACKED_ICE = (Material) new Material(MapColor.MAP_COLOR_5).setStrict();
	public static final Material SNOW = (Material) new HollowBlock(MapColor.MAP_COLOR_8).setRequiresTool().setNoFlag().markNoOcclusion().setLightLevelOne();
	public static final Material CRAFTED_SNOW = new Material(MapColor.MAP_COLOR_8).setRequiresTool();
	public static final Material CACTUS = (Material) new Material(MapColor.MAP_COLOR_7).setLightLevelOne().markNoOcclusion();
	public static final Material CLAY = new Material(MapColor.MAP_COLOR_9);
	public static final Material GOURD = (Material) new Material(MapColor.MAP_COLOR_7).setLightLevelOne();
	public static final Material DRAGON_EGG = (Material) new Material(MapColor.MAP_COLOR_7).setLightLevelOne();
	public static final Material PORTAL = (Material) new TransparentBlock(MapColor.MAP_COLOR_0).setLightLevelTwo();
	public static final Material CAKE = (Material) new Material(MapColor.MAP_COLOR_0).setLightLevelOne();
	public static final Material WEB = (Material) new NonSolidTile(MapColor.MAP_COLOR_3).setRequiresTool().setNotSolid().setLightLevelOne();
	public static final Material PISTON = (Material) new Material(MapColor.MAP_COLOR_11).setLightLevelTwo();
	public static final Material BARRIER = (Material) new Material(MapColor.MAP_COLOR_0).setRequiresTool().setLightLevelTwo();

	/*
	 * Other spellings the block classes use for the same materials.
	 */
	public static final Material air = AIR;
	/**
	 * Each alias shares its target's object, so STONE == ROCK and DIRT == EARTH == GROUND. Static
	 * initializers run in textual order, so each alias has to stay below the constant it names.
	 */
	public static final Material ground = GROUND;
	public static final Material plants = PLANTS;
	public static final Material DIRT = GROUND;
	public static final Material EARTH = GROUND;
	/**
	 * SOIL is the GRASS instance, not GROUND.
	 */
	public static final Material SOIL = GRASS;
	public static final Material STONE = ROCK;
	public static final Material SOLID = ROCK;
	public static final Material STANDARD = ROCK;
	public static final Material VARIANT = ROCK;
	public static final Material METAL = IRON;
	public static final Material PLANT = PLANTS;
	public static final Material FLOWER = PLANTS;
	public static final Material FENCE_POST = PLANTS;
	public static final Material REPLACEABLE = LEAVES;
	/** The portal's, which a liquid does not flow into though it is not solid. */
	public static final Material FLUID = PORTAL;
	public static final Material WIRE = LAVA;
	public static final Material RAIL = CIRCUITS;
	public static final Material TORCH = CIRCUITS;
	public static final Material BANNER = WOOD;
	public static final Material DEFAULT = WOOD;
	public static final Material DECORATION = WEB;
	/** The liquid that sets things alight: lava. */
	public static final Material FIRE = LAVA;
	/**
	 * This is the ROCK instance, not the TransparentBlock instance held by PORTAL.
	 */
	public static final Material TRANSPARENT = ROCK;
	public static final Material SLIME = CLAY;
	/** The dead bush's material, a plant like the other small plants on a support block. */
	public static final Material getLightLevel = PLANTS;
}
