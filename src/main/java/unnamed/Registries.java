package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Fills the item registry at start-up: the plain items from id 256 on, then an item for every
 * block that has one (under the block's id and name). Bootstrap runs register once, after the
 * blocks are registered.
 */
public class Registries {
    private static final Set<Material> SHOVEL_MATERIALS = Sets.newHashSet(Material.GRASS, Material.GROUND, Material.SAND, Material.SNOW, Material.CRAFTED_SNOW, Material.CLAY);
    private static final Set<Material> AXE_MATERIALS = Sets.newHashSet(Material.WOOD, Material.PLANTS, Material.VINE);

    /** The item a block drops as, or the item itself. */
    public static Item getItem(Block block) {
        return Item.getItemFromBlock(block);
    }

    public static Item getItem(Item item) {
        return item;
    }

    public static void register() {
        Item.registerItem(256, "wooden_shovel", (new DiggerItem(1.0F, ToolMaterial.WOOD, SHOVEL_MATERIALS)).setUnlocalizedName("wooden_shovel"));
        Item.registerItem(257, "wooden_pickaxe", (new PickaxeItem(ToolMaterial.WOOD)).setUnlocalizedName("wooden_pickaxe"));
        Item.registerItem(258, "wooden_axe", (new DiggerItem(3.0F, ToolMaterial.WOOD, AXE_MATERIALS)).setUnlocalizedName("wooden_axe"));
        Item.registerItem(259, "wooden_sword", (new ToolItem(ToolMaterial.WOOD)).setUnlocalizedName("wooden_sword"));
        Item.registerItem(260, "wooden_hoe", (new HoeItem(ToolMaterial.WOOD)).setUnlocalizedName("wooden_hoe"));
        Item.registerItem(261, "stone_shovel", (new DiggerItem(1.0F, ToolMaterial.STONE, SHOVEL_MATERIALS)).setUnlocalizedName("stone_shovel"));
        Item.registerItem(262, "stone_pickaxe", (new PickaxeItem(ToolMaterial.STONE)).setUnlocalizedName("stone_pickaxe"));
        Item.registerItem(263, "stone_axe", (new DiggerItem(3.0F, ToolMaterial.STONE, AXE_MATERIALS)).setUnlocalizedName("stone_axe"));
        Item.registerItem(264, "stone_sword", (new ToolItem(ToolMaterial.STONE)).setUnlocalizedName("stone_sword"));
        Item.registerItem(265, "stone_hoe", (new HoeItem(ToolMaterial.STONE)).setUnlocalizedName("stone_hoe"));
        Item.registerItem(266, "iron_shovel", (new DiggerItem(1.0F, ToolMaterial.IRON, SHOVEL_MATERIALS)).setUnlocalizedName("iron_shovel"));
        Item.registerItem(267, "iron_pickaxe", (new PickaxeItem(ToolMaterial.IRON)).setUnlocalizedName("iron_pickaxe"));
        Item.registerItem(268, "iron_axe", (new DiggerItem(3.0F, ToolMaterial.IRON, AXE_MATERIALS)).setUnlocalizedName("iron_axe"));
        Item.registerItem(269, "iron_sword", (new ToolItem(ToolMaterial.IRON)).setUnlocalizedName("iron_sword"));
        Item.registerItem(270, "iron_hoe", (new HoeItem(ToolMaterial.IRON)).setUnlocalizedName("iron_hoe"));
        Item.registerItem(271, "diamond_shovel", (new DiggerItem(1.0F, ToolMaterial.DIAMOND, SHOVEL_MATERIALS)).setUnlocalizedName("diamond_shovel"));
        Item.registerItem(272, "diamond_pickaxe", (new PickaxeItem(ToolMaterial.DIAMOND)).setUnlocalizedName("diamond_pickaxe"));
        Item.registerItem(273, "diamond_axe", (new DiggerItem(3.0F, ToolMaterial.DIAMOND, AXE_MATERIALS)).setUnlocalizedName("diamond_axe"));
        Item.registerItem(274, "diamond_sword", (new ToolItem(ToolMaterial.DIAMOND)).setUnlocalizedName("diamond_sword"));
        Item.registerItem(275, "diamond_hoe", (new HoeItem(ToolMaterial.DIAMOND)).setUnlocalizedName("diamond_hoe"));
        Item.registerItem(276, "golden_shovel", (new DiggerItem(1.0F, ToolMaterial.GOLD, SHOVEL_MATERIALS)).setUnlocalizedName("golden_shovel"));
        Item.registerItem(277, "golden_pickaxe", (new PickaxeItem(ToolMaterial.GOLD)).setUnlocalizedName("golden_pickaxe"));
        Item.registerItem(278, "golden_axe", (new DiggerItem(3.0F, ToolMaterial.GOLD, AXE_MATERIALS)).setUnlocalizedName("golden_axe"));
        Item.registerItem(279, "golden_sword", (new ToolItem(ToolMaterial.GOLD)).setUnlocalizedName("golden_sword"));
        Item.registerItem(280, "golden_hoe", (new HoeItem(ToolMaterial.GOLD)).setUnlocalizedName("golden_hoe"));
        Item.registerItem(281, "leather_helmet", (new WearableArmor(ArmorMaterial.LEATHER, 0)).setUnlocalizedName("leather_helmet"));
        Item.registerItem(282, "leather_chestplate", (new WearableArmor(ArmorMaterial.LEATHER, 1)).setUnlocalizedName("leather_chestplate"));
        Item.registerItem(283, "leather_leggings", (new WearableArmor(ArmorMaterial.LEATHER, 2)).setUnlocalizedName("leather_leggings"));
        Item.registerItem(284, "leather_boots", (new WearableArmor(ArmorMaterial.LEATHER, 3)).setUnlocalizedName("leather_boots"));
        Item.registerItem(285, "chainmail_helmet", (new WearableArmor(ArmorMaterial.CHAIN, 0)).setUnlocalizedName("chainmail_helmet"));
        Item.registerItem(286, "chainmail_chestplate", (new WearableArmor(ArmorMaterial.CHAIN, 1)).setUnlocalizedName("chainmail_chestplate"));
        Item.registerItem(287, "chainmail_leggings", (new WearableArmor(ArmorMaterial.CHAIN, 2)).setUnlocalizedName("chainmail_leggings"));
        Item.registerItem(288, "chainmail_boots", (new WearableArmor(ArmorMaterial.CHAIN, 3)).setUnlocalizedName("chainmail_boots"));
        Item.registerItem(289, "iron_helmet", (new WearableArmor(ArmorMaterial.IRON, 0)).setUnlocalizedName("iron_helmet"));
        Item.registerItem(290, "iron_chestplate", (new WearableArmor(ArmorMaterial.IRON, 1)).setUnlocalizedName("iron_chestplate"));
        Item.registerItem(291, "iron_leggings", (new WearableArmor(ArmorMaterial.IRON, 2)).setUnlocalizedName("iron_leggings"));
        Item.registerItem(292, "iron_boots", (new WearableArmor(ArmorMaterial.IRON, 3)).setUnlocalizedName("iron_boots"));
        Item.registerItem(293, "diamond_helmet", (new WearableArmor(ArmorMaterial.DIAMOND, 0)).setUnlocalizedName("diamond_helmet"));
        Item.registerItem(294, "diamond_chestplate", (new WearableArmor(ArmorMaterial.DIAMOND, 1)).setUnlocalizedName("diamond_chestplate"));
        Item.registerItem(295, "diamond_leggings", (new WearableArmor(ArmorMaterial.DIAMOND, 2)).setUnlocalizedName("diamond_leggings"));
        Item.registerItem(296, "diamond_boots", (new WearableArmor(ArmorMaterial.DIAMOND, 3)).setUnlocalizedName("diamond_boots"));
        Item.registerItem(297, "golden_helmet", (new WearableArmor(ArmorMaterial.GOLD, 0)).setUnlocalizedName("golden_helmet"));
        Item.registerItem(298, "golden_chestplate", (new WearableArmor(ArmorMaterial.GOLD, 1)).setUnlocalizedName("golden_chestplate"));
        Item.registerItem(299, "golden_leggings", (new WearableArmor(ArmorMaterial.GOLD, 2)).setUnlocalizedName("golden_leggings"));
        Item.registerItem(300, "golden_boots", (new WearableArmor(ArmorMaterial.GOLD, 3)).setUnlocalizedName("golden_boots"));
        Item.registerItem(301, "bow", (new ItemBow()).setUnlocalizedName("bow"));
        Item.registerItem(302, "potion", (new PotionItem()).setUnlocalizedName("potion"));
        Item.registerItem(303, "enchanted_book", (new EnchantedBookItem().setMaxStackSize(1)).setUnlocalizedName("enchanted_book"));
        Item.registerItem(304, "saddle", (new HorseArmorItem()).setUnlocalizedName("saddle"));
        Item.registerItem(305, "ender_eye", (new ItemEnderEye()).setUnlocalizedName("ender_eye"));
        Item.registerItem(306, "redstone", (new RedstoneItem()).setUnlocalizedName("redstone"));
        Item.registerItem(307, "painting", (new HangingEntityItem(Painting.class)).setUnlocalizedName("painting"));
        Item.registerItem(308, "item_frame", (new HangingEntityItem(ItemFrame.class)).setUnlocalizedName("item_frame"));
        Item.registerItem(309, "shears", (new ReplaceableBlock()).setUnlocalizedName("shears"));
        Item.registerItem(310, "fish", (new Fish(false)).setUnlocalizedName("fish"));
        Item.registerItem(311, "cooked_fish", (new Fish(true)).setUnlocalizedName("cooked_fish"));
        Item.registerItem(312, "golden_apple", (new EffectItem(4, 1.2F, false)).setUnlocalizedName("golden_apple"));
        Item.registerItem(313, "carrot", (new ItemSpade(3, 0.6F, Blocks.CARROTS, Blocks.FARMLAND)).setUnlocalizedName("carrot"));
        Item.registerItem(314, "potato", (new ItemSpade(1, 0.3F, Blocks.POTATOES, Blocks.FARMLAND)).setUnlocalizedName("potato"));
        Item.registerItem(315, "apple", (new FoodItem(4, 0.3F, false)).setUnlocalizedName("apple"));
        Item.registerItem(316, "bread", (new FoodItem(5, 0.6F, false)).setUnlocalizedName("bread"));
        Item.registerItem(317, "porkchop", (new FoodItem(3, 0.3F, true)).setUnlocalizedName("porkchop"));
        Item.registerItem(318, "cooked_porkchop", (new FoodItem(8, 0.8F, true)).setUnlocalizedName("cooked_porkchop"));
        Item.registerItem(319, "beef", (new FoodItem(3, 0.3F, true)).setUnlocalizedName("beef"));
        Item.registerItem(320, "cooked_beef", (new FoodItem(8, 0.8F, true)).setUnlocalizedName("cooked_beef"));
        Item.registerItem(321, "chicken", (new FoodItem(2, 0.3F, true)).setUnlocalizedName("chicken"));
        Item.registerItem(322, "cooked_chicken", (new FoodItem(6, 0.6F, true)).setUnlocalizedName("cooked_chicken"));
        Item.registerItem(323, "mutton", (new FoodItem(2, 0.3F, true)).setUnlocalizedName("mutton"));
        Item.registerItem(324, "cooked_mutton", (new FoodItem(6, 0.8F, true)).setUnlocalizedName("cooked_mutton"));
        Item.registerItem(325, "rabbit", (new FoodItem(3, 0.3F, true)).setUnlocalizedName("rabbit"));
        Item.registerItem(326, "cooked_rabbit", (new FoodItem(5, 0.6F, true)).setUnlocalizedName("cooked_rabbit"));
        Item.registerItem(327, "rotten_flesh", (new FoodItem(4, 0.1F, true)).setUnlocalizedName("rotten_flesh"));
        Item.registerItem(328, "spider_eye", (new FoodItem(2, 0.8F, false)).setUnlocalizedName("spider_eye"));
        Item.registerItem(329, "cookie", (new FoodItem(2, 0.1F, false)).setUnlocalizedName("cookie"));
        Item.registerItem(330, "melon", (new FoodItem(2, 0.3F, false)).setUnlocalizedName("melon"));
        Item.registerItem(331, "pumpkin_pie", (new FoodItem(8, 0.3F, false)).setUnlocalizedName("pumpkin_pie"));
        Item.registerItem(332, "baked_potato", (new FoodItem(5, 0.6F, false)).setUnlocalizedName("baked_potato"));
        Item.registerItem(333, "golden_carrot", (new FoodItem(6, 1.2F, false)).setUnlocalizedName("golden_carrot"));
        Item.registerItem(334, "mushroom_stew", (new InstantUseItem(6)).setUnlocalizedName("mushroom_stew"));
        Item.registerItem(335, "rabbit_stew", (new InstantUseItem(10)).setUnlocalizedName("rabbit_stew"));
        Item.registerItem(336, "arrow", (new Item()).setUnlocalizedName("arrow"));
        Item.registerItem(337, "blaze_powder", (new Item()).setUnlocalizedName("blaze_powder"));
        Item.registerItem(338, "blaze_rod", (new Item()).setUnlocalizedName("blaze_rod"));
        Item.registerItem(339, "boat", (new Item().setMaxStackSize(1)).setUnlocalizedName("boat"));
        Item.registerItem(340, "bone", (new Item()).setUnlocalizedName("bone"));
        Item.registerItem(341, "book", (new SingleCountAction()).setUnlocalizedName("book"));
        Item.registerItem(342, "bowl", (new Item()).setUnlocalizedName("bowl"));
        Item.registerItem(343, "brick", (new Item()).setUnlocalizedName("brick"));
        Item.registerItem(344, "bucket", (new Item().setMaxStackSize(1)).setUnlocalizedName("bucket"));
        Item.registerItem(345, "cake", (new Item().setMaxStackSize(1)).setUnlocalizedName("cake"));
        Item.registerItem(346, "carrot_on_a_stick", (new Item().setMaxStackSize(1)).setUnlocalizedName("carrot_on_a_stick"));
        Item.registerItem(347, "clay_ball", (new Item()).setUnlocalizedName("clay_ball"));
        Item.registerItem(348, "clock", (new Item().setMaxStackSize(1)).setUnlocalizedName("clock"));
        Item.registerItem(349, "coal", (new Item()).setUnlocalizedName("coal"));
        Item.registerItem(350, "comparator", (new Item()).setUnlocalizedName("comparator"));
        Item.registerItem(351, "compass", (new Item().setMaxStackSize(1)).setUnlocalizedName("compass"));
        Item.registerItem(352, "crop", (new Item()).setUnlocalizedName("crop"));
        Item.registerItem(353, "diamond", (new Item()).setUnlocalizedName("diamond"));
        Item.registerItem(354, "diamond_horse_armor", (new Item().setMaxStackSize(1)).setUnlocalizedName("diamond_horse_armor"));
        Item.registerItem(355, "dye", (new Item()).setUnlocalizedName("dye"));
        Item.registerItem(356, "egg", (new Item().setMaxStackSize(16)).setUnlocalizedName("egg"));
        Item.registerItem(357, "emerald", (new Item()).setUnlocalizedName("emerald"));
        Item.registerItem(358, "ender_pearl", (new Item().setMaxStackSize(16)).setUnlocalizedName("ender_pearl"));
        Item.registerItem(359, "experience_bottle", (new Item()).setUnlocalizedName("experience_bottle"));
        Item.registerItem(360, "feather", (new Item()).setUnlocalizedName("feather"));
        Item.registerItem(361, "fermented_spider_eye", (new Item()).setUnlocalizedName("fermented_spider_eye"));
        Item.registerItem(362, "fireworks", (new Item()).setUnlocalizedName("fireworks"));
        Item.registerItem(363, "firework_charge", (new Item()).setUnlocalizedName("firework_charge"));
        Item.registerItem(364, "fire_charge", (new Item()).setUnlocalizedName("fire_charge"));
        Item.registerItem(365, "fishing_rod", (new Item().setMaxStackSize(1)).setUnlocalizedName("fishing_rod"));
        Item.registerItem(366, "flint", (new Item()).setUnlocalizedName("flint"));
        Item.registerItem(367, "flint_and_steel", (new Item().setMaxStackSize(1)).setUnlocalizedName("flint_and_steel"));
        Item.registerItem(368, "flower_pot", (new Item()).setUnlocalizedName("flower_pot"));
        Item.registerItem(369, "glass_bottle", (new Item()).setUnlocalizedName("glass_bottle"));
        Item.registerItem(370, "glowstone_dust", (new Item()).setUnlocalizedName("glowstone_dust"));
        Item.registerItem(371, "golden_horse_armor", (new Item().setMaxStackSize(1)).setUnlocalizedName("golden_horse_armor"));
        Item.registerItem(372, "gold_ingot", (new Item()).setUnlocalizedName("gold_ingot"));
        Item.registerItem(373, "gold_nugget", (new Item()).setUnlocalizedName("gold_nugget"));
        Item.registerItem(374, "gunpowder", (new Item()).setUnlocalizedName("gunpowder"));
        Item.registerItem(375, "iron_horse_armor", (new Item().setMaxStackSize(1)).setUnlocalizedName("iron_horse_armor"));
        Item.registerItem(376, "iron_ingot", (new Item()).setUnlocalizedName("iron_ingot"));
        Item.registerItem(377, "lava_bucket", (new BucketItem(Blocks.FLOWING_LAVA)).setUnlocalizedName("lava_bucket"));
        Item.registerItem(378, "lead", (new Item()).setUnlocalizedName("lead"));
        Item.registerItem(379, "leather", (new Item()).setUnlocalizedName("leather"));
        Item.registerItem(380, "magma_cream", (new Item()).setUnlocalizedName("magma_cream"));
        Item.registerItem(381, "map", (new Item().setMaxStackSize(1)).setUnlocalizedName("map"));
        Item.registerItem(382, "melon_seeds", (new Item()).setUnlocalizedName("melon_seeds"));
        Item.registerItem(383, "name_tag", (new Item()).setUnlocalizedName("name_tag"));
        Item.registerItem(384, "netherbrick", (new Item()).setUnlocalizedName("netherbrick"));
        Item.registerItem(385, "nether_star", (new Item()).setUnlocalizedName("nether_star"));
        Item.registerItem(386, "nether_wart", (new Item()).setUnlocalizedName("nether_wart"));
        Item.registerItem(387, "paper", (new Item()).setUnlocalizedName("paper"));
        Item.registerItem(388, "prismarine_crystals", (new Item()).setUnlocalizedName("prismarine_crystals"));
        Item.registerItem(389, "prismarine_shard", (new Item()).setUnlocalizedName("prismarine_shard"));
        Item.registerItem(390, "pumpkin_seeds", (new Item()).setUnlocalizedName("pumpkin_seeds"));
        Item.registerItem(391, "quartz", (new Item()).setUnlocalizedName("quartz"));
        Item.registerItem(392, "record_13", (new Item().setMaxStackSize(1)).setUnlocalizedName("record_13"));
        Item.registerItem(393, "record_cat", (new Item().setMaxStackSize(1)).setUnlocalizedName("record_cat"));
        Item.registerItem(394, "record_ward", (new Item().setMaxStackSize(1)).setUnlocalizedName("record_ward"));
        Item.registerItem(395, "sign", (new Item().setMaxStackSize(16)).setUnlocalizedName("sign"));
        Item.registerItem(396, "skull", (new Item()).setUnlocalizedName("skull"));
        Item.registerItem(397, "slime_ball", (new Item()).setUnlocalizedName("slime_ball"));
        Item.registerItem(398, "snowball", (new Item().setMaxStackSize(16)).setUnlocalizedName("snowball"));
        Item.registerItem(399, "spawn_egg", (new Item()).setUnlocalizedName("spawn_egg"));
        Item.registerItem(400, "stick", (new Item()).setUnlocalizedName("stick"));
        Item.registerItem(401, "string", (new Item()).setUnlocalizedName("string"));
        Item.registerItem(402, "sugar", (new Item()).setUnlocalizedName("sugar"));
        Item.registerItem(403, "water_bucket", (new BucketItem(Blocks.FLOWING_WATER)).setUnlocalizedName("water_bucket"));
        Item.registerItem(404, "wheat", (new Item()).setUnlocalizedName("wheat"));
        Item.registerItem(405, "wheat_seeds", (new Item()).setUnlocalizedName("wheat_seeds"));
        Item.registerItem(406, "oak_door", (new Item().setMaxStackSize(1)).setUnlocalizedName("oak_door"));
        Item.registerItem(407, "writable_book", (new Item().setMaxStackSize(1)).setUnlocalizedName("writable_book"));
        Item.registerItem(408, "written_book", (new BookItem()).setUnlocalizedName("written_book"));
        Item.registerItem(409, "armor_stand", (new SpawnEggDispenseBehavior().setMaxStackSize(16)).setUnlocalizedName("armor_stand"));
        Item.registerItem(410, "banner", (new Item().setMaxStackSize(16)).setUnlocalizedName("banner"));
        Item.registerItem(411, "filled_map", (new Item().setMaxStackSize(1)).setUnlocalizedName("filled_map"));
        Item.registerItem(412, "brewing_stand", (new Item()).setUnlocalizedName("brewing_stand"));
        Item.registerItem(413, "cauldron", (new Item()).setUnlocalizedName("cauldron"));
        Item.registerItem(414, "repeater", (new Item()).setUnlocalizedName("repeater"));
        Item.registerItem(415, "reeds", (new Item()).setUnlocalizedName("reeds"));
        Item.registerItem(416, "bed", (new BedItem().setMaxStackSize(1)).setUnlocalizedName("bed"));
        Item.registerItem(417, "spruce_door", (new Item().setMaxStackSize(1)).setUnlocalizedName("spruce_door"));
        Item.registerItem(418, "birch_door", (new Item().setMaxStackSize(1)).setUnlocalizedName("birch_door"));
        Item.registerItem(419, "jungle_door", (new Item().setMaxStackSize(1)).setUnlocalizedName("jungle_door"));
        Item.registerItem(420, "acacia_door", (new Item().setMaxStackSize(1)).setUnlocalizedName("acacia_door"));
        Item.registerItem(421, "dark_oak_door", (new Item().setMaxStackSize(1)).setUnlocalizedName("dark_oak_door"));
        Item.registerItem(422, "iron_door", (new Item().setMaxStackSize(1)).setUnlocalizedName("iron_door"));
        for (Object entry : Block.REGISTRY) {
            Block block = (Block) entry;
            if (Block.getIdFromBlock(block) != 0 && block.hasItemBlock()) {
                Item.registerItemBlock(block, createBlockItem(block));
            }
        }
        StatList.init();
    }

    /**
     * Leaves, snow layers and lily pads place with their own rules; a slab stacks onto a slab of
     * its kind into the double slab; the cobblestone wall, dirt, saplings, planks, logs, monster
     * eggs and double plants name their variants; other blocks use ItemBlock.
     */
    private static Item createBlockItem(Block block) {
        String name = ((ResourceLocation) Block.REGISTRY.getNameForObject(block)).getPath();
        Item item;
        if (name.equals("leaves") || name.equals("leaves2")) {
            item = new ItemLeaves(block);
        } else if (name.equals("snow_layer")) {
            item = new SnowLayerItem(block);
        } else if (name.equals("waterlily")) {
            item = new LilyPadItem(block);
        } else if (name.equals("cobblestone_wall")) {
            item = new NamedBlockItem(block, block, new CobblestoneNameFunction());
        } else if (name.equals("dirt")) {
            item = new NamedBlockItem(block, block, new DirtTypeName());
        } else if (name.equals("sapling") || name.equals("planks")) {
            item = new NamedBlockItem(block, block, new TreeTypeName());
        } else if (name.equals("log")) {
            item = new NamedBlockItem(block, block, new AltNameFunction());
        } else if (name.equals("log2")) {
            item = new NamedBlockItem(block, block, new AltNameShiftedFunction());
        } else if (name.equals("stone_slab") || name.equals("wooden_slab") || name.equals("stone_slab2")) {
            item = new SlabBlock(block, (AbstractSlabBlock) block, (AbstractSlabBlock) Block.getBlockFromName("double_" + name));
        } else if (name.equals("monster_egg")) {
            item = new NamedBlockItem(block, block, new PayloadToText());
        } else if (name.equals("double_plant")) {
            item = new NamedBlockItem(block, block, new BlockNameFunction());
        } else {
            item = new ItemBlock(block);
        }
        return item.setUnlocalizedName(name);
    }
}
