package unnamed;

/**
 * Each packet's process casts the handler to this interface, so a handler that doesn't implement
 * it fails with ClassCastException.
 */
public interface PacketVisitor extends NetHandler {
   /**
    * Overloads are picked by the packet's static type inside accept. A new packet type needs its
    * own overload here, and every implementer must then handle it.
    */
   void handle(SpawnObjectPacket packet);

   void handle(SpawnExperienceOrbPacket packet);

   void handle(SpawnGlobalEntityPacket packet);

   void handle(SpawnMobPacket packet);

   /**
    * TypedEntry and ItemEntry dispatch through this interface like the other packets, despite
    * their generic names.
    */
   void handle(TypedEntry packet);

   void handle(SpawnPaintingPacket packet);

   void handle(SpawnPlayerPacket packet);

   void handle(AnimationPacket packet);

   void handle(StatisticsPacket packet);

   void handle(BlockBreakAnimPacket packet);

   void handle(SignEditorOpenPacket packet);

   void handle(UpdateTileEntityPacket packet);

   void handle(BlockActionPacket packet);

   void handle(BlockChangePacket packet);

   void handle(ChatPacket packet);

   void handle(TabCompletePacket packet);

   void handle(MultiBlockChangePacket packet);

   void handle(MapsPacket packet);

   void handle(ConfirmTransactionPacket packet);

   void handle(CloseWindowPacket packet);

   void handle(WindowItemsPacket packet);

   void handle(OpenWindowPacket packet);

   void handle(WindowPropertyPacket packet);

   void handle(ItemEntry packet);

   void handle(CustomPayloadPacket packet);

   void handle(DisconnectPacket packet);

   void handle(UseBedPacket packet);

   void handle(EntityStatusPacket packet);

   void handle(EntityAttachPacket packet);

   void handle(ExplosionPacket packet);

   void handle(ChangeGameStatePacket packet);

   void handle(KeepAlivePacket packet);

   void handle(ChunkDataPacket packet);

   void handle(MapChunkBulkPacket packet);

   void handle(EffectPacket packet);

   void handle(JoinGamePacket packet);

   void handle(EntityMovementPacket packet);

   void handle(PlayerPosLookPacket packet);

   void handle(ParticlesPacket packet);

   void handle(PlayerAbilitiesPacket packet);

   void handle(PlayerListItemPacket packet);

   void handle(DestroyEntitiesPacket packet);

   void handle(RemoveEntityEffectPacket packet);

   void handle(RespawnPacket packet);

   void handle(EntityHeadLookPacket packet);

   void handle(HeldItemChangePacket packet);

   void handle(DisplayScoreboardPacket packet);

   void handle(EntityMetadataPacket packet);

   void handle(EntityVelocityPacket packet);

   void handle(EntityEquipmentPacket packet);

   void handle(SetExperiencePacket packet);

   void handle(UpdateHealthPacket packet);

   void handle(TeamsPacket packet);

   void handle(UpdateScorePacket packet);

   void handle(SpawnPositionPacket packet);

   void handle(TimeUpdatePacket packet);

   void handle(UpdateSignPacket packet);

   void handle(SoundEffectPacket packet);

   void handle(CollectItemPacket packet);

   void handle(EntityTeleportPacket packet);

   void handle(EntityPropertiesPacket packet);

   void handle(EntityEffectPacket packet);

   void handle(CombatEventPacket packet);

   void handle(ServerDifficultyPacket packet);

   void handle(CameraPacket packet);

   void handle(WorldBorderPacket packet);

   void handle(TitlePacket packet);

   void handle(SetCompressionLevelPacket packet);

   void handle(PlayerListHeaderFooterPacket packet);

   void handle(ResourcePackPacket packet);

   void handle(EntityNbtPacket packet);
}
