package unnamed;

/**
 * What a block is made of: its map colour and how it behaves (solid, replaceable, opaque,
 * flammable, how pistons treat it). The shared instances are declared in BlockProperties, the
 * base of this class, so both Material.WOOD and BlockProperties.WOOD reach them.
 *
 * The inherited flags are read this way: setNoFlag marks a material replaceable, setNoCollision
 * marks it flammable, markNoOcclusion makes it see-through, setNotSolid makes it let entities
 * through, and the light level (0, 1 or 2) is the piston mobility: 0 pushable, 1 broken by a
 * push, 2 immovable.
 */
public class Material extends BlockProperties {

    public Material(MapColor color) {
        super(color);
    }

    /**
     * Liquids are never solid, whatever their flags say.
     */
    @Override
    public boolean isSolid() {
        return !this.isLiquid() && super.isSolid();
    }

    public boolean blocksMovement() {
        return this.isSolid();
    }

    public boolean isReplaceable() {
        return this.isNoFlag();
    }

    /** Set on stone, metal, snow, cobweb and the barrier: their blocks drop only for the right tool. */
    private boolean requiresTool;

    Material setRequiresTool() {
        this.requiresTool = true;
        return this;
    }

    /** Whether a player breaking a block of it by hand (or with any item) harvests it. */
    public boolean isToolNotRequired() {
        return !this.requiresTool;
    }

    public boolean isFlammable() {
        return this.hasNoCollision();
    }

    /**
     * See-through materials (glass, ice, leaves) and materials that do not occlude (plants,
     * circuits) are not opaque; Block marks blocks of them translucent.
     */
    public boolean isOpaque() {
        return this.isOccludingVisible() && this.canOcclude();
    }

    public boolean isFullyOpaque() {
        return this.isOpaque() && this.blocksMovement();
    }

    public MapColor getMapColor() {
        return this.getMaterial();
    }

    /**
     * The piston mobility: 0 pushable, 1 destroyed when pushed, 2 immovable.
     */
    public int getIdentifier() {
        return this.getLightLevel();
    }

    public int getMobilityFlag() {
        return this.getLightLevel();
    }
}
