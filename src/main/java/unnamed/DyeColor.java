/*
 * Sixteen dye colours, each carrying a colour id and a legacy id that run in opposite directions
 * (legacy = 15 − colour id), a lowercase name, a command name, a map colour and a chat colour. A
 * static block fills two lookup arrays so that either id resolves back to its constant by direct
 * indexing, and the static lookups replace an out-of-range id instead of throwing. Several alias
 * methods expose the same values under other names.
 */
package unnamed;

public enum DyeColor implements TextProvider {
   WHITE("WHITE", 0, 0, 15, "white", "white", MapColor.MAP_COLOR_8, ChatColor.WHITE),
   ORANGE("ORANGE", 1, 1, 14, "orange", "orange", MapColor.MAP_COLOR_15, ChatColor.GOLD),
   MAGENTA("MAGENTA", 2, 2, 13, "magenta", "magenta", MapColor.MAP_COLOR_16, ChatColor.AQUA),
   LIGHT_BLUE("LIGHT_BLUE", 3, 3, 12, "light_blue", "lightBlue", MapColor.MAP_COLOR_17, ChatColor.BLUE),
   YELLOW("YELLOW", 4, 4, 11, "yellow", "yellow", MapColor.MAP_COLOR_18, ChatColor.YELLOW),
   LIME("LIME", 5, 5, 10, "lime", "lime", MapColor.MAP_COLOR_19, ChatColor.GREEN),
   PINK("PINK", 6, 6, 9, "pink", "pink", MapColor.MAP_COLOR_20, ChatColor.LIGHT_PURPLE),
   GRAY("GRAY", 7, 7, 8, "gray", "gray", MapColor.MAP_COLOR_21, ChatColor.DARK_GRAY),
   SILVER("SILVER", 8, 8, 7, "silver", "silver", MapColor.MAP_COLOR_22, ChatColor.GRAY),
   CYAN("CYAN", 9, 9, 6, "cyan", "cyan", MapColor.MAP_COLOR_23, ChatColor.DARK_AQUA),
   PURPLE("PURPLE", 10, 10, 5, "purple", "purple", MapColor.MAP_COLOR_24, ChatColor.DARK_PURPLE),
   BLUE("BLUE", 11, 11, 4, "blue", "blue", MapColor.MAP_COLOR_25, ChatColor.DARK_BLUE),
   BROWN("BROWN", 12, 12, 3, "brown", "brown", MapColor.MAP_COLOR_26, ChatColor.GOLD),
   GREEN("GREEN", 13, 13, 2, "green", "green", MapColor.MAP_COLOR_27, ChatColor.DARK_GREEN),
   RED("RED", 14, 14, 1, "red", "red", MapColor.MAP_COLOR_28, ChatColor.DARK_RED),
   BLACK("BLACK", 15, 15, 0, "black", "black", MapColor.MAP_COLOR_29, ChatColor.BLACK);
   private static final DyeColor[] BY_COLOR_ID;
   private static final DyeColor[] BY_LEGACY_ID;
   private final int colorId;
   private final int legacyId;
   private final String name;
   private final String commandName;
   private final MapColor textFormat;
   private final ChatColor fallback;

   /**
    * The first two arguments are not stored; the fifth becomes text() and the sixth becomes
    * getCommandName() and toString(), so LIGHT_BLUE reports "light_blue" and "lightBlue"
    * respectively.
    */
   private DyeColor(String constantName, int position, int color, int legacy, String id, String name, MapColor command, ChatColor fallback) {
      this.colorId = color;
      this.legacyId = legacy;
      this.name = id;
      this.commandName = name;
      this.textFormat = command;
      this.fallback = fallback;
   }

   public int getColorId() {
      return this.colorId;
   }

   public int getLegacyId() {
      return this.legacyId;
   }

   public String getCommandName() {
      return this.commandName;
   }

   public MapColor getTextFormat() {
      return this.textFormat;
   }

   // Out-of-range ids fall back to the first entry
   public static DyeColor fromLegacyId(int id) {
      // Legacy index 0 is BLACK, so fromLegacyId(-1) or fromLegacyId(16) yields BLACK, while
      // fromLegacyId(4) yields BLUE.
      if(id < 0 || id >= BY_LEGACY_ID.length) {
         id = 0;
      }

      return BY_LEGACY_ID[id];
   }

   public static DyeColor fromColorId(int id) {
      // Unlike fromLegacyId, the fallback slot here holds WHITE, since colour id 0 is WHITE;
      // fromColorId(14) gives RED.
      if(id < 0 || id >= BY_COLOR_ID.length) {
         id = 0;
      }

      return BY_COLOR_ID[id];
   }

   @Override
   public String toString() {
      return this.commandName;
   }

   @Override
   public String text() {
      return this.name;
   }

   static {
      // Each array is sized to the constant count and indexed by id; because the colour ids and
      // the legacy ids each cover 0 to 15 exactly once, every slot gets filled. A repeated id
      // would overwrite one slot and leave another null, which the lookups would then return.
      BY_COLOR_ID = new DyeColor[values().length];
      BY_LEGACY_ID = new DyeColor[values().length];
      DyeColor[] colors = values();
      int count = colors.length;

      for(int i = 0; i < count; ++i) {
         DyeColor color = colors[i];
         BY_COLOR_ID[color.getColorId()] = color;
         BY_LEGACY_ID[color.getLegacyId()] = color;
      }

   }

   /**
    * The colour of each dye as 0xRRGGBB, indexed by the dye item's damage value (its legacy id:
    * 0 black to 15 white), as fireworks use them.
    */
   public static final int[] DYE_COLORS = new int[] {0x1E1E1E, 0xB3312C, 0x3B5119, 0x51301A, 0x253192, 0x7B2FBE, 0x287697, 0xABABAB, 0x434343, 0xD88198, 0x41CD34, 0xDECF2A, 0x6689D3, 0xC354CD, 0xEB8844, 0xF0F0F0};

   /*
    * Other spellings the block and item classes use.
    */
   public int getMetadata() {
      return this.getColorId();
   }

   public MapColor getMapColor() {
      return this.getTextFormat();
   }

   public int getDyeDamage() {
      return this.getLegacyId();
   }

   /**
    * Takes a block metadata value through fromColorId's range check, so out-of-range metadata maps
    * to WHITE.
    */
   public static DyeColor byMetadata(int meta) {
      return fromColorId(meta);
   }

   /** The flower block whose flowers have this colour: the yellow one for yellow, else the red one. */
   public FlowerBlock pickBlock() {
      return this == YELLOW ? Blocks.YELLOW_FLOWER : Blocks.RED_FLOWER;
   }
}
