/*
 * Checks a crafting grid against three firework recipes and builds the output stack with its tag.
 * The three results are a rocket from gunpowder and paper, a new charge from gunpowder, dyes and
 * effect or shape items, or fade colours added to an existing charge. craft counts each kind of
 * item, picks the case from those counts and stores the built stack in result. getOutput and
 * getResult then return it, so craft must succeed before either is called.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public class FireworkRecipe implements Recipe {
    /**
     * Set only by craft, which resets it to null first; getOutput copies it, so it must be
     * non-null by then.
     */
    private ItemStack result;

    @Override
    public boolean craft(CraftingInventory grid, World handler) {
        this.result = null;
        int gunpowderCount = 0;
        int dyeCount = 0;
        int paperCount = 0;
        int chargeCount = 0;
        int effectCount = 0;
        int shapeCount = 0;
        // Any item outside this list fails the grid at once. Glowstone and diamond count as
        // effects, while fire charge, feather, gold nugget and skull count as shapes.
        for (int i = 0; i < grid.getSize(); i++) {
            ItemStack entry = grid.getSlot(i);
            if (entry != null) {
                if (entry.getItem() == Items.GUNPOWDER) {
                    gunpowderCount++;
                } else if (entry.getItem() == Items.FIREWORK_CHARGE) {
                    chargeCount++;
                } else if (entry.getItem() == Items.DYE) {
                    dyeCount++;
                } else if (entry.getItem() == Items.PAPER) {
                    paperCount++;
                } else if (entry.getItem() == Items.GLOWSTONE_DUST) {
                    effectCount++;
                } else if (entry.getItem() == Items.DIAMOND) {
                    effectCount++;
                } else if (entry.getItem() == Items.FIRE_CHARGE) {
                    shapeCount++;
                } else if (entry.getItem() == Items.FEATHER) {
                    shapeCount++;
                } else if (entry.getItem() == Items.GOLD_NUGGET) {
                    shapeCount++;
                } else {
                    if (entry.getItem() != Items.SKULL) {
                        return false;
                    }

                    shapeCount++;
                }
            }
        }

        // Charges are left out of otherCount, so a rocket can still hold them.
        int otherCount = effectCount + (dyeCount + shapeCount);
        // More than three gunpowder or more than one paper matches none of the cases.
        if (gunpowderCount <= 3 && paperCount <= 1) {
            if (gunpowderCount >= 1 && paperCount == 1 && otherCount == 0) {
                // rocket, carrying the explosions of any charges in the grid
                this.result = new ItemStack(Items.FIREWORKS);
                // Only charges whose tag has an Explosion compound are added to the list, and
                // Flight is the gunpowder count, from 1 to 3. Example: two gunpowder, one paper
                // and one charge give a rocket with Flight 2 and one explosion.
                if (chargeCount > 0) {
                    NbtCompound tag = new NbtCompound();
                    NbtCompound fireworks = new NbtCompound();
                    ListTag explosions = new ListTag();

                    for (int i = 0; i < grid.getSize(); i++) {
                        ItemStack entry = grid.getSlot(i);
                        if (entry != null && entry.getItem() == Items.FIREWORK_CHARGE && entry.hasTag() && entry.getTag().contains("Explosion", 10)) {
                            explosions.add(entry.getTag().getCompound("Explosion"));
                        }
                    }

                    fireworks.put("Explosions", explosions);
                    fireworks.putByte("Flight", (byte) gunpowderCount);
                    tag.put("Fireworks", fireworks);
                    this.result.setTag(tag);
                }

                return true;
            } else if (gunpowderCount != 1 || paperCount != 0 || chargeCount != 0 || dyeCount <= 0 || shapeCount > 1) {
                // Fade colours need one charge plus dyes only, since dyeCount == otherCount rules
                // out effect and shape items. Example: one charge and two dyes give gunpowder 0
                // and otherCount 2, so this branch runs.
                if (gunpowderCount == 0 && paperCount == 0 && chargeCount == 1 && dyeCount > 0 && dyeCount == otherCount) {
                    // adds fade colours to an existing charge
                    ArrayList colors = Lists.newArrayList();

                    for (int i = 0; i < grid.getSize(); i++) {
                        ItemStack entry = grid.getSlot(i);
                        if (entry != null) {
                            if (entry.getItem() == Items.DYE) {
                                // The low four bits of the dye's damage value pick one of the 16
                                // colours.
                                colors.add(DyeColor.DYE_COLORS[entry.getDamage() & 15]);
                            } else if (entry.getItem() == Items.FIREWORK_CHARGE) {
                                this.result = entry.copy();
                                this.result.count = 1;
                            }
                        }
                    }

                    int[] fadeColors = new int[colors.size()];

                    for (int i = 0; i < fadeColors.length; i++) {
                        fadeColors[i] = (Integer) colors.get(i);
                    }

                    // A charge with no tag, or with no Explosion compound, cannot take fade
                    // colours, so the grid does not match.
                    if (this.result == null || !this.result.hasTag()) {
                        return false;
                    }

                    NbtCompound compound = this.result.getTag().getCompound("Explosion");
                    if (compound == null) {
                        return false;
                    }

                    compound.putIntArray("FadeColors", fadeColors);
                    return true;
                } else {
                    return false;
                }
            } else {
                // new charge from gunpowder, dyes and effect items
                this.result = new ItemStack(Items.FIREWORK_CHARGE);
                NbtCompound tag = new NbtCompound();
                NbtCompound explosion = new NbtCompound();
                // Each shape item sets the type, but at most one can be present, and with none the
                // type stays 0. Repeated effect items just set the same flag again. Example: one
                // gunpowder, two dyes and a diamond give a charge with two colours, Trail true and
                // Type 0.
                int type = 0;
                ArrayList colors = Lists.newArrayList();

                for (int i = 0; i < grid.getSize(); i++) {
                    ItemStack entry = grid.getSlot(i);
                    if (entry != null) {
                        if (entry.getItem() == Items.DYE) {
                            colors.add(DyeColor.DYE_COLORS[entry.getDamage() & 15]);
                        } else if (entry.getItem() == Items.GLOWSTONE_DUST) {
                            explosion.putBoolean("Flicker", true);
                        } else if (entry.getItem() == Items.DIAMOND) {
                            explosion.putBoolean("Trail", true);
                        } else if (entry.getItem() == Items.FIRE_CHARGE) {
                            type = 1;
                        } else if (entry.getItem() == Items.FEATHER) {
                            type = 4;
                        } else if (entry.getItem() == Items.GOLD_NUGGET) {
                            type = 2;
                        } else if (entry.getItem() == Items.SKULL) {
                            type = 3;
                        }
                    }
                }

                int[] colorArray = new int[colors.size()];

                for (int i = 0; i < colorArray.length; i++) {
                    colorArray[i] = (Integer) colors.get(i);
                }

                explosion.putIntArray("Colors", colorArray);
                explosion.putByte("Type", (byte) type);
                tag.put("Explosion", explosion);
                this.result.setTag(tag);
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public ItemStack getOutput(CraftingInventory grid) {
        return this.result.copy();
    }

    @Override
    public int size() {
        return 10;
    }

    @Override
    public ItemStack getResult() {
        return this.result;
    }

    @Override
    public ItemStack[] getRemainingItems(CraftingInventory grid) {
        // Each slot holding an item with a container gets a new stack of that container; every
        // other slot stays null.
        ItemStack[] remaining = new ItemStack[grid.getSize()];

        for (int i = 0; i < remaining.length; i++) {
            ItemStack entry = grid.getSlot(i);
            if (entry != null && entry.getItem().hasContainer()) {
                remaining[i] = new ItemStack(entry.getItem().getContainer());
            }
        }

        return remaining;
    }
}
