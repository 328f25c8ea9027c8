/*
 * Horizontal slider button that keeps its position as a fraction from 0 to 1 in value and maps it
 * onto rangeMin..rangeMax. A mouse press sets value from the cursor and starts dragging. Each
 * later redraw while dragging follows the cursor, and release stops it. Every change passes the
 * mapped value to onValueChanged and refreshes the label from getDescription, both of which
 * subclasses can override.
 */
package unnamed;

public class Slider extends Button
{
    public float value = 1.0F;
    public boolean dragging;
    private final float rangeMin;
    private final float rangeMax;
    /**
     * When this is 0, snapToStep leaves values unchanged; when it is above 0, values are rounded
     * to a multiple of it.
     */
    private int step;

    public Slider(int x, int y, int width, int height, int maxValue, int valueSubtract)
    {
        // Passes valueSubtract as the id and 0 as the start value, so the range is 1..maxValue and
        // the slider starts at its minimum, because 0 clamps up to 1.
        this(x, y, width, height, valueSubtract, 0, 1.0F, maxValue);
    }

    public Slider(int x, int y, int width, int height, int id, int valueSubtract, float minValue, float maxValue)
    {
        super(x, y, width, height, 20, "");
        this.rangeMin = minValue;
        this.rangeMax = maxValue;
        this.value = this.toNormalized(valueSubtract);
        this.getOptions().displayString = this.getDescription();
    }

    public String getDescription()
    {
        return "";
    }

    public float toNormalized(float input)
    {
        // Example with the range 1..11: an input of 6 gives (6 - 1) / 10 = 0.5.
        return MathHelper.clamp((this.clampToRange(input) - this.rangeMin) / (this.rangeMax - this.rangeMin), 0.0F, 1.0F);
    }

    public float fromNormalized(float input)
    {
        // Example with the range 1..11: an input of 0.5 maps to 1 + 10 × 0.5 = 6.
        return this.clampToRange(this.rangeMin + (this.rangeMax - this.rangeMin) * MathHelper.clamp(input, 0.0F, 1.0F));
    }

    public float clampToRange(float input)
    {
        input = this.snapToStep(input);
        return MathHelper.clamp(input, this.rangeMin, this.rangeMax);
    }

    protected float snapToStep(float value)
    {
        if (this.step > 0)
        {
            // Example: with a step of 5, 12 becomes 10 and 13 becomes 15.
            value = (float)(this.step * Math.round(value / this.step));
        }

        return value;
    }

    @Override
    public int getHoverState(boolean mouseOver)
    {
        return 0;
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY)
    {
        if (this.getOptions().visible)
        {
            if (this.dragging)
            {
                // The track leaves out 4 pixels at each end, so with x at 10 and a width of 108,
                // mouseX 64 gives (64 - 14) / 100 = 0.5.
                this.value = (float)(mouseX - (this.getOptions().x + 4)) / (float)(this.getOptions().getWidth() - 8);
                this.value = MathHelper.clamp(this.value, 0.0F, 1.0F);
                float f = this.fromNormalized(this.value);
                this.onValueChanged(f);
                // Normalising the mapped value again moves the knob to where the snapped and
                // clamped value actually sits.
                this.value = this.toNormalized(f);
                this.getOptions().displayString = this.getDescription();
            }

            GameClient.getInstance().getTextureManager().bindTexture(buttonTextures);
            GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            // The knob is drawn as two 4-pixel halves cut from the button texture, placed at value
            // times the track width.
            this.drawTexturedRect(this.getOptions().x + (int)(this.value * (float)(this.getOptions().getWidth() - 8)), this.getOptions().y, 0, 66, 4, 20);
            this.drawTexturedRect(this.getOptions().x + (int)(this.value * (float)(this.getOptions().getWidth() - 8)) + 4, this.getOptions().y, 196, 66, 4, 20);
        }
    }

    @Override
    public void onDragStart(int mouseX, int mouseY)
    {
        this.value = (float)(mouseX - (this.getOptions().x + 4)) / (float)(this.getOptions().getWidth() - 8);
        this.value = MathHelper.clamp(this.value, 0.0F, 1.0F);
        this.onValueChanged(this.fromNormalized(this.value));
        this.getOptions().displayString = this.getDescription();
        // onMouseClicked follows the cursor only while dragging is true, and mouseReleased clears
        // it.
        this.dragging = true;
    }

    public void onValueChanged(float value) {}

    @Override
    public void mouseReleased(int mouseX, int mouseY)
    {
        this.dragging = false;
    }
}
