/*
 * Abstract flower block with one "type" property, which only allows the flower types matching the
 * subclass's getColor. The property is built lazily by getTypeProperty, so the constructor,
 * createBlockState and the meta methods all share one instance.
 */
package unnamed;

import java.util.List;

public abstract class FlowerBlock extends FencePostBlock {

    protected PropertyEnum type;

    protected FlowerBlock() {
        super(Material.FLOWER);
        // Red subclasses default to POPPY and all others default to DANDELION.
        setDefaultState(blockState.getBaseState().withProperty(getTypeProperty(), getColor() == DyeColor.RED ? FlowerType.POPPY : FlowerType.DANDELION));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((FlowerType) state.getValue(getTypeProperty())).getMeta();
    }

    @Override
    public void getSubBlocks(Item item, CreativeTabs tab, List list) {
        // Adds one creative stack per flower type of this color, using the type's meta as the item
        // damage.
        for (FlowerType flowerType : FlowerType.byColor(getColor())) {
            list.add(new ItemStack(item, 1, flowerType.getMeta()));
        }

    }

    @Override
    public BlockState getStateFromMeta(int i) {
        return getDefaultStateOrNull().withProperty(getTypeProperty(), FlowerType.byColorAndMeta(getColor(), i));
    }

    public abstract DyeColor getColor();

    public Property2 getTypeProperty() {
        if (type == null) {
            // The predicate receives this block, so the allowed values depend on getColor().
            type = PropertyEnum.create("type", FlowerType.class, new FlowerTypePredicate(this));
        }
        return type;
    }

    @Override
    public int getMetaFromStateIndex(BlockState state) {
        // Gives the same value as getMetaFromState.
        return ((FlowerType) state.getValue(getTypeProperty())).getMeta();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, getTypeProperty());
    }

    @Override
    public PlantOffsetType getOffsetType() {
        return PlantOffsetType.XZ;
    }

    /** Another spelling of getTypeProperty. */
    public Property2 getFlowerTypeProperty() {
        return getTypeProperty();
    }
}
