package unnamed;

/**
 * The add-on layer's own block: the block carried on a mob's back. It is looked up once by its
 * registry name, and is null while no registration gives that name a block.
 */
public class BlockRegistry {
    public static final Block BACK_BLOCK = find("back_block");

    private static Block find(String name) {
        ResourceLocation location = new ResourceLocation(name);
        return Block.REGISTRY.containsKey(location) ? (Block) Block.REGISTRY.get(location) : null;
    }
}
