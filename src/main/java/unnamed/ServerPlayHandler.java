package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server's side of a player's play connection: each packet the player's client sends is
 * handled on the server's thread, against the player's entity in its world.
 */
public class ServerPlayHandler implements ServerPacketHandler {
    private static final Logger LOGGER = LogManager.getLogger();

    private final GameServer server;
    public final Connection connection;
    public final TrackedEntity player;
    private int ticks;
    /** The keep-alive last sent: its id, the tick and the time (ms) it went out. */
    private int keepAliveId;
    private int keepAliveTick;
    private long keepAliveTime;
    /** Where the player was last put by the server; its moves count again once it reports that place. */
    private boolean awaitingTeleport;
    private double teleportX;
    private double teleportY;
    private double teleportZ;
    /** The action number of the click each window refused, which the client has to confirm. */
    private final Map<Integer, Short> pendingTransactions = new HashMap<>();

    public ServerPlayHandler(GameServer server, Connection connection, TrackedEntity player) {
        this.server = server;
        this.connection = connection;
        this.player = player;
    }

    /** Each tick: a keep-alive every two seconds, whose answer gives the player's ping, sent to the players' lists. */
    @Override
    public void update() {
        ++this.ticks;
        if (this.ticks - this.keepAliveTick > 40) {
            this.keepAliveTick = this.ticks;
            this.keepAliveTime = System.nanoTime() / 1000000L;
            this.keepAliveId = (int) this.keepAliveTime;
            this.connection.sendPacket(new TransactionPacket(this.keepAliveId));
        }
    }

    /** Ends the player's connection, telling its client why. */
    public void kickPlayerFromServer(String reason) {
        TextComponent text = new TextComponent(reason);
        this.connection.sendPacket(new DisconnectPacket(text));
        this.connection.close(text);
    }

    /** The connection ended: the player leaves the list and the world, and the others are told. */
    @Override
    public void handle(ChatComponent reason) {
        LOGGER.info(this.player.getName() + " lost connection: " + reason.getUnformattedText());
        this.server.getPlayerList().playerLoggedOut(this.player);
        ChatComponent message = new TranslatableComponent("multiplayer.player.left", this.player.getDisplayName());
        message.getStyle().setColor(ChatColor.YELLOW);
        this.server.getPlayerList().sendToAll(new OwnerKindPacket(message));
    }

    @Override
    public void handle(IntValue packet) {
        NetworkGuard.guard(packet, this, this.server);
        if (packet.getValue() == this.keepAliveId) {
            int latency = (int) (System.nanoTime() / 1000000L - this.keepAliveTime);
            this.player.ping = (this.player.ping * 3 + latency) / 4;
            this.server.getPlayerList().sendToAll(new PlayerListItemPacket(PlayerInfoAction.UPDATE_LATENCY, this.player));
        }
    }

    /**
     * Puts the player at the place and tells its client; until the client reports being there,
     * the moves it sends are not taken.
     */
    public void setPlayerLocation(double x, double y, double z, float yaw, float pitch) {
        this.awaitingTeleport = true;
        this.teleportX = x;
        this.teleportY = y;
        this.teleportZ = z;
        this.player.setPositionAndRotation(x, y, z, yaw, pitch);
        this.connection.sendPacket(new PlayerPosLookPacket(x, y, z, yaw, pitch, Collections.emptySet()));
    }

    /**
     * A move: on the ground or not, with a new place, a new look, or both. The player moves there
     * through the blocks' collision boxes; a move of more than 10 blocks, one that ends more than a
     * quarter block from where the client says, or one from free space into a block, puts the
     * player back where it was (but for creative players and those that pass through blocks).
     */
    @Override
    public void handle(Region packet) {
        NetworkGuard.guard(packet, this, this.server);
        double x = packet.isActive() ? packet.getX() : this.player.posX;
        double y = packet.isActive() ? packet.getY() : this.player.posY;
        double z = packet.isActive() ? packet.getZ() : this.player.posZ;
        float yaw = packet.isDirty() ? packet.getWidth() : this.player.rotationYaw;
        float pitch = packet.isDirty() ? packet.getHeight() : this.player.rotationPitch;
        if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z) || !Float.isFinite(yaw) || !Float.isFinite(pitch)
                || Math.abs(x) > 3.2E7D || Math.abs(z) > 3.2E7D) {
            this.kickPlayerFromServer("Invalid move packet received");
            return;
        }
        if (this.awaitingTeleport) {
            double dx = x - this.teleportX;
            double dy = y - this.teleportY;
            double dz = z - this.teleportZ;
            if (!packet.isActive() || dx * dx + dy * dy + dz * dz > 1.0E-4D) {
                return;
            }
            this.awaitingTeleport = false;
        }
        WorldServer world = (WorldServer) this.player.world;
        double startX = this.player.posX;
        double startY = this.player.posY;
        double startZ = this.player.posZ;
        float startYaw = this.player.rotationYaw;
        float startPitch = this.player.rotationPitch;
        this.player.onUpdateEntity();
        if (this.awaitingTeleport) {
            // The update took the player through a portal: this move was made from the old place.
            return;
        }
        // The head looks the way the client looks; the players who see it are sent its turns.
        this.player.rotationYawHead = yaw;
        if (this.player.vehicle != null) {
            this.player.rotationYaw = yaw;
            this.player.rotationPitch = pitch;
            this.player.onGround = packet.isEnabled();
            world.getVillageManager().movePlayer(this.player);
            return;
        }
        double movedX = x - startX;
        double movedY = y - startY;
        double movedZ = z - startZ;
        boolean free = this.player.noClip || this.player.interactionManager.isCreative();
        if (movedX * movedX + movedY * movedY + movedZ * movedZ > 100.0D && !free) {
            LOGGER.warn(this.player.getName() + " moved too quickly! " + movedX + "," + movedY + "," + movedZ);
            this.setPlayerLocation(startX, startY, startZ, startYaw, startPitch);
            return;
        }
        boolean wasClear = this.isClear(world);
        this.player.moveEntity(x - this.player.posX, y - this.player.posY, z - this.player.posZ);
        this.player.onGround = packet.isEnabled();
        double errorX = x - this.player.posX;
        double errorY = y - this.player.posY;
        double errorZ = z - this.player.posZ;
        if (errorY > -0.5D && errorY < 0.5D) {
            errorY = 0.0D;
        }
        boolean movedWrongly = errorX * errorX + errorY * errorY + errorZ * errorZ > 0.0625D && !free;
        this.player.setPositionAndRotation(x, y, z, yaw, pitch);
        this.player.handleFalling(movedY, packet.isEnabled());
        if (movedWrongly || !this.player.noClip && wasClear && !this.isClear(world)) {
            if (movedWrongly) {
                LOGGER.warn(this.player.getName() + " moved wrongly!");
            }
            this.setPlayerLocation(startX, startY, startZ, startYaw, startPitch);
            return;
        }
        world.getVillageManager().movePlayer(this.player);
    }

    /** Whether the player's box, a sixteenth smaller all round, meets no block. */
    private boolean isClear(WorldServer world) {
        return world.getCollidingBoundingBoxes(this.player, this.player.getBoundingBox().contract(0.0625D, 0.0625D, 0.0625D)).isEmpty();
    }

    /**
     * Digging (started, given up, finished) at a block within six blocks, through the player's
     * interaction manager; or throwing the held stack or one of its items; or letting go of the
     * item in use. A block the player failed to break is sent back to its client.
     */
    @Override
    public void handle(TargetSourcePacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        WorldServer world = (WorldServer) this.player.world;
        BlockPos pos = packet.getSource();
        switch (packet.getTarget()) {
            case DROP_ITEM:
            case DROP_ALL_ITEMS:
                if (!this.player.isSpectator()) {
                    ItemStack held = this.player.inventory.getCurrentItem();
                    int count = packet.getTarget() == DiggingAction.DROP_ITEM || held == null ? 1 : held.count;
                    this.player.dropItem(this.player.inventory.decrStackSize(this.player.inventory.selectedSlot, count), false, true);
                }
                return;
            case RELEASE_USE_ITEM:
                this.player.stopUsingItem();
                return;
            default:
                break;
        }
        double dx = this.player.posX - (pos.getX() + 0.5D);
        double dy = this.player.posY - (pos.getY() + 0.5D) + 1.5D;
        double dz = this.player.posZ - (pos.getZ() + 0.5D);
        if (dx * dx + dy * dy + dz * dz > 36.0D || pos.getY() >= 256) {
            return;
        }
        PlayerInteractionManager manager = this.player.interactionManager;
        if (packet.getTarget() == DiggingAction.START_DESTROY_BLOCK) {
            if (world.canModify(this.player, pos)) {
                manager.startBreaking(pos, packet.getExtra());
            } else {
                this.connection.sendPacket(new BlockStateEntry(world, pos));
            }
        } else if (packet.getTarget() == DiggingAction.STOP_DESTROY_BLOCK) {
            manager.stopBreaking(pos);
        } else {
            manager.cancelBreaking();
        }
        if (world.getBlockState(pos).getBlock().getMaterial() != Material.AIR) {
            this.connection.sendPacket(new BlockStateEntry(world, pos));
        }
    }

    /**
     * The held item used against a block's face (face 255: in the air), within eight blocks;
     * the blocks the client may have changed are sent back as the server has them, and the held
     * stack when it differs from what the client holds.
     */
    @Override
    public void handle(PlayerBlockPlacementPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        WorldServer world = (WorldServer) this.player.world;
        ItemStack held = this.player.inventory.getCurrentItem();
        BlockPos pos = packet.getPosition();
        if (packet.getAlpha() == 255) {
            if (held != null) {
                this.player.interactionManager.updateNode(this.player, world, held);
            }
        } else {
            Direction side = Direction.byId(packet.getAlpha());
            if (pos.getY() < 255 && this.player.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) < 64.0D
                    && world.canModify(this.player, pos)) {
                this.player.interactionManager.checkBlockCollision(this.player, world, held, pos, side,
                        packet.getRed(), packet.getGreen(), packet.getBlue());
            }
            this.connection.sendPacket(new BlockStateEntry(world, pos));
            this.connection.sendPacket(new BlockStateEntry(world, pos.offset(side)));
        }
        int slot = this.player.inventory.selectedSlot;
        held = this.player.inventory.getCurrentItem();
        if (held != null && held.count == 0) {
            this.player.inventory.setStack(slot, null);
            held = null;
        }
        if (held == null || held.getUseDuration() == 0) {
            this.player.isChangingQuantityOnly = true;
            this.player.openContainer.detectAndSendChanges();
            this.player.isChangingQuantityOnly = false;
            Slot cell = this.player.openContainer.findCellFor(this.player.inventory, slot);
            if (cell != null && !ItemStack.areItemStacksEqual(held, packet.getPalette())) {
                this.connection.sendPacket(new ItemEntry(this.player.openContainer.windowId, cell.slotNumber, held));
            }
        }
    }

    /** The hotbar slot the player holds. */
    @Override
    public void handle(ShortValuePacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        if (packet.getValue() >= 0 && packet.getValue() < PlayerInventory.getHotbarSize()) {
            this.player.inventory.selectedSlot = packet.getValue();
        } else {
            LOGGER.warn(this.player.getName() + " tried to set an invalid carried item");
        }
    }

    /**
     * A chat line: one starting with "/" runs as a command, any other goes to the players whose
     * chat shows everything. A player whose chat is hidden may not talk.
     */
    @Override
    public void handle(ChatPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        if (this.player.chatVisibility == EntryKind.HIDDEN) {
            ChatComponent refusal = new TranslatableComponent("chat.cannotSend");
            refusal.getStyle().setColor(ChatColor.RED);
            this.player.sendMessage(refusal);
            return;
        }
        String text = StringUtils.normalizeSpace(packet.getText());
        for (char c : text.toCharArray()) {
            if (!FileNameSanitizer.isAllowed(c)) {
                this.kickPlayerFromServer("Illegal characters in chat");
                return;
            }
        }
        if (text.startsWith("/")) {
            this.server.getCommandManager().executeCommand(this.player, text);
        } else {
            ChatComponent message = new TranslatableComponent("chat.type.text", this.player.getDisplayName(), text);
            LOGGER.info(message.getUnformattedText());
            for (TrackedEntity other : this.server.getPlayerList().players) {
                if (other.chatVisibility == EntryKind.FULL) {
                    other.sendMessage(message);
                }
            }
        }
    }

    /** The player swings its arm; the players near it see it. */
    @Override
    public void handle(EmptyPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        this.player.swingItem();
        this.server.getPlayerList().sendToNearbyExcept(this.player, this.player.posX, this.player.posY, this.player.posZ,
                this.server.getPlayerList().getViewDistance() * 16, this.player.world.provider.getDimensionId(),
                new AnimationPacket(this.player, 0));
    }

    /** Sneaking, sprinting, leaving a bed, a ridden horse's jump or its inventory. */
    @Override
    public void handle(EntityActionPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        switch (packet.getEntity()) {
            case START_SNEAKING:
                this.player.setSneaking(true);
                break;
            case STOP_SNEAKING:
                this.player.setSneaking(false);
                break;
            case START_SPRINTING:
                this.player.setSprinting(true);
                break;
            case STOP_SPRINTING:
                this.player.setSprinting(false);
                break;
            case RIDING_JUMP:
                if (this.player.vehicle instanceof Horse) {
                    ((Horse) this.player.vehicle).setJumpPower(packet.getCount());
                }
                break;
            case OPEN_INVENTORY:
                if (this.player.vehicle instanceof Horse) {
                    ((Horse) this.player.vehicle).openHorseGui(this.player);
                }
                break;
            case STOP_SLEEPING:
                this.player.wakeUpPlayer();
                break;
        }
    }

    /**
     * Attacking or using an entity the player can reach: six blocks, three when it cannot see it.
     * Items, experience orbs, arrows and the player itself may not be attacked.
     */
    @Override
    public void handle(UseEntityPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        Entity target = packet.lookupEntity(this.player.world);
        if (target == null) {
            return;
        }
        double reach = this.player.canEntityBeSeen(target) ? 36.0D : 9.0D;
        if (this.player.getDistanceSqToEntity(target) >= reach) {
            return;
        }
        if (packet.getAction() == Action.INTERACT) {
            this.player.canInteractWith(target);
        } else if (packet.getAction() == Action.ATTACK) {
            if (target instanceof EntityItem || target instanceof EntityXPOrb || target instanceof ArrowEntity || target == this.player) {
                this.kickPlayerFromServer("Attempting to attack an invalid entity");
                LOGGER.warn(this.player.getName() + " tried to attack an invalid entity");
                return;
            }
            this.player.attackTargetEntityWithCurrentItem(target);
        }
    }

    /** Respawning when dead, the statistics, or the achievement of opening the inventory. */
    @Override
    public void handleClientStatus(ClientStatusPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        switch (packet.getAction()) {
            case PERFORM_RESPAWN:
                if (this.player.getHealth() <= 0.0F) {
                    this.respawn();
                }
                break;
            case REQUEST_STATS:
                this.connection.sendPacket(new StatisticsPacket(this.player.getStats()));
                break;
            case OPEN_INVENTORY_ACHIEVEMENT:
                this.player.triggerAchievement(Achievements.openInventory);
                break;
        }
    }

    /**
     * Brings the dead player back, whole, at its world's spawn, or at the overworld's when its
     * world is none to respawn in (the nether, the end): its client starts the world afresh (the
     * respawn packet), is put there and sent the chunks around it again; the others see it there
     * anew.
     */
    private void respawn() {
        WorldServer world = (WorldServer) this.player.world;
        world.getVillageManager().removePlayer(this.player);
        world.getEntityCounter().sendTrackedEntity(this.player);
        if (!world.provider.canRespawnHere()) {
            world.removeEntityDangerously(this.player);
            world = this.server.worldServerForDimension(0);
            this.player.setWorld(world);
            this.player.interactionManager.world = world;
        }
        this.player.dead = false;
        this.player.deathTime = 0;
        this.player.setSize(0.6F, 1.8F);
        this.player.setHealth(this.player.getMaxHealth());
        this.player.extinguish();
        this.player.fallDistance = 0.0F;
        this.player.motionX = this.player.motionY = this.player.motionZ = 0.0D;
        BlockPos spawn = world.getTopSolidOrLiquidBlock(world.getSpawnPoint());
        this.connection.sendPacket(new EntityTagPacket(world.provider.getDimensionId(), world.getDifficulty(),
                world.getWorldInfo().getWorldType(), this.player.interactionManager.getGameMode()));
        this.setPlayerLocation(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
        if (!world.loadedEntityList.contains(this.player)) {
            world.spawnEntityInWorld(this.player);
        }
        world.getEntityCounter().sendEntity(this.player);
        world.getVillageManager().addPlayer(this.player);
        this.server.getPlayerList().sendWeather(this.player, world);
        this.player.updateAbilities();
        this.player.updateInventory(this.player.inventoryContainer);
    }

    /** The player closed its window. */
    @Override
    public void handle(ByteField packet) {
        NetworkGuard.guard(packet, this, this.server);
        this.player.closeContainer();
    }

    /**
     * A click in the open window, done through its container's slot click. When the stack the
     * click gives is the one the client expected, the click is confirmed; else it is refused, the
     * container ignores the player's clicks until the client confirms the refusal, and the client
     * is sent the window's contents as they are.
     */
    @Override
    public void handle(SlotPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        Container container = this.player.openContainer;
        if (container.windowId != packet.getWindowId() || !container.isFree(this.player)) {
            return;
        }
        if (this.player.isSpectator()) {
            this.player.updateInventory(container);
            return;
        }
        ItemStack result = container.slotClick(packet.getSlot(), packet.getButton(), packet.getMode(), this.player);
        if (ItemStack.areItemStacksEqual(packet.getItem(), result)) {
            this.connection.sendPacket(new ByteShortFlagPacket(packet.getWindowId(), packet.getActionNumber(), true));
            this.player.isChangingQuantityOnly = true;
            container.detectAndSendChanges();
            this.player.isChangingQuantityOnly = false;
        } else {
            this.pendingTransactions.put(container.windowId, packet.getActionNumber());
            this.connection.sendPacket(new ByteShortFlagPacket(packet.getWindowId(), packet.getActionNumber(), false));
            container.setBlocked(this.player, false);
            this.player.collectEntities(container, container.getSpans());
        }
    }

    /** The client confirms a refused click: the window takes the player's clicks again. */
    @Override
    public void handle(ActionPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        Container container = this.player.openContainer;
        Short pending = this.pendingTransactions.get(container.windowId);
        if (pending != null && packet.getValue() == pending && container.windowId == packet.getAction() && !container.isFree(this.player)) {
            container.setBlocked(this.player, true);
        }
    }

    /**
     * A creative player puts a stack into a slot of its own container (1 to 44), or throws one
     * (slot -1); a stack must be a real item, 1 to 64 of it.
     */
    @Override
    public void handle(SetSlotPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        if (!this.player.interactionManager.isCreative()) {
            return;
        }
        ItemStack stack = packet.getStack();
        boolean valid = stack == null || stack.getItem() != null && stack.getDamage() >= 0 && stack.count > 0 && stack.count <= 64;
        if (packet.getSlot() >= 1 && packet.getSlot() < 36 + PlayerInventory.getHotbarSize() && valid) {
            this.player.inventoryContainer.detachAt(packet.getSlot(), stack);
            this.player.inventoryContainer.setBlocked(this.player, true);
        } else if (packet.getSlot() < 0 && stack != null && valid) {
            this.player.dropItem(stack, true);
        }
    }

    /** A button of the open window (an enchanting option). */
    @Override
    public void handle(ButtonClickPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        Container container = this.player.openContainer;
        if (container.windowId == packet.getWindowId() && container.isFree(this.player) && !this.player.isSpectator()) {
            container.acceptsDrop(this.player, packet.getButton());
            container.detectAndSendChanges();
        }
    }

    /**
     * The new lines of a sign the player may edit; each line keeps only its allowed characters.
     */
    @Override
    public void handle(SignEditPacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        WorldServer world = (WorldServer) this.player.world;
        BlockPos pos = packet.getRoot();
        if (!world.isBlockLoaded(pos)) {
            return;
        }
        TileEntity tileEntity = world.getTileEntity(pos);
        if (!(tileEntity instanceof TileEntitySign)) {
            return;
        }
        TileEntitySign sign = (TileEntitySign) tileEntity;
        if (!sign.isEditable() || sign.getEditor() != this.player) {
            LOGGER.warn(this.player.getName() + " just tried to change non-editable sign");
            return;
        }
        ChatComponent[] lines = packet.getChildren();
        for (int i = 0; i < lines.length; ++i) {
            sign.lines[i] = new TextComponent(FileNameSanitizer.strip(lines[i].getUnformattedText()));
        }
        sign.markDirty();
        world.markBlockForUpdate(pos);
    }

    /**
     * Completions for the chat line: a command's (after "/"), else the names of the players online
     * that start as the last word does.
     */
    @Override
    public void handle(SignUpdatePacket packet) {
        NetworkGuard.guard(packet, this, this.server);
        String line = packet.getLine();
        List<String> matches = new ArrayList<>();
        if (line.startsWith("/")) {
            boolean name = line.indexOf(' ') < 0;
            for (String match : this.server.getCommandManager().getTabCompletions(this.player, line.substring(1), packet.getPosition())) {
                matches.add(name ? "/" + match : match);
            }
        } else {
            String word = line.substring(line.lastIndexOf(' ') + 1);
            for (TrackedEntity other : this.server.getPlayerList().players) {
                if (other.getName().regionMatches(true, 0, word, 0, word.length())) {
                    matches.add(other.getName());
                }
            }
        }
        this.connection.sendPacket(new TabCompletePacket(matches.toArray(new String[0])));
    }

    /** The client's settings, kept on the player. */
    @Override
    public void handle(EntryData packet) {
        NetworkGuard.guard(packet, this, this.server);
        this.player.language = packet.getEntryName();
        this.player.chatVisibility = packet.getKind();
        this.player.chatColours = packet.isHidden();
        this.player.setShownParts(packet.getLevel());
    }

    /** The server offers no resource pack, so how one fared changes nothing. */
    @Override
    public void handle(ResourcePackStatusPacket packet) {
    }

    /** No channel of plugin messages is handled here. */
    @Override
    public void handle(PayloadPacket packet) {
    }

    /** Nothing in the tree sends it, and nothing says what the server would do with it. */
    @Override
    public void handle(SlotStackPacket packet) {
    }
}
