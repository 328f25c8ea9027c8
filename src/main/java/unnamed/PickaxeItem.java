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
        Material material = block.getMaterial();
        if (material == Material.ROCK || material == Material.IRON || material == Material.ANVIL) {
            return true;
        }
        return this.toolMaterial.getHarvestLevel() >= 2;
    }
}
