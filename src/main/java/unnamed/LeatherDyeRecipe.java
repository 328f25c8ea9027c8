/*
 * Crafting recipe that dyes a single piece of leather armor. matches accepts a grid holding
 * exactly one leather armor item, at least one dye and nothing else. assemble repeats the same
 * checks while summing the RGB values of the dyes and of any existing armor color, then averages
 * them and rescales the average toward the mean brightness. getRemainingItems returns the
 * container items left behind in the grid.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public class LeatherDyeRecipe implements Recipe {

    @Override
    public boolean matches(CraftingInventory inventory, World world) {
        ItemStack armorStack = null;
        ArrayList dyeStacks = Lists.newArrayList();

        for (int i = 0; i < inventory.getSize(); ++i) {
            ItemStack itemStack = inventory.getSlot(i);
            if (itemStack != null) {
                if (itemStack.getItem() instanceof WearableArmor) {
                    WearableArmor armorItem = (WearableArmor) itemStack.getItem();
                    // A second armor piece, or any non-leather armor, rejects the whole grid.
                    if (armorItem.getMaterial() != ArmorMaterial.LEATHER || armorStack != null) {
                        return false;
                    }

                    armorStack = itemStack;
                } else {
                    if (itemStack.getItem() != Items.DYE) {
                        return false;
                    }

                    dyeStacks.add(itemStack);
                }
            }
        }

        // Empty slots are skipped, so an empty grid fails here with no armor found.
        return armorStack != null && !dyeStacks.isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInventory inventory) {
        ItemStack result = null;
        int[] colorTotals = new int[3];
        int brightnessTotal = 0;
        int colorCount = 0;
        WearableArmor armorItem = null;

        int dye;
        for (int slot = 0; slot < inventory.getSize(); ++slot) {
            ItemStack stack = inventory.getSlot(slot);
            if (stack != null) {
                if (stack.getItem() instanceof WearableArmor) {
                    armorItem = (WearableArmor) stack.getItem();
                    // A non-null result means an armor piece was already seen, so this one is a
                    // second piece.
                    if (armorItem.getMaterial() != ArmorMaterial.LEATHER || result != null) {
                        return null;
                    }

                    result = stack.copy();
                    // Only one dyed piece is produced even if the armor slot holds a stack.
                    result.count = 1;
                    if (armorItem.hasColor(stack)) {
                        int color = armorItem.getColor(result);
                        float r = (float) (color >> 16 & 255) / 255.0F;
                        float g = (float) (color >> 8 & 255) / 255.0F;
                        float b = (float) (color & 255) / 255.0F;
                        // An existing color counts as one more color source, weighted the same as
                        // a single dye, with its brightest channel added to the brightness sum.
                        brightnessTotal = (int) ((float) brightnessTotal + Math.max(r, Math.max(g, b)) * 255.0F);
                        colorTotals[0] = (int) ((float) colorTotals[0] + r * 255.0F);
                        colorTotals[1] = (int) ((float) colorTotals[1] + g * 255.0F);
                        colorTotals[2] = (int) ((float) colorTotals[2] + b * 255.0F);
                        ++colorCount;
                    }
                } else {
                    if (stack.getItem() != Items.DYE) {
                        return null;
                    }

                    dye = stack.getDamage();
                    float[] components = ColorHelper.getColorComponents(DyeColor.fromLegacyId(dye));
                    int dyeRed = (int) (components[0] * 255.0F);
                    int dyeGreen = (int) (components[1] * 255.0F);
                    int dyeBlue = (int) (components[2] * 255.0F);
                    // The brightest channel of each dye feeds the brightness average used to
                    // rescale the final color.
                    brightnessTotal += Math.max(dyeRed, Math.max(dyeGreen, dyeBlue));
                    colorTotals[0] += dyeRed;
                    colorTotals[1] += dyeGreen;
                    colorTotals[2] += dyeBlue;
                    ++colorCount;
                }
            }
        }

        if (armorItem == null) {
            return null;
        } else {
            // The dye variable is reused here to hold the averaged red channel; colorCount is at
            // least one whenever matches held, since every dye adds to it.
            dye = colorTotals[0] / colorCount;
            int green = colorTotals[1] / colorCount;
            int blue = colorTotals[2] / colorCount;
            float averageBrightness = (float) brightnessTotal / (float) colorCount;
            float maxComponent = (float) Math.max(dye, Math.max(green, blue));
            // Scales each channel so the brightest equals the mean brightness. With a dye of
            // components 1.0, 0.5, 0.0 (255, 127, 0) on armor colored 0x0000FF, the averages are
            // 127, 63, 127, the brightness mean is 255 and the max is 127, giving 255, 126, 255.
            dye = (int) ((float) dye * averageBrightness / maxComponent);
            green = (int) ((float) green * averageBrightness / maxComponent);
            blue = (int) ((float) blue * averageBrightness / maxComponent);
            // Pack the averaged RGB components into one int
            int packedColor = dye;
            packedColor = (packedColor << 8) + green;
            packedColor = (packedColor << 8) + blue;
            armorItem.setColor(result, packedColor);
            return result;
        }
    }

    @Override
    public int size() {
        return 10;
    }

    @Override
    public ItemStack getFirst() {
        return null;
    }

    @Override
    public ItemStack[] getRemainingItems(CraftingInventory inventory) {
        ItemStack[] remaining = new ItemStack[inventory.getSize()];

        // Slots whose item has no container item stay null in the returned array.
        for (int i = 0; i < remaining.length; ++i) {
            ItemStack stack = inventory.getSlot(i);
            if (stack != null && stack.getItem().hasContainerItem()) {
                remaining[i] = new ItemStack(stack.getItem().getContainerItem());
            }
        }

        return remaining;
    }
}
