/*
 * Creative tab showing the apple item as its icon.
 */
package unnamed;

class CreativeTabsApple extends CreativeTabs {
   CreativeTabsApple(int index, String label) {
      super(index, label);
   }

   @Override
   public Item createIconItem() {
      return Items.APPLE;
   }
}
