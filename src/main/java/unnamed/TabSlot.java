/*
 * Button bound to a PlayerPart and a SkinCustomizationScreen, whose label comes from
 * SkinCustomizationScreen.resolveLabel.
 */
package unnamed;

class TabSlot
  extends Button
{
  final PlayerPart owner;
  final SkinCustomizationScreen screen;
  
  /**
   * The label must be computed inside the super call from the parameters, because the fields
   * cannot be assigned before super runs.
   */
  private TabSlot(SkinCustomizationScreen screen, int slotIndex, int xPosition, int yPosition, int width, int height, PlayerPart owner)
  {
    super(slotIndex, xPosition, yPosition, width, height, SkinCustomizationScreen.resolveLabel(screen, owner));
    this.screen = screen;
    this.owner = owner;
  }
  
  // Delegating constructor used by code outside this class.
  TabSlot(SkinCustomizationScreen screen, int slotIndex, int xPosition, int yPosition, int width, int height, PlayerPart owner, Object ignored)
  {
    this(screen, slotIndex, xPosition, yPosition, width, height, owner);
  }
}
