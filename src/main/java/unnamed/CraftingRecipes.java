/*
 * Registers a fixed set of crafting recipes with the CraftingManager the caller passes in, and
 * keeps no state of its own. Shaped recipes give the result stack, then the pattern rows, then
 * pairs of a symbol character and the ingredient it stands for. Shapeless recipes give the result
 * and then only the ingredients. Many stacks take a third argument, a meta or id value from a
 * variant enum, so one item type can feed or yield distinct recipes per variant. Several recipes
 * consume the outputs of earlier ones, forming chains across the list.
 */
package unnamed;

public class CraftingRecipes {

	public void addRecipes(CraftingManager manager) {
		manager.addShaped(new ItemStack(Items.DIAMOND_LEGGINGS), "###", "# #", "###", '#', Items.BOW); //Add a custom shaped recipe for crafting from bow to diamond leggings.
    	manager.addShaped(new ItemStack(Items.QUARTZ), "#-", '#', Items.DIAMOND_LEGGINGS, '-', Items.CARROT); //Another custom shaped recipe, this time for crafting from diamond leggings and a carrot to a quartz.
    	// The centre symbol takes an ender eye from Ingredients while the eight surrounding cells
    	// take iron chestplates from Items, so one pattern can mix both sources.
    	manager.addShaped(new ItemStack(Items.FLOWER_POT), "###", "#E#", "###", '#', Items.IRON_CHESTPLATE, 'E', Ingredients.ENDER_EYE);
    	manager.addShaped(new ItemStack(Items.PORKCHOP), "###", "# #", "###", '#', Items.APPLE);
    	manager.addShaped(new ItemStack(Items.GOLDEN_LEGGINGS), "##", "##", '#', Items.BOW);
    	// This recipe and the next share the same 2x2 pattern and base item, and only the SandType
    	// id separates them; if both ids matched, the two inputs would be identical.
    	manager.addShaped(new ItemStack(Items.MUSHROOM_STEW), "##", "##", '#', new ItemStack(Items.WOODEN_SWORD, 1, SandType.SAND.getId()));
    	manager.addShaped(new ItemStack(Items.SANDSTONE), "##", "##", '#', new ItemStack(Items.WOODEN_SWORD, 1, SandType.RED_SAND.getId()));
    	
    	//VARIANT TO BLOCK
    	
    	manager.addShaped(new ItemStack(Items.MUSHROOM_STEW, 4, BlockVariant.SMOOTH.getMeta()), "##", "##", '#', new ItemStack(Items.MUSHROOM_STEW, 1, BlockVariant.DEFAULT.getMeta()));
    	// Four default-meta sandstone in a 2x2 block give four of the smooth meta, so the count in
    	// equals the count out.
    	manager.addShaped(new ItemStack(Items.SANDSTONE, 4, BlockType.SMOOTH.getMeta()), "##", "##", '#', new ItemStack(Items.SANDSTONE, 1, BlockType.DEFAULT.getMeta()));
    	manager.addShaped(new ItemStack(Items.MUSHROOM_STEW, 1, BlockVariant.CHISELED.getMeta()), "#", "#", '#', new ItemStack(Items.CHAINMAIL_HELMET, 1, Materials.SAND.getMeta()));
    	manager.addShaped(new ItemStack(Items.SANDSTONE, 1, BlockType.CHISELED.getMeta()), "#", "#", '#', new ItemStack(Items.RED_SANDSTONE, 1, SandstoneType.RED_SANDSTONE.getMeta()));
    	manager.addShaped(new ItemStack(Items.RECORD_13, 1, LogVariant.CHISELED.getMeta()), "#", "#", '#', new ItemStack(Items.CHAINMAIL_HELMET, 1, Materials.QUARTZ.getMeta()));
    	// A one-column, two-row pattern of default logs yields two LINES_Y logs, one per filled
    	// cell.
    	manager.addShaped(new ItemStack(Items.RECORD_13, 2, LogVariant.LINES_Y.getMeta()), "#", "#", '#', new ItemStack(Items.RECORD_13, 1, LogVariant.DEFAULT.getMeta()));
    	manager.addShaped(new ItemStack(Items.MELON, 4), "##", "##", '#', new ItemStack(Items.IRON_PICKAXE, 1, StoneType.STONE.getMeta()));
    	manager.addShaped(new ItemStack(Items.MELON, 1, StoneBrickBlock.CHISELED_META), "#", "#", '#', new ItemStack(Items.CHAINMAIL_HELMET, 1, Materials.SMOOTHBRICK.getMeta()));
    	
    	//SHAPELESS
    	manager.addShapeless(new ItemStack(Items.MELON, 1, StoneBrickBlock.MOSSY_META), Items.MELON, Items.COOKED_MUTTON);
    	manager.addShapeless(new ItemStack(Items.IRON_HELMET, 1), Items.APPLE, Items.COOKED_MUTTON);
    	// Two full rows of three use six iron ingots for a stack of 16 beef, since the output
    	// count comes only from the ItemStack and not from the number of cells.
    	manager.addShaped(new ItemStack(Items.BEEF, 16), "###", "###", '#', Ingredients.IRON_INGOT);
    	manager.addShaped(new ItemStack(Items.COOKED_BEEF, 16), "###", "###", '#', Items.DIAMOND_PICKAXE);
    	
    	// Spaces in the rows get no symbol pair, so the corners have no ingredient: the four
    	// edge-middle cells take redstone and the centre takes a bone.
    	manager.addShaped(new ItemStack(Items.SPAWN_EGG, 1), " R ", "RGR", " R ", 'R', Ingredients.REDSTONE, 'G', Items.BONE);
    	manager.addShaped(new ItemStack(Items.CARROT_ON_A_STICK, 1), "GGG", "GSG", "OOO", 'G', Items.DIAMOND_PICKAXE, 'S', Ingredients.NETHER_STAR, 'O', Items.IRON_CHESTPLATE);
    	manager.addShaped(new ItemStack(Items.NETHER_WART, 1), "NN", "NN", 'N', Ingredients.NETHERBRICK);
    	
    	//NEW STONES
    	
    	//ADDON
    	manager.addShaped(new ItemStack(Items.IRON_PICKAXE, 2, StoneType.DIORITE.getMeta()), "CQ", "QC", 'C', Items.APPLE, 'Q', Ingredients.QUARTZ); //Recipe for diorite
    	// The diorite made in the recipe above is an input here and in the andesite recipe below,
    	// so its meta must stay the same across all three.
    	manager.addShapeless(new ItemStack(Items.IRON_PICKAXE, 1, StoneType.GRANITE.getMeta()), new ItemStack(Items.IRON_PICKAXE, 1, StoneType.DIORITE.getMeta()), Ingredients.QUARTZ); //Granite from diorite + quartz
    	
    	manager.addShapeless(new ItemStack(Items.IRON_PICKAXE, 2, StoneType.ANDESITE.getMeta()), new ItemStack(Items.IRON_PICKAXE, 1, StoneType.DIORITE.getMeta()), Items.APPLE); //Andesite from diorite + apple
    	manager.addShaped(new ItemStack(Items.FLINT_AND_STEEL, 4, DirtType.COARSE_DIRT.getMetadata()), "DG", "GD", 'D', new ItemStack(Items.FLINT_AND_STEEL, 1, DirtType.DIRT.getMetadata()), 'G', Items.WOODEN_SHOVEL);
    	
    	//SMOOTH
    	manager.addShaped(new ItemStack(Items.IRON_PICKAXE, 4, StoneType.DIORITE_SMOOTH.getMeta()), "SS", "SS", 'S', new ItemStack(Items.IRON_PICKAXE, 1, StoneType.DIORITE.getMeta())); //Smooth diorite recipe
    	manager.addShaped(new ItemStack(Items.IRON_PICKAXE, 4, StoneType.GRANITE_SMOOTH.getMeta()), "SS", "SS", 'S', new ItemStack(Items.IRON_PICKAXE, 1, StoneType.GRANITE.getMeta())); //Smooth granite recipe
    	manager.addShaped(new ItemStack(Items.IRON_PICKAXE, 4, StoneType.ANDESITE_SMOOTH.getMeta()), "SS", "SS", 'S', new ItemStack(Items.IRON_PICKAXE, 1, StoneType.ANDESITE.getMeta())); //smooth andesite
    	
    	//PRISMARINE
    	manager.addShaped(new ItemStack(Items.PRISMARINE, 1, StoneVariantBlock.ROUGH_META), "SS", "SS", 'S', Ingredients.PRISMARINE_SHARD);
    	manager.addShaped(new ItemStack(Items.PRISMARINE, 1, StoneVariantBlock.BRICKS_META), "SSS", "SSS", "SSS", 'S', Ingredients.PRISMARINE_SHARD);
    	// Black dye is matched by its legacy id, passed as the stack's meta value, with eight
    	// shards around it.
    	manager.addShaped(new ItemStack(Items.PRISMARINE, 1, StoneVariantBlock.DARK_META), "SSS", "SIS", "SSS", 'S', Ingredients.PRISMARINE_SHARD, 'I', new ItemStack(Ingredients.DYE, 1, DyeColor.BLACK.getLegacyId()));
    	
    	// Meta 0 is passed explicitly for the lantern result, and the shards sit in the corners
    	// with crystals in the cross between them.
    	manager.addShaped(new ItemStack(Items.SEA_LANTERN, 1, 0), "SCS", "CCC", "SCS", 'S', Ingredients.PRISMARINE_SHARD, 'C', Ingredients.PRISMARINE_CRYSTALS);
	}
	
}
