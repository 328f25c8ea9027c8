package unnamed;

public class EnumSettingComponent extends SettingComponent
{
    private ModuleButton settings;
    private Module delaySetting;
    private Setting bowSetting;
    private Enum[] enumValues;
    /**
     * Static, so every instance shares one position; each click first sets it to bowSetting.value's
     * place among its constants, so a step starts from the value shown.
     */
    private static int enumIndex;
    
    public EnumSettingComponent(final ModuleButton settings, final Module delaySetting, final Setting bowSetting) {
        this.settings = settings;
        this.delaySetting = delaySetting;
        this.bowSetting = bowSetting;
        this.setHeight(20.0f);
    }
    
    @Override
    public void render(final float x, final float y, final int mouseX, final int mouseY, final float partialTicks) {
        float rectX = x + 3.0f;
        this.setOffset(this.getOffset() + 3.0f);
        this.setX(rectX);
        this.setY(y);
        // text is drawn at 0.75 scale, so its coordinates are scaled back up
        GlUtil.pushMatrix();
        GlUtil.scale(0.75f, 0.75f, 0.75f);
        // 1.33 is roughly 1/0.75 and undoes the scale. With rectX 10, x is 11 * 1.33 = 14.63,
        // drawn at about 10.97.
        GuiRenderer.getGameRenderer().fontRenderer.drawString(this.bowSetting.getLabel(), (rectX + 1.0f) * 1.33f, (y + 2.0f) * 1.33f, -3158065);
        GlUtil.popMatrix();
        // The right zone is x 59 to 88 and the left is 30 to 59, both exclusive, so x exactly 59
        // hits neither.
        final boolean rightHovered = mouseX > rectX + 59.0f && mouseX < rectX + 88.0f && mouseY >= y + 1.5f && mouseY <= y + 10.5f;
        final boolean leftHovered = mouseX > rectX + 30.0f && mouseX < rectX + 59.0f && mouseY >= y + 1.5f && mouseY <= y + 10.5f;
        final int color = Theme.accentColor;
        GuiRenderer.getFontRenderer();
        DrawUtil.drawRect(rectX + 30.0f, y + 1.5f, rectX + 88.0f, y + 10.5f, 1325400064);
        GuiRenderer.getFontRenderer();
        // Only the 1-pixel edges at 30 and 87 take the accent color on hover; the bar behind them
        // keeps one color.
        DrawUtil.drawRect(rectX + 87.0f, y + 1.5f, rectX + 88.0f, y + 10.5f, rightHovered ? color : 805306367);
        GuiRenderer.getFontRenderer();
        DrawUtil.drawRect(rectX + 30.0f, y + 1.5f, rectX + 31.0f, y + 10.5f, leftHovered ? color : 805306367);
        GuiRenderer.getFontRenderer().drawStringHalfScaled("<", rectX + 32.0f, y + 1.2f, leftHovered ? color : 805306367);
        GuiRenderer.getFontRenderer().drawStringHalfScaled(">", rectX + 86.0f - GuiRenderer.getFontRenderer().getStringWidth(">") / 2, y + 1.2f, rightHovered ? color : 805306367);
        final String text = this.bowSetting.value.toString();
        // w is half the text width, and w / 2 centers the text near rectX + 57.
        final float w = GuiRenderer.getGameRenderer().fontRenderer.getStringWidth(text) / 2;
        GlUtil.pushMatrix();
        GlUtil.scale(0.75f, 0.75f, 0.75f);
        GuiRenderer.getGameRenderer().fontRenderer.drawString(text, (rectX + 57.0f - w / 2.0f) * 1.33f, (y + 3.8f) * 1.33f, -3158065);
        GlUtil.popMatrix();
    }
    
    @Override
    public float getDefaultValue() {
        return 12.0f;
    }
    
    @Override
    public float getValue() {
        return 12.0f;
    }
    
    @Override
    public void onClick(final int mouseX, final int mouseY, final int button) {
        // These are the same zones as in render, measured from getMinimum() and getMaximum() in
        // place of rectX and y.
        final boolean rightHovered = mouseX > this.getMinimum() + 59.0f && mouseX < this.getMinimum() + 88.0f && mouseY >= this.getMaximum() + 1.5f && mouseY <= this.getMaximum() + 10.5f;
        final boolean leftHovered = mouseX > this.getMinimum() + 30.0f && mouseX < this.getMinimum() + 59.0f && mouseY >= this.getMaximum() + 1.5f && mouseY <= this.getMaximum() + 10.5f;
        // Only button 0 cycles the value; other buttons do nothing.
        if (button == 0) {
            EnumSettingComponent.enumIndex = ((Enum) this.bowSetting.value).ordinal();
            if (leftHovered) {
                // The constants come from the current value's runtime class on each click.
                this.enumValues = (Enum[])this.bowSetting.value.getClass().getEnumConstants();
                // Both directions wrap. With 3 constants, left from 0 goes to 2 and right from 2
                // goes to 0.
                if (EnumSettingComponent.enumIndex != 0) {
                    --EnumSettingComponent.enumIndex;
                }
                else {
                    EnumSettingComponent.enumIndex = this.enumValues.length - 1;
                }
                this.bowSetting.value = this.enumValues[enumIndex];
            }
            else if (rightHovered) {
                this.enumValues = (Enum[])this.bowSetting.value.getClass().getEnumConstants();
                if (EnumSettingComponent.enumIndex < this.enumValues.length - 1) {
                    ++EnumSettingComponent.enumIndex;
                }
                else {
                    EnumSettingComponent.enumIndex = 0;
                }
                this.bowSetting.value = this.enumValues[enumIndex];
            }
        }
    }
}
