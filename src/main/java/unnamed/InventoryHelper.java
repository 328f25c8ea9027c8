package unnamed;

public class InventoryHelper {
    InventoryTools instance = new InventoryTools();

    public static void quickMoveFromInventory(Item item) {
        for (int i = 9; i <= 36; i++) {
            ItemStack stack = GameClient.getInstance().player.inventoryContainer.getSlot(i).getStack();
            if (stack != null && stack.getItem() == item) {
                GameClient.getInstance().playerController.windowClick(0, i, 0, 1, GameClient.getInstance().player);
                break;
            }
        }
    }

    public static boolean containsItem(Item item) {
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() == item) {
                return true;
            }
        }
        return false;
    }

    public static void selectHotbarSlot(Item item) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack == null || stack.getItem() != item) continue;

            int old = GameClient.getInstance().player.inventory.selectedSlot;
            GameClient.getInstance().getNetHandler().sendPacket(
                    new ShortValuePacket(i)
            );
            GameClient.getInstance().getNetHandler().sendPacket(
                    new PlayerBlockPlacementPacket(GameClient.getInstance().player.inventory.getCurrentItem())
            );
            GameClient.getInstance().player.stopUsingItem();
            GameClient.getInstance().getNetHandler().sendPacket(
                    new ShortValuePacket(old)
            );
            break;
        }
    }

    public static void useHotbarItem(Item item) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() == item) {
                int old = GameClient.getInstance().player.inventory.selectedSlot;
                GameClient.getInstance().getNetHandler().sendPacket(
                        new ShortValuePacket(i)
                );
                GameClient.getInstance().getNetHandler().sendPacket(
                        new PlayerBlockPlacementPacket(GameClient.getInstance().player.inventory.getCurrentItem())
                );
                // movement packets so the use finishes before the release
                for (int g = 0; g <= 32; g++) {
                    GameClient.getInstance().getNetHandler().sendPacket(
                            new Region(GameClient.getInstance().player.onGround)
                    );
                }
                GameClient.getInstance().getNetHandler().sendPacket(
                        new TargetSourcePacket(DiggingAction.RELEASE_USE_ITEM, BlockPos.ORIGIN, Direction.DOWN)
                );
                GameClient.getInstance().player.stopUsingItem();
                GameClient.getInstance().getNetHandler().sendPacket(
                        new ShortValuePacket(old)
                );
                return;
            }
        }
    }

    public static void moveUnknownItemToHotbar() {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack == null || !(stack.getItem() instanceof InstantUseItem)) continue;
            int old = GameClient.getInstance().player.inventory.selectedSlot;

            GameClient.getInstance().getNetHandler().sendPacket(
                    new ShortValuePacket(i)
            );
            GameClient.getInstance().getNetHandler().sendPacket(
                    new PlayerBlockPlacementPacket(GameClient.getInstance().player.inventory.getCurrentItem())
            );
            GameClient.getInstance().getNetHandler().sendPacket(
                    new ShortValuePacket(old)
            );
            break;
        }
    }

    public static void clickHotbarSlot(Item item) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack == null || stack.getItem() != item) continue;
            GameClient.getInstance().playerController.windowClick(0, 36 + i, 1, 4, GameClient.getInstance().player);
            break;
        }
    }

    public static int indexOf(Item item) {
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() == item) {
                return i;
            }
        }
        return -1;
    }

    public static int countItem(Item item) {
        int count = 0;
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() == item) {
                count += stack.count;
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
            ItemStack stack = GameClient.getInstance().player.inventoryContainer.getSlot(i).getStack();
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                GameClient.getInstance().playerController.windowClick(GameClient.getInstance().player.openContainer.windowId, i, 0, 1, GameClient.getInstance().player);
                break;
            }
        }
    }

    public static void swapMatchingToHotbar(Potion item, boolean forceEnchants) {
        for (int i = 9; i <= 36; i++) {
            ItemStack stack = GameClient.getInstance().player.inventoryContainer.getSlot(i).getStack();
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                GameClient.getInstance().playerController.windowClick(GameClient.getInstance().player.openContainer.windowId, i, 1, 2, GameClient.getInstance().player);
                break;
            }
        }
    }

    public static void moveSpecialToHotbar() {
        for (int i = 9; i <= 36; i++) {
            ItemStack stack = GameClient.getInstance().player.inventoryContainer.getSlot(i).getStack();
            if (stack != null && stack.getItem() instanceof InstantUseItem) {
                GameClient.getInstance().playerController.windowClick(0, i, 0, 1, GameClient.getInstance().player);
                break;
            }
        }
    }

    public static boolean containsMatching(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsMatchingInventory(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                return true;
            }
        }
        return false;
    }

    // hotbar swap click (mode 2) in the player's inventory container
    public static void hasRatioDelayPassed (int windowId, int slot) {
       GameClient.getInstance().playerController.windowClick( GameClient.getInstance().player.inventoryContainer.windowId,  windowId,  slot, 2,  GameClient.getInstance().player);
    }

    public static void moveMatchingToHotbarSlot(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if(stack == null || !matchesItem(stack, item, forceEnchants)) continue;
            int old = GameClient.getInstance().player.inventory.selectedSlot;
            GameClient.getInstance().getNetHandler().sendPacket(
                    new ShortValuePacket(i)
            );
            GameClient.getInstance().getNetHandler().sendPacket(
                    new PlayerBlockPlacementPacket(GameClient.getInstance().player.inventory.getCurrentItem())
            );
            GameClient.getInstance().getNetHandler().sendPacket(
                    new ShortValuePacket(old)
            );
            break;
        }
    }

    public static void moveNonStrictToHotbar(Potion item) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, false)) {
                int old = GameClient.getInstance().player.inventory.selectedSlot;
                GameClient.getInstance().getNetHandler().sendPacket(
                        new ShortValuePacket(i)
                );
                GameClient.getInstance().getNetHandler().sendPacket(
                        new PlayerBlockPlacementPacket(GameClient.getInstance().player.inventory.getCurrentItem())
                );
                // movement packets so the use finishes before the release
                for (int g = 0; g <= 32; g++) {
                    GameClient.getInstance().getNetHandler().sendPacket(
                            new Region(GameClient.getInstance().player.onGround)
                    );
                }
                GameClient.getInstance().getNetHandler().sendPacket(
                        new TargetSourcePacket(DiggingAction.RELEASE_USE_ITEM, BlockPos.ORIGIN, Direction.DOWN)
                );
                GameClient.getInstance().player.stopUsingItem();
                GameClient.getInstance().getNetHandler().sendPacket(
                        new ShortValuePacket(old)
                );
                return;
            }
        }
    }

    public static void clickMatchingInHotbar(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 8; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                GameClient.getInstance().playerController.windowClick(0, 36 + i, 1, 4, GameClient.getInstance().player);
                break;
            }
        }
    }

    public static int indexOfMatching(Potion item, boolean forceEnchants) {
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                return i;
            }
        }
        return -1;
    }

    public static int countMatching(Potion item, boolean forceEnchants) {
        int count = 0;
        for (int i = 0; i <= 36; i++) {
            ItemStack stack = GameClient.getInstance().player.inventory.getStackInSlot(i);
            if (stack != null && matchesItem(stack, item, forceEnchants)) {
                count += stack.count;
            }
        }
        return count;
    }

    // metaFilter -1 counts every metadata value
    public static int countStack(Player openContainer, Item targetItem, int metaFilter) {
        int itemCount = 0;
        for(int i = 0; i < openContainer.inventory.slots.length; i++) {
            if(openContainer.inventory.slots[i] != null && targetItem.equals(openContainer.inventory.slots[i].getItem()) && (metaFilter == -1 || openContainer.inventory.slots[i].getMetadata() == metaFilter)) {
                itemCount += openContainer.inventory.slots[i].count;
            }
        }
        return itemCount;
    }

    public static boolean hotbarFull() {
        for (int i = 0; i <= 8; i++) {
            if (GameClient.getInstance().player.inventory.getStackInSlot(i) == null) {
                return false;
            }
        }
        return true;
    }

    /** Drops every stack the inventory holds as items at pos; the inventory keeps its stacks. */
    public static void dropInventoryItems(World world, BlockPos pos, Inventory inventory) {
        for (int i = 0; i < inventory.getSizeInventory(); ++i) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack != null) {
                Block.spawnAsEntity(world, pos, stack);
            }
        }
    }
}
