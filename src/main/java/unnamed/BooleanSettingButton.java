package unnamed;

/**
 * The click GUI's control for an on/off setting: the setting's name, and a box at the right that
 * fills with the accent colour while the setting is on. A left click on the row switches it.
 */
public class BooleanSettingButton extends SettingComponent {
    private final ModuleButton parent;
    private final Module module;
    private final Setting<Boolean> setting;

    public BooleanSettingButton(ModuleButton parent, Module module, Setting<Boolean> setting) {
        this.parent = parent;
        this.module = module;
        this.setting = setting;
        this.setHeight(12.0F);
    }

    @Override
    public void render(float x, float y, int mouseX, int mouseY, float partialTicks) {
        float rectX = x + 3.0F;
        this.setX(rectX);
        this.setY(y);
        boolean hovered = this.isHovered(mouseX, mouseY);
        int color = Theme.accentColor;

        // The name is drawn at 0.75 scale, so its position is scaled back up by 1.33.
        GlStateCache.pushMatrix();
        GlStateCache.scale(0.75F, 0.75F, 0.75F);
        GuiRenderer.getRenderer().fontRenderer.drawString(this.setting.getName(), (rectX + 1.0F) * 1.33F, (y + 2.0F) * 1.33F, -3158065);
        GlStateCache.popMatrix();

        GuiRenderer.resetGlState();
        RenderUtils.drawRect(rectX + 78.0F, y + 1.5F, rectX + 88.0F, y + 10.5F, hovered ? 0x5F000000 : 0x3F000000);
        if (this.setting.value) {
            GuiRenderer.resetGlState();
            RenderUtils.drawRect(rectX + 80.0F, y + 3.5F, rectX + 86.0F, y + 8.5F, color);
        }
    }

    @Override
    public float getDefaultValue() {
        return 12.0F;
    }

    @Override
    public float getValue() {
        return 12.0F;
    }

    @Override
    public void onClick(int mouseX, int mouseY, int button) {
        if (button == 0 && this.isHovered(mouseX, mouseY)) {
            this.setting.value = !this.setting.value;
        }
    }

    /** The row from the position render last stored, 88 wide and 12 high. */
    private boolean isHovered(int mouseX, int mouseY) {
        return mouseX > this.getMinimum() && mouseX < this.getMinimum() + 88.0F && mouseY >= this.getMaximum() && mouseY <= this.getMaximum() + 12.0F;
    }
}
