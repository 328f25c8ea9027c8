package unnamed;

import com.google.common.util.concurrent.Futures;
import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client's play connection to a server: it passes the packets the client sends, after the
 * add-on layer's PacketEvent, to the network connection, and applies each packet the server sends
 * to the client's world, player and screens. Packets come in on the network thread; each handle
 * first hands its packet to the client's thread (NetworkGuard) and runs there.
 */
public class ClientConnection implements PacketVisitor {

    public final Connection connection;
    private final GameClient client;
    private final Map<UUID, PlayerListEntry> playerInfoMap = new ConcurrentHashMap<UUID, PlayerListEntry>();
    /** Whether the player has been placed once; until then the terrain screen shows. */
    private boolean placed;

    public ClientConnection(Connection connection) {
        this(GameClient.getInstance(), connection);
    }

    public ClientConnection(GameClient client, Connection connection) {
        this.client = client;
        this.connection = connection;
    }

    /** A handler of the packet's PacketEvent may replace it, drop it (null) or mark it visited, which keeps it back. */
    public void sendPacket(Packet packet) {
        PacketEvent event = EventManager.call(new PacketEvent(packet));
        if (!event.isVisited() && event.getPacket() != null) {
            this.connection.send(event.getPacket());
        }
    }

    public Connection getNetworkManager() {
        return this.connection;
    }

    public Collection<PlayerListEntry> getPlayerInfoMap() {
        return this.playerInfoMap.values();
    }

    public PlayerListEntry getPlayerInfo(UUID id) {
        return this.playerInfoMap.get(id);
    }

    public PlayerListEntry getPlayerInfo(String name) {
        for (PlayerListEntry entry : this.playerInfoMap.values()) {
            if (entry.getProfile().getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    private World world() {
        return this.client.world;
    }

    /** The screen the one that tells why the connection ended leads back to; the menu when null. */
    public Screen previousScreen;

    /**
     * The connection ended, during the login (no world was joined) or later: the client leaves
     * the world and shows why.
     */
    @Override
    public void handle(ChatComponent reason) {
        String title = this.world() == null ? "connect.failed" : "disconnect.lost";
        this.client.leaveWorld();
        this.client.displayScreen(new MenuScreen(this.previousScreen != null ? this.previousScreen : new MainMenuScreen(), title, reason));
    }

    private static WorldProvider providerFor(int dimension) {
        return dimension == -1 ? new NetherProvider() : dimension == 1 ? new EndDimensionProvider() : new OverworldProvider();
    }

    /** A new world of the dimension, shown with a new player of the entity id in it. */
    private void loadWorld(int dimension, GameType gameType, Difficulty difficulty, WorldType type, int entityId) {
        WorldInfo info = new WorldInfo(new WorldConfig(0L, gameType, false, false, type), "MpServer");
        info.setDifficulty(difficulty);
        this.client.loadWorld(new World(info, providerFor(dimension), this.client.profiler, true));
        this.client.player.setEntityId(entityId);
        this.world().spawnEntityInWorld(this.client.player);
        this.client.playerController.setGameType(gameType);
    }

    @Override
    public void handle(JoinGamePacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.client.playerController = new ClientPlayerController(this.client, this);
        this.loadWorld(packet.getDimension(), GameType.byId(packet.getGameMode()), Difficulty.byId(packet.getDifficulty()),
                WorldType.byName(packet.getWorldType()), packet.getEntityId());
        // The server keeps the chat it sends and the skin parts it shows by these.
        this.client.gameSettings.sendSettingsToServer();
    }

    /**
     * Respawn: the world starts afresh, with a new player of the same id; the server sends the
     * player's place and the chunks around it again, and the terrain screen shows until then.
     */
    @Override
    public void handle(EntityTagPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.placed = false;
        this.loadWorld(packet.getEntityId(), packet.getSecondaryColor(), packet.getPrimaryColor(), packet.getText(),
                this.client.player.getEntityId());
        this.client.displayScreen(new DownloadingTerrainScreen(this));
    }

    /**
     * Puts the player where the server says (each axis and angle flagged relative is added to the
     * present one), tells the server it is there, and the first time closes the terrain screen.
     */
    @Override
    public void handle(PlayerPosLookPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        ClientPlayer player = this.client.player;
        Set tags = packet.getTags();
        double x = packet.getVecX() + (tags.contains(TagSet.X) ? player.posX : 0.0D);
        double y = packet.getVecY() + (tags.contains(TagSet.Y) ? player.posY : 0.0D);
        double z = packet.getVecZ() + (tags.contains(TagSet.Z) ? player.posZ : 0.0D);
        float yaw = packet.getRadius() + (tags.contains(TagSet.Y_ROT) ? player.rotationYaw : 0.0F);
        float pitch = packet.getHeight() + (tags.contains(TagSet.X_ROT) ? player.rotationPitch : 0.0F);
        player.setPositionAndRotation(x, y, z, yaw, pitch);
        this.sendPacket(new BoundedRegion(player.posX, player.posY, player.posZ, yaw, pitch, false));
        if (!this.placed) {
            this.placed = true;
            this.client.displayScreen(null);
        }
    }

    /** A full chunk with no sections unloads the chunk; otherwise the sent sections are filled in. */
    @Override
    public void handle(ChunkDataPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.loadChunk(packet.getChunkX(), packet.getChunkZ(), packet.getSectionMask(), packet.isFullChunk(), packet.getData());
    }

    @Override
    public void handle(MapChunkBulkPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        for (int i = 0; i < packet.getChunkCount(); ++i) {
            this.loadChunk(packet.getChunkX(i), packet.getChunkZ(i), packet.getSectionMask(i), true, packet.getData(i));
        }
    }

    private void loadChunk(int x, int z, int mask, boolean full, byte[] data) {
        MultiplayerChunkCache cache = (MultiplayerChunkCache) this.world().chunkProvider;
        if (full && mask == 0) {
            cache.unloadChunk(x, z);
            return;
        }
        Chunk chunk = full ? cache.loadChunk(x, z) : cache.getChunk(x, z);
        fillChunk(chunk, mask, full, data);
        this.world().markBlockRangeForRenderUpdate(new BlockPos(x << 4, 0, z << 4), new BlockPos((x << 4) + 15, 255, (z << 4) + 15));
    }

    /**
     * Fills the chunk's sections in the mask from the data: two bytes (low first) of block-state
     * id per block, y, z, x order, then the sections' block light and, where the world has a sky,
     * their sky light, then for a full chunk its 256 biome ids. A full chunk drops the sections it
     * was not sent. The height map is worked out again, and the blocks that keep a tile entity
     * get a new one (the server sends the contents of those that show them).
     */
    static void fillChunk(Chunk chunk, int mask, boolean full, byte[] data) {
        ChunkStorage[] sections = chunk.getBlockStorageArray();
        int at = 0;
        for (int i = 0; i < 16; ++i) {
            if ((mask & 1 << i) != 0) {
                char[] ids = new char[4096];
                for (int j = 0; j < 4096; ++j, at += 2) {
                    ids[j] = (char) (data[at] & 255 | (data[at + 1] & 255) << 8);
                }
                sections[i] = new ChunkStorage(i << 4, !chunk.getWorld().provider.hasNoSky);
                sections[i].setBlockIds(ids);
                sections[i].recount();
            } else if (full) {
                sections[i] = null;
            }
        }
        boolean sky = !chunk.getWorld().provider.hasNoSky;
        for (int pass = 0; pass < (sky ? 2 : 1); ++pass) {
            for (int i = 0; i < 16; ++i) {
                if ((mask & 1 << i) != 0) {
                    NibbleArray light = new NibbleArray(Arrays.copyOfRange(data, at, at += 2048));
                    if (pass == 0) {
                        sections[i].setBlockLightData(light);
                    } else {
                        sections[i].setSkyLightData(light);
                    }
                }
            }
        }
        if (full) {
            System.arraycopy(data, at, chunk.getBiomeArray(), 0, 256);
        }
        int top = chunk.getTopFilledSegment() + 16;
        for (int column = 0; column < 256; ++column) {
            int y = top;
            while (y > 0 && chunk.getBlock(new BlockPos(column & 15, y - 1, column >> 4)).getLightOpacity() <= 0) {
                --y;
            }
            chunk.getHeightMap()[column] = y;
        }
        World world = chunk.getWorld();
        for (int i = 0; i < 16; ++i) {
            for (int j = 0; (mask & 1 << i) != 0 && j < 4096; ++j) {
                BlockState state = sections[i].getState(j & 15, j >> 8, j >> 4 & 15);
                if (state.getBlock() instanceof PlantFeature) {
                    world.setTileEntity(new BlockPos((chunk.chunkX << 4) + (j & 15), (i << 4) + (j >> 8), (chunk.chunkZ << 4) + (j >> 4 & 15)),
                            ((PlantFeature) state.getBlock()).createNewTileEntity(world, state.getBlock().getMetaFromState(state)));
                }
            }
        }
    }

    @Override
    public void handle(BlockStateEntry packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.world().setBlockState(packet.getParent(), packet.getStateTag(), 3);
    }

    @Override
    public void handle(Section packet) {
        NetworkGuard.guard(packet, this, this.client);
        for (BlockEntry entry : packet.getEntries()) {
            this.world().setBlockState(entry.getPosition(), entry.getBlockState(), 3);
        }
    }

    @Override
    public void handle(UpdateTileEntityPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        TileEntity tileEntity = this.world().getTileEntity(packet.getPos());
        if (tileEntity != null) {
            tileEntity.readFromNBT(packet.getData());
        }
    }

    @Override
    public void handle(BlockActionPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        BlockState state = this.world().getBlockState(packet.getPos());
        if (Block.getBlockFromId(packet.getBlockId()) == state.getBlock()) {
            state.getBlock().receiveBlockEvent(this.world(), packet.getPos(), state, packet.getData1(), packet.getData2());
        }
    }

    @Override
    public void handle(BlockBreakAnimPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.world().sendBlockBreakProgress(packet.getBreakerId(), packet.getPos(), packet.getProgress());
    }

    @Override
    public void handle(SignEditorOpenPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        TileEntity tileEntity = this.world().getTileEntity(packet.getPos());
        if (!(tileEntity instanceof TileEntitySign)) {
            tileEntity = new TileEntitySign();
            tileEntity.setWorld(this.world());
            tileEntity.setPos(packet.getPos());
        }
        this.client.displayScreen(new SignEditScreen((TileEntitySign) tileEntity));
    }

    @Override
    public void handle(UpdateSignPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        TileEntity tileEntity = this.world().getTileEntity(packet.getPos());
        if (tileEntity instanceof TileEntitySign) {
            System.arraycopy(packet.getLines(), 0, ((TileEntitySign) tileEntity).lines, 0, 4);
        }
    }

    /** Puts the entity, under the server's id, at the place and angles (in 1/256 turns) given. */
    private void spawn(Entity entity, int id, double x, double y, double z, byte yaw, byte pitch) {
        entity.serverPosX = MathHelper.floor(x * 32.0D);
        entity.serverPosY = MathHelper.floor(y * 32.0D);
        entity.serverPosZ = MathHelper.floor(z * 32.0D);
        entity.setEntityId(id);
        entity.setLocationAndAngles(x, y, z, yaw * 360 / 256.0F, pitch * 360 / 256.0F);
        this.world().spawnEntityInWorld(entity);
    }

    /**
     * An object of the entity registry's kind given as the packet's type; a falling block carries
     * the block state whose id is the packet's data.
     */
    @Override
    public void handle(SpawnObjectPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = EntityList.createEntityByID(packet.getType(), this.world());
        if (entity instanceof EntityFallingBlock) {
            entity = new EntityFallingBlock(this.world(), packet.getX(), packet.getY(), packet.getZ(), Block.getStateById(packet.getData()));
        }
        if (entity != null) {
            this.spawn(entity, packet.getEntityId(), packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
        }
    }

    @Override
    public void handle(SpawnMobPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = EntityList.createEntityByID(packet.getType(), this.world());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).rotationYawHead = packet.getHeadPitch() * 360 / 256.0F;
            entity.setVelocity(packet.getVelocityX() / 8000.0D, packet.getVelocityY() / 8000.0D, packet.getVelocityZ() / 8000.0D);
            this.spawn(entity, packet.getEntityId(), packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
        }
    }

    /** Another player, known from the player list, holding the item of the id. */
    @Override
    public void handle(SpawnPlayerPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        PlayerListEntry info = this.getPlayerInfo(packet.getPlayerId());
        if (info != null) {
            RemotePlayer player = new RemotePlayer(this.world(), info.getProfile());
            int item = packet.getCurrentItem();
            player.inventory.slots[player.inventory.selectedSlot] = item == 0 ? null : new ItemStack(Item.getItemById(item));
            this.spawn(player, packet.getEntityId(), packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
        }
    }

    /** A painting: the packet carries its hanging block, facing and motive. */
    @Override
    public void handle(TitlePacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Painting painting = new Painting(this.world(), packet.getText(), packet.getAction(), packet.getTitle());
        painting.setEntityId(packet.getType());
        this.world().spawnEntityInWorld(painting);
    }

    /** An experience orb at a place in 1/32 blocks, worth the packet's data. */
    @Override
    public void handle(EntityPositionPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        EntityXPOrb orb = new EntityXPOrb(this.world(), packet.getX() / 32.0D, packet.getY() / 32.0D, packet.getZ() / 32.0D, packet.getData());
        this.spawn(orb, packet.getEntityId(), orb.posX, orb.posY, orb.posZ, (byte) 0, (byte) 0);
    }

    /** A world-wide entity: type 1 is a lightning bolt. */
    @Override
    public void handle(SpawnGlobalEntityPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        if (packet.getType() == 1) {
            LightningBolt bolt = new LightningBolt(this.world(), packet.getX(), packet.getY(), packet.getZ());
            bolt.setEntityId(packet.getEntityId());
            this.world().addWeatherEffect(bolt);
        }
    }

    /**
     * A move by 1/32 blocks (the packet's first three bytes) and, from the look packets, the
     * angles (its next two, in 1/256 turns); and whether the entity stands on the ground.
     */
    @Override
    public void handle(EntityMovePacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = packet.resolve(this.world());
        if (entity != null) {
            entity.serverPosX += packet.getFacing();
            entity.serverPosY += packet.getLayer();
            entity.serverPosZ += packet.getLight();
            float yaw = packet.isReady() ? packet.getSkyLight() * 360 / 256.0F : entity.rotationYaw;
            float pitch = packet.isReady() ? packet.getBlockLight() * 360 / 256.0F : entity.rotationPitch;
            entity.setPositionAndRotation(entity.serverPosX / 32.0D, entity.serverPosY / 32.0D, entity.serverPosZ / 32.0D, yaw, pitch);
            entity.onGround = packet.isVisible();
        }
    }

    @Override
    public void handle(EntityTeleportPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getEntityId());
        if (entity != null) {
            entity.serverPosX = packet.getX();
            entity.serverPosY = packet.getY();
            entity.serverPosZ = packet.getZ();
            entity.setPositionAndRotation(packet.getX() / 32.0D, packet.getY() / 32.0D, packet.getZ() / 32.0D,
                    packet.getYaw() * 360 / 256.0F, packet.getPitch() * 360 / 256.0F);
            entity.onGround = packet.isOnGround();
        }
    }

    /** The head's yaw, in 1/256 turns. */
    @Override
    public void handle(StoredEnchantment packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = packet.resolve(this.world());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).rotationYawHead = packet.getLevel() * 360 / 256.0F;
        }
    }

    @Override
    public void handle(EntityVelocityPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getEntityId());
        if (entity != null) {
            entity.setVelocity(packet.getMotionX() / 8000.0D, packet.getMotionY() / 8000.0D, packet.getMotionZ() / 8000.0D);
        }
    }

    /** The entity's watched values. */
    @Override
    public void handle(EntryListPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getSlotIndex());
        if (entity != null) {
            for (Object entry : packet.getEntries()) {
                entity.getDataWatcher().updateObject(((DataWatcher.Entry) entry).id, ((DataWatcher.Entry) entry).value);
            }
        }
    }

    /** The held item (slot 0) and the four armour pieces. */
    @Override
    public void handle(EntityEquipmentPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getEntityId());
        if (entity != null) {
            entity.setEquipment(0, packet.getHeldItem());
            for (int slot = 0; slot < 4; ++slot) {
                entity.setEquipment(slot + 1, packet.getArmor()[slot]);
            }
        }
    }

    /** An effect: potion id, amplifier, ticks left. */
    @Override
    public void handle(BannerEntry packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getId());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).addPotionEffect(new PotionEffect(packet.getBaseColor() & 255, packet.getCount(), packet.getPatternColor()));
        }
    }

    /** The end of an effect: entity id, potion id. */
    @Override
    public void handle(PositionPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getCoordX());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).removePotionEffect(packet.getCoordY());
        }
    }

    /** The entities of the ids are gone. */
    @Override
    public void handle(ValuesPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        for (int id : packet.getValues()) {
            Entity entity = this.world().getEntityById(id);
            if (entity != null) {
                this.world().removeEntity(entity);
            }
        }
    }

    /** An item or orb picked up: it flies to the one who took it and goes, with the pick-up sound. */
    @Override
    public void handle(CollectItemPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getCollectedId());
        Entity collector = this.world().getEntityById(packet.getCollectorId());
        if (entity != null) {
            if (collector != null && this.client.entityRenderer.getLevelRenderer().getParticleManager() != null) {
                this.client.entityRenderer.getLevelRenderer().getParticleManager().addEffect(new TargetedParticle(this.world(), entity, collector, 0.5F));
            }
            this.world().playSoundAtEntity(entity, "random.pop", 0.2F, 1.0F);
            this.world().removeEntity(entity);
        }
    }

    /** Type 0 rides the other entity (none: gets off); type 1 leashes to it. */
    @Override
    public void handle(EntityLink packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getEntityId());
        Entity other = this.world().getEntityById(packet.getOtherId());
        if (entity != null && packet.getType() == 0) {
            entity.mountEntity(other);
        } else if (entity instanceof EntityLiving && packet.getType() == 1) {
            ((EntityLiving) entity).setLeashHolder(other, false);
        }
    }

    /** Animations: 0 swings the arm, 1 shows a hurt, 2 gets the player up from its bed (the sleep screen closes). */
    @Override
    public void handle(AnimationPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getEntityId());
        if (entity instanceof LivingEntity && packet.getType() == 0) {
            ((LivingEntity) entity).swingItem();
        } else if (entity != null && packet.getType() == 1) {
            entity.handleStatusUpdate((byte) 2);
        } else if (entity == this.client.player && packet.getType() == 2 && this.client.currentScreen instanceof SleepChatScreen) {
            this.client.displayScreen(null);
        }
    }

    @Override
    public void handle(EntityStatusPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getEntityId());
        if (entity != null) {
            entity.handleStatusUpdate((byte) packet.getStatus());
        }
    }

    /** An entity's status, as EntityStatusPacket, under the packet's other layout. */
    @Override
    public void handle(EntityPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = packet.getEntity(this.world());
        if (entity != null) {
            entity.handleStatusUpdate(packet.getAction());
        }
    }

    /** The base values of the entity's attributes, by name. */
    @Override
    public void handle(EntityPropertiesPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = this.world().getEntityById(packet.getEntityId());
        if (entity instanceof LivingEntity) {
            for (Map.Entry<String, Double> property : packet.getProperties().entrySet()) {
                AttributeInstance attribute = ((LivingEntity) entity).getAttributeMap().getInstanceByName(property.getKey());
                if (attribute != null) {
                    attribute.setBaseValue(property.getValue());
                }
            }
        }
    }

    /** The camera: the view is seen from the entity. */
    @Override
    public void handle(EntityIdPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Entity entity = packet.getEntity(this.world());
        if (entity != null) {
            this.client.renderViewEntity = entity;
        }
    }

    @Override
    public void handle(TimePacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.world().setWorldTime(packet.getValue());
    }

    @Override
    public void handle(SpawnPositionPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.world().getWorldInfo().setSpawn(packet.getPos());
    }

    @Override
    public void handle(ServerDifficultyPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.world().getWorldInfo().setDifficulty(Difficulty.byId(packet.getDifficulty()));
    }

    @Override
    public void handle(WorldBorderPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        packet.apply(this.world().getWorldBorder());
    }

    /**
     * A change of the game: 0 no bed to respawn at, 1 rain starts, 2 rain stops, 3 the game mode
     * (the value), 6 an arrow hit a player, 7 and 8 the rain's and the thunder's strength.
     */
    @Override
    public void handle(GameStatePacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        World world = this.world();
        switch (packet.getState()) {
            case 0:
                this.client.ingameGUI.getChatGUI().printChat(new TranslatableComponent("tile.bed.notValid"));
                break;
            case 1:
                world.getWorldInfo().setRaining(true);
                break;
            case 2:
                world.getWorldInfo().setRaining(false);
                break;
            case 3:
                this.client.playerController.setGameType(GameType.byId((int) packet.getValue()));
                break;
            case 6:
                world.playSoundAtEntity(this.client.player, "random.successful_hit", 0.18F, 0.45F);
                break;
            case 7:
                world.setRainStrength(packet.getValue());
                break;
            case 8:
                world.setThunderStrength(packet.getValue());
                break;
        }
    }

    /** The player's place in bed: it lies at the bed and the sleeping chat shows. */
    @Override
    public void handle(UseBedPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        if (this.world().getEntityById(packet.getEntityId()) == this.client.player) {
            BlockPos pos = packet.getPos();
            this.client.player.setPosition(pos.getX() + 0.5D, pos.getY() + 0.6875D, pos.getZ() + 0.5D);
            this.client.displayScreen(new SleepChatScreen());
        }
    }

    @Override
    public void handle(ExplosionPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        new Explosion(this.world(), null, packet.getX(), packet.getY(), packet.getZ(), packet.getStrength(), packet.getAffectedBlocks()).explode(true);
        this.client.player.motionX += packet.getMotionX();
        this.client.player.motionY += packet.getMotionY();
        this.client.player.motionZ += packet.getMotionZ();
    }

    @Override
    public void handle(SoundEffectPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.world().playSound(packet.getX(), packet.getY(), packet.getZ(), packet.getName(), packet.getWeight(), packet.getLevel(), false);
    }

    /** A sound or particle effect of the id at the block (the world's listeners play it). */
    @Override
    public void handle(Entry packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.world().playAuxSFX(packet.getIndex(), packet.getPayload(), packet.getCount());
    }

    /** The particles, each placed at random within the offsets of the point (none at all: one, at it). */
    @Override
    public void handle(ParticlesPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        ParticleType type = ParticleType.values()[packet.getParticleId()];
        if (packet.getCount() == 0) {
            this.world().spawnParticle(type, packet.getX(), packet.getY(), packet.getZ(), packet.getSpeed() * packet.getOffsetX(),
                    packet.getSpeed() * packet.getOffsetY(), packet.getSpeed() * packet.getOffsetZ(), packet.getArguments());
            return;
        }
        java.util.Random random = this.world().rand;
        for (int i = 0; i < packet.getCount(); ++i) {
            this.world().spawnParticle(type, packet.getX() + random.nextGaussian() * packet.getOffsetX(),
                    packet.getY() + random.nextGaussian() * packet.getOffsetY(), packet.getZ() + random.nextGaussian() * packet.getOffsetZ(),
                    random.nextGaussian() * packet.getSpeed(), random.nextGaussian() * packet.getSpeed(),
                    random.nextGaussian() * packet.getSpeed(), packet.getArguments());
        }
    }

    /** The player's abilities: invulnerable, flying, may fly, creative, and its flying speed. */
    @Override
    public void handle(AbilitiesPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        PlayerAbilities abilities = this.client.player.capabilities;
        abilities.invulnerable = packet.isFlag0();
        abilities.isFlying = packet.isFlag1();
        abilities.mayfly = packet.isFlag2();
        abilities.isCreativeMode = packet.isFlag3();
        abilities.setFlySpeed(packet.getOffsetX());
    }

    /** The hotbar slot held. */
    @Override
    public void handle(SprintBoostPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        if (packet.getSprintBoostId() >= 0 && packet.getSprintBoostId() < 9) {
            this.client.player.inventory.selectedSlot = packet.getSprintBoostId();
        }
    }

    @Override
    public void handle(SetExperiencePacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.client.player.experience = packet.getBar();
        this.client.player.experienceLevel = packet.getLevel();
    }

    /** Health, food level and saturation. */
    @Override
    public void handle(FloatIntFloatPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.client.player.setHealth(packet.getFirstFloat());
        this.client.player.setFoodStats(packet.getIntValue(), packet.getSecondFloat());
    }

    /** The player's died or its fight ended; the client shows nothing of it. */
    @Override
    public void handle(CombatPacket packet) {
    }

    /** Chat and system lines go to the overlay's chat. */
    @Override
    public void handle(OwnerKindPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.client.ingameGUI.getChatGUI().printChat(packet.getOwner());
    }

    /** Adds, updates or removes players of the list (the actions of PlayerInfoAction). */
    @Override
    public void handle(PlayerListItemPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        GameProfile[] profiles = packet.getProfiles();
        for (int i = 0; i < profiles.length; ++i) {
            PlayerInfoAction action = PlayerInfoAction.values()[packet.getAction()];
            if (action == PlayerInfoAction.REMOVE_PLAYER) {
                this.playerInfoMap.remove(profiles[i].getId());
                continue;
            }
            if (action == PlayerInfoAction.ADD_PLAYER) {
                this.playerInfoMap.put(profiles[i].getId(), new PlayerListEntry(profiles[i]));
            }
            PlayerListEntry entry = this.playerInfoMap.get(profiles[i].getId());
            if (entry == null) {
                continue;
            }
            if (action == PlayerInfoAction.ADD_PLAYER || action == PlayerInfoAction.UPDATE_GAME_MODE) {
                entry.setGameType(GameType.byId(packet.getGameModes()[i]));
            }
            if (action == PlayerInfoAction.ADD_PLAYER || action == PlayerInfoAction.UPDATE_LATENCY) {
                entry.setPosition(packet.getLatencies()[i]);
            }
            if (action == PlayerInfoAction.ADD_PLAYER || action == PlayerInfoAction.UPDATE_DISPLAY_NAME) {
                entry.setDisplayName(packet.getDisplayNames()[i]);
            }
        }
    }

    /** The server's keep-alive: answered with its id. */
    @Override
    public void handle(TransactionPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.sendPacket(new IntValue(packet.getId()));
    }

    /** Packets of at least this size travel compressed from now on. */
    @Override
    public void handleValue(ValuePacket packet) {
        this.connection.setCompressionThreshold(packet.getValue());
    }

    @Override
    public void handle(ValuePacket packet) {
        this.handleValue(packet);
    }

    /**
     * Runs on the network thread, so the connection keeps the server's reason before the end of
     * the stream is seen.
     */
    @Override
    public void handle(DisconnectPacket packet) {
        this.connection.close(packet.getReason());
    }

    @Override
    public void handle(StatisticsPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        for (Object entry : packet.getEntries().entrySet()) {
            Map.Entry<Statistic, Integer> stat = (Map.Entry<Statistic, Integer>) entry;
            this.client.player.getStats().setValue(stat.getKey(), stat.getValue());
        }
        // The statistics screen waits for them.
        if (this.client.currentScreen instanceof ProgressMeter) {
            ((ProgressMeter) this.client.currentScreen).show();
        }
    }

    // Windows: the player's own inventory is window 0, the open container has the id the server gave it.

    /**
     * Opens the server's window on the client over a local inventory of its title and size: a
     * horse's (by its entity id), a brewing stand's, an anvil's, a crafting table's or an enchanting
     * table's (which make their own containers), a hopper's, a merchant's trade window, or else a
     * chest-like one.
     */
    @Override
    public void handle(OpenWindowPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        ClientPlayer player = this.client.player;
        String title = packet.getValue().getUnformattedText();
        if ("EntityHorse".equals(packet.getName())) {
            Entity horse = this.world().getEntityById(packet.getHorseVariant());
            if (!(horse instanceof Horse)) {
                return;
            }
            player.displayGUIHorse((Horse) horse, new AnimalInventory(title, packet.getCount()));
        } else if ("minecraft:brewing_stand".equals(packet.getName())) {
            player.displayGUI(new CraftingInventory(player.inventoryContainer, packet.getCount(), 1));
        } else if ("minecraft:anvil".equals(packet.getName())) {
            player.displayGui(new AnvilEntry(this.world(), BlockPos.ZERO));
        } else if ("minecraft:crafting_table".equals(packet.getName())) {
            player.displayGui(new CraftingTableEntry(this.world(), BlockPos.ZERO));
        } else if ("minecraft:enchanting_table".equals(packet.getName())) {
            this.client.displayScreen(new ContainerScreen(new EnchantingTableContainer(player.inventory, this.world())) {});
        } else if ("minecraft:hopper".equals(packet.getName())) {
            this.client.displayScreen(new ContainerScreen(new HopperScreenHandler(player.inventory, new BasicInventory(title, true, packet.getCount()), player)) {});
        } else if ("minecraft:villager".equals(packet.getName())) {
            player.displayTradeGui(new NpcMerchant(player, packet.getValue()));
        } else {
            player.displayGUI(new BasicInventory(title, true, packet.getCount()));
        }
        if (this.client.currentScreen instanceof ContainerScreen) {
            ((ContainerScreen) this.client.currentScreen).slotContainer.windowId = packet.getCategory();
        }
    }

    @Override
    public void handle(CloseWindowPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.client.player.closeScreenAndDropStack();
    }

    /** The container of the window id: the player's own (0) or the open one. */
    private Container window(int windowId) {
        ClientPlayer player = this.client.player;
        return windowId == 0 ? player.inventoryContainer : windowId == player.openContainer.windowId ? player.openContainer : null;
    }

    /** One slot of a window: window -1 is the stack held on the cursor. */
    private void setSlot(int windowId, int slot, ItemStack stack) {
        Container container = this.window(windowId);
        if (windowId == -1) {
            this.client.player.inventory.setItemStack(stack);
        } else if (container != null) {
            container.detachAt(slot, stack);
        }
    }

    @Override
    public void handle(ItemSlot packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.setSlot(packet.getSlot(), packet.getCount(), packet.getData());
    }

    /** One slot of a window, as ItemSlot, under the packet's other layout (window, slot, stack). */
    @Override
    public void handle(ItemEntry packet) {
        NetworkGuard.guard(packet, this, this.client);
        this.setSlot(packet.getType(), packet.getData(), packet.getHolder());
    }

    /** Every slot of a window. */
    @Override
    public void handle(ItemList packet) {
        NetworkGuard.guard(packet, this, this.client);
        Container container = this.window(packet.getElementType());
        if (container != null) {
            container.detachAll(packet.getElements());
        }
    }

    /** A window's property (a furnace's burn time, a brewing stand's brew time ...). */
    @Override
    public void handle(SlotRange packet) {
        NetworkGuard.guard(packet, this, this.client);
        Container container = this.window(packet.getSlot());
        if (container != null) {
            container.onRangeChanged(packet.getLow(), packet.getHigh());
        }
    }

    /** The server's answer to a click in a window; a refused click is acknowledged. */
    @Override
    public void handle(ByteShortFlagPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        if (!packet.getFlag() && this.window(packet.getByteValue()) != null) {
            this.sendPacket(new ActionPacket(packet.getByteValue(), packet.getShortValue(), true));
        }
    }

    // Scoreboard: objectives, their display slots, scores and teams on the client world's scoreboard.

    /** Mode 0 adds the objective, 1 removes it. */
    @Override
    public void handle(TypedEntry packet) {
        NetworkGuard.guard(packet, this, this.client);
        Scoreboard scoreboard = this.world().getScoreboard();
        if (packet.getMode() == 0) {
            scoreboard.addObjective(packet.getName(), ScoreCriteria.DUMMY);
        } else if (packet.getMode() == 1 && scoreboard.getObjective(packet.getName()) != null) {
            scoreboard.removeObjective(scoreboard.getObjective(packet.getName()));
        }
    }

    @Override
    public void handleNamedCode(NamedCodePacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Scoreboard scoreboard = this.world().getScoreboard();
        scoreboard.setDisplayObjective(packet.getCode(), packet.getName().isEmpty() ? null : scoreboard.getObjective(packet.getName()));
    }

    @Override
    public void handle(NamedCodePacket packet) {
        this.handleNamedCode(packet);
    }

    /** Action 0 sets the player's score of the objective, 1 removes it. */
    @Override
    public void handle(ScorePacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Scoreboard scoreboard = this.world().getScoreboard();
        ScoreObjective objective = scoreboard.getObjective(packet.getObjective());
        if (packet.getAction() == 0 && objective != null) {
            scoreboard.getOrCreateScore(packet.getName(), objective).setScorePoints(packet.getValue());
        } else if (packet.getAction() == 1) {
            scoreboard.resetScore(packet.getName(), objective);
        }
    }

    /** Mode 0 makes the team, 1 removes it, 3 and 4 add and remove players. */
    @Override
    public void handle(ScoreboardTeamPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        Scoreboard scoreboard = this.world().getScoreboard();
        Team team = packet.getMode() == 0 ? scoreboard.addTeam(packet.getTeamName()) : scoreboard.getTeam(packet.getTeamName());
        if (team == null) {
            return;
        }
        if (packet.getMode() == 1) {
            scoreboard.removeTeam(team);
        }
        for (Object name : packet.getPlayers()) {
            if (packet.getMode() == 0 || packet.getMode() == 3) {
                scoreboard.addPlayerToTeam((String) name, packet.getTeamName());
            } else if (packet.getMode() == 4) {
                scoreboard.removePlayerFromTeam((String) name, team);
            }
        }
    }

    // What the client has no part for: it takes these and does nothing with them.

    /** Server completions for the chat line; the chat screen completes nothing. */
    @Override
    public void handle(TabCompletePacket packet) {
    }

    /** A map's colours and icons; the client keeps no maps. */
    @Override
    public void handle(AtlasData packet) {
    }

    /** Channel messages; the client listens on no channel. */
    @Override
    public void handle(CustomPayloadPacket packet) {
    }

    /** A title on the screen; the overlay shows none. */
    @Override
    public void handle(TitleTimesPacket packet) {
    }

    /** The player list's header and footer, drawn above and below the list while Tab is held. */
    @Override
    public void handle(PlayerListHeaderFooterPacket packet) {
        NetworkGuard.guard(packet, this, this.client);
        PlayerListOverlay list = this.client.ingameGUI.getPlayerListOverlay();
        list.setHeader(packet.getHeader());
        list.setObjective(packet.getFooter());
    }

    /**
     * A server's resource pack: the client downloads and applies it (ResourcePackRepository) and
     * tells the server whether it loaded or failed (DownloadStatusCallback).
     */
    @Override
    public void handle(ResourcePack packet) {
        NetworkGuard.guard(packet, this, this.client);
        Futures.addCallback(this.client.getResourcePackRepository().downloadResourcePack(packet.getUrl(), packet.getHash()), new DownloadStatusCallback(this, packet.getHash()));
    }

    /** An item for the entity of the id; no client entity takes it. */
    @Override
    public void handle(EntityNbtPacket packet) {
    }
}
