package unnamed;

/**
 * The item of a block whose colour comes from its state, such as lily pads and leaves: the stack
 * is tinted like the block with the stack's damage as metadata. With subtypes, each damage value
 * is its own kind.
 */
public class ColoredBlockItem extends ItemBlock {
    private final Block coloredBlock;

    public ColoredBlockItem(Block block, boolean hasSubtypes) {
        super(block);
        this.coloredBlock = block;
        if (hasSubtypes) {
            this.setMaxDamage(0);
            this.setHasSubtypes(true);
        }
    }

    @Override
    public int getColor(ItemStack stack, int renderPass) {
        return this.coloredBlock.getRenderColor(this.coloredBlock.getStateFromMeta(stack.getMetadata()));
    }

    @Override
    public int getMetadata(int damage) {
        return damage;
    }
}
