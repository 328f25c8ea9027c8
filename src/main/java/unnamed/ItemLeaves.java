/*
 * Block item for leaves whose enchantability is always 7, whatever the argument.
 */
package unnamed;

public class ItemLeaves
  extends ItemBlock
{
  public ItemLeaves(Block block)
  {
    super(block);
  }
  
  @Override
  public int getItemEnchantability(int i) {
    return 7;
  }
}
