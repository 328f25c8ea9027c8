/*
 * Declares a visitor with one handle overload per packet type, plus default methods under other
 * names that forward to those overloads. A packet's process casts the generic PacketHandler it
 * receives to this interface and calls its own accept, which calls handle(this); Java picks the
 * overload from the packet's static type at compile time. Implementers only need to supply the
 * handle methods, since every alias below already has a default body.
 */
package unnamed;

/**
 * Extending PacketHandler lets a packet's process cast its argument to this type; a handler that
 * doesn't implement this interface makes that cast throw ClassCastException.
 */
public interface PacketVisitor extends PacketHandler {
   void handle(SpawnObjectPacket packet);

   void handle(EntityPositionPacket packet);

   void handle(SpawnGlobalEntityPacket packet);

   void handle(SpawnMobPacket packet);

   /**
    * A TypedEntry read from a buffer arrives with a null label and kind unless its mode is 0 or 2.
    */
   void handle(TypedEntry packet);

   void handle(TitlePacket packet);

   void handle(SpawnPlayerPacket packet);

   void handle(AnimationPacket packet);

   void handle(StatisticsPacket packet);

   void handle(BlockBreakAnimPacket packet);

   void handle(SignEditorOpenPacket packet);

   void handle(UpdateTileEntityPacket packet);

   void handle(BlockActionPacket packet);

   void handle(BlockStateEntry packet);

   void handle(OwnerKindPacket packet);

   void handle(TabCompletePacket packet);

   void handle(Section packet);

   void handle(AtlasData packet);

   void handle(ByteShortFlagPacket packet);

   void handle(CloseWindowPacket packet);

   void handle(ItemList packet);

   void handle(OpenWindowPacket packet);

   void handle(SlotRange packet);

   /**
    * An ItemEntry built from a null stack hands a null holder to this method.
    */
   void handle(ItemEntry packet);

   void handle(CustomPayloadPacket packet);

   void handle(DisconnectPacket packet);

   void handle(UseBedPacket packet);

   void handle(EntityStatusPacket packet);

   void handle(EntityLink packet);

   void handle(ExplosionPacket packet);

   void handle(GameStatePacket packet);

   void handle(TransactionPacket packet);

   void handle(ChunkDataPacket packet);

   void handle(MapChunkBulkPacket packet);

   void handle(Entry packet);

   void handle(JoinGamePacket packet);

   void handle(EntityMovePacket packet);

   void handle(PlayerPosLookPacket packet);

   void handle(ParticlesPacket packet);

   void handle(AbilitiesPacket packet);

   void handle(PlayerListItemPacket packet);

   void handle(ValuesPacket packet);

   void handle(PositionPacket packet);

   void handle(EntityTagPacket packet);

   void handle(StoredEnchantment packet);

   void handle(SprintBoostPacket packet);

   void handle(NamedCodePacket packet);

   void handle(EntryListPacket packet);

   void handle(EntityVelocityPacket packet);

   void handle(EntityEquipmentPacket packet);

   void handle(SetExperiencePacket packet);

   void handle(FloatIntFloatPacket packet);

   void handle(ScoreboardTeamPacket packet);

   void handle(ScorePacket packet);

   void handle(SpawnPositionPacket packet);

   void handle(TimePacket packet);

   void handle(UpdateSignPacket packet);

   void handle(SoundEffectPacket packet);

   void handle(CollectItemPacket packet);

   void handle(EntityTeleportPacket packet);

   void handle(EntityPropertiesPacket packet);

   void handle(BannerEntry packet);

   void handle(CombatPacket packet);

   void handle(ServerDifficultyPacket packet);

   void handle(EntityIdPacket packet);

   void handle(WorldBorderPacket packet);

   void handle(TitleTimesPacket packet);

   void handle(ValuePacket packet);

   void handle(PlayerListHeaderFooterPacket packet);

   void handle(ResourcePack packet);

   void handle(EntityNbtPacket packet);

   void handle(EntityPacket packet);

   void handle(ItemSlot packet);


   // The packets call their overload under these names too; each passes on to handle.

   default void accept(AbilitiesPacket packet) {
      // Each alias is a default method, so overriding only handle covers calls made through the
      // alias too; overriding an alias alone leaves direct handle calls untouched.
      handle(packet);
   }

   /**
    * Like handle, the visit overloads share one name, so the one that runs depends on the
    * argument's compile-time type.
    */
   default void visit(AtlasData packet) {
      handle(packet);
   }

   default void visit(BannerEntry packet) {
      handle(packet);
   }

   default void visit(BlockStateEntry packet) {
      handle(packet);
   }

   /**
    * The handle-prefixed aliases are distinct names rather than overloads, so each takes exactly
    * one packet type.
    */
   default void handleCustomPayload(CustomPayloadPacket packet) {
      handle(packet);
   }

   default void visit(EntityIdPacket packet) {
      handle(packet);
   }

   default void visit(EntityLink packet) {
      handle(packet);
   }

   default void handleSetSlot(EntityNbtPacket packet) {
      handle(packet);
   }

   default void visit(EntityPositionPacket packet) {
      handle(packet);
   }

   default void handleEntityStatus(EntityStatusPacket packet) {
      handle(packet);
   }

   default void handleEntityTeleport(EntityTeleportPacket packet) {
      handle(packet);
   }

   default void visit(Entry packet) {
      handle(packet);
   }

   default void visit(ItemList packet) {
      handle(packet);
   }

   default void handleNamedCode(NamedCodePacket packet) {
      handle(packet);
   }

   default void visit(OpenWindowPacket packet) {
      handle(packet);
   }

   default void visit(PlayerPosLookPacket packet) {
      handle(packet);
   }

   default void visit(Section packet) {
      handle(packet);
   }

   default void visit(SlotRange packet) {
      handle(packet);
   }

   default void visit(StatisticsPacket packet) {
      handle(packet);
   }

   default void handleStoredEnchantment(StoredEnchantment packet) {
      handle(packet);
   }

   default void handleTime(TimePacket packet) {
      handle(packet);
   }

   default void handleValue(ValuePacket packet) {
      handle(packet);
   }

   default void visit(EntityPacket packet) {
      handle(packet);
   }

   /**
    * accept here is overloaded for AbilitiesPacket, EntryListPacket and OwnerKindPacket, separate
    * from the accept each packet defines on itself.
    */
   default void accept(EntryListPacket packet) {
      handle(packet);
   }

   default void visit(ItemSlot packet) {
      handle(packet);
   }

   /**
    * A packet type without an alias in this set is reached only through its handle overload.
    */
   default void accept(OwnerKindPacket packet) {
      handle(packet);
   }
}
