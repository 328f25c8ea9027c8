package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * The base item: what a stack of it does when used, how it stacks, wears and is named. Items live
 * in REGISTRY under an id and a name (filled by Registries.register); a block's item is found
 * through getItemFromBlock. Where callers name one hook in several ways, each spelling calls the
 * next one down, so a subclass may override any of them.
 */
public class Item {
    public static final RegistryNamespaced REGISTRY = new RegistryNamespaced();
    /** The same registry, iterated by the creative tabs. */
    public static final RegistryNamespaced ITEMS = REGISTRY;
    public static final RegistryNamespaced registry = REGISTRY;
    protected static final UUID itemModifierUUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID attackDamageUuid = itemModifierUUID;
    protected static Random itemRand = new Random();

    private static final java.util.Map<Block, Item> BLOCK_TO_ITEM = new java.util.HashMap<Block, Item>();

    protected int maxStackSize = 64;
    private int maxDamage;
    protected boolean bFull3D;
    protected boolean hasSubtypes;
    private Item containerItem;
    private String potionEffect;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;

    public static int getIdFromItem(Item item) {
        return item == null ? 0 : REGISTRY.getIdFor(item);
    }

    public static int getId(Item item) {
        return getIdFromItem(item);
    }

    public static Item getItemById(int id) {
        return (Item) REGISTRY.get(id);
    }

    public static Item byId(int id) {
        return getItemById(id);
    }

    /** The item form of a block, or null when the block has none. */
    public static Item getItemFromBlock(Block block) {
        return BLOCK_TO_ITEM.get(block);
    }

    public static Item fromBlock(Block block) {
        return getItemFromBlock(block);
    }

    /** Another spelling of getItemFromBlock. */
    public static Item getIdFromBlock(Block block) {
        return getItemFromBlock(block);
    }

    public static Item fromItem(Item item) {
        return item;
    }

    public static Item fromItem(Block block) {
        return getItemFromBlock(block);
    }

    public static Item getBuffer(Block block) {
        return getItemFromBlock(block);
    }

    public static Item getIcon(Item item) {
        return item;
    }

    /** Looks the name up as a resource location first, then as a numeric id; null if neither. */
    public static Item getByNameOrId(String name) {
        Item item = (Item) REGISTRY.get(new ResourceLocation(name));
        if (item == null) {
            try {
                return getItemById(Integer.parseInt(name));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return item;
    }

    public static Item byName(String name) {
        return getByNameOrId(name);
    }

    public static boolean isSame(Item a, Item b) {
        return a == b;
    }

    /** Same item, damage aside; false when either is null. */
    public static boolean isSame(ItemStack a, ItemStack b) {
        return a != null && b != null && a.getItem() == b.getItem();
    }

    static void registerItem(int id, String name, Item item) {
        REGISTRY.register(id, new ResourceLocation(name), item);
    }

    /**
     * Registers a block's item under the block's own id and name. Where an item of that name is
     * registered already (the block is placed by an item of its own), the block maps to it.
     */
    static void registerItemBlock(Block block, Item item) {
        ResourceLocation name = (ResourceLocation) Block.REGISTRY.getNameForObject(block);
        Item existing = (Item) REGISTRY.get(name);
        if (existing != null) {
            BLOCK_TO_ITEM.put(block, existing);
            return;
        }
        REGISTRY.register(Block.getIdFromBlock(block), name, item);
        BLOCK_TO_ITEM.put(block, item);
    }

    public Item() {
    }

    public ResourceLocation getRegistryName() {
        return (ResourceLocation) REGISTRY.getNameForObject(this);
    }

    public Item setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getItemStackLimit() {
        return this.maxStackSize;
    }

    public int getMaxCount() {
        return getItemStackLimit();
    }


    /** The block metadata a stack's damage value places; 0 unless a subclass maps it. */
    public int getMetadata(int damage) {
        return transformIndex(damage);
    }

    public int transformIndex(int damage) {
        return fixHeight(damage);
    }

    public int fixHeight(int damage) {
        return 0;
    }

    public int getItemEnchantability(int damage) {
        return getEnchantability();
    }

    public boolean getHasSubtypes() {
        return this.hasSubtypes;
    }

    protected Item setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    protected Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    /** Other spellings of setMaxDamage and setHasSubtypes: a stack's damage value is its metadata. */
    protected Item setMetadata(int maxDamage) {
        return setMaxDamage(maxDamage);
    }

    protected Item setFullBlock(boolean hasSubtypes) {
        return setHasSubtypes(hasSubtypes);
    }

    public boolean isDamageable() {
        return this.maxDamage > 0 && !this.hasSubtypes;
    }

    public Item setFull3D() {
        this.bFull3D = true;
        return this;
    }

    public Item setFull3D(boolean full3D) {
        this.bFull3D = full3D;
        return this;
    }

    public boolean isFull3D() {
        return this.bFull3D;
    }

    public boolean shouldRotateAroundWhenRendering() {
        return false;
    }

    /** Use on a block; true when the use did something. */
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        return canPlaceBlock(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean canPlaceBlock(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        return canPushAll(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean canPushAll(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        return useOnBlock(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean useOnBlock(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public float getStrVsBlock(ItemStack stack, Block block) {
        return getDestroySpeed(stack, block);
    }

    public float getDestroySpeed(ItemStack stack, Block block) {
        return 1.0F;
    }

    /** Right click in the air; returns the stack that is held afterwards. */
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
        return consumeItem(stack, world, player);
    }

    public ItemStack consumeItem(ItemStack stack, World world, Player player) {
        return stack;
    }

    public ItemStack onItemUseFinish(ItemStack stack, World world, Player player) {
        return stack;
    }

    public void onPlayerStoppedUsing(ItemStack stack, World world, Player player, int timeLeft) {
    }

    /** Called when the stack hits an entity; true counts the use. */
    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return applyEffect(stack, target, attacker);
    }

    public boolean applyEffect(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    /** Right click on a living entity; true when the item acted on it. */
    public boolean itemInteractionForEntity(ItemStack stack, Player player, LivingEntity target) {
        return applyEffect(stack, player, target);
    }

    public boolean applyEffect(ItemStack stack, Player player, LivingEntity target) {
        return false;
    }

    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, BlockPos pos, LivingEntity player) {
        return false;
    }

    public boolean canHarvestBlock(Block block) {
        return false;
    }

    public int getMaxItemUseDuration(ItemStack stack) {
        return getUseDuration(stack);
    }

    public int getUseDuration(ItemStack stack) {
        return 0;
    }

    public ItemAction getItemUseAction(ItemStack stack) {
        return getUseAction(stack);
    }

    public ItemAction getUseAction(ItemStack stack) {
        return ItemAction.NONE;
    }

    public void onUpdate(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public void onCreated(ItemStack stack, World world, Player player) {
    }

    /** Lets the item adjust a stack's tag after it is read. */
    public boolean updateItemStackNBT(NbtCompound tag) {
        return false;
    }

    public boolean canEditBlocks() {
        return true;
    }

    public boolean isItemTool(ItemStack stack) {
        return isSingleton(stack);
    }

    public boolean isSingleton(ItemStack stack) {
        return isEnchantable(stack);
    }

    public boolean isEnchantable(ItemStack stack) {
        return this.getItemStackLimit() == 1 && this.isDamageable();
    }

    public int getEnchantability() {
        return getValue();
    }

    public int getValue() {
        return 0;
    }

    /** Whether the repair stack mends this item on an anvil. */
    public boolean canEnchant(ItemStack stack, ItemStack repair) {
        return isRepairable(stack, repair);
    }

    public boolean isRepairable(ItemStack stack, ItemStack repair) {
        return getIsRepairable(stack, repair);
    }

    public boolean getIsRepairable(ItemStack stack, ItemStack repair) {
        return false;
    }

    /** Whether the stack draws with the enchantment glint. */
    public boolean hasEffect(ItemStack stack) {
        return isDamaged(stack);
    }

    public boolean isDamaged(ItemStack stack) {
        return stack.isItemEnchanted();
    }

    /** Enchanted stacks are rare, the others common. */
    public Rarity getRarity(ItemStack stack) {
        return stack.isItemEnchanted() ? Rarity.RARE : Rarity.COMMON;
    }

    public Multimap getItemAttributeModifiers() {
        return getAttributeModifiers();
    }

    public Multimap getAttributeModifiers() {
        return HashMultimap.create();
    }

    public int getColorFromItemStack(ItemStack stack, int renderPass) {
        return getColor(stack, renderPass);
    }

    public int getColor(ItemStack stack, int renderPass) {
        return 16777215;
    }

    public void addInformation(ItemStack stack, Player player, List tooltip, boolean advanced) {
    }

    public Item setUnlocalizedName(String name) {
        return setName(name);
    }

    public Item setName(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** The translation key of a stack; items with subtypes may name each damage value apart. */
    public String getUnlocalizedName(ItemStack stack) {
        return getDescriptionId(stack);
    }

    public String getDescriptionId(ItemStack stack) {
        return getVariantName(stack);
    }

    public String getVariantName(ItemStack stack) {
        return getName(stack);
    }

    public String getName(ItemStack stack) {
        return getUnlocalizedName();
    }

    public String getUnlocalizedName() {
        return getName();
    }

    public String getName() {
        return "item." + this.unlocalizedName;
    }

    public String getItemStackDisplayName(ItemStack stack) {
        return Translator.translate(this.getUnlocalizedName(stack) + ".name").trim();
    }

    public Item setContainerItem(Item containerItem) {
        this.containerItem = containerItem;
        return this;
    }

    /** What stays in the crafting grid when this item is used up, or null. */
    public Item getContainerItem() {
        return this.containerItem;
    }

    public Item getContainer() {
        return getContainerItem();
    }

    public boolean hasContainerItem() {
        return this.containerItem != null;
    }

    public boolean hasContainer() {
        return hasContainerItem();
    }

    public boolean isReusable() {
        return hasContainerItem();
    }

    public boolean isValid() {
        return hasContainerItem();
    }

    public Item getItemId() {
        return getContainerItem();
    }

    public Item toStack() {
        return getContainerItem();
    }

    public Item setPotionEffect(String potionEffect) {
        this.potionEffect = potionEffect;
        return this;
    }

    /** The brewing effect this item adds to a potion, or null. */
    public String getPotionEffect(ItemStack stack) {
        return getLabel(stack);
    }

    public String getLabel(ItemStack stack) {
        return this.potionEffect;
    }

    public boolean isPotionIngredient(ItemStack stack) {
        return this.getPotionEffect(stack) != null;
    }

    public Item setCreativeTab(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() {
        return this.tabToDisplayOn;
    }

    /** Adds the stacks this item shows in a creative tab. */
    public void getSubItems(Item item, CreativeTabs tab, List list) {
        addVariants(item, tab, list);
    }

    public void addVariants(Item item, CreativeTabs tab, List list) {
        appendHoverText(item, tab, list);
    }

    public void fillItem(Item item, CreativeTabs tab, List list) {
        getSubItems(item, tab, list);
    }

    public void appendHoverText(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /**
     * The block the player looks at, within reach (5 blocks), seen from the eyes; liquids count
     * when useLiquids is set.
     */
    protected RayTraceResult getMovingObjectPositionFromPlayer(World world, Player player, boolean useLiquids) {
        float pitch = player.rotationPitch;
        float yaw = player.rotationYaw;
        Vec3 eyes = new Vec3(player.posX, player.posY + (double) player.getEyeHeight(), player.posZ);
        float cosYaw = MathHelper.cos(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.sin(-yaw * 0.017453292F - (float) Math.PI);
        float cosPitch = -MathHelper.cos(-pitch * 0.017453292F);
        float sinPitch = MathHelper.sin(-pitch * 0.017453292F);
        double reach = 5.0D;
        Vec3 end = eyes.addVector(sinYaw * cosPitch * reach, sinPitch * reach, cosYaw * cosPitch * reach);
        return world.rayTraceBlocks(eyes, end, useLiquids, !useLiquids, false);
    }

    protected RayTraceResult rayTrace(World world, Player player, boolean useLiquids) {
        return getMovingObjectPositionFromPlayer(world, player, useLiquids);
    }

    /** Whether the item may be pushed toward side as a block is; items are not. */
    public boolean canPush(Direction side) {
        return false;
    }

    /** The map a map item shows for this stack; other items hold no map data. */
    public MapData getMapData(ItemStack stack, World world) {
        return null;
    }
}
