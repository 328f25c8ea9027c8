/*
 * Models a trading villager. It tracks a home village, offers a trade list that grows one career
 * tier at a time, and carries an eight-slot food inventory used for breeding and farming. It also
 * feeds the village's reputation, visit and raid bookkeeping. updateAiTasks drives the periodic
 * work: it rebinds the home village and, after a trade has armed a refresh, appends the next
 * tier's offers once the countdown runs out. A trade flows through interact, setCustomer,
 * getTrades and populateTrades, then useTrade, and isTrading keys several behaviours off whether
 * customer is set. Profession lives in data watcher slot 16, while career, level, offers and
 * inventory persist through the NBT methods.
 */
package unnamed;

public class Villager extends AgeableCreature implements Merchant, Npc {
   /**
    * Countdown decremented on each updateAiTasks call; when it reaches zero the village lookup
    * runs and the timer resets to a value from 70 to 119.
    */
   private int restockTimer;
   /**
    * Backing value for isAngry and setAngry; nothing else in this class reads it.
    */
   private boolean willingToTrade;
   private boolean allowBreeding;
   /**
    * Nearest village found within 32 blocks at the last lookup, or null when none; each
    * reputation, visit and raid update in this class is skipped while it is null.
    */
   Village trader;
   /**
    * Player currently trading; while it is non-null, isTrading is true, the unlock countdown
    * pauses and the ambient sound switches to haggling.
    */
   private Player customer;
   /**
    * The offer list handed to players; null until the first getTrades, getDisplayName or NBT load,
    * and populateTrades appends to it rather than replacing it.
    */
   private TradeList mateSelector;
   /**
    * Ticks left before a pending refresh is applied, counted down only while nobody is trading;
    * useTrade sets it to 40.
    */
   private int tradeUnlockTimer;
   /**
    * Set by useTrade and cleared once the refresh runs, so each armed countdown appends new offers
    * at most once.
    */
   private boolean refreshTradesPending;
   /**
    * Breeding readiness; set by eating food in isWillingToMate or by a trade that arms a refresh,
    * and saved as "Willing".
    */
   private boolean willing;
   /**
    * Running total of emeralds received as the first buy item of trades.
    */
   private int riches;
   /**
    * Name of the customer at the trade that armed the refresh; it gains 1 reputation when the
    * refresh completes, and is null if no customer was set.
    */
   private String lastTradingPlayer;
   /**
    * One-based index into the current profession's careers; 0 means none chosen yet, so
    * populateTrades draws one.
    */
   private int career;
   /**
    * One-based tier within the career; each populateTrades call after the first advances it by
    * one.
    */
   private int careerLevel;
   /**
    * Set by setRestockPending and consumed only at the next lookup that finds a village, which
    * then calls adjustAllReputations(5) on it.
    */
   private boolean markingTextures;
   /**
    * Guards addExtraAiTasks so its goals are added once, even though both onInitialSpawn and
    * readEntityFromNbt call it.
    */
   private boolean aiInitialized;
   /**
    * Eight slots; pickUpItem admits only items accepted by isFarmItem, but replaceItemInInventory
    * can place any stack.
    */
   private BasicInventory inventory = new BasicInventory("Items", false, 8);
   // Trade entries indexed by profession, career and career level.
   private static final TradeProvider[][][][] rearingTicks = new TradeProvider[][][][]{{{{new ItemForEmeraldTrade(Items.WHEAT, new PriceRange(18, 22)), new ItemForEmeraldTrade(Items.POTATO, new PriceRange(15, 19)), new ItemForEmeraldTrade(Items.CARROT, new PriceRange(15, 19)), new SellItemTrade(Items.BREAD, new PriceRange(-4, -2))}, {new ItemForEmeraldTrade(Item.getItemFromBlock(Blocks.PUMPKIN), new PriceRange(8, 13)), new SellItemTrade(Items.PUMPKIN_PIE, new PriceRange(-3, -2))}, {new ItemForEmeraldTrade(Item.getItemFromBlock(Blocks.MELON_BLOCK), new PriceRange(7, 12)), new SellItemTrade(Items.APPLE, new PriceRange(-5, -7))}, {new SellItemTrade(Items.COOKIE, new PriceRange(-6, -10)), new SellItemTrade(Items.CAKE, new PriceRange(1, 1))}}, {{new ItemForEmeraldTrade(Items.STRING, new PriceRange(15, 20)), new ItemForEmeraldTrade(Items.COAL, new PriceRange(16, 24)), new ExchangeItemTrade(Items.FISH, new PriceRange(6, 6), Items.COOKED_FISH, new PriceRange(6, 6))}, {new SellEnchantedItemTrade(Items.FISHING_ROD, new PriceRange(7, 8))}}, {{new ItemForEmeraldTrade(Item.getItemFromBlock(Blocks.WOOL), new PriceRange(16, 22)), new SellItemTrade(Items.SHEARS, new PriceRange(3, 4))}, {new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 0), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 1), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 2), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 3), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 4), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 5), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 6), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 7), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 8), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 9), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 10), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 11), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 12), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 13), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 14), new PriceRange(1, 2)), new SellItemTrade(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, 15), new PriceRange(1, 2))}}, {{new ItemForEmeraldTrade(Items.STRING, new PriceRange(15, 20)), new SellItemTrade(Items.ARROW, new PriceRange(-12, -8))}, {new SellItemTrade(Items.BOW, new PriceRange(2, 3)), new ExchangeItemTrade(Item.getItemFromBlock(Blocks.GRAVEL), new PriceRange(10, 10), Items.FLINT, new PriceRange(6, 10))}}}, {{{new ItemForEmeraldTrade(Items.PAPER, new PriceRange(24, 36)), new SellEnchantedBookTrade()}, {new ItemForEmeraldTrade(Items.BOOK, new PriceRange(8, 10)), new SellItemTrade(Items.COMPASS, new PriceRange(10, 12)), new SellItemTrade(Item.getItemFromBlock(Blocks.BOOKSHELF), new PriceRange(3, 4))}, {new ItemForEmeraldTrade(Items.WRITTEN_BOOK, new PriceRange(2, 2)), new SellItemTrade(Items.CLOCK, new PriceRange(10, 12)), new SellItemTrade(Item.getItemFromBlock(Blocks.GLASS), new PriceRange(-5, -3))}, {new SellEnchantedBookTrade()}, {new SellEnchantedBookTrade()}, {new SellItemTrade(Items.NAME_TAG, new PriceRange(20, 22))}}}, {{{new ItemForEmeraldTrade(Items.WOODEN_DOOR, new PriceRange(36, 40)), new ItemForEmeraldTrade(Items.GOLD_INGOT, new PriceRange(8, 10))}, {new SellItemTrade(Items.REDSTONE, new PriceRange(-4, -1)), new SellItemTrade(new ItemStack(Items.DYE, 1, DyeColor.BLUE.getDyeDamage()), new PriceRange(-2, -1))}, {new SellItemTrade(Items.ENDER_EYE, new PriceRange(7, 11)), new SellItemTrade(Item.getItemFromBlock(Blocks.GLOWSTONE), new PriceRange(-3, -1))}, {new SellItemTrade(Items.EXPERIENCE_BOTTLE, new PriceRange(3, 11))}}}, {{{new ItemForEmeraldTrade(Items.COAL, new PriceRange(16, 24)), new SellItemTrade(Items.IRON_HELMET, new PriceRange(4, 6))}, {new ItemForEmeraldTrade(Items.IRON_INGOT, new PriceRange(7, 9)), new SellItemTrade(Items.IRON_CHESTPLATE, new PriceRange(10, 14))}, {new ItemForEmeraldTrade(Items.DIAMOND, new PriceRange(3, 4)), new SellEnchantedItemTrade(Items.DIAMOND_CHESTPLATE, new PriceRange(16, 19))}, {new SellItemTrade(Items.CHAINMAIL_BOOTS, new PriceRange(5, 7)), new SellItemTrade(Items.CHAINMAIL_LEGGINGS, new PriceRange(9, 11)), new SellItemTrade(Items.CHAINMAIL_HELMET, new PriceRange(5, 7)), new SellItemTrade(Items.CHAINMAIL_CHESTPLATE, new PriceRange(11, 15))}}, {{new ItemForEmeraldTrade(Items.COAL, new PriceRange(16, 24)), new SellItemTrade(Items.IRON_AXE, new PriceRange(6, 8))}, {new ItemForEmeraldTrade(Items.IRON_INGOT, new PriceRange(7, 9)), new SellEnchantedItemTrade(Items.IRON_SWORD, new PriceRange(9, 10))}, {new ItemForEmeraldTrade(Items.DIAMOND, new PriceRange(3, 4)), new SellEnchantedItemTrade(Items.DIAMOND_SWORD, new PriceRange(12, 15)), new SellEnchantedItemTrade(Items.DIAMOND_AXE, new PriceRange(9, 12))}}, {{new ItemForEmeraldTrade(Items.COAL, new PriceRange(16, 24)), new SellEnchantedItemTrade(Items.IRON_SHOVEL, new PriceRange(5, 7))}, {new ItemForEmeraldTrade(Items.IRON_INGOT, new PriceRange(7, 9)), new SellEnchantedItemTrade(Items.DIAMOND_PICKAXE, new PriceRange(9, 11))}, {new ItemForEmeraldTrade(Items.DIAMOND, new PriceRange(3, 4)), new SellEnchantedItemTrade(Items.GOLDEN_PICKAXE, new PriceRange(12, 15))}}}, {{{new ItemForEmeraldTrade(Items.PORKCHOP, new PriceRange(14, 18)), new ItemForEmeraldTrade(Items.CHICKEN, new PriceRange(14, 18))}, {new ItemForEmeraldTrade(Items.COAL, new PriceRange(16, 24)), new SellItemTrade(Items.COOKED_PORKCHOP, new PriceRange(-7, -5)), new SellItemTrade(Items.COOKED_CHICKEN, new PriceRange(-8, -6))}}, {{new ItemForEmeraldTrade(Items.LEATHER, new PriceRange(9, 12)), new SellItemTrade(Items.LEATHER_LEGGINGS, new PriceRange(2, 4))}, {new SellEnchantedItemTrade(Items.LEATHER_CHESTPLATE, new PriceRange(7, 12))}, {new SellItemTrade(Items.SADDLE, new PriceRange(8, 10))}}}};

   public Villager(World world) {
      // Defaults to profession 0; onInitialSpawn, when it runs, replaces this with a random
      // profession.
      this(world, 0);
   }

   public Villager(World world, int profession) {
      super(world);
      this.setProfession(profession);
      // Width 0.6 and height 1.8; spawnParticles scales its spread by these.
      this.setSize(0.6F, 1.8F);
      ((GroundPathNavigator)this.getNavigator()).setBreakDoors(true);
      ((GroundPathNavigator)this.getNavigator()).setEnterDoors(true);
      // Goals are registered with a priority number, and several share a priority (1 and 9).
      this.tasks.addTask(0, new FloatGoal(this));
      this.tasks.addTask(1, new AvoidEntityGoal(this, new AvoidTargetSelector(this), 8.0F, 0.6D, 0.6D));
      this.tasks.addTask(1, new TargetVillagerGoal(this));
      this.tasks.addTask(1, new LookAtTradingPlayerGoal(this));
      this.tasks.addTask(2, new MoveIndoorsTask(this));
      this.tasks.addTask(3, new RestrictOpenDoorGoal(this));
      this.tasks.addTask(4, new OpenDoorTask(this, true));
      this.tasks.addTask(5, new MoveToTargetGoal(this, 0.6D));
      this.tasks.addTask(6, new VillagerMateTask(this));
      this.tasks.addTask(7, new FollowGolemTask(this));
      this.tasks.addTask(9, new NearestTargetTask(this, Player.class, 3.0F, 1.0F));
      this.tasks.addTask(9, new ChickenJockeyGoal(this));
      this.tasks.addTask(9, new WanderGoal(this, 0.6D));
      this.tasks.addTask(10, new NearestTargetTask(this, EntityLiving.class, 8.0F));
      // Enables pickup so pickUpItem is offered ground items.
      this.setCanPickUpLoot(true);
   }

   /**
    * Adds the goals that depend on age and profession: a child gets FollowParentGoal, an adult of
    * profession 0 gets HarvestFarmlandGoal at priority 6, and any other adult gets nothing extra.
    */
   private void addExtraAiTasks() {
      if (!this.aiInitialized) {
         this.aiInitialized = true;
         if (this.isChild()) {
            this.tasks.addTask(8, new FollowParentGoal(this, 0.32D));
         } else if (this.getProfession() == 0) {
            this.tasks.addTask(6, new HarvestFarmlandGoal(this, 0.6D));
         }
      }

   }

   @Override
   protected void onGrowingAdult() {
      // Profession-0 villagers gain HarvestFarmlandGoal here at priority 8, which covers children
      // that got only FollowParentGoal from addExtraAiTasks.
      if (this.getProfession() == 0) {
         this.tasks.addTask(8, new HarvestFarmlandGoal(this, 0.6D));
      }

      super.onGrowingAdult();
   }

   @Override
   protected void applyEntityAttributes() {
      super.applyEntityAttributes();
      // Set after super so it replaces the inherited base speed.
      this.getAttribute(SharedMonsterAttributes.SPEED).setBaseValue(0.5D);
   }

   @Override
   protected void updateAiTasks() {
      // Pre-decrement means a timer already at 0 or below fires at once, then it is rearmed to
      // 70–119.
      if (--this.restockTimer <= 0) {
         BlockPos pos = new BlockPos(this);
         // Reports this position to the village collection, then searches for the nearest village
         // within 32 blocks.
         this.world.getVillageCollection().addPendingTile(pos);
         this.restockTimer = 70 + this.random.nextInt(50);
         this.trader = this.world.getVillageCollection().findNearestVillage(pos, 32);
         // With no village in range the home restriction is dropped; otherwise home becomes the
         // village centre, with its radius truncated to an int.
         if (this.trader == null) {
            this.detachHome();
         } else {
            this.setHomePosAndDistance(this.trader.getCenter(), (int)(this.trader.getRadius() * 1.0F));
            // The pending restock flag takes effect only once a village is found; until then it
            // stays set for later lookups.
            if (this.markingTextures) {
               this.markingTextures = false;
               this.trader.adjustAllReputations(5);
            }
         }
      }

      // The countdown is frozen while a customer is set, so new offers appear only after customer
      // is cleared.
      if (!this.isTrading() && this.tradeUnlockTimer > 0) {
         --this.tradeUnlockTimer;
         if (this.tradeUnlockTimer <= 0) {
            if (this.refreshTradesPending) {
               // Disabled offers get 2 to 12 extra uses (two draws of 0–5, plus 2) before the next
               // tier is appended, so old offers reopen alongside the new ones.
               for (TradeOffer trade : (Iterable<TradeOffer>)this.mateSelector) {
                  if (trade.isDisabled()) {
                     trade.increaseMaxUses(this.random.nextInt(6) + this.random.nextInt(6) + 2);
                  }
               }

               this.populateTrades();
               this.refreshTradesPending = false;
               if (this.trader != null && this.lastTradingPlayer != null) {
                  // Status 14 shows happy particles through handleStatusUpdate; the bonus needs
                  // both a village and a recorded player.
                  this.world.setEntityState(this, (byte)14);
                  this.trader.addReputation(this.lastTradingPlayer, 1);
               }
            }

            // Regeneration for 200 ticks at amplifier 0 whenever the countdown reaches zero,
            // whether or not a refresh was pending.
            this.addPotionEffect(new PotionEffect(Potion.REGENERATION.id, 200, 0));
         }
      }

      super.updateAiTasks();
   }

   @Override
   public boolean interact(Player player) {
      ItemStack itemstack = player.inventory.getCurrentItem();
      // Spawn-egg clicks fall through to super.interact, as do clicks on dead, busy or child
      // villagers.
      boolean holdsSpawnEgg = itemstack != null && itemstack.getItem() == Items.SPAWN_EGG;
      if (!holdsSpawnEgg && this.isAlive() && !this.isTrading() && !this.isChild()) {
         // Only the server opens the screen; a null list is allowed because getTrades fills it,
         // while an existing empty list opens nothing.
         if (!this.world.isRemote && (this.mateSelector == null || this.mateSelector.size() > 0)) {
            this.setCustomer(player);
            player.displayTradeGui((Merchant)this);
         }

         // The stat is added and true is returned on both sides, even when no screen opens.
         player.addStat(StatList.TALKED_TO_VILLAGER);
         return true;
      } else {
         return super.interact(player);
      }
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Slot 16 holds the profession and starts at 0.
      this.dataWatcher.addObject(16, 0);
   }

   @Override
   public void writeEntityToNbt(NbtCompound tag) {
      super.writeEntityToNbt(tag);
      tag.setInteger("Profession", this.getProfession());
      tag.setInteger("Riches", this.riches);
      tag.setInteger("Career", this.career);
      tag.setInteger("CareerLevel", this.careerLevel);
      tag.setBoolean("Willing", this.willing);
      // Offers are written only once a list exists, so a villager nobody traded with saves none
      // and draws its trades after loading.
      if (this.mateSelector != null) {
         tag.setTag("Offers", this.mateSelector.toNbt());
      }

      // Only occupied slots are written and no slot index is stored here, so on load addItem
      // refills the inventory in order and empty gaps close up.
      ListTag items = new ListTag();

      for(int slot = 0; slot < this.inventory.getSizeInventory(); ++slot) {
         ItemStack stack = this.inventory.getStackInSlot(slot);
         if (stack != null) {
            items.appendTag(stack.writeToNbt(new NbtCompound()));
         }
      }

      tag.setTag("Inventory", items);
   }

   @Override
   public void readEntityFromNbt(NbtCompound tag) {
      super.readEntityFromNbt(tag);
      // A stored value outside 0–4 is kept raw in slot 16; getProfession folds it into range when
      // read.
      this.setProfession(tag.getInteger("Profession"));
      this.riches = tag.getInteger("Riches");
      this.career = tag.getInteger("Career");
      this.careerLevel = tag.getInteger("CareerLevel");
      this.willing = tag.getBoolean("Willing");
      // Without an Offers compound mateSelector stays null, so the next getTrades runs
      // populateTrades; if career and careerLevel were both loaded as nonzero, that call advances
      // careerLevel.
      if (tag.hasKey("Offers", 10)) {
         NbtCompound offers = tag.getCompoundTag("Offers");
         this.mateSelector = new TradeList(offers);
      }

      ListTag items = tag.getTagList("Inventory", 10);

      for(int index = 0; index < items.tagCount(); ++index) {
         // Entries that don't load as a stack are skipped.
         ItemStack stack = ItemStack.loadFromNbt(items.getCompoundTagAt(index));
         if (stack != null) {
            this.inventory.addItem(stack);
         }
      }

      // Pickup is re-enabled after the superclass read, and the conditional goals are added now
      // that age and profession are known.
      this.setCanPickUpLoot(true);
      this.addExtraAiTasks();
   }

   @Override
   protected boolean canDespawn() {
      return false;
   }

   @Override
   protected String getAmbientSound() {
      // Haggle sound while isTrading is true, idle otherwise.
      return this.isTrading() ? "mob.villager.haggle" : "mob.villager.idle";
   }

   @Override
   protected String getHurtSound() {
      return "mob.villager.hit";
   }

   @Override
   protected String getDeathSound() {
      return "mob.villager.death";
   }

   public void setProfession(int profession) {
      // Stores the raw value; getProfession does the range folding.
      this.dataWatcher.updateObject(16, profession);
   }

   public int getProfession() {
      // Folds the stored value into 0–4 to index the trade table: 7 % 5 gives 2, while -3 % 5 is
      // -3 in Java, which Math.max lifts to 0.
      return Math.max(this.dataWatcher.getInt(16) % 5, 0);
   }

   public boolean isAngry() {
      // Returns willingToTrade, the field setAngry writes.
      return this.willingToTrade;
   }

   public void setAngry(boolean angry) {
      this.willingToTrade = angry;
   }

   public void setBreedingAllowed(boolean breedingAllowed) {
      this.allowBreeding = breedingAllowed;
   }

   public boolean isBreedingAllowed() {
      return this.allowBreeding;
   }

   @Override
   public void setRevengeTarget(LivingEntity attacker) {
      super.setRevengeTarget(attacker);
      // Any attacker is recorded as a visit, but only players lose reputation: 1 for hurting an
      // adult, 3 for hurting a child; status 13 shows angry particles while this villager is
      // alive.
      if (this.trader != null && attacker != null) {
         this.trader.addVisit(attacker);
         if (attacker instanceof Player) {
            int reputation = -1;
            if (this.isChild()) {
               reputation = -3;
            }

            this.trader.addReputation(attacker.getName(), reputation);
            if (this.isAlive()) {
               this.world.setEntityState(this, (byte)13);
            }
         }
      }

   }

   @Override
   public void onDeath(DamageSource source) {
      // With a village: a player killer loses 2 reputation and a monster killer marks a raid;
      // damage with no source entity marks a raid only if a player is within 16 blocks, and other
      // killers change nothing.
      if (this.trader != null) {
         Entity killer = source.getEntity();
         if (killer != null) {
            if (killer instanceof Player) {
               this.trader.addReputation(killer.getName(), -2);
            } else if (killer instanceof Monster) {
               this.trader.markRaid();
            }
         } else if (this.world.getClosestPlayerToEntity(this, 16.0D) != null) {
            this.trader.markRaid();
         }
      }

      super.onDeath(source);
   }

   @Override
   public void setCustomer(Player player) {
      this.customer = player;
   }

   @Override
   public Player getCustomer() {
      return this.customer;
   }

   public boolean isTrading() {
      // Trading state depends only on whether customer is set.
      return this.customer != null;
   }

   public boolean isWillingToMate(boolean updateFirst) {
      // The eating step runs only when not yet willing, the caller asks for an update, and
      // hasEnoughFoodToBreed finds a qualifying stack.
      if (!this.willing && updateFirst && this.hasEnoughFoodToBreed()) {
         boolean consumed = false;

         for(int slot = 0; slot < this.inventory.getSizeInventory(); ++slot) {
            ItemStack stack = this.inventory.getStackInSlot(slot);
            if (stack != null) {
               // Eats from the first stack, in slot order, with at least 3 bread or 12 potatoes or
               // carrots, then stops; wheat is never eaten here, so a farmer whose only qualifying
               // stack is wheat passes the check above but stays unwilling.
               if (stack.getItem() == Items.BREAD && stack.count >= 3) {
                  consumed = true;
                  this.inventory.decrStackSize(slot, 3);
               } else if ((stack.getItem() == Items.POTATO || stack.getItem() == Items.CARROT) && stack.count >= 12) {
                  consumed = true;
                  this.inventory.decrStackSize(slot, 12);
               }
            }

            if (consumed) {
               this.world.setEntityState(this, (byte)18);
               this.willing = true;
               break;
            }
         }
      }

      return this.willing;
   }

   public void setWilling(boolean willing) {
      this.willing = willing;
   }

   @Override
   public void useTrade(TradeOffer trade) {
      // Uses are counted before the checks below, so getUses() == 1 means this was the offer's
      // first use.
      trade.incrementUses();
      // Resetting to minus the talk interval is also the reference point that verifySellingItem
      // measures its 20-tick window from.
      this.ambientSoundTime = -this.getTalkInterval();
      this.playSound("mob.villager.yes", this.getSoundVolume(), this.getSoundPitch());
      // Orb value is 3–6, or 8–11 when a refresh is armed; for example, a first use with
      // nextInt(4) returning 2 gives 3 + 2 + 5 = 10.
      int level = 3 + this.random.nextInt(4);
      // A first use always arms the refresh; any later use arms it with a 1 in 5 chance.
      if (trade.getUses() == 1 || this.random.nextInt(5) == 0) {
         this.tradeUnlockTimer = 40;
         this.refreshTradesPending = true;
         this.willing = true;
         if (this.customer != null) {
            this.lastTradingPlayer = this.customer.getName();
         } else {
            this.lastTradingPlayer = null;
         }

         level += 5;
      }

      // Only an emerald first buy item adds to riches, by its stack count.
      if (trade.getItemToBuy().getItem() == Items.EMERALD) {
         this.riches += trade.getItemToBuy().count;
      }

      if (trade.rewardsExperience()) {
         this.world.spawnEntity(new EntityXPOrb(this.world, this.posX, this.posY + 0.5D, this.posZ, level));
      }

   }

   @Override
   public void verifySellingItem(ItemStack itemstack) {
      // Server only: the sound plays only when ambientSoundTime is more than 20 above its reset
      // value -getTalkInterval(), and each sound played resets it again.
      if (!this.world.isRemote && this.ambientSoundTime > -this.getTalkInterval() + 20) {
         this.ambientSoundTime = -this.getTalkInterval();
         // Yes for a non-null item, no for null.
         if (itemstack != null) {
            this.playSound("mob.villager.yes", this.getSoundVolume(), this.getSoundPitch());
         } else {
            this.playSound("mob.villager.no", this.getSoundVolume(), this.getSoundPitch());
         }
      }

   }

   @Override
   public TradeList getTrades(Player player) {
      // Builds the first tier on demand; the player argument is not used.
      if (this.mateSelector == null) {
         this.populateTrades();
      }

      return this.mateSelector;
   }

   private void populateTrades() {
      // Careers are one-based, hence the +1 here and -1 below; a librarian (profession 1) has a
      // single career, so nextInt(1) + 1 always gives career 1.
      TradeProvider[][][] careers = rearingTicks[this.getProfession()];
      // When career and careerLevel are both set the level advances; otherwise a fresh career
      // starts at level 1.
      if (this.career != 0 && this.careerLevel != 0) {
         ++this.careerLevel;
      } else {
         this.career = this.random.nextInt(careers.length) + 1;
         this.careerLevel = 1;
      }

      if (this.mateSelector == null) {
         this.mateSelector = new TradeList();
      }

      int careerIndex = this.career - 1;
      int levelIndex = this.careerLevel - 1;
      TradeProvider[][] levels = careers[careerIndex];
      // Past the last tier nothing is added, though careerLevel keeps counting: the librarian
      // career has six tiers, so its seventh and later calls leave the list unchanged.
      if (levelIndex < levels.length) {
         TradeProvider[] entries = levels[levelIndex];

         for (TradeProvider entry : entries) {
            // Each provider appends its offers to mateSelector, using this villager's random.
            entry.addTrades(this.mateSelector, this.random);
         }
      }

   }

   @Override
   public void setTrades(TradeList trades) {
   }

   @Override
   public ChatComponent getDisplayName() {
      String name = this.getCustomName();
      // A non-empty custom name wins over the career name.
      if (name != null && name.length() > 0) {
         return new TextComponent(name);
      } else {
         // Populating first makes sure career is chosen, since the names for professions 0, 3 and
         // 4 depend on it.
         if (this.mateSelector == null) {
            this.populateTrades();
         }

         name = null;
         // Professions 1 and 2 are named by profession alone; if career matches no branch, name
         // stays null and super.getDisplayName is used.
         switch(this.getProfession()) {
         case 0:
            if (this.career == 1) {
               name = "farmer";
            } else if (this.career == 2) {
               name = "fisherman";
            } else if (this.career == 3) {
               name = "shepherd";
            } else if (this.career == 4) {
               name = "fletcher";
            }
            break;
         case 1:
            name = "librarian";
            break;
         case 2:
            name = "cleric";
            break;
         case 3:
            if (this.career == 1) {
               name = "armor";
            } else if (this.career == 2) {
               name = "weapon";
            } else if (this.career == 3) {
               name = "tool";
            }
            break;
         case 4:
            if (this.career == 1) {
               name = "butcher";
            } else if (this.career == 2) {
               name = "leather";
            }
         }

         if (name != null) {
            // The key is "entity.Villager." plus the career name, with a hover event and the UUID
            // as click insertion.
            TranslatableComponent component = new TranslatableComponent("entity.Villager." + name);
            component.getStyle().setHoverEvent(this.getHoverEvent());
            component.getStyle().setInsertion(this.getUniqueId().toString());
            return component;
         } else {
            return super.getDisplayName();
         }
      }
   }

   @Override
   public float getEyeHeight() {
      float eyeHeight = 1.62F;
      if (this.isChild()) {
         // Children look from 1.62 - 0.81 = 0.81.
         eyeHeight = (float)((double)eyeHeight - 0.81D);
      }

      return eyeHeight;
   }

   @Override
   public void handleStatusUpdate(byte status) {
      // Statuses 12, 13 and 14 map to heart, angry and happy particles; any other status goes to
      // super.
      if (status == 12) {
         this.spawnParticles(ParticleType.HEART);
      } else if (status == 13) {
         this.spawnParticles(ParticleType.VILLAGER_ANGRY);
      } else if (status == 14) {
         this.spawnParticles(ParticleType.VILLAGER_HAPPY);
      } else {
         super.handleStatusUpdate(status);
      }

   }

   private void spawnParticles(ParticleType type) {
      // Five particles at random points within ±width of posX and posZ and from posY+1 up to
      // posY+1+height, each with Gaussian velocity scaled by 0.02.
      for(int i = 0; i < 5; ++i) {
         double xSpeed = this.random.nextGaussian() * 0.02D;
         double ySpeed = this.random.nextGaussian() * 0.02D;
         double zSpeed = this.random.nextGaussian() * 0.02D;
         this.world.spawnParticle(type, this.posX + (double)(this.random.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 1.0D + (double)(this.random.nextFloat() * this.height), this.posZ + (double)(this.random.nextFloat() * this.width * 2.0F) - (double)this.width, xSpeed, ySpeed, zSpeed, new int[0]);
      }

   }

   @Override
   public SpawnData onInitialSpawn(LocalDifficulty difficulty, SpawnData data) {
      SpawnData spawnData = super.onInitialSpawn(difficulty, data);
      // Profession is redrawn uniformly from 0–4, overriding the constructor's value, before the
      // conditional goals are added.
      this.setProfession(this.world.rand.nextInt(5));
      this.addExtraAiTasks();
      return spawnData;
   }

   public void setRestockPending() {
      // The flag is consumed at the next updateAiTasks lookup that finds a village.
      this.markingTextures = true;
   }

   public Villager createVillagerChild(AgeableCreature mate) {
      // The mate is not used; the child's profession comes from its own onInitialSpawn.
      Villager child = new Villager(this.world);
      child.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos(child)), null);
      return child;
   }

   @Override
   public boolean canBeLeashed() {
      return false;
   }

   @Override
   public void onStruckByLightning(LightningBolt bolt) {
      // Server only: a witch spawns at this villager's position and facing, then the villager is
      // removed.
      if (!this.world.isRemote) {
         Witch witch = new Witch(this.world);
         witch.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
         witch.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos(witch)), null);
         this.world.spawnEntity(witch);
         this.setDead();
      }

   }

   public BasicInventory getInventory() {
      return this.inventory;
   }

   @Override
   protected void pickUpItem(EntityItem itemEntity) {
      ItemStack stack = itemEntity.getEntityItem();
      // Non-farm items are left on the ground.
      if (this.isFarmItem(stack.getItem())) {
         ItemStack remainder = this.inventory.addItem(stack);
         // addItem returns null when the whole stack fit; otherwise the ground stack shrinks to
         // the leftover count and stays in the world.
         if (remainder == null) {
            itemEntity.setDead();
         } else {
            stack.count = remainder.count;
         }
      }

   }

   private boolean isFarmItem(Item item) {
      // Seeds can be picked up and count as plantable, but hasEnoughItems never counts them as
      // food.
      return item == Items.BREAD || item == Items.POTATO || item == Items.CARROT || item == Items.WHEAT || item == Items.WHEAT_SEEDS;
   }

   public boolean hasEnoughFoodToBreed() {
      // Multiplier 1: 3 bread, 12 potatoes or carrots, or 9 wheat for farmers.
      return this.hasEnoughItems(1);
   }

   public boolean hasSecondTierTrade() {
      // Multiplier 2 doubles the thresholds: 6 bread, 24 potatoes or carrots, or 18 wheat for
      // farmers.
      return this.hasEnoughItems(2);
   }

   public boolean wantsMoreFood() {
      boolean farmer = this.getProfession() == 0;
      // Farmers keep wanting food until one stack reaches five times the base amount (15 bread, 60
      // potatoes or carrots, 45 wheat); others stop at the base amounts.
      return farmer ? !this.hasEnoughItems(5) : !this.hasEnoughItems(1);
   }

   // Wheat only counts for farmers; the other foods count for every profession.
   private boolean hasEnoughItems(int multiplier) {
      boolean farmer = this.getProfession() == 0;

      // Thresholds apply to single stacks, not sums: two stacks of 8 potatoes do not meet the 12
      // needed at multiplier 1.
      for(int slot = 0; slot < this.inventory.getSizeInventory(); ++slot) {
         ItemStack stack = this.inventory.getStackInSlot(slot);
         if (stack != null) {
            if (stack.getItem() == Items.BREAD && stack.count >= 3 * multiplier || stack.getItem() == Items.POTATO && stack.count >= 12 * multiplier || stack.getItem() == Items.CARROT && stack.count >= 12 * multiplier) {
               return true;
            }

            if (farmer && stack.getItem() == Items.WHEAT && stack.count >= 9 * multiplier) {
               return true;
            }
         }
      }

      return false;
   }

   public boolean hasPlantableItem() {
      for(int slot = 0; slot < this.inventory.getSizeInventory(); ++slot) {
         ItemStack stack = this.inventory.getStackInSlot(slot);
         // Seeds, potatoes and carrots count as plantable; bread and wheat don't.
         if (stack != null && (stack.getItem() == Items.WHEAT_SEEDS || stack.getItem() == Items.POTATO || stack.getItem() == Items.CARROT)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean replaceItemInInventory(int slot, ItemStack stack) {
      if (super.replaceItemInInventory(slot, stack)) {
         return true;
      } else {
         // Slots from 300 upward address the villager's own inventory.
         int inventorySlot = slot - 300;
         // With 8 slots, 300 through 307 map to slots 0–7 (303 goes to slot 3); any other value
         // returns false.
         if (inventorySlot >= 0 && inventorySlot < this.inventory.getSizeInventory()) {
            this.inventory.setInventorySlotContents(inventorySlot, stack);
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public AgeableCreature createChild(AgeableCreature mate) {
      // Children come from createVillagerChild, so the mate has no effect on them.
      return this.createVillagerChild(mate);
   }
}
