/*
 * Tracks one player's block breaking and item use in a world, with every action gated by the held
 * game mode. startBreaking either breaks a block at once or begins tracking it. tick advances a
 * counter and sends crack progress computed as break speed times elapsed ticks. stopBreaking
 * either breaks the block or hands it to a finishing phase that tick completes. breakBlock checks
 * mode limits, removes the block through sendBreakEvents, then applies tool wear and drops. player
 * must be assigned before setGameMode or any breaking call, since all of them dereference it.
 */
package unnamed;

public class PlayerInteractionManager {
    public World world;
    public TrackedEntity player;
    private GameType gameType;
    /**
     * isDestroyingBlock marks a block still being held down; isFinishing marks one released early
     * that tick keeps counting until it breaks, and tick serves the finishing block first.
     */
    private boolean isDestroyingBlock, isFinishing;
    /**
     * Both hold values of tick, so elapsed time is always tick minus one of them.
     */
    private int startTick, finishStartTick;
    private BlockPos currentPos, finishPos;
    private int tick;
    /**
     * Last crack stage sent; -1 means none, and new stages are sent only when they differ from it.
     */
    private int lastProgress;

    public PlayerInteractionManager(World world) {
        gameType = GameType.NOT_SET;
        currentPos = BlockPos.ZERO;
        finishPos = BlockPos.ZERO;
        lastProgress = -1;
        this.world = world;
    }

    public void setGameMode(GameType gameType) {
        this.gameType = gameType;
        // Abilities are reconfigured and pushed before the mode change is broadcast to every
        // player in the list.
        gameType.configureAbilities(player.capabilities);
        player.updateAbilities();
        player.server.getPlayerList().sendToAll(new PlayerListItemPacket(PlayerInfoAction.UPDATE_GAME_MODE, player));
    }

    public GameType getGameMode() {
        return gameType;
    }

    public boolean isCreative() {
        return gameType.isCreative();
    }

    public boolean isSurvival() {
        return gameType.isSurvival();
    }

    public void setGameModeIfNotSet(GameType gameType) {
        if (this.gameType == GameType.NOT_SET) {
            this.gameType = gameType;
        }
        // Runs even when a mode was already set, so abilities and the broadcast are refreshed
        // either way.
        setGameMode(this.gameType);
    }

    public void tick() {
        tick++;
        if (isFinishing) {
            // finishStartTick was copied from startTick, so time held before release still counts
            // toward breaking.
            int i = tick - finishStartTick;
            Block block = world.getBlockState(finishPos).getBlock();
            // A vanished block just ends the finishing phase; no -1 reset is sent here.
            if (block.getMaterial() == Material.AIR) {
                isFinishing = false;
            } else {
                // Progress is speed times (elapsed + 1); with speed 0.05 and 9 ticks elapsed f is
                // 0.5 (stage 5), and it reaches 1.0 at 19 ticks.
                float f = block.getBreakSpeed(player, player.world, finishPos) * (i + 1);
                int i1 = (int) (f * 10F);
                if (i1 != lastProgress) {
                    world.sendBlockBreakProgress(player.getEntityId(), finishPos, i1);
                    lastProgress = i1;
                }
                if (f >= 1.0F) {
                    isFinishing = false;
                    breakBlock(finishPos);
                }
            }
        } else if (isDestroyingBlock) {
            Block block = world.getBlockState(currentPos).getBlock();
            if (block.getMaterial() == Material.AIR) {
                // Stage -1 clears the crack display for the position that turned to air.
                world.sendBlockBreakProgress(player.getEntityId(), currentPos, -1);
                lastProgress = -1;
                isDestroyingBlock = false;
            } else {
                int i = tick - startTick;
                // Same formula as the finishing branch, but this branch never breaks the block;
                // that waits for stopBreaking.
                int i1 = (int) (block.getBreakSpeed(player, player.world, currentPos) * (i + 1) * 10F);
                if (i1 != lastProgress) {
                    world.sendBlockBreakProgress(player.getEntityId(), currentPos, i1);
                    lastProgress = i1;
                }
            }
        }
    }

    public void startBreaking(BlockPos pos, Direction side) {
        if (isCreative()) {
            // In creative a click that puts out fire does nothing more; otherwise the block breaks
            // instantly.
            if (!world.extinguishFire(null, pos, side)) {
                breakBlock(pos);
            }
        } else {
            Block block = world.getBlockState(pos).getBlock();
            // Spectators never start breaking; other restricted players who cannot edit need a
            // held item that can destroy this block.
            if (gameType.isRestricted()) {
                if (gameType == GameType.SPECTATOR) {
                    return;
                }
                if (!player.canEdit()) {
                    ItemStack heldItem = player.getHeldItem();
                    if (heldItem == null) {
                        return;
                    }
                    if (!heldItem.canDestroy(block)) {
                        return;
                    }
                }
            }
            world.extinguishFire(null, pos, side);
            startTick = tick;
            float f = 1.0F;
            // Air keeps f at 1.0 and skips onBlockClicked, so it falls to the tracking branch with
            // stage 10.
            if (block.getMaterial() != Material.AIR) {
                block.onBlockClicked(world, pos, player);
                f = block.getBreakSpeed(player, player.world, pos);
            }
            // A speed of 1.0 or more breaks the block on the first click without any tracking.
            if (block.getMaterial() != Material.AIR && f >= 1.0F) {
                breakBlock(pos);
            } else {
                isDestroyingBlock = true;
                currentPos = pos;
                int i = (int) (f * 10F);
                world.sendBlockBreakProgress(player.getEntityId(), pos, i);
                lastProgress = i;
            }
        }
    }

    public void stopBreaking(BlockPos pos) {
        // Releases at any position other than the tracked one are ignored.
        if (pos.equals(currentPos)) {
            int i = tick - startTick;
            Block block = world.getBlockState(pos).getBlock();
            if (block.getMaterial() != Material.AIR) {
                // Releasing at 70% progress or more breaks at once; with speed 0.1 and 6 ticks
                // elapsed, 0.1 × 7 = 0.7 breaks.
                if (block.getBreakSpeed(player, player.world, pos) * (i + 1) >= 0.7F) {
                    isDestroyingBlock = false;
                    world.sendBlockBreakProgress(player.getEntityId(), pos, -1);
                    breakBlock(pos);
                } else if (!isFinishing) {
                    isDestroyingBlock = false;
                    isFinishing = true;
                    finishPos = pos;
                    finishStartTick = startTick;
                }
            }
        }
    }

    public void cancelBreaking() {
        isDestroyingBlock = false;
        // Only the held-down block is reset; a pending finishing block keeps counting.
        world.sendBlockBreakProgress(player.getEntityId(), currentPos, -1);
    }

    private boolean sendBreakEvents(BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        // The harvested hook runs while the block is still in place; the destroyed hook runs only
        // if removal succeeded.
        state.getBlock().onBlockHarvested(world, pos, state, player);
        boolean removed = world.removeBlock(pos);
        if (removed) {
            state.getBlock().onBlockDestroyedByPlayer(world, pos, state);
        }
        return removed;
    }

    public boolean breakBlock(BlockPos pos) {
        // Creative players holding a ToolItem cannot break blocks at all.
        if (gameType.isCreative() && player.getEquippedItem() != null && player.getEquippedItem().getItem() instanceof ToolItem) {
            return false;
        }
        // State and tile entity are captured before removal because harvestBlock needs them
        // afterwards.
        BlockState state = world.getBlockState(pos);
        TileEntity tileEntity = world.getTileEntity(pos);
        if (gameType.isRestricted()) {
            if (gameType == GameType.SPECTATOR) {
                return false;
            }
            if (!player.canEdit()) {
                ItemStack heldItem = player.getHeldItem();
                if (heldItem == null) {
                    return false;
                }
                if (!heldItem.canDestroy(state.getBlock())) {
                    return false;
                }
            }
        }
        world.playEffect(player, 2001, pos, Block.getStateId(state));
        boolean removed = sendBreakEvents(pos);
        if (isCreative()) {
            // Creative breaks resend the block state to the client and skip tool wear and drops.
            player.connection.sendPacket(new BlockStateEntry(world, pos));
        } else {
            ItemStack heldItem = player.getHeldItem();
            // Checked before the held item is worn, since onBlockDestroyed may use it up.
            boolean canHarvest = player.canHarvest(state.getBlock());
            if (heldItem != null) {
                heldItem.onBlockDestroyed(world, state.getBlock(), pos, player);
                if (heldItem.count == 0) {
                    player.destroyHeldItem();
                }
            }
            if (removed && canHarvest) {
                state.getBlock().harvestBlock(world, player, pos, state, tileEntity);
            }
        }
        return removed;
    }

    /**
     * Right-click use of a held stack; it reports false when the same stack comes back with
     * unchanged count and damage and no use duration.
     */
    public boolean updateNode(Player map, World world, ItemStack node) {
        if (gameType == GameType.SPECTATOR) {
            return false;
        }
        int cost = node.count;
        int index = node.getDamage();
        ItemStack next = node.useItemRightClick(world, map);
        if (next == node && (next == null || next.count == cost && next.getUseDuration() <= 0 && next.getDamage() == index)) {
            return false;
        }
        // The returned stack replaces the selected slot; in creative its count and damage are
        // restored to their values before use.
        map.inventory.slots[map.inventory.selectedSlot] = next;
        if (isCreative()) {
            next.count = cost;
            if (next.isDamageable()) {
                next.setDamage(index);
            }
        }
        if (next.count == 0) {
            map.inventory.slots[map.inventory.selectedSlot] = null;
        }
        // The inventory is resent only while the player is not mid-use.
        if (!map.isUsingItem()) {
            ((TrackedEntity) map).updateInventory(map.inventoryContainer);
        }
        return true;
    }

    public boolean checkBlockCollision(Player map, World world, ItemStack node, BlockPos pos, Direction side, float f, float f1, float f2) {
        if (gameType == GameType.SPECTATOR) {
            TileEntity tileEntity = world.getTileEntity(pos);
            if (tileEntity instanceof Inventory) {
                Block block = world.getBlockState(pos).getBlock();
                Inventory inventoryProvider = (Inventory) tileEntity;
                // For a chest entity on a ChestBlock, the container opened is the one
                // getLockableContainer returns.
                if (inventoryProvider instanceof ChestBlockEntity && block instanceof ChestBlock) {
                    inventoryProvider = ((ChestBlock) block).getLockableContainer(world, pos);
                }
                if (inventoryProvider != null) {
                    map.openContainer((Inventory) inventoryProvider);
                    return true;
                }
            } else if (tileEntity instanceof Inventory) {
                map.openContainer((Inventory) tileEntity);
                return true;
            }
            return false;
        }
        // Block activation is tried first unless the player sneaks while holding an item.
        if (!map.isSneaking() || map.getEquippedItem() == null) {
            BlockState state = world.getBlockState(pos);
            if (state.getBlock().onBlockActivated(world, pos, state, map, side, f, f1, f2)) {
                return true;
            }
        }
        if (node == null) {
            return false;
        } else if (isCreative()) {
            // Creative use keeps the stack's damage and count as they were before onItemUse.
            int index = node.getDamage();
            int cost = node.count;
            boolean result = node.onItemUse(map, world, pos, side, f, f1, f2);
            node.setDamage(index);
            node.count = cost;
            return result;
        } else {
            return node.onItemUse(map, world, pos, side, f, f1, f2);
        }
    }

    public void setWorld(WorldServer world) {
        // Break speed is read through player.world, which this call does not change.
        this.world = world;
    }
}
