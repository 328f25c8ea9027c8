/*
 * Registers crafting recipes with the given CraftingManager in a single pass. A loop over sixteen
 * colour values adds dyeing recipes for cloth, stained clay and wool, plus a wool carpet recipe.
 * Fixed recipes then turn flowers and bone into dye and mix dyes into other dyes, and a last loop
 * adds a cloth carpet recipe. Nothing is kept between calls, so each call registers the whole set
 * again.
 */
package unnamed;

public class DyeRecipes {
    public void addRecipes(CraftingManager registry) {
        // i runs over the colour values 0 to 15, so 15 - i also stays inside that range.
        for (int i = 0; i < 16; i++) {
            // Dye metadata runs opposite to the colour metadata of the dyed blocks.
            registry.addShapeless(new ItemStack(Blocks.CLOTH, 1, i),
                    new ItemStack(Items.DYE, 1, 15 - i),
                    new ItemStack(Item.fromBlock(Blocks.CLOTH), 1, 0));

            // Eight hardened clay around one dye give eight stained clay, with the value flipped
            // by 15 - i. For i = 0, dye 0 gives clay 15, and for i = 15, dye 15 gives clay 0,
            // which matches the reversal in the cloth recipe above.
            registry.addShaped(new ItemStack(Blocks.STAINED_CLAY, 8, 15 - i), "###", "#X#", "###",
                    '#', new ItemStack(Blocks.HARDENED_CLAY),
                    'X', new ItemStack(Items.DYE, 1, i));

            // Uses the same ring pattern and flip as the clay recipe, but around undyed wool, so
            // dye i yields eight wool of colour 15 - i.
            registry.addShaped(new ItemStack(Blocks.WOOL, 8, 15 - i), "###", "#X#", "###",
                    '#', new ItemStack(Blocks.UNDYED_WOOL),
                    'X', new ItemStack(Items.DYE, 1, i));

            // Six wool of one colour in two rows of three give sixteen carpet of the same colour.
            // There is no flip because both sides use block colour values.
            registry.addShaped(new ItemStack(Blocks.CARPET, 16, i), "###", "###",
                    '#', new ItemStack(Blocks.WOOL, 1, i));
        }

        // Single flowers are matched by metadata, so each FlowerType variant needs its own recipe.
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.YELLOW.getLegacyId()), new ItemStack(Blocks.YELLOW_FLOWER, 1, FlowerType.DANDELION.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.RED.getLegacyId()), new ItemStack(Blocks.RED_FLOWER, 1, FlowerType.POPPY.getLegacyId()));
        // Bone is passed as a bare item rather than a stack, and one bone yields three white dye.
        registry.addShapeless(new ItemStack(Items.DYE, 3, DyeColor.WHITE.getLegacyId()), Items.BONE);
        // Mixing recipes here yield one dye per dye put in, so red plus white give two pink.
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.PINK.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.RED.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.WHITE.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.ORANGE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.RED.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.YELLOW.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.LIME.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.GREEN.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.WHITE.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.GRAY.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.BLACK.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.WHITE.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.SILVER.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.GRAY.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.WHITE.getLegacyId()));
        // Black with two white gives three silver, against two from gray and white above, so
        // silver does not require making gray first.
        registry.addShapeless(new ItemStack(Items.DYE, 3, DyeColor.SILVER.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.BLACK.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.WHITE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.WHITE.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.LIGHT_BLUE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.BLUE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.WHITE.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.CYAN.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.BLUE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.GREEN.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.PURPLE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.BLUE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.RED.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.MAGENTA.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.PURPLE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.PINK.getLegacyId()));
        // Magenta has three mixes whose output matches the input count: purple and pink give two,
        // blue, red and pink give three, and the next line's blue, red, red and white give four.
        registry.addShapeless(new ItemStack(Items.DYE, 3, DyeColor.MAGENTA.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.BLUE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.RED.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.PINK.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 4, DyeColor.MAGENTA.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.BLUE.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.RED.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.RED.getLegacyId()), new ItemStack(Items.DYE, 1, DyeColor.WHITE.getLegacyId()));

        // RED_FLOWER variants each map to one dye, and houstonia, white tulip and oxeye daisy all
        // give silver.
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.LIGHT_BLUE.getLegacyId()), new ItemStack(Blocks.RED_FLOWER, 1, FlowerType.BLUE_ORCHID.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.MAGENTA.getLegacyId()), new ItemStack(Blocks.RED_FLOWER, 1, FlowerType.ALLIUM.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.SILVER.getLegacyId()), new ItemStack(Blocks.RED_FLOWER, 1, FlowerType.HOUSTONIA.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.RED.getLegacyId()), new ItemStack(Blocks.RED_FLOWER, 1, FlowerType.RED_TULIP.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.ORANGE.getLegacyId()), new ItemStack(Blocks.RED_FLOWER, 1, FlowerType.ORANGE_TULIP.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.SILVER.getLegacyId()), new ItemStack(Blocks.RED_FLOWER, 1, FlowerType.WHITE_TULIP.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.PINK.getLegacyId()), new ItemStack(Blocks.RED_FLOWER, 1, FlowerType.PINK_TULIP.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 1, DyeColor.SILVER.getLegacyId()), new ItemStack(Blocks.RED_FLOWER, 1, FlowerType.OXEYE_DAISY.getLegacyId()));

        // Tall flowers come from Blocks.DOUBLE_PLANT with Blocks2 ids and yield two dye each. Single
        // flowers yield one.
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.YELLOW.getLegacyId()), new ItemStack(Blocks.DOUBLE_PLANT, 1, Blocks2.SUNFLOWER.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.MAGENTA.getLegacyId()), new ItemStack(Blocks.DOUBLE_PLANT, 1, Blocks2.SYRINGA.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.RED.getLegacyId()), new ItemStack(Blocks.DOUBLE_PLANT, 1, Blocks2.ROSE.getLegacyId()));
        registry.addShapeless(new ItemStack(Items.DYE, 2, DyeColor.PINK.getLegacyId()), new ItemStack(Blocks.DOUBLE_PLANT, 1, Blocks2.PAEONIA.getLegacyId()));

        // A second carpet recipe per colour takes two cloth of colour i side by side and gives
        // three carpet of colour i. It is registered alongside the wool recipe from the first
        // loop.
        for (int i = 0; i < 16; i++) {
            registry.addShaped(new ItemStack(Blocks.CARPET, 3, i), "##", '#', new ItemStack(Blocks.CLOTH, 1, i));
        }
    }
}
