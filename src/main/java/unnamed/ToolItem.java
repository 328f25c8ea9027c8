/*
 * Sword-like tool whose durability, enchantability, repair item and bonus damage all come from the
 * ToolMaterial given at construction. Attack damage is fixed in the constructor as 4 plus the
 * material's damage and is published through getAttributeModifiers. Hitting an entity costs one
 * durability and breaking a block with nonzero blast resistance costs two. Using the item blocks
 * for up to 72000. Only SPECIAL_BLOCK is harvestable, and it is mined at speed 15.
 */
package unnamed;

import com.google.common.collect.Multimap;

public class ToolItem extends Item {
    private float attackDamage;
    private final ToolMaterial material;
    public ToolItem(ToolMaterial material) {
        this.material = material;
        maxStackSize = 1;
        setMaxDamage(material.getDurability());
        setCreativeTab(CreativeTabs.COMBAT);
        // For example, a material attack damage of 3 gives 7 here, and the value is not recomputed
        // afterwards.
        attackDamage = 4f + material.getAttackDamage();
    }

    /**
     * Returns the material's raw attack damage, without the 4 added in the constructor.
     */
    public float getRadius() { return material.getAttackDamage(); }

    /**
     * Plant-like materials (plants, vine, coral, leaves, gourd) mine at 1.5, and every other block
     * except SPECIAL_BLOCK mines at 1.
     */
    @Override
    public float getDestroySpeed(ItemStack stack, Block block) { if (block == Blocks.SPECIAL_BLOCK) { return 15f; } Material blockMaterial = block.getMaterial(); return blockMaterial != Material.PLANTS && blockMaterial != Material.VINE && blockMaterial != Material.CORAL && blockMaterial != Material.LEAVES && blockMaterial != Material.GOURD ? 1f : 1.5f; }

    @Override
    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) { stack.damageItem(1, attacker); return true; }

    /**
     * Blocks with zero blast resistance break without costing durability.
     */
    @Override
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, BlockPos pos, LivingEntity entity) { if (block.getBlastResistance(world, pos) != 0.0) { stack.damageItem(2, entity); } return true; }

    @Override
    public boolean isFull3D() { return true; }

    @Override
    public ItemAction getUseAction(ItemStack stack) { return ItemAction.BLOCK; }

    @Override
    public int getUseDuration(ItemStack stack) { return 72000; }

    /**
     * Use runs for the full 72000 from getUseDuration, and the stack itself is returned unchanged.
     */
    @Override
    public ItemStack consumeItem(ItemStack stack, World world, Player entity) { entity.startUsing(stack, getUseDuration(stack)); return stack; }

    @Override
    public boolean canHarvestBlock(Block block) { if (block == Blocks.SPECIAL_BLOCK) { return true; } return false; }

    @Override
    public int getEnchantability() { return material.getEnchantability(); }

    public String getMaterialName() { return material.toString(); }

    /**
     * Falls back to the parent check when the repair item does not match the material's.
     */
    @Override
    public boolean isRepairable(ItemStack stack, ItemStack repair) { return material.getRepairItem() == repair.getItem() ? true : super.isRepairable(stack, repair); }

    @Override
    public Multimap getAttributeModifiers() { Multimap multimap = super.getAttributeModifiers(); multimap.put(SharedMonsterAttributes.ATTACK_DAMAGE.getName(), new AttributeModifier(attackDamageUuid, "Weapon modifier", this.attackDamage, 0)); return multimap; }
}
