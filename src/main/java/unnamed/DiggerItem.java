package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

/**
 * A digging tool (pickaxe, axe, shovel): it digs the blocks of its own materials at its
 * material's efficiency, wears one point per block and two per hit.
 */
public class DiggerItem extends Item {
    private final Set<Material> effectiveOn;
    protected float efficiencyOnProperMaterial;
    private final float damageVsEntity;
    protected final ToolMaterial toolMaterial;

    protected DiggerItem(float attackDamage, ToolMaterial material, Set<Material> effectiveOn) {
        this.toolMaterial = material;
        this.effectiveOn = effectiveOn;
        this.maxStackSize = 1;
        this.setMaxDamage(material.getDurability());
        this.efficiencyOnProperMaterial = material.getEfficiency();
        this.damageVsEntity = attackDamage + material.getAttackDamage();
        this.setCreativeTab(CreativeTabs.TOOLS);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, Block block) {
        return this.effectiveOn.contains(block.getMaterial()) ? this.efficiencyOnProperMaterial : 1.0F;
    }

    @Override
    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.damageItem(2, attacker);
        return true;
    }

    @Override
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, BlockPos pos, LivingEntity player) {
        if ((double) block.getBlockHardness(world, pos) != 0.0D) {
            stack.damageItem(1, player);
        }
        return true;
    }

    @Override
    public boolean isFull3D() {
        return true;
    }

    public ToolMaterial getMaterial() {
        return this.toolMaterial;
    }

    @Override
    public int getEnchantability() {
        return this.toolMaterial.getEnchantability();
    }

    @Override
    public boolean getIsRepairable(ItemStack stack, ItemStack repair) {
        return this.toolMaterial.getRepairItem() == repair.getItem();
    }

    @Override
    public Multimap getAttributeModifiers() {
        Multimap multimap = super.getAttributeModifiers();
        multimap.put(SharedMonsterAttributes.ATTACK_DAMAGE.getName(), new AttributeModifier(itemModifierUUID, "Tool modifier", (double) this.damageVsEntity, 0));
        return multimap;
    }
}
