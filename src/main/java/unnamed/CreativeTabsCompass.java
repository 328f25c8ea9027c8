/*
 * Creative tab showing the compass item as its icon.
 */
package unnamed;

class CreativeTabsCompass extends CreativeTabs {
   CreativeTabsCompass(int index, String label) {
      super(index, label);
   }

   @Override
   public Item createIconItem() {
      return Items.COMPASS;
   }
}
