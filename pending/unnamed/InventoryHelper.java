package unnamed;

public class InventoryHelper {
    InventoryTools instance = new InventoryTools();

    public static void quickMoveFromInventory(Item item) {
        for (int i = 9; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventoryContainer.getSlot(i).getStack();
            if (stack != null && stack.getItem() == item) {
                Minecraft.getMinecraft().playerController.windowClick(0, i, 0, 1, Minecraft.getMinecraft().player);
                break;
            }
        }
    }

    public static boolean containsItem(Item item) {
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() == item) {
                return true;
            }
        }
        return false;
    }

    public static void selectHotbarSlot(Item item) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack == null || stack.getItem() != item) continue;

            int old = Minecraft.getMinecraft().player.inventory.currentItem;
            Minecraft.getMinecraft().getNetHandler().sendPacket(
                    new HeldItemChangePacket(i)
            );
            Minecraft.getMinecraft().getNetHandler().sendPacket(
                    new BlockPlacementPacket(Minecraft.getMinecraft().player.inventory.getCurrentItem())
            );
            Minecraft.getMinecraft().player.stopUsingItem();
            Minecraft.getMinecraft().getNetHandler().sendPacket(
                    new HeldItemChangePacket(old)
            );
            break;
        }
    }

    public static void useHotbarItem(Item item) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() == item) {
                int old = Minecraft.getMinecraft().player.inventory.currentItem;
                Minecraft.getMinecraft().getNetHandler().sendPacket(
                        new HeldItemChangePacket(i)
                );
                Minecraft.getMinecraft().getNetHandler().sendPacket(
                        new BlockPlacementPacket(Minecraft.getMinecraft().player.inventory.getCurrentItem())
                );
                // movement packets so the use finishes before the release
                for (int g = 0; g <= 32; g++) {
                    Minecraft.getMinecraft().getNetHandler().sendPacket(
                            new PlayerPacket(Minecraft.getMinecraft().player.onGround)
                    );
                }
                Minecraft.getMinecraft().getNetHandler().sendPacket(
                        new PlayerDiggingPacket(DiggingAction.RELEASE_USE_ITEM, BlockPos.ORIGIN, Direction.DOWN)
                );
                Minecraft.getMinecraft().player.stopUsingItem();
                Minecraft.getMinecraft().getNetHandler().sendPacket(
                        new HeldItemChangePacket(old)
                );
                return;
            }
        }
    }

    public static void moveUnknownItemToHotbar() {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack == null || !(stack.getItem() instanceof InstantUseItem)) continue;
            int old = Minecraft.getMinecraft().player.inventory.currentItem;

            Minecraft.getMinecraft().getNetHandler().sendPacket(
                    new HeldItemChangePacket(i)
            );
            Minecraft.getMinecraft().getNetHandler().sendPacket(
                    new BlockPlacementPacket(Minecraft.getMinecraft().player.inventory.getCurrentItem())
            );
            Minecraft.getMinecraft().getNetHandler().sendPacket(
                    new HeldItemChangePacket(old)
            );
            break;
        }
    }

    public static void clickHotbarSlot(Item item) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack == null || stack.getItem() != item) continue;
            Minecraft.getMinecraft().playerController.windowClick(0, 36 + i, 1, 4, Minecraft.getMinecraft().player);
            break;
        }
    }

    public static int indexOf(Item item) {
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() == item) {
                return i;
            }
        }
        return -1;
    }

    public static int countItem(Item item) {
        int count = 0;
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() == item) {
                count += stack.stackSize;
            }
        }
        return count;
    }

    public static boolean matchesItem(ItemStack stack, Potion item, boolean checkEnchants) {
        if (stack == null) return false;

        if (!(stack.getItem() instanceof PotionItem)) return false;

        PotionItem gear = (PotionItem) stack.getItem();

        if (checkEnchants && !PotionItem.isSplash(stack.getItemDamage())) {
            return false;
        }

        if (gear.getEffects(stack) == null) {
            return item == null;
        }

        if (item == null) {
            return false;
        }

        for (Object type : gear.getEffects(stack)) {
            if (((PotionEffect) type).getPotionId() == item.getId()) {
                return true;
            }
        }

        return false;
    }


    public boolean isInstantUseItem(ItemStack stack) {
        if (stack == null || !(stack.getItem() instanceof InstantUseItem)) return false;
        return true;
    }


    public static void moveMatchingToHotbar(Potion item, boolean forceEnchants) {
        for (int i = 9; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventoryContainer.getSlot(i).getStack();
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                Minecraft.getMinecraft().playerController.windowClick(Minecraft.getMinecraft().player.openContainer.windowId, i, 0, 1, Minecraft.getMinecraft().player);
                break;
            }
        }
    }

    public static void swapMatchingToHotbar(Potion item, boolean forceEnchants) {
        for (int i = 9; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventoryContainer.getSlot(i).getStack();
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                Minecraft.getMinecraft().playerController.windowClick(Minecraft.getMinecraft().player.openContainer.windowId, i, 1, 2, Minecraft.getMinecraft().player);
                break;
            }
        }
    }

    public static void moveSpecialToHotbar() {
        for (int i = 9; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventoryContainer.getSlot(i).getStack();
            if (stack != null && stack.getItem() instanceof InstantUseItem) {
                Minecraft.getMinecraft().playerController.windowClick(0, i, 0, 1, Minecraft.getMinecraft().player);
                break;
            }
        }
    }

    public static boolean containsMatching(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsMatchingInventory(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                return true;
            }
        }
        return false;
    }

    // hotbar swap click (mode 2) in the player's inventory container
    public static void hasRatioDelayPassed (int windowId, int slot) {
       ClientAccessor.getMinecraft().playerController.windowClick( ClientAccessor.getMinecraft().player.inventoryContainer.windowId,  windowId,  slot, 2,  ClientAccessor.getMinecraft().player);
    }

    public static void moveMatchingToHotbarSlot(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if(stack == null || !matchesItem(stack, item, forceEnchants)) continue;
            int old = Minecraft.getMinecraft().player.inventory.currentItem;
            Minecraft.getMinecraft().getNetHandler().sendPacket(
                    new HeldItemChangePacket(i)
            );
            Minecraft.getMinecraft().getNetHandler().sendPacket(
                    new BlockPlacementPacket(Minecraft.getMinecraft().player.inventory.getCurrentItem())
            );
            Minecraft.getMinecraft().getNetHandler().sendPacket(
                    new HeldItemChangePacket(old)
            );
            break;
        }
    }

    public static void moveNonStrictToHotbar(Potion item) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, false)) {
                int old = Minecraft.getMinecraft().player.inventory.currentItem;
                Minecraft.getMinecraft().getNetHandler().sendPacket(
                        new HeldItemChangePacket(i)
                );
                Minecraft.getMinecraft().getNetHandler().sendPacket(
                        new BlockPlacementPacket(Minecraft.getMinecraft().player.inventory.getCurrentItem())
                );
                // movement packets so the use finishes before the release
                for (int g = 0; g <= 32; g++) {
                    Minecraft.getMinecraft().getNetHandler().sendPacket(
                            new PlayerPacket(Minecraft.getMinecraft().player.onGround)
                    );
                }
                Minecraft.getMinecraft().getNetHandler().sendPacket(
                        new PlayerDiggingPacket(DiggingAction.RELEASE_USE_ITEM, BlockPos.ORIGIN, Direction.DOWN)
                );
                Minecraft.getMinecraft().player.stopUsingItem();
                Minecraft.getMinecraft().getNetHandler().sendPacket(
                        new HeldItemChangePacket(old)
                );
                return;
            }
        }
    }

    public static void clickMatchingInHotbar(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                Minecraft.getMinecraft().playerController.windowClick(0, 36 + i, 1, 4, Minecraft.getMinecraft().player);
                break;
            }
        }
    }

    public static int indexOfMatching(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                return i;
            }
        }
        return -1;
    }

    public static int countMatching(Potion item, boolean forceEnchants) {
        int count = 0;
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = Minecraft.getMinecraft().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                count += stack.stackSize;
            }
        }
        return count;
    }

    // metaFilter -1 counts every metadata value
    public static int countStack(EntityPlayer openContainer, Item targetItem, int metaFilter) {
        int itemCount = 0;
        for(int i = 0; i < openContainer.inventory.mainInventory.length; i++) {
            if(openContainer.inventory.mainInventory[i] != null && targetItem.equals(openContainer.inventory.mainInventory[i].getItem()) && (metaFilter == -1 || openContainer.inventory.mainInventory[i].getMetadata() == metaFilter)) {
                itemCount += openContainer.inventory.mainInventory[i].stackSize;
            }
        }
        return itemCount;
    }

    public static boolean hotbarFull() {
        for (int i = 0; i <= 8; i++) {
            if (Minecraft.getMinecraft().player.inventory.getStackInSlot(i) == null) {
                return false;
            }
        }
        return true;
    }
}
