package unnamed;

public class ClientPlayerController {

	private final GameClient client;
	private final ClientConnection connection;
	private BlockPos destroyPos = new BlockPos(-1, -1, -1);
	public ItemStack destroyItem;
	public float destroyProgress;
	private float stepTimer;
	public int blockHitDelay;
	public boolean isDestroying;
	private GameType gameType = GameType.SURVIVAL;
	private int lastSlot;

	public ClientPlayerController(GameClient client, ClientConnection connection) {
		this.client = client;
		this.connection = connection;
	}

	public static void clickBlock(GameClient client, ClientPlayerController manager, BlockPos pos, Direction side) {
		if (!client.world.onClickBlock(client.player, pos, side)) {
			manager.tryDestroyBlock(pos, side);
		}
	}

	public void setPlayerCapabilities(ClientPlayer player) {
		gameType.configure(player.capabilities);
	}

	public boolean isSpectator() {
		if (gameType == GameType.SPECTATOR) {
			return true;
		} else {
			return false;
		}
	}

	public void setGameType(GameType gameType) {
		this.gameType = gameType;
		this.gameType.configure((client.player.capabilities));
	}

	public void resetYaw(ClientPlayer player) {
		player.rotationYaw = -180.0F;
	}

	public boolean isSurvivalOrAdventure() {
		return gameType.isSurvivalOrAdventure();
	}

	public boolean tryDestroyBlock(BlockPos pos, Direction side) {
		if (gameType.isAdventure()) {
			if (gameType == GameType.SPECTATOR) {
				return false;
			}
			
			if (!client.player.isInCreativeMode()) {
				Block block = client.world.getBlockState(pos).getBlock();
				ItemStack stack = client.player.getCurrentEquippedItem();
				if (stack == null) {
					return false;
				}
				
				if (!stack.canHarvestBlock(block)) {
					return false;
				}
			}
		}
		
		if (gameType.isCreative() && (client.player.getHeldItem() != null) && (client.player.getHeldItem().getItem() instanceof ToolItem)) {
			return false;
		}
		
		World world = client.world;
		BlockState blockstate = world.getBlockState(pos);
		Block block = blockstate.getBlock();
		if (block.getMaterial() == Material.AIR) {
			return false;
		}
		world.playEvent(2001, pos, Block.getStateId(blockstate));
		boolean removed = world.setBlockToAir(pos);
		
		if (removed) {
			block.onBlockDestroyedByPlayer(world, pos, blockstate);
		}
		destroyPos = new BlockPos(destroyPos.getX(), -1, destroyPos.getZ());
		
		if (!gameType.isCreative()) {
			ItemStack stack = client.player.getCurrentEquippedItem();
			if (stack != null) {
				stack.onBlockDestroyed(world, block, pos, client.player);
				if (stack.count == 0) {
					client.player.destroyItem();
				}
			}
		}
		return removed;
	}

	public boolean damageBlock(BlockPos pos, Direction side) {
		if (gameType.isAdventure()) {
			if (gameType == GameType.SPECTATOR) {
				return false;
			}
			
			if (!client.player.isInCreativeMode()) {
				Block block = client.world.getBlockState(pos).getBlock();
				ItemStack stack = client.player.getCurrentEquippedItem();
				
				if (stack == null) {
					return false;
				}
				
				if (!stack.canHarvestBlock(block)) {
					return false;
				}
			}
		}
		
		if (!client.world.getWorldBorder().contains(pos)) {
			return false;
		}
		if (gameType.isCreative()) {
			connection.sendPacket(new TargetSourcePacket(DiggingAction.START_DESTROY_BLOCK, pos, side));
			clickBlock(client, this, pos, side);
			blockHitDelay = 5;
		} else if (!isDestroying || !isDestroyingSameBlock(pos)) {
			if (isDestroying) {
				connection.sendPacket(new TargetSourcePacket(DiggingAction.ABORT_DESTROY_BLOCK, destroyPos, side));
			}
			connection.sendPacket(new TargetSourcePacket(DiggingAction.START_DESTROY_BLOCK, pos, side));
			Block block = client.world.getBlockState(pos).getBlock();
			
			boolean notAir = block.getMaterial() != Material.AIR;
			if (notAir && (destroyProgress == 0.0F)) {
				block.onBlockClicked(client.world, pos, client.player);
			}
			// blocks that break within one tick are destroyed right away
			if (notAir && (block.getPlayerRelativeBlockHardness(client.player, client.player.world, pos) >= 1.0F)) {
				tryDestroyBlock(pos, side);
			} else {
				isDestroying = true;
				destroyPos = pos;
				destroyItem = client.player.getHeldItem();
				destroyProgress = 0.0F;
				stepTimer = 0.0F;
				client.world.sendBlockBreakProgress(client.player.getEntityId(), destroyPos, (int) (destroyProgress * 10.0F) - 1);
			}
		}
		return true;
	}

	public void cancelDestroyBlock() {
		if (isDestroying) {
			connection.sendPacket(new TargetSourcePacket(DiggingAction.ABORT_DESTROY_BLOCK, destroyPos, Direction.DOWN));
			isDestroying = false;
			destroyProgress = 0.0F;
			client.world.sendBlockBreakProgress(client.player.getEntityId(), destroyPos, -1);
		}
	}

	public boolean continueDestroyBlock(BlockPos pos, Direction side) {
		syncSelectedSlot();
		if (blockHitDelay > 0) {
			blockHitDelay -= 1;
			return true;
		} else if ((gameType.isCreative() || ClientEngine.getModules().isEnabled("Freecam")) && client.world.getWorldBorder().contains(pos)) {
			// creative mode and Freecam break blocks instantly
			blockHitDelay = 5;
			connection.sendPacket(new TargetSourcePacket(DiggingAction.START_DESTROY_BLOCK, pos, side));
			clickBlock(client, this, pos, side);
			return true;
		} else if (isDestroyingSameBlock(pos)) {
			Block block = client.world.getBlockState(pos).getBlock();
			if (block.getMaterial() == Material.AIR) {
				isDestroying = false;
				return false;
			} else {
				destroyProgress += (block.getPlayerRelativeBlockHardness(client.player, client.player.world, pos));
				if (stepTimer % 4.0F == 0.0F) {
					client.getSoundManager().play(new SoundUtil(new ResourceLocation(block.soundType.getBreakSound()), ((block.soundType.getVolume() + 1.0F) / 8.0F), block.soundType.getPitch() * 0.5F, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F));
				}
				stepTimer += 1.0F;
				if (destroyProgress >= 1.0F) {
					isDestroying = false;
					connection.sendPacket(new TargetSourcePacket(DiggingAction.STOP_DESTROY_BLOCK, pos, side));
					tryDestroyBlock(pos, side);
					destroyProgress = 0.0F;
					stepTimer = 0.0F;
					blockHitDelay = 5;
				}
				client.world.sendBlockBreakProgress(client.player.getEntityId(), destroyPos, (int) (destroyProgress * 10.0F) - 1);
				return true;
			}
		} else {
			return damageBlock(pos, side);
		}
	}

	public float getReachDistance() {
		return gameType.isCreative() ? 5.0F : ClientEngine.getModules().isEnabled("Teleport") ? 100.0F : 4.5F;
	}

	public void tick() {
		syncSelectedSlot();
		if (this.connection.getNetworkManager().isChannelOpen()) {
			this.connection.getNetworkManager().processReceivedPackets();
		} else {
			this.connection.getNetworkManager().flush();
		}
	}

	private boolean isDestroyingSameBlock(BlockPos pos) {
		ItemStack heldItem = client.player.getHeldItem();
		boolean sameItem = destroyItem == null && heldItem == null;
		if (destroyItem != null && heldItem != null) {
			sameItem = ((heldItem.getItem() == destroyItem.getItem()) && ItemStack.areItemStacksEqual(heldItem, destroyItem) && (heldItem.isItemStackDamageable() || (heldItem.getMetadata() == destroyItem.getMetadata())));
		}
		if (pos.equals(destroyPos) && sameItem) {
			return true;
		} else {
			return false;
		}
	}

	private void syncSelectedSlot() {
		int currentSlot = this.client.player.inventory.selectedSlot;
		if (currentSlot != this.lastSlot) {
			this.lastSlot = currentSlot;
			connection.sendPacket(new ShortValuePacket(this.lastSlot));
		}
	}

	public boolean useItemOnBlock(Player player, World world, ItemStack stack, BlockPos pos, Direction side, Vec3 hitVec) {
		syncSelectedSlot();
		float hitX = (float) (hitVec.x - pos.getX());
		float hitY = (float) (hitVec.y - pos.getY());
		float hitZ = (float) (hitVec.z - pos.getZ());
		boolean activated = false;
		if (!client.world.getWorldBorder().contains(pos)) {
			return false;
		} else {
			if (gameType != GameType.SPECTATOR) {
				BlockState blockstate = world.getBlockState(pos);
				if (!player.isSneaking() || (player.getHeldItem() == null)) {
					if (blockstate.getBlock().onBlockActivated(world, pos, blockstate, player, side, hitX, hitY, hitZ)) {
						activated = true;
					}
				}
				if (!activated && (stack != null) && (stack.getItem() instanceof ItemBlock)) {
					if (!((ItemBlock) stack.getItem()).mayPlace(world, pos, side, player, stack)) {
						return false;
					}
				}
			}
			connection.sendPacket(new PlayerBlockPlacementPacket(pos, side.getIndex(), player.inventory.getCurrentSlot(), hitX, hitY, hitZ));
			if (!activated && (gameType != GameType.SPECTATOR)) {
				if (stack == null) {
					return false;
				} else if (gameType.isCreative()) {
					// creative use leaves the stack's damage and size unchanged
					int metadata = stack.getMetadata();
					int size = stack.count;
					boolean result = stack.onItemUse(player, world, pos, side, hitX, hitY, hitZ);
					stack.setItemDamage(metadata);
					stack.count = size;
					return result;
				} else {
					return stack.onItemUse(player, world, pos, side, hitX, hitY, hitZ);
				}
			} else {
				return true;
			}
		}
	}

	public boolean useItemOnEntity(ClientPlayer player, World level, ItemStack stack) {
		if (gameType == GameType.SPECTATOR) {
			return false;
		} else {
			syncSelectedSlot();
			connection.sendPacket(new PlayerBlockPlacementPacket(player.inventory.getCurrentSlot()));
			int countBefore = stack.count;
			ItemStack resultStack = stack.useItemRightClick(level, player);
			if ((resultStack == stack) && ((resultStack == null) || (resultStack.count == countBefore))) {
				return false;
			} else {
				player.inventory.slots[player.inventory.selectedSlot] = resultStack;
				if (resultStack.count == 0) {
					player.inventory.slots[player.inventory.selectedSlot] = null;
				}
				return true;
			}
		}
	}

	public Player createPlayer(World level, StatTracker viewer) {
		return new ClientPlayer(client, level, connection, viewer);
	}

	public void attackEntity(ClientPlayer player, Entity entity) {
		syncSelectedSlot();
		ClientEngine.onEntityAttack();
		EventBus.post(new EntityEvent(entity));
		connection.sendPacket(new UseEntityPacket(entity, Action.ATTACK));
		if (gameType != GameType.SPECTATOR) {
			player.attackTargetEntityWithCurrentItem(entity);
		}
	}

	public boolean interactWithEntity(ClientPlayer player, Entity entity) {
		syncSelectedSlot();
		connection.sendPacket(new UseEntityPacket(entity, Action.INTERACT));
		if (gameType != GameType.SPECTATOR && player.canInteractWith(entity)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean interactWithEntityAt(ClientPlayer player, Entity entity, RayTraceResult result) {
		syncSelectedSlot();
		Vec3 vec = new Vec3(result.hitVec.x - entity.posX, result.hitVec.y - entity.posY, result.hitVec.z - entity.posZ);
		connection.sendPacket(new UseEntityPacket(entity, vec));
		if (gameType != GameType.SPECTATOR && entity.canInteract(player, vec)) {
			return true;
		} else {
			return false;
		}
	}

	public ItemStack windowClick(int windowId, int slot, int clickBtn, int mode, ClientPlayer player) {
		short transaction = player.openContainer.getNextTransactionId(player.inventory);
		ItemStack stack = player.openContainer.slotClick(slot, clickBtn, mode, player);
		connection.sendPacket(new SlotPacket(windowId, slot, clickBtn, mode, stack, transaction));
		return stack;
	}

	public void sendButtonClick(int windowId, int button) {
		connection.sendPacket(new ButtonClickPacket(windowId, button));
	}

	public void sendCreativeSlot(ItemStack stack, int slot) {
		if (gameType.isCreative()) {
			connection.sendPacket(new SetSlotPacket(slot, stack));
		}
	}

	public void dropCreativeItem(ItemStack stack) {
		if (gameType.isCreative() && (stack != null)) {
			connection.sendPacket(new SetSlotPacket(-1, stack));
		}
	}

	public void releaseUseItem(ClientPlayer player) {
		syncSelectedSlot();
		connection.sendPacket(new TargetSourcePacket(DiggingAction.RELEASE_USE_ITEM, BlockPos.ZERO, Direction.DOWN));
		player.stopUsingItem();
	}

	public boolean isSurvival() {
		return gameType.isSurvivalOrAdventure();
	}

	public boolean isNotCreative() {
		return !gameType.isCreative();
	}

	public boolean isCreative() {
		return gameType.isCreative();
	}

	public boolean isInCreativeMode() {
		return gameType.isCreative();
	}

	public boolean isRidingMount() {
		if (client.player.isRiding() && (client.player.vehicle instanceof Horse)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSpectatorMode() {
		if (gameType == GameType.SPECTATOR) {
			return true;
		} else {
			return false;
		}
	}

	public GameType getGameType() {
		return gameType;
	}

	public void setCreativeSlot(ItemStack stack, int slot) {
		sendCreativeSlot(stack, slot);
	}
}
