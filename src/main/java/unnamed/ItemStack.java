/*
 * Holds a count of one item with a damage value, which also serves as metadata, and an optional
 * NBT compound. It passes use, attack, mining and tick events to the item's own handlers and
 * records per-item stats when they succeed. Stacks are written to and read from NBT under the keys
 * id, Count, Damage and tag, copied deeply through the compound's copy, and compared at three
 * levels: item and damage, tag alone, or everything including count. Custom name, lore, colour,
 * enchantments, attribute modifiers, repair cost and the CanDestroy/CanPlaceOn block lists all
 * live in the tag. The tooltip builder and the two cached block checks read those lists.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ItemStack
{
	/**
	 * Formats modifier amounts in tooltips with at most three decimals: 15.0 prints as "15" and
	 * 1.23456 prints as "1.235".
	 */
	public static final DecimalFormat DECIMAL_FORMAT;
	/**
	 * Public and never clamped here, so split and shrink can push it to zero or below.
	 */
	public int count;
	/**
	 * Counts down by one on each onUpdate call and stops at zero.
	 */
	public int popTime;
	private Item item;
	private NbtCompound tag;
	/**
	 * Kept at zero or above by the constructors, readFromNbt and setItemDamage, while
	 * attemptDamageItem adds to it directly.
	 */
	private int damage;
	/**
	 * Set through setItemFrame; isOnItemFrameFlag only tests it for null.
	 */
	private ItemFrame itemFrame;
	/**
	 * The last block passed to canDestroyBlock, kept together with its answer in canDestroyResult.
	 */
	private Block lastCanDestroyBlock = null;
	private boolean canDestroyResult = false;
	/**
	 * The last block passed to canPlaceOnBlock, kept together with its answer in canPlaceResult.
	 */
	private Block lastCanPlaceBlock = null;
	private boolean canPlaceResult = false;

	public ItemStack(final Block block) {
		this(block, 1);
	}

	public ItemStack(final Block block, final int count) {
		this(block, count, 0);
	}

	/**
	 * Resolves the block to its item first, so the stack always holds an Item and never a Block.
	 */
	public ItemStack(final Block block, final int count, final int damage) {
		this(Item.getItemFromBlock(block), count, damage);
	}

	public ItemStack(final Item item) {
		this(item, 1);
	}

	public ItemStack(final Item item, final int count) {
		this(item, count, 0);
	}

	/**
	 * A negative damage is raised to 0, so new ItemStack(item, 1, -5) stores damage 0.
	 */
	public ItemStack(final Item item, final int count, final int damage) {
		this.item = item;
		this.count = count;
		this.damage = damage;
		if (this.damage < 0) {
			this.damage = 0;
		}
	}

	/**
	 * Returns null when the stored id resolves to no item, so callers must check before use.
	 */
	public static ItemStack fromNbt(final NbtCompound nbt) {
		final ItemStack stack = new ItemStack();
		stack.readFromNbt(nbt);
		return (stack.getItem() != null) ? stack : null;
	}

	/**
	 * Leaves all fields at their defaults; only fromNbt uses it, and it fills them through
	 * readFromNbt.
	 */
	private ItemStack() {
	}

	/**
	 * The new stack gets a deep copy of the tag, so later edits to either stack don't reach the
	 * other. With count 10, split(4) returns a stack of 4 and leaves 6. Amount isn't checked
	 * against count, so split(12) leaves this stack at -2.
	 */
	public ItemStack split(final int amount) {
		final ItemStack stack = new ItemStack(this.item, amount, this.damage);
		if (this.tag != null) {
			stack.tag = (NbtCompound)this.tag.copy();
		}
		final ItemStack count = this;
		count.count -= amount;
		return stack;
	}

	public Item getItem() {
		return this.item;
	}

	/**
	 * The use stat is recorded only when the item reports success, indexed by the item's numeric
	 * id.
	 */
	public boolean onItemUse(final Player player, final World world, final BlockPos pos, final Direction facing, final float hitX, final float hitY, final float hitZ) {
		final boolean result = this.getItem().onItemUse(this, player, world, pos, facing, hitX, hitY, hitZ);
		if (result) {
			player.triggerAchievement(StatList.itemUseStats[Item.getIdFromItem(this.item)]);
		}
		return result;
	}

	public float getStrVsBlock(final Block block) {
		return this.getItem().getStrVsBlock(this, block);
	}

	public ItemStack useItemRightClick(final World world, final Player player) {
		return this.getItem().onItemRightClick(this, world, player);
	}

	public ItemStack onFinishUsing(final World world, final Player player) {
		return this.getItem().onItemUseFinish(this, world, player);
	}

	/**
	 * An item with no registry name is written as "minecraft:air". Count is narrowed to a byte and
	 * Damage to a short, so a count of 200 is stored as -56. The tag is stored by reference, not
	 * copied.
	 */
	public NbtCompound writeToNbt(final NbtCompound nbt) {
		final ResourceLocation resource = (ResourceLocation) Item.REGISTRY.getNameForObject(this.item);
		nbt.setString("id", (resource == null) ? "minecraft:air" : resource.toString());
		nbt.setByte("Count", (byte)this.count);
		nbt.setShort("Damage", (short)this.damage);
		if (this.tag != null) {
			nbt.setTag("tag", this.tag);
		}
		return nbt;
	}

	/**
	 * A string id is looked up by name, and any other id is read as a numeric short, so both
	 * stored forms load. Damage is clamped to 0 just as in the constructor. The item's
	 * updateItemStackNBT hook runs on the loaded tag only when the item resolved.
	 */
	public void readFromNbt(final NbtCompound nbt) {
		if (nbt.hasKey("id", 8)) {
			this.item = Item.byName(nbt.getString("id"));
		}
		else {
			this.item = Item.byId(nbt.getShort("id"));
		}
		this.count = nbt.getByte("Count");
		this.damage = nbt.getShort("Damage");
		if (this.damage < 0) {
			this.damage = 0;
		}
		if (nbt.hasKey("tag", 10)) {
			this.tag = nbt.getCompound("tag");
			if (this.item != null) {
				this.item.updateItemStackNBT(this.tag);
			}
		}
	}

	/**
	 * Calls getItem() without a null check, so a stack with no item fails here.
	 */
	public int getMaxStackSize() {
		return this.getItem().getItemStackLimit();
	}

	/**
	 * A damaged, damageable stack never stacks, even when its item allows more than one per slot.
	 */
	public boolean isStackable() {
		return this.getMaxStackSize() > 1 && (!this.isItemStackDamageable() || !this.isItemDamaged());
	}

	/**
	 * An item with max damage 0, or a tag whose Unbreakable flag is true, makes the stack
	 * non-damageable.
	 */
	public boolean isItemStackDamageable() {
		return this.item != null && this.item.getMaxDamage() > 0 && (!this.hasTagCompound() || !this.getTagCompound().getBoolean("Unbreakable"));
	}

	public boolean getHasSubtypes() {
		return this.item.getHasSubtypes();
	}

	public boolean isItemDamaged() {
		return this.isItemStackDamageable() && this.damage > 0;
	}

	public int getItemDamage() {
		return this.damage;
	}

	public int getMetadata() {
		return this.damage;
	}

	public void setItemDamage(final int damage) {
		this.damage = damage;
		if (this.damage < 0) {
			this.damage = 0;
		}
	}

	public int getMaxDamage() {
		return this.item.getMaxDamage();
	}

	/**
	 * Returns true only when the new damage exceeds the item's max. Each point of damage gets one
	 * Unbreaking roll, and each success cancels that point. When every point is cancelled, nothing
	 * changes and the result is false. Example: max 59, damage 58, amount 2 with no Unbreaking
	 * gives damage 60 > 59, so true. An amount of zero or less skips the rolls and is added as it
	 * is.
	 */
	public boolean attemptDamageItem(int amount, final Random random) {
		if (!this.isItemStackDamageable()) {
			return false;
		}
		if (amount > 0) {
			int level = EnchantmentHelper.getEnchantmentLevel(Enchantment.unbreaking.enchantmentId, this);
			int ignored = 0;
			for (int i = 0; level > 0 && i < amount; ++i) {
				if (DurabilityEnchantment.negateDamage(this, level, random)) {
					++ignored;
				}
			}
			amount -= ignored;
			if (amount <= 0) {
				return false;
			}
		}
		this.damage += amount;
		if (this.damage > this.getMaxDamage()) {
			return true;
		}
		return false;
	}

	/**
	 * When the stack breaks, one item is consumed, the break stat is recorded for players, count
	 * is floored at 0, and damage resets to 0 so the next item starts fresh. A stack of 2 that
	 * breaks becomes a stack of 1 with damage 0.
	 */
	public void damageItem(final int amount, final LivingEntity entity) {
		// players in creative mode never wear items down
		if ((!(entity instanceof Player) || !((Player)entity).capabilities.isCreativeMode) && this.isItemStackDamageable() && this.attemptDamageItem(amount, entity.getRNG())) {
			entity.renderBrokenItemStack(this);
			final ItemStack stackSize = this;
			--stackSize.count;
			if (entity instanceof Player) {
				final Player player = (Player)entity;
				player.triggerAchievement(StatList.itemBreakStats[Item.getIdFromItem(this.item)]);
				// Only an emptied bow makes the player destroy the held item here.
				if (this.count == 0 && this.getItem() instanceof ItemBow) {
					player.destroyCurrentEquippedItem();
				}
			}
			if (this.count < 0) {
				this.count = 0;
			}
			this.damage = 0;
		}
	}

	/**
	 * The use stat is recorded only when the item's hitEntity returns true.
	 */
	public void hitEntity(final LivingEntity entity, final Player player) {
		if (this.item.hitEntity(this, entity, player)) {
			player.triggerAchievement(StatList.itemUseStats[Item.getIdFromItem(this.item)]);
		}
	}

	/**
	 * As with hitEntity, the stat is recorded only on a true result from the item.
	 */
	public void onBlockDestroyed(final World world, final Block block, final BlockPos pos, final Player player) {
		if (this.item.onBlockDestroyed(this, world, block, pos, player)) {
			player.triggerAchievement(StatList.itemUseStats[Item.getIdFromItem(this.item)]);
		}
	}

	public boolean canHarvestBlock(final Block block) {
		return this.item.canHarvestBlock(block);
	}

	public boolean interactWithEntity(final Player player, final LivingEntity entity) {
		return this.item.itemInteractionForEntity(this, player, entity);
	}

	/**
	 * Copies item, count and damage, and deep-copies the tag, so the copy can be changed freely.
	 */
	public ItemStack copy() {
		final ItemStack stack = new ItemStack(this.item, this.count, this.damage);
		if (this.tag != null) {
			stack.tag = (NbtCompound)this.tag.copy();
		}
		return stack;
	}

	/**
	 * Two nulls count as equal and one null does not. A stack without a tag matches another only
	 * if that one also has none. Otherwise the result is decided by the compound's equals.
	 */
	public static boolean areItemStackTagsEqual(final ItemStack stack1, final ItemStack stack2) {
		if (stack1 == null && stack2 == null) {
			return true;
		}
		if (stack1 != null && stack2 != null) {
			if (stack1.tag == null && stack2.tag != null) {
				return false;
			}
			return stack1.tag == null || stack1.tag.equals(stack2.tag);
		}
		else {
			return false;
		}
	}

	/**
	 * Unlike areItemsEqual, this also compares count and tags, so stacks of 3 and 4 of the same
	 * item differ.
	 */
	public static boolean areItemStacksEqual(final ItemStack stack1, final ItemStack stack2) {
		if (stack1 == null && stack2 == null) {
			return true;
		}
		return stack1 != null && stack2 != null && stack1.isItemStackEqual(stack2);
	}

	/**
	 * Items are compared by identity, and tags match when both are absent or the compound's equals
	 * holds.
	 */
	private boolean isItemStackEqual(final ItemStack stack) {
		return this.count == stack.count && this.item == stack.item && this.damage == stack.damage && ((this.tag != null || stack.tag == null) || this.tag != null) && (this.tag == null || this.tag.equals(stack.tag));
	}

	public static boolean areItemsEqual(final ItemStack stackA, final ItemStack stackB) {
		if (stackA == null && stackB == null) {
			return true;
		}
		return stackA != null && stackB != null && stackA.isItemEqual(stackB);
	}

	/**
	 * Ignores count and tag; a null argument gives false.
	 */
	public boolean isItemEqual(final ItemStack stack) {
		return stack != null && this.item == stack.item && this.damage == stack.damage;
	}

	public String getUnlocalizedName() {
		return this.item.getUnlocalizedName(this);
	}

	public static ItemStack copyItemStack(final ItemStack stack) {
		return (stack == null) ? null : stack.copy();
	}

	@Override
	public String toString() {
		// Produces text like "3xminecraft:stone@0", where count comes first and damage after the
		// at sign.
		return String.valueOf(new StringBuilder("").append(this.count).append("x").append(this.item.getRegistryName()).append("@").append(this.damage));
	}

	/**
	 * The pop timer ticks down before the item's own per-tick update runs.
	 */
	public void onUpdate(final World world, final Entity entity, final int slot, final boolean selected) {
		if (this.popTime > 0) {
			--this.popTime;
		}
		this.item.onUpdate(this, world, entity, slot, selected);
	}

	/**
	 * Adds i to the crafting stat for this item, then runs the item's onCreated hook.
	 */
	public void onCreated(final World world, final Player player, final int i) {
		player.addStat(StatList.itemCraftStats[Item.getIdFromItem(this.item)], i);
		this.item.onCreated(this, world, player);
	}

	public boolean getIsItemStackEqual(final ItemStack stack) {
		return this.isItemStackEqual(stack);
	}

	public int getMaxItemUseDuration() {
		return this.getItem().getMaxItemUseDuration(this);
	}

	public ItemAction getItemUseAction() {
		return this.getItem().getItemUseAction(this);
	}

	public void onPlayerStoppedUsing(final World world, final Player player, final int timeLeft) {
		this.getItem().onPlayerStoppedUsing(this, world, player, timeLeft);
	}

	public boolean hasTagCompound() {
		return this.tag != null;
	}

	public NbtCompound getTagCompound() {
		return this.tag;
	}

	/**
	 * Returns the existing compound under key if there is one. With create set, a new empty
	 * compound is stored under key, making the tag first if needed, and replacing any non-compound
	 * value there. Without create the result is null.
	 */
	public NbtCompound getSubCompound(final String key, final boolean create) {
		if (this.tag != null && this.tag.hasKey(key, 10)) {
			return this.tag.getCompound(key);
		}
		if (create) {
			final NbtCompound compound = new NbtCompound();
			this.setTagInfo(key, compound);
			return compound;
		}
		return null;
	}

	/**
	 * Returns null when there is no tag at all.
	 */
	public ListTag getEnchantmentTagList() {
		return (this.tag == null) ? null : this.tag.getList("ench", 10);
	}

	public void setTagCompound(final NbtCompound tag) {
		this.tag = tag;
	}

	/**
	 * A Name string inside the display compound overrides the item's own display name.
	 */
	public String getDisplayName() {
		String name = this.getItem().getItemStackDisplayName(this);
		if (this.tag != null && this.tag.hasKey("display", 10)) {
			final NbtCompound display = this.tag.getCompound("display");
			if (display.hasKey("Name", 8)) {
				name = display.getString("Name");
			}
		}
		return name;
	}

	/**
	 * Creates the tag and the display compound on demand, and returns this so calls can chain.
	 */
	public ItemStack setStackDisplayName(final String name) {
		if (this.tag == null) {
			this.tag = new NbtCompound();
		}
		if (!this.tag.hasKey("display", 10)) {
			this.tag.setTag("display", new NbtCompound());
		}
		this.tag.getCompound("display").setString("Name", name);
		return this;
	}

	/**
	 * Once Name, display and the whole tag end up empty, the tag is set back to null, so
	 * hasTagCompound turns false again.
	 */
	public void clearCustomName() {
		if (this.tag != null && this.tag.hasKey("display", 10)) {
			final NbtCompound display = this.tag.getCompound("display");
			display.removeTag("Name");
			// drop compounds that are left empty
			if (display.hasNoTags()) {
				this.tag.removeTag("display");
				if (this.tag.hasNoTags()) {
					this.setTagCompound(null);
				}
			}
		}
	}

	public boolean hasDisplayName() {
		return this.tag != null && this.tag.hasKey("display", 10) && this.tag.getCompound("display").hasKey("Name", 8);
	}

	/**
	 * Builds the first line from the name, italic if custom, then adds item info, enchantments,
	 * colour, lore, modifiers, unbreakable, block lists and advanced data. Each section can be
	 * hidden by a bit in HideFlags.
	 */
	public List getTooltip(final Player player, final boolean advanced) {
		final ArrayList list = Lists.newArrayList();
		String name = this.getDisplayName();
		if (this.hasDisplayName()) {
			name = ChatColor.ITALIC + name;
		}
		String line = new StringBuilder(String.valueOf(name)).append(ChatColor.RESET).toString();
		// Advanced mode appends the numeric id padded to four digits. Item 5 with subtypes and
		// damage 2 gives "Name (#0005/2)", and without subtypes it gives "Name (#0005)".
		if (advanced) {
			String suffix = "";
			if (line.length() > 0) {
				line = line + " (";
				suffix = ")";
			}
			final int itemId = Item.getIdFromItem(this.item);
			if (this.getHasSubtypes()) {
				line = line + String.format("#%04d/%d%s", Integer.valueOf(itemId), Integer.valueOf(this.damage), suffix);
			}
			else {
				line = line + String.format("#%04d%s", Integer.valueOf(itemId), suffix);
			}
		}
		else if (!this.hasDisplayName() && this.item == Items.filledMap) {
			line = line + " #" + this.damage;
		}
		list.add(line);
		// bit flags for the tooltip sections to leave out
		int hideFlags = 0;
		if (this.hasTagCompound() && this.tag.hasKey("HideFlags", 99)) {
			hideFlags = this.tag.getInteger("HideFlags");
		}
		// Bits decide which sections appear: 0x20 item info, 1 enchantments, 2 modifiers, 4
		// unbreakable, 8 CanDestroy, 0x10 CanPlaceOn. HideFlags 3 hides enchantments and
		// modifiers.
		if ((hideFlags & 0x20) == 0) {
			this.item.addInformation(this, player, list, advanced);
		}
		if (this.hasTagCompound()) {
			if ((hideFlags & 1) == 0) {
				final ListTag enchantments = this.getEnchantmentTagList();
				if (enchantments != null) {
					for (int i = 0; i < enchantments.tagCount(); ++i) {
						final short enchantmentId = enchantments.getCompoundTagAt(i).getShort("id");
						final short level = enchantments.getCompoundTagAt(i).getShort("lvl");
						// Enchantment ids with no registered enchantment are skipped silently.
						if (Enchantment.getEnchantmentById(enchantmentId) != null) {
							list.add(Enchantment.getEnchantmentById(enchantmentId).getTranslatedName(level));
						}
					}
				}
			}
			if (this.tag.hasKey("display", 10)) {
				final NbtCompound display = this.tag.getCompound("display");
				if (display.hasKey("color", 3)) {
					if (advanced) {
						// The colour prints as uppercase hex without padding, so 255 shows as
						// "#FF".
						list.add("Color: #" + Integer.toHexString(display.getInteger("color")).toUpperCase());
					}
					else {
						list.add(ChatColor.ITALIC + StatCollector.translateToLocal("item.dyed"));
					}
				}
				if (display.getTagId("Lore") == 9) {
					final ListTag lore = display.getList("Lore", 8);
					if (lore.tagCount() > 0) {
						for (int i = 0; i < lore.tagCount(); ++i) {
							list.add(new StringBuilder().append(ChatColor.DARK_PURPLE).append(ChatColor.ITALIC).append(lore.getStringTagAt(i)).toString());
						}
					}
				}
			}
		}
		// An empty line separates the modifiers from what comes before. Zero amounts add no line.
		final Multimap modifiers = this.getAttributeModifiers();
		if (!modifiers.isEmpty() && (hideFlags & 2) == 0) {
			list.add("");
			for (final Map.Entry entry : (Collection<Map.Entry>)(Collection)modifiers.entries()) {
				final AttributeModifier modifier = (AttributeModifier)entry.getValue();
				double amount = modifier.getAmount();
				// Compares UUIDs by reference, so the enchantment bonus is added only to the
				// item's own shared modifier object.
				if (modifier.getUuid() == Item.itemModifierUUID) {
					amount += EnchantmentHelper.getModifierForCreature(this, CreatureAttribute.UNDEFINED);
				}
				double shown;
				// operations 1 and 2 are shown as percentages
				if (modifier.getOperation() != 1 && modifier.getOperation() != 2) {
					shown = amount;
				}
				else {
					// A value of 0.15 for operation 1 shows as 15, and the translation key is
					// chosen by operation number.
					shown = amount * 100.0;
				}
				if (amount > 0.0) {
					list.add(ChatColor.BLUE + StatCollector.translateToLocalFormatted("attribute.modifier.plus." + modifier.getOperation(), DECIMAL_FORMAT.format(shown), StatCollector.translateToLocal("attribute.name." + (String)entry.getKey())));
					continue;
				}
				if (amount < 0.0) {
					// Negative amounts are negated for display so the "take" text shows a positive
					// number, with -2.5 shown as 2.5.
					list.add(ChatColor.RED + StatCollector.translateToLocalFormatted("attribute.modifier.take." + modifier.getOperation(), DECIMAL_FORMAT.format(shown * -1.0), StatCollector.translateToLocal("attribute.name." + (String)entry.getKey())));
				}
			}
		}
		if (this.hasTagCompound() && this.getTagCompound().getBoolean("Unbreakable") && (hideFlags & 4) == 0) {
			list.add(ChatColor.BLUE + StatCollector.translateToLocal("item.unbreakable"));
		}
		if (this.hasTagCompound() && this.tag.hasKey("CanDestroy", 9) && (hideFlags & 8) == 0) {
			final ListTag blocks = this.tag.getList("CanDestroy", 8);
			if (blocks.tagCount() > 0) {
				list.add("");
				list.add(ChatColor.GRAY + StatCollector.translateToLocal("item.canBreak"));
				for (int i = 0; i < blocks.tagCount(); ++i) {
					// Block names that don't resolve appear as "missingno" instead of being
					// dropped.
					final Block block = Block.getBlockFromName(blocks.getStringTagAt(i));
					if (block != null) {
						list.add(ChatColor.DARK_GRAY + block.getLocalizedName());
					}
					else {
						list.add(ChatColor.DARK_GRAY + "missingno");
					}
				}
			}
		}
		if (this.hasTagCompound() && this.tag.hasKey("CanPlaceOn", 9) && (hideFlags & 0x10) == 0) {
			final ListTag blocks = this.tag.getList("CanPlaceOn", 8);
			if (blocks.tagCount() > 0) {
				list.add("");
				list.add(ChatColor.GRAY + StatCollector.translateToLocal("item.canPlace"));
				for (int i = 0; i < blocks.tagCount(); ++i) {
					final Block block = Block.getBlockFromName(blocks.getStringTagAt(i));
					if (block != null) {
						list.add(ChatColor.DARK_GRAY + block.getLocalizedName());
					}
					else {
						list.add(ChatColor.DARK_GRAY + "missingno");
					}
				}
			}
		}
		if (advanced) {
			if (this.isItemDamaged()) {
				// Shows remaining uses: max 250 with damage 10 gives "Durability: 240 / 250".
				list.add("Durability: " + (this.getMaxDamage() - this.getItemDamage()) + " / " + this.getMaxDamage());
			}
			// Assumes the item has a registry name and fails without one, unlike writeToNbt, which
			// falls back.
			list.add(ChatColor.DARK_GRAY + ((ResourceLocation)Item.REGISTRY.getNameForObject(this.item)).toString());
			if (this.hasTagCompound()) {
				list.add(ChatColor.DARK_GRAY + "NBT: " + this.getTagCompound().getKeySet().size() + " tag(s)");
			}
		}
		return list;
	}

	public boolean hasEffect() {
		return this.getItem().hasEffect(this);
	}

	public Rarity getRarity() {
		return this.getItem().getRarity(this);
	}

	/**
	 * Any ench list counts as enchanted, even an empty one, so such a stack is not enchantable.
	 */
	public boolean isItemEnchantable() {
		return this.getItem().isItemTool(this) && !this.isItemEnchanted();
	}

	/**
	 * The level is cast to a byte before it is stored as a short, so level 300 is stored as 44 and
	 * 200 as -56. The entry is appended, so repeated calls can list the same enchantment twice.
	 */
	public void addEnchantment(final Enchantment enchantment, final int level) {
		if (this.tag == null) {
			this.setTagCompound(new NbtCompound());
		}
		if (!this.tag.hasKey("ench", 9)) {
			this.tag.setTag("ench", new ListTag());
		}
		final ListTag list = this.tag.getList("ench", 10);
		final NbtCompound entry = new NbtCompound();
		entry.setShort("id", (short)enchantment.enchantmentId);
		entry.setShort("lvl", (short)(byte)level);
		list.appendTag(entry);
	}

	public boolean isItemEnchanted() {
		return this.tag != null && this.tag.hasKey("ench", 9);
	}

	/**
	 * Creates the tag when needed and overwrites any existing value under key.
	 */
	public void setTagInfo(final String key, final Tag value) {
		if (this.tag == null) {
			this.setTagCompound(new NbtCompound());
		}
		this.tag.setTag(key, value);
	}

	public boolean canEditBlocks() {
		return this.getItem().canEditBlocks();
	}

	public boolean isOnItemFrameFlag() {
		return this.itemFrame != null;
	}

	public void setItemFrame(final ItemFrame itemFrame) {
		this.itemFrame = itemFrame;
	}

	public ItemFrame getItemFrame() {
		return this.itemFrame;
	}

	/**
	 * Returns 0 when there is no tag or no RepairCost entry.
	 */
	public int getRepairCost() {
		return (this.hasTagCompound() && this.tag.hasKey("RepairCost", 3)) ? this.tag.getInteger("RepairCost") : 0;
	}

	public void setRepairCost(final int i) {
		if (!this.hasTagCompound()) {
			this.tag = new NbtCompound();
		}
		this.tag.setInteger("RepairCost", i);
	}

	/**
	 * A stack whose tag holds an AttributeModifiers list uses only those entries and replaces the
	 * item's defaults entirely, even when the list yields nothing. Entries that fail to parse or
	 * fail the UUID check are dropped. Keys are the AttributeName strings, so one attribute can
	 * carry several modifiers.
	 */
	public Multimap getAttributeModifiers() {
		Multimap multimap;
		if (this.hasTagCompound() && this.tag.hasKey("AttributeModifiers", 9)) {
			multimap = HashMultimap.create();
			final ListTag list = this.tag.getList("AttributeModifiers", 10);
			for (int i = 0; i < list.tagCount(); ++i) {
				final NbtCompound entry = list.getCompoundTagAt(i);
				final AttributeModifier modifier = SharedMonsterAttributes.readFromNbt(entry);
				if (modifier != null && modifier.getUuid().getLeastSignificantBits() != 0L && modifier.getUuid().getMostSignificantBits() != 0L) {
					((Multimap)multimap).put(entry.getString("AttributeName"), modifier);
				}
			}
		}
		else {
			multimap = this.getItem().getItemAttributeModifiers();
		}
		return (Multimap)multimap;
	}

	public void setItem(final Item item) {
		this.item = item;
	}

	/**
	 * Wraps the display name in brackets. When an item is present, hovering shows the written NBT
	 * and the colour comes from the rarity.
	 */
	public ChatComponent getTextComponent() {
		final TextComponent name = new TextComponent(this.getDisplayName());
		if (this.hasDisplayName()) {
			name.getStyle().setItalic(true);
		}
		final ChatComponent component = new TextComponent("[").appendSibling(name).appendText("]");
		if (this.item != null) {
			final NbtCompound nbt = new NbtCompound();
			this.writeToNbt(nbt);
			component.getStyle().setHoverEvent(new HoverEvent(HoverEventAction.SHOW_ITEM, new TextComponent(nbt.toString())));
			component.getStyle().setColor(this.getRarity().color);
		}
		return component;
	}

	/**
	 * The cache holds only the last block asked about. Edits to CanDestroy after a query are not
	 * seen for that same block until a different block is queried.
	 */
	public boolean canDestroyBlock(final Block block) {
		// the result for the last queried block is cached
		if (block == this.lastCanDestroyBlock) {
			return this.canDestroyResult;
		}
		this.lastCanDestroyBlock = block;
		if (this.hasTagCompound() && this.tag.hasKey("CanDestroy", 9)) {
			final ListTag list = this.tag.getList("CanDestroy", 8);
			for (int i = 0; i < list.tagCount(); ++i) {
				// Each entry's name is resolved again on every miss and compared by identity with
				// the block.
				if (Block.getBlockFromName(list.getStringTagAt(i)) == block) {
					return this.canDestroyResult = true;
				}
			}
		}
		return this.canDestroyResult = false;
	}

	/**
	 * Same single-entry cache as canDestroyBlock, over the CanPlaceOn list and its own fields.
	 */
	public boolean canPlaceOnBlock(final Block block) {
		// the result for the last queried block is cached
		if (block == this.lastCanPlaceBlock) {
			return this.canPlaceResult;
		}
		this.lastCanPlaceBlock = block;
		if (this.hasTagCompound() && this.tag.hasKey("CanPlaceOn", 9)) {
			final ListTag list = this.tag.getList("CanPlaceOn", 8);
			for (int i = 0; i < list.tagCount(); ++i) {
				if (Block.getBlockFromName(list.getStringTagAt(i)) == block) {
					return this.canPlaceResult = true;
				}
			}
		}
		return this.canPlaceResult = false;
	}

	static {
		DECIMAL_FORMAT = new DecimalFormat("#.###");
	}

	// The same operations under the other names callers use.

	public int getCount() {
		return this.count;
	}

	public int getSize() {
		return this.count;
	}

	public void setSize(final int count) {
		this.count = count;
	}

	/**
	 * No floor is applied, so shrinking by more than count leaves it negative.
	 */
	public void shrink(final int amount) {
		this.count -= amount;
	}

	public boolean isSingle() {
		return this.count == 1;
	}

	public int getDamage() {
		return this.getItemDamage();
	}

	/**
	 * Returns the damage value, the same as getMetadata, not the item's registry id.
	 */
	public int getId() {
		return this.getMetadata();
	}

	public void setDamage(final int damage) {
		this.setItemDamage(damage);
	}

	public int getDamageMax() {
		return this.getMaxDamage();
	}

	public boolean isDamageable() {
		return this.isItemStackDamageable();
	}

	/** A damaged stack cannot merge with others and goes into a slot of its own. */
	public boolean isInfinite() {
		return this.isItemDamaged();
	}

	public int getMaxCount() {
		return this.getMaxStackSize();
	}

	public boolean hasSubtypes() {
		return this.getHasSubtypes();
	}

	public boolean hasTag() {
		return this.hasTagCompound();
	}

	public NbtCompound getTag() {
		return this.getTagCompound();
	}

	public void setTag(final NbtCompound tag) {
		this.setTagCompound(tag);
	}

	public NbtCompound getSubTag(final String key, final boolean create) {
		return this.getSubCompound(key, create);
	}

	public boolean hasCustomName() {
		return this.hasDisplayName();
	}

	public ItemStack setDisplayName(final String name) {
		return this.setStackDisplayName(name);
	}

	/**
	 * Reads the custom display name, exactly like hasDisplayName.
	 */
	public boolean hasPages() {
		return this.hasDisplayName();
	}

	public String getPages() {
		return this.getDisplayName();
	}

	/**
	 * Writes the display Name, creating tag and display compound as needed.
	 */
	public ItemStack setPages(final String name) {
		return this.setStackDisplayName(name);
	}

	public boolean isBook() {
		return this.item == Items.BOOK;
	}

	public boolean isEnchantable() {
		return this.isItemEnchantable();
	}

	public boolean isSameItem(final ItemStack stack) {
		return this.isItemEqual(stack);
	}

	/**
	 * Only compares item and damage with isItemEqual; no counts move between the stacks.
	 */
	public boolean mergeInto(final ItemStack stack) {
		return this.isItemEqual(stack);
	}

	public ItemStack splitStack(final int amount) {
		return this.split(amount);
	}

	/**
	 * Forwards to canHarvestBlock, so the answer comes from the item, not from any tag list.
	 */
	public boolean canInsert(final Block block) {
		return this.canHarvestBlock(block);
	}

	public boolean canDestroy(final Block block) {
		return this.canDestroyBlock(block);
	}

	public int getUseDuration() {
		return this.getMaxItemUseDuration();
	}

	public void inventoryTick(final World world, final Entity entity, final int slot, final boolean selected) {
		this.onUpdate(world, entity, slot, selected);
	}

	/**
	 * Records the crafting stat with amount and runs the item's onCreated hook.
	 */
	public void attack(final World world, final Player player, final int amount) {
		this.onCreated(world, player, amount);
	}

	public NbtCompound writeToNBT(final NbtCompound nbt) {
		return this.writeToNbt(nbt);
	}

	public NbtCompound writeNbt(final NbtCompound nbt) {
		return this.writeToNbt(nbt);
	}

	public NbtCompound toNbt(final NbtCompound nbt) {
		return this.writeToNbt(nbt);
	}

	public static ItemStack loadItemStackFromNBT(final NbtCompound nbt) {
		return fromNbt(nbt);
	}

	public static ItemStack copyStack(final ItemStack stack) {
		return copyItemStack(stack);
	}

	public static ItemStack copyOf(final ItemStack stack) {
		return copyItemStack(stack);
	}

	public static boolean stacksEqual(final ItemStack stack1, final ItemStack stack2) {
		return areItemStacksEqual(stack1, stack2);
	}

	public static boolean tagsMatch(final ItemStack stack1, final ItemStack stack2) {
		return areItemStackTagsEqual(stack1, stack2);
	}

	public static boolean areTagsEqual(final ItemStack stack1, final ItemStack stack2) {
		return areItemStackTagsEqual(stack1, stack2);
	}

	/**
	 * Compares tags only, so stacks of different items with equal tags still return true.
	 */
	public static boolean canMerge(final ItemStack stack1, final ItemStack stack2) {
		return areItemStackTagsEqual(stack1, stack2);
	}


	/**
	 * Replaces the whole tag with the given compound by reference, without copying it.
	 */
	public void copyFrom(final NbtCompound tag) {
		this.setTagCompound(tag);
	}

	public NbtCompound getOrCreateSubTag(final String key, final boolean create) {
		return this.getSubCompound(key, create);
	}

	/** The dye colour of a dye stack: its damage value. */
	public int getDyeColor() {
		return this.getMetadata();
	}

	/** Whether this is a banner, the only stack that keeps patterns. */
	public boolean isOpen() {
		return this.item == Items.BANNER;
	}


	public boolean matchesItem(final ItemStack stack) {
		return this.isItemEqual(stack);
	}


	public static ItemStack loadFromNbt(final NbtCompound nbt) {
		return fromNbt(nbt);
	}

	/*
	 * Other spellings the pig's steering task uses.
	 */
	public Item getType() {
		return this.getItem();
	}

	/**
	 * Goes through damageItem, so creative players are exempt and a break consumes one item.
	 */
	public void damage(final int amount, final LivingEntity entity) {
		this.damageItem(amount, entity);
	}

	public int getVariant() {
		return this.getMetadata();
	}

	/** A stack of one of the item. */
	public static ItemStack of(final Item item) {
		return new ItemStack(item);
	}
}
