package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of a connection's protocol: it starts with the handshake, which names the state to go
 * on in (the server's status, or logging in), and logging in leads to play. A handshake carries
 * the next state's id.
 *
 * <p>Each state numbers its packets, for each direction, in the order they are registered below;
 * both ends are this program, so the order only has to stay the same. The play packets the client
 * receives follow the order of PacketVisitor's overloads, each subclass after its base.
 */
public enum ProtocolState {
    HANDSHAKING(-1),
    PLAY(0),
    STATUS(1),
    LOGIN(2);

    private static final Map<Class<? extends Packet>, ProtocolState> STATES = new HashMap<Class<? extends Packet>, ProtocolState>();

    static {
        HANDSHAKING.register(PacketDirection.SERVERBOUND, HandshakePacket.class);
        STATUS.register(PacketDirection.SERVERBOUND, NoOpMessage.class, StatusPingPacket.class);
        STATUS.register(PacketDirection.CLIENTBOUND, StatusResponsePacket.class, StatusPongPacket.class);
        LOGIN.register(PacketDirection.SERVERBOUND, LoginStartPacket.class, EncryptionResponsePacket.class);
        LOGIN.register(PacketDirection.CLIENTBOUND, ProfileRefTag.class, EncryptionRequestPacket.class, ProfileTag.class,
                CompressionPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND,
                SpawnObjectPacket.class, EntityPositionPacket.class, SpawnGlobalEntityPacket.class,
                SpawnMobPacket.class, TypedEntry.class, TitlePacket.class, SpawnPlayerPacket.class,
                AnimationPacket.class, StatisticsPacket.class, BlockBreakAnimPacket.class,
                SignEditorOpenPacket.class, UpdateTileEntityPacket.class, BlockActionPacket.class,
                BlockStateEntry.class, OwnerKindPacket.class, TabCompletePacket.class, Section.class,
                AtlasData.class, ByteShortFlagPacket.class, CloseWindowPacket.class, ItemList.class,
                OpenWindowPacket.class, SlotRange.class, ItemEntry.class, CustomPayloadPacket.class,
                DisconnectPacket.class, UseBedPacket.class, EntityStatusPacket.class, EntityLink.class,
                ExplosionPacket.class, GameStatePacket.class, TransactionPacket.class, ChunkDataPacket.class,
                MapChunkBulkPacket.class, Entry.class, JoinGamePacket.class, EntityMovePacket.class,
                EntityBytesPacket.class, ExtendedEntity.class, VisibleLight.class, PlayerPosLookPacket.class,
                ParticlesPacket.class, AbilitiesPacket.class, PlayerListItemPacket.class, ValuesPacket.class,
                PositionPacket.class, EntityTagPacket.class, StoredEnchantment.class, SprintBoostPacket.class,
                NamedCodePacket.class, EntryListPacket.class, EntityVelocityPacket.class,
                EntityEquipmentPacket.class, SetExperiencePacket.class, FloatIntFloatPacket.class,
                ScoreboardTeamPacket.class, ScorePacket.class, SpawnPositionPacket.class, TimePacket.class,
                UpdateSignPacket.class, SoundEffectPacket.class, CollectItemPacket.class,
                EntityTeleportPacket.class, EntityPropertiesPacket.class, BannerEntry.class,
                CombatPacket.class, ServerDifficultyPacket.class, EntityIdPacket.class,
                WorldBorderPacket.class, TitleTimesPacket.class, ValuePacket.class,
                PlayerListHeaderFooterPacket.class, ResourcePack.class, EntityNbtPacket.class,
                EntityPacket.class, ItemSlot.class);
        PLAY.register(PacketDirection.SERVERBOUND,
                ActionPacket.class, ByteField.class, ChatPacket.class, EmptyPacket.class,
                EntityActionPacket.class, IntValue.class, PayloadPacket.class, Region.class,
                PlayerPosPacket.class, PlayerPositionPacket.class, BoundedRegion.class,
                ResourcePackStatusPacket.class, SetSlotPacket.class, ShortValuePacket.class,
                SignEditPacket.class, SignUpdatePacket.class, SlotPacket.class, SlotStackPacket.class,
                TargetSourcePacket.class, UseEntityPacket.class, ButtonClickPacket.class,
                ClientStatusPacket.class, EntryData.class, PlayerBlockPlacementPacket.class);
    }

    private final int id;
    private final Map<PacketDirection, BiMap<Integer, Class<? extends Packet>>> packets =
            new EnumMap<PacketDirection, BiMap<Integer, Class<? extends Packet>>>(PacketDirection.class);

    ProtocolState(int id) {
        this.id = id;
        for (PacketDirection direction : PacketDirection.values()) {
            this.packets.put(direction, HashBiMap.<Integer, Class<? extends Packet>>create());
        }
    }

    @SafeVarargs
    private final void register(PacketDirection direction, Class<? extends Packet>... classes) {
        BiMap<Integer, Class<? extends Packet>> ids = this.packets.get(direction);
        for (Class<? extends Packet> type : classes) {
            ids.put(ids.size(), type);
            STATES.put(type, this);
        }
    }

    public int getId() {
        return this.id;
    }

    public static ProtocolState byId(int id) {
        for (ProtocolState state : values()) {
            if (state.id == id) {
                return state;
            }
        }
        return null;
    }

    /** The id the packet travels under in this state and direction; null when it has none here. */
    public Integer getPacketId(PacketDirection direction, Packet packet) {
        return this.packets.get(direction).inverse().get(packet.getClass());
    }

    /** A new, empty packet of the id, to be read; null when the id names none in this state and direction. */
    public Packet createPacket(PacketDirection direction, int id) throws ReflectiveOperationException {
        Class<? extends Packet> type = this.packets.get(direction).get(id);
        return type == null ? null : type.getDeclaredConstructor().newInstance();
    }

    /** The state whose packets include this one. */
    public static ProtocolState getFromPacket(Packet packet) {
        return STATES.get(packet.getClass());
    }
}
