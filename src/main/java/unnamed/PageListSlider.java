package unnamed;

public class PageListSlider
  extends Button
{
  private float sliderValue = 1.0F;
  public boolean dragging;
  private String label;
  private final float minValue;
  private final float maxValue;
  private final SliderTarget sliderTarget;
  private SliderFormatter formatter;
  
  public PageListSlider(SliderTarget sliderTarget, int id, int x, int y, String text, float minVal, float maxVal, float cur, SliderFormatter formatter)
  {
    super(id, x, y, 150, 20, "");
    label = text;
    minValue = minVal;
    maxValue = maxVal;
    // Stores the position as a 0-1 fraction, which assumes maxVal differs from minVal. Otherwise
    // the fraction is NaN or infinite.
    sliderValue = ((cur - minVal) / (maxVal - minVal));
    this.formatter = formatter;
    this.sliderTarget = sliderTarget;
    displayString = getDisplayString();
  }
  
  public float getPercent()
  {
    // Maps the fraction back to the range: for example, min 0, max 10 and 0.3 give 3.
    return minValue + (maxValue - minValue) * sliderValue;
  }
  
  public void setValue(float cur, boolean send)
  {
    // Not clamped, so a cur outside the range gives a fraction outside 0-1.
    sliderValue = ((cur - minValue) / (maxValue - minValue));
    displayString = getDisplayString();
    if (send) {
      sliderTarget.setValue(id, getPercent());
    }
  }
  
  public float getValue()
  {
    return sliderValue;
  }
  
  private String getDisplayString()
  {
    if (formatter == null) {
      return Translator.format(label) + ": " + getPercent();
    }
    return formatter.format(id, Translator.format(label), getPercent());
  }
  
  @Override
  protected int getHoverState(boolean mouseOver)
  {
    return 0;
  }
  
  @Override
  protected void mouseDragged(GameClient mc, int mouseX, int mouseY)
  {
    if (visible)
    {
      if (dragging)
      {
        // The 4-pixel offset keeps the 8-pixel knob centred on the cursor. At width 150, mouseX =
        // x + 75 gives 71 / 142 = 0.5.
        sliderValue = ((float)(mouseX - (x + 4)) / (width - 8));
        if (sliderValue < 0.0F) {
          sliderValue = 0.0F;
        }
        if (sliderValue > 1.0F) {
          sliderValue = 1.0F;
        }
        displayString = getDisplayString();
        sliderTarget.setValue(id, getPercent());
      }
      GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
      // The knob is drawn as two 4-pixel halves taken from different texture columns.
      drawTexturedModalRect(x + (int)(sliderValue * (width - 8)), y, 0, 66, 4, 20);
      drawTexturedModalRect(x + (int)(sliderValue * (width - 8)) + 4, y, 196, 66, 4, 20);
    }
  }
  
  /**
   * Takes an already normalised fraction and does not clamp it.
   */
  public void setSliderValue(float cur)
  {
    sliderValue = cur;
    displayString = getDisplayString();
    sliderTarget.setValue(id, getPercent());
  }
  
  @Override
  public boolean mousePressed(GameClient mc, int mouseX, int mouseY)
  {
    if (super.mousePressed(mc, mouseX, mouseY))
    {
      sliderValue = ((float)(mouseX - (x + 4)) / (width - 8));
      if (sliderValue < 0.0F) {
        sliderValue = 0.0F;
      }
      if (sliderValue > 1.0F) {
        sliderValue = 1.0F;
      }
      displayString = getDisplayString();
      sliderTarget.setValue(id, getPercent());
      // Dragging stays on until mouseReleased, so mouseDragged keeps following the cursor.
      return dragging = true;
    }
    return false;
  }
  
  @Override
  public void mouseReleased(int mouseX, int mouseY)
  {
    dragging = false;
  }
}
