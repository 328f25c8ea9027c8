package unnamed;

import java.util.ArrayList;

/**
 * Draws larger name tags over players. It holds the settings the "nametags" command changes.
 */
public class NametagsModule extends Module {
    public final Setting<Boolean> healthSetting = new Setting<>(this, "Health", true);
    public final Setting<Boolean> armourSetting = new Setting<>(this, "Armour", true);
    public final Setting<Boolean> invisiblesSetting = new Setting<>(this, "Invisibles", false);
    public final Setting<Boolean> damageSetting = new Setting<>(this, "Damage", false);
    public final NumberSetting sizeSetting = new NumberSetting(this, "Size", 2, 1, 10, 0);

    public NametagsModule() {
        super("Nametags", 0, 0x55FF55, Category.RENDER, "Draws larger name tags over players.", new String[] {"nametags", "tags"}, true);
        CommandManager.commands.add(new NametagsCommand(this, "Nametags", "Sets what the name tags show.",
                "nametags <health|armor|invisibles|damage|size <number|reset|actual>|values>", "nametags", "tags"));
    }

    /**
     * While the world is drawn: over each player other than the one the view is seen from (an
     * invisible one only with Invisibles on), facing the view and seen through walls, its name and
     * with Health on its health, on a dark ground, Size times as large as the game's own name tag,
     * which players do not get while this module is on.
     */
    @EventTarget
    public void onRender(RenderEvent event) {
        Entity viewer = this.mc.getRenderViewEntity();
        float partialTicks = event.getPartialTicks();
        for (Entity entity : new ArrayList<>(GameClient.getWorld().loadedEntityList)) {
            if (entity instanceof Player && entity != viewer && (!entity.isInvisible() || this.invisiblesSetting.value)) {
                Player player = (Player) entity;
                String text = player.getDisplayName().getFormattedText();
                if (this.healthSetting.value) {
                    text += " " + Math.round(player.getHealth() * 10.0F) / 10.0F;
                }
                this.drawTag(text, (float) (player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks - RenderManager.viewX),
                        (float) (player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks - RenderManager.viewY) + player.height + 0.5F,
                        (float) (player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks - RenderManager.viewZ));
            }
        }
    }

    private void drawTag(String text, float x, float y, float z) {
        FontRenderer font = this.mc.fontRenderer;
        float scale = 0.02666667F * (float) this.sizeSetting.getValue();
        int halfWidth = font.getStringWidth(text) / 2;
        GlStateCache.pushMatrix();
        GlStateCache.translate(x, y, z);
        GlStateCache.rotate(-RenderManager.playerViewY, 0.0F, 1.0F, 0.0F);
        GlStateCache.rotate(RenderManager.playerViewX, 1.0F, 0.0F, 0.0F);
        GlStateCache.scale(-scale, -scale, scale);
        GlStateCache.disableLighting();
        GlStateCache.disableDepth();
        GlStateCache.enableBlend();
        GlStateCache.blendFuncSeparate(770, 771, 1, 0);
        GlStateCache.disableTexture2D();
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder buffer = tessellator.getTessellatorHolder();
        buffer.beginQuads();
        buffer.setColorRGBA(0.0F, 0.0F, 0.0F, 0.4F);
        buffer.endVertex(-halfWidth - 2, -2.0D, 0.0D);
        buffer.endVertex(-halfWidth - 2, 9.0D, 0.0D);
        buffer.endVertex(halfWidth + 2, 9.0D, 0.0D);
        buffer.endVertex(halfWidth + 2, -2.0D, 0.0D);
        tessellator.draw();
        GlStateCache.enableTexture2D();
        font.drawString(text, -halfWidth, 0, -1);
        GlStateCache.enableDepth();
        GlStateCache.disableBlend();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.popMatrix();
    }

    /** Reports the setting's current value. */
    public void setActual(NumberSetting setting) {
        ClientUtils.sendSetting(this.getName(), setting.getName(), setting);
    }

    /** Puts every setting back to the value the module starts with. */
    public void toggleValues() {
        this.healthSetting.value = true;
        this.armourSetting.value = true;
        this.invisiblesSetting.value = false;
        this.damageSetting.value = false;
        this.sizeSetting.reset();
    }
}
