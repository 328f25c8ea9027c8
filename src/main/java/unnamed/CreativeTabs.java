package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class CreativeTabs {

    /**
     * Must stay declared before the tab constants, since each constructor writes into it during
     * static initialization; twelve slots fit indices 0 to 11.
     */
    public static final CreativeTabs[] TABS = new CreativeTabs[12];
	public static final CreativeTabs BUILDING_BLOCKS = new BlockIconTab(0, "buildingBlocks");
	public static final CreativeTabs DECORATIONS = new DecorationsGroup(1, "decorations");
	public static final CreativeTabs REDSTONE = new RedstoneGroup(2, "redstone");
	public static final CreativeTabs TRANSPORTATION = new TransportationGroup(3, "transportation");
	public static final CreativeTabs MISC = (new LavaIconTab(4, "misc")).setEnchantmentTypes(new EnchantmentCategory[] {EnchantmentCategory.ALL});
	public static final CreativeTabs SEARCH = (new CreativeTabsCompass(5, "search")).setBackgroundImage("item_search.png");
	public static final CreativeTabs FOOD = new CreativeTabsApple(6, "food");
	public static final CreativeTabs TOOLS = (new PickaxeIconTab(7, "tools")).setEnchantmentTypes(new EnchantmentCategory[] {EnchantmentCategory.DIGGER, EnchantmentCategory.FISHING_ROD, EnchantmentCategory.BREAKABLE});
	public static final CreativeTabs COMBAT = (new CombatGroup(8, "combat")).setEnchantmentTypes(new EnchantmentCategory[] {EnchantmentCategory.ARMOR, EnchantmentCategory.ARMOR_FEET, EnchantmentCategory.ARMOR_HEAD, EnchantmentCategory.ARMOR_LEGS, EnchantmentCategory.ARMOR_TORSO, EnchantmentCategory.BOW, EnchantmentCategory.WEAPON});
	public static final CreativeTabs BREWING = new BrewingGroup(9, "brewing");
	public static final CreativeTabs MATERIALS = new StickIconTab(10, "materials");
    public static final CreativeTabs INVENTORY = (new InventoryGroup(11, "inventory")).setBackgroundImage("inventory.png").hideScrollbar().hideTitle();

	private final int index;
	private final String name;
	private String backgroundImage = "items.png";
	private boolean showScrollbar = true;
	private boolean showTitle = true;
	private EnchantmentCategory[] enchantmentTypes;
	private ItemStack iconStack;

    /**
     * Registers the tab in TABS at its index; an index outside 0 to 11 throws, and a reused index
     * replaces the earlier tab.
     */
    public CreativeTabs(int index, String name) {
		this.index = index;
		this.name = name;
        TABS[index] = this;
	}
	
	public int getId() {
		return this.index;
	}

	public String getName() {
		return this.name;
	}

	public String getTranslationKey() {
		return "itemGroup." + this.getName();
	}

	/**
	 * Built once on first call and cached, so later changes to the icon item or sort order are not
	 * seen.
	 */
	public ItemStack getIconStack() {
		if (this.iconStack == null)
        {
            this.iconStack = new ItemStack(this.createIconItem(), 1, this.getSortOrder());
        }

        return this.iconStack;
	}
	
	public abstract Item createIconItem();

    public int getSortOrder() {
		return 0;
	}

	public String getBackgroundImage() {
		return this.backgroundImage;
	}

	public CreativeTabs setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
		return this;
	}

	public boolean getShowTitle() {
		return this.showTitle;
	}

	public CreativeTabs hideTitle() {
		this.showTitle = false;
		return this;
	}

	public boolean getShowScrollbar() {
		return this.showScrollbar;
	}

	public CreativeTabs hideScrollbar() {
		this.showScrollbar = false;
		return this;
	}

	/**
	 * Tabs are laid out six per row; index 8 gives column 2 on the lower row.
	 */
	public int getColumn() {
		return this.index % 6;
	}

	public boolean isTopRow() {
		return this.index < 6 ? true : false;
	}

	public EnchantmentCategory[] getEnchantmentTypes() {
		return this.enchantmentTypes;
	}

	public CreativeTabs setEnchantmentTypes(EnchantmentCategory ... enchantmentTypes) {
		this.enchantmentTypes = enchantmentTypes;
		return this;
	}

	/**
	 * Compared by identity; a tab with no enchantment types matches nothing.
	 */
	public boolean hasEnchantmentType(EnchantmentCategory category) {
		if (this.enchantmentTypes == null) {
			return false;
		} else {
			EnchantmentCategory[] types = this.enchantmentTypes;
			int count = types.length;

			for(int i = 0; i < count; ++i) {
				EnchantmentCategory cat2 = types[i];
				if (cat2 == category) {
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Items come first in registry order, then one enchanted book per matching enchantment.
	 */
	public void addItemsToList(List list) {
		Iterator ii = Item.ITEMS.iterator();

		while(ii.hasNext()) {
			Item item = (Item)ii.next();
			if (item != null && item.getCreativeTab() == this) {
				item.fillItem(item, this, list);
			}
		}

		if (this.getEnchantmentTypes() != null) {
			this.addItemsToListByTab(list, this.getEnchantmentTypes());
		}

	}

	/**
	 * Each enchantment adds at most one book, at its minimum level, even if its category is listed
	 * twice; null enchantments and null categories are skipped.
	 */
	public void addItemsToListByTab(List list, EnchantmentCategory ... enchantmentCategories) {
		for (Enchantment enchantment : Enchantment.enchantments) {
			if (enchantment != null && enchantment.category != null) {
				boolean typeFound = false;

				for(int i = 0; i < enchantmentCategories.length && !typeFound; ++i) {
					if (enchantment.category == enchantmentCategories[i]) {
						typeFound = true;
					}
				}

				if (typeFound) {
					list.add(Items.ENCHANTED_BOOK.createForEnchantment(new EnchantmentData(enchantment, enchantment.getMinLevel())));
				}
			}
		}

	}

    public static final CreativeTabs[] tabs = TABS;
    public static final CreativeTabs searchTab = SEARCH;
    public static final CreativeTabs inventoryTab = INVENTORY;
    public static final CreativeTabs defaultTab = BUILDING_BLOCKS;

    public int getIndex() {
        return getId();
    }

    public String getLabel() {
        return getTranslationKey();
    }

    public ItemStack getIcon() {
        return getIconStack();
    }

    public String getBackgroundName() {
        return getBackgroundImage();
    }

    public boolean drawsTitle() {
        return getShowTitle();
    }

    public boolean hasScrollbar() {
        return getShowScrollbar();
    }

    public void addItems(List list) {
        addItemsToList(list);
    }

    public static final CreativeTabs BLOCKS = BUILDING_BLOCKS;
}
