package unnamed;

public class OptionSlider extends Button
{
    private float _sliderValue = 1.0F;

    /** Is the slider being dragged? */
    public boolean dragging;

    /** The option this slider controls */
    private GameOption _setting;
    private final float _minValue;
    private final float _maxValue;

    public OptionSlider(int buttonId, int x, int y, GameOption setting)
    {
        this(buttonId, x, y, setting, 0f, 1f);
    }

    public OptionSlider(int buttonId, int x, int y, GameOption setting, float min, float max)
    {
        super(buttonId, x, y, 150, 20, "");
        this._setting = setting;
        this._minValue = min;
        this._maxValue = max;
        GameClient gc = GameClient.getInstance();
        this._sliderValue = setting.toSliderFraction(gc.gameSettings.getSettingValue(setting));
        this.displayString = gc.gameSettings.getSettingDisplay(_setting);
    }

    /**
     * Returns 0 if the button is disabled, 1 if the mouse is NOT hovering over this button and 2 if it IS hovering over
     * this button.
     */
    @Override
    protected int getHoverState(boolean mouseOver)
    {
        return 0;
    }

    /**
     * Fires when the mouse button is dragged. Equivalent of MouseListener.mouseDragged(MouseEvent e).
     */
    @Override
    protected void mouseDragged(GameClient mc, int mouseX, int mouseY)
    {
        // The setting changes only while dragging, but the knob is drawn on every call while
        // visible.
        if (this.visible)
        {
            if (this.dragging)
            {
                // Maps the pointer onto a track inset 4 px on each side. With width 150 and mouseX
                // at x + 75, the fraction is 71 / 142 = 0.5.
                this._sliderValue = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);
                this._sliderValue = MathUtil.clamp(_sliderValue, 0f, 1f);
                float v = this._setting.fromSliderFraction(_sliderValue);
                mc.gameSettings.setSettingValue(_setting, v);
                // Converts the stored value back to a fraction so the knob is drawn where v lies,
                // not at the raw pointer fraction.
                this._sliderValue = this._setting.toSliderFraction(v);
                this.displayString = mc.gameSettings.getSettingDisplay(_setting);
            }

            mc.getTextureManager().bindTexture(buttonTextures);
            GlStateCache.setColor(1f, 1f, 1f, 1f);
            // The knob is two 4 px halves from different texture columns, 8 px wide in all, which
            // is why the track spans width - 8.
            this.drawTexturedRect(this.x + (int)(this._sliderValue * (float)(this.width - 8)), this.y, 0, 66, 4, 20);
            this.drawTexturedRect(this.x + (int)(this._sliderValue * (float)(this.width - 8)) + 4, this.y, 196, 66, 4, 20);
        }
    }

    /**
     * Returns true if the mouse has been pressed on this control. Equivalent of MouseListener.mousePressed(MouseEvent
     * e).
     */
    @Override
    public boolean mousePressed(GameClient mc, int mouseX, int mouseY)
    {
        if (super.mousePressed(mc, mouseX, mouseY))
        {
            this._sliderValue = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);
            this._sliderValue = MathUtil.clamp(_sliderValue, 0f, 1f);
            mc.gameSettings.setSettingValue(_setting, this._setting.fromSliderFraction(_sliderValue));
            this.displayString = mc.gameSettings.getSettingDisplay(_setting);
            // Keeps following the pointer in mouseDragged until mouseReleased clears this.
            this.dragging = true;
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Fired when the mouse button is released. Equivalent of MouseListener.mouseReleased(MouseEvent e).
     */
    @Override
    public void mouseReleased(int mouseX, int mouseY)
    {
        this.dragging = false;
    }
}
