package unnamed;

import com.google.common.collect.Sets;

/**
 * The pickaxe: digs stone, metal and ice, and can harvest ores up to its material's level.
 */
public class PickaxeItem extends DiggerItem {
    public PickaxeItem(ToolMaterial material) {
        super(2.0F, material, Sets.newHashSet(Material.ROCK, Material.IRON, Material.ANVIL, Material.ICE, Material.PACKED_ICE));
    }

    @Override
    public boolean canHarvestBlock(Block block) {
        int level = this.toolMaterial.getHarvestLevel();
        // Obsidian needs a diamond pickaxe; diamond, emerald, gold and redstone an iron one; iron
        // and lapis a stone one. Any other stone or metal block any pickaxe harvests.
        if (block == Blocks.OBSIDIAN) {
            return level >= 3;
        }
        if (block == Blocks.DIAMOND_ORE || block == Blocks.DIAMOND_BLOCK || block == Blocks.EMERALD_ORE || block == Blocks.EMERALD_BLOCK
                || block == Blocks.GOLD_ORE || block == Blocks.GOLD_BLOCK || block == Blocks.REDSTONE_ORE || block == Blocks.LIT_REDSTONE_ORE) {
            return level >= 2;
        }
        if (block == Blocks.IRON_ORE || block == Blocks.IRON_BLOCK || block == Blocks.LAPIS_ORE || block == Blocks.LAPIS_BLOCK) {
            return level >= 1;
        }
        Material material = block.getMaterial();
        return material == Material.ROCK || material == Material.IRON || material == Material.ANVIL;
    }
}
