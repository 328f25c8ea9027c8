/*
 * Builds two lookup tables that map FlowerType and WoodType ordinals to 1-based case numbers:
 * POPPY 1 through OXEYE_DAISY 9, and OAK 1 through DARK_OAK 6. Each slot is filled in its own try
 * block, so a constant absent at run time raises NoSuchFieldError and leaves only that slot at 0
 * instead of failing class initialisation. Any constant not listed also stays 0, which code
 * switching on these numbers can treat as no match.
 */
package unnamed;

final class EnumSwitchMaps {
    static final int[] WOOD_TYPE_MAP;
    /**
     * Sized by values().length, so every ordinal() is a valid index.
     */
    static final int[] FLOWER_TYPE_MAP = new int[FlowerType.values().length];

    static {
        try {
            FLOWER_TYPE_MAP[FlowerType.POPPY.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            FLOWER_TYPE_MAP[FlowerType.BLUE_ORCHID.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            FLOWER_TYPE_MAP[FlowerType.ALLIUM.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            FLOWER_TYPE_MAP[FlowerType.HOUSTONIA.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            FLOWER_TYPE_MAP[FlowerType.RED_TULIP.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            FLOWER_TYPE_MAP[FlowerType.ORANGE_TULIP.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            FLOWER_TYPE_MAP[FlowerType.WHITE_TULIP.ordinal()] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            FLOWER_TYPE_MAP[FlowerType.PINK_TULIP.ordinal()] = 8;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            FLOWER_TYPE_MAP[FlowerType.OXEYE_DAISY.ordinal()] = 9;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        // Assigned here rather than at declaration because the final field must be set exactly
        // once inside the static block.
        WOOD_TYPE_MAP = new int[WoodType.values().length];

        try {
            WOOD_TYPE_MAP[WoodType.OAK.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            WOOD_TYPE_MAP[WoodType.SPRUCE.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            WOOD_TYPE_MAP[WoodType.BIRCH.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            WOOD_TYPE_MAP[WoodType.JUNGLE.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            WOOD_TYPE_MAP[WoodType.ACACIA.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            WOOD_TYPE_MAP[WoodType.DARK_OAK.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
