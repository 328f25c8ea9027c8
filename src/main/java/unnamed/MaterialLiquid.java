/*
 * Material for liquids: isLiquid reports true, while isReplaceable and isFlammable report false;
 * the constructor also calls setNoFlag and setLightLevelOne on the base Material.
 */
package unnamed;

public class MaterialLiquid extends Material {

    public MaterialLiquid(MapColor color) {
        super(color);
        this.setNoFlag();
        this.setLightLevelOne();
    }

    /**
     * Returns if this material is considered liquid
     */
    @Override
    public boolean isLiquid() {
        return true;
    }

    @Override
    public boolean isReplaceable() {
        return false;
    }

    @Override
    public boolean isFlammable() {
        return false;
    }
}
