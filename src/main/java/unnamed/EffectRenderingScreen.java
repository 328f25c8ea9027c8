package unnamed;

import java.util.Collection;

/**
 * A container screen that lists the player's active potion effects left of its panel, moving the
 * panel right to make room while there are any.
 */
public abstract class EffectRenderingScreen extends ContainerScreen {
    private boolean hasActivePotionEffects;

    public EffectRenderingScreen(Container container) {
        super(container);
    }

    @Override
    public void initGui() {
        super.initGui();
        this.updateEffects();
    }

    protected void updateEffects() {
        if (!this.mc.player.getActivePotionEffects().isEmpty()) {
            this.guiLeft = 160 + (this.width - this.xSize - 200) / 2;
            this.hasActivePotionEffects = true;
        } else {
            this.guiLeft = (this.width - this.xSize) / 2;
            this.hasActivePotionEffects = false;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        if (this.hasActivePotionEffects) {
            this.drawActivePotionEffects();
        }
    }

    /** One row per effect, 33 pixels apart (closer with more than five): its level and time left. */
    private void drawActivePotionEffects() {
        Collection<PotionEffect> effects = this.mc.player.getActivePotionEffects();
        int x = this.guiLeft - 124;
        int y = this.guiTop;
        int step = effects.size() > 5 ? 132 / (effects.size() - 1) : 33;
        for (PotionEffect effect : effects) {
            int seconds = effect.getDuration() / 20;
            String time = seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
            drawRect(x, y, x + 120, y + 32, 0xC0101010);
            this.fontRenderer.drawStringWithShadow(I18n.format("enchantment.level." + (effect.getAmplifier() + 1)), x + 6, y + 6, 0xFFFFFF);
            this.fontRenderer.drawStringWithShadow(time, x + 6, y + 16, 0x7F7F7F);
            y += step;
        }
    }
}
