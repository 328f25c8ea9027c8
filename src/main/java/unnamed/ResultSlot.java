/*
 * Output slot of AnvilMenu that refuses placed items. It lets a player take the result only when
 * the menu's price is positive and affordable. On pickup it charges the levels, consumes the
 * inputs using ingredientsUsed, resets the price, and may damage or remove the anvil block.
 */
package unnamed;

class ResultSlot
        extends Slot {
    final AnvilMenu anvil;
    private final World world;
    private final BlockPos pos;

    ResultSlot(AnvilMenu anvilMenu, Inventory iInventory, int i, int j, int k, World world,
               BlockPos blockPos) {
        super(iInventory, i, j, k);
        anvil = anvilMenu;
        this.world = world;
        pos = blockPos;
    }

    @Override
    public boolean mayPlace(ItemStack itemStack) {
        return false;
    }

    @Override
    public boolean canTakeStack(Player entityPlayer) {
        // Taking needs a positive price, a result in the slot, and enough levels unless the player
        // is in creative mode.
        return (entityPlayer.capabilities.isCreativeMode || entityPlayer.experienceLevel >= anvil.levelCost) && anvil.levelCost > 0 && getHasStack();
    }

    @Override
    public void onPickupFromSlot(Player entityPlayer, ItemStack itemStack) {
        if (!entityPlayer.capabilities.isCreativeMode) {
            entityPlayer.addExperienceLevel(-anvil.levelCost);
        }
        // The left input is consumed in full in every case.
        anvil.inputInventory.setInventorySlotContents(0, null);
        if (anvil.ingredientsUsed > 0) {
            ItemStack itemstack = anvil.inputInventory.getStackInSlot(1);

            // A material repair consumes only ingredientsUsed items, so 5 items with 3 used leave
            // 2; a stack no larger than that is cleared.
            if (itemstack != null && itemstack.count > anvil.ingredientsUsed) {
                itemstack.count -= anvil.ingredientsUsed;
                anvil.inputInventory.setInventorySlotContents(1, itemstack);
            } else {
                anvil.inputInventory.setInventorySlotContents(1, null);
            }
        } else {
            // Combine and rename results take the whole right stack.
            anvil.inputInventory.setInventorySlotContents(1, null);
        }
        // Reset so the result cannot be taken again until a recompute sets a new price.
        anvil.levelCost = 0;
        BlockState state = world.getBlockState(pos);

        // the anvil has a chance to take damage and breaks past the last stage
        if (!entityPlayer.capabilities.isCreativeMode && !world.isRemote && state.getBlock() == Blocks.ANVIL && entityPlayer.getRNG().nextFloat() < 0.12F) {
            // The 12% roll applies only to non-creative players on the server; stages 0 and 1
            // advance by one, while stage 2 removes the block with a different effect id.
            int damage = (Integer) state.getValue(AnvilBlock.DAMAGE);
            ++damage;
            if (damage > 2) {
                world.setBlockToAir(pos);
                world.playAuxSFX(1020, pos, 0);
            } else {
                world.setBlockState(pos, state.withProperty(AnvilBlock.DAMAGE, Integer.valueOf(damage)), 2);
                world.playAuxSFX(1021, pos, 0);
            }
        } else if (!world.isRemote) {
            // Otherwise the server plays the same effect id as an ordinary damage step.
            world.playAuxSFX(1021, pos, 0);
        }
    }
}
