/*
 * Renders a hue bar for a numeric colour setting and lets the user pick a colour by dragging
 * across it. A left click on the bar toggles a dragging flag. While that flag is set and the mouse
 * stays over the bar, each render call turns the mouse's horizontal offset into a hue and stores
 * the full-saturation RGB value in the setting. render must run before onClick, because it records
 * the bar origin that the click hit test reads.
 */
package unnamed;

import java.awt.Color;

public class ColorSlider extends SettingComponent {
    private Module parentModule;
    private Setting setting;
    private NumberSetting colorSetting;
    private int cachedColor;
    /**
     * Toggled by a left click on the bar, and cleared by onDrag or by the mouse leaving the bar
     * during render.
     */
    private boolean dragging = false;

    public ColorSlider(Module parentModule, Setting setting, NumberSetting colorSetting) {
        this.parentModule = parentModule;
        this.setting = setting;
        this.colorSetting = colorSetting;
        this.cachedColor = (int) this.colorSetting.getValue();

        setDefaultValue(24);
    }

    @Override
    public void render(float x, float y, int mouseX, int mouseY, float partialTicks) {
        x = x + 2;
        setIncrement(getIncrement() + 2);

        int value = Theme.accentColor;

        // Stores the shifted origin so onClick tests clicks against the same bar rectangle that is
        // drawn below.
        setMinimum(x);
        setMaximum(y);

        float minValue = (float) colorSetting.minValue;
        float maxValue = (float) colorSetting.maxValue;
        double progress = (100.0f * ((Float.parseFloat("" + colorSetting.getValue()) - minValue) / (maxValue - minValue)));

        boolean hovered = (mouseX > x && mouseY > y + 8.5f && mouseX < (x + getIncrement() - 4) && mouseY < y + 19.5f);

        if (hovered && dragging) {
            // mouse position along the bar is mapped to a hue
            double i = Math.round(((mouseX - x - 1) * 3.0f) * 100.0) / 100d;
            if (i > maxValue) i = maxValue;
            if (i < minValue) i = minValue;
            // Each pixel of offset moves the value by 3, clamped to the setting's range, and the
            // result is divided by 255 to give the hue; for example, 20 pixels in gives 60 and a
            // hue of about 0.235.
            colorSetting.setValue(Color.getHSBColor((float) (i / 255f), 1.0f, 1.0f).getRGB());
            cachedColor = (int) colorSetting.getValue();
        }

        // Leaving the bar ends the drag, so a new click is needed to resume picking.
        if (!hovered && dragging) dragging = false;

        GlHelper.pushMatrix();
        GlHelper.scale(0.75f, 0.75f, 0.75f);
        // Text is drawn at 0.75 scale, so positions are multiplied by 1.33 to land at the unscaled
        // coordinates.
        GuiRenderer.getRenderer().fontRenderer.drawString(colorSetting.getName(), (x + 2) * 1.33f, (y + 1) * 1.33f, new Color(0xCFCFCF).getRGB());

        Color color = new Color((int) colorSetting.getValue());
        String s = String.format("%s, %s, %s", color.getRed(), color.getGreen(), color.getBlue());
        GuiRenderer.getRenderer().fontRenderer.drawString(s, (x + 84 - GuiRenderer.getRenderer().fontRenderer.getStringWidth(s) / 2f) * 1.33f, (y + 1) * 1.33f, -1);
        GlHelper.popMatrix();

        double num2 = ((85 / 100.0f) * progress);
        if (num2 <= 2.0f) num2 = 2;

        GuiRenderer.resetGlState();
        DrawUtil.drawBox(x + 2, y + 12.5f, x + 87 , y + 15.5f, (int) colorSetting.getValue(), (int) colorSetting.getValue());
    }

    @Override
    public float getDefaultValue() {
        return 18;
    }

    @Override
    public float getValue() {
        return 18;
    }

    @Override
    public void onClick(int mouseX, int mouseY, int button) {
        boolean hovered = (mouseX > getMinimum() + 2 && mouseY > getMaximum() + 12.5f && mouseX < getMinimum() + 87 && mouseY < getMaximum() + 15.5f);

        if (button == 0 && hovered) {
            dragging = !dragging;
        }
    }

    @Override
    public void onDrag(int mouseX, int mouseY, int button) {
        if (dragging)
            dragging = false;
    }

    /** The colour slider of a module's settings in the click GUI. */
    public ColorSlider(ModuleButton parent, Module module, NumberSetting colorSetting) {
        this(module, colorSetting, colorSetting);
    }
}
