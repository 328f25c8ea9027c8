/*
 * Draws a pulsing streaming overlay: while the holder's stream is live, renderIndicator may draw
 * the viewer count on a translucent dark box, then two 16x16 icons to the left of the given point,
 * chosen by the verified and affiliate flags. A shared pulse value drives the alpha of both the
 * box and the icons. tick moves that pulse back and forth between 0 and 1, so it must be called
 * regularly for the fade to animate.
 */
package unnamed;

/**
 * Handler class for rendering the streaming status indicator. Shows the
 * viewer count and two status icons.
 */
public class StreamIndicator {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/stream_indicator.png");
    private final GameClient holder;
    /**
     * Kept within 0 to 1 by tick, and 1 means fully opaque.
     */
    private float pulse = 1;
    private int pulseDirection = 1;

    public StreamIndicator(GameClient holder) {
        this.holder = holder;
    }

    /**
     * Renders the stream indicator at the given x and y position.
     * 
     * @param x The x position.
     * @param y The y position.
     */
    public void renderIndicator(int x, int y) {
        if (holder.getStream().isStreaming()) {
            GlStateCache.enableBlend();
            
            int viewers = holder.getStream().getViewerCount();
            if (viewers > 0) {
                String label = viewers + "";
                int textWidth = holder.fontRenderer.getStringWidth(label);
                int one = 1;
                // The label is right-aligned to end at x, and the box pads it by one pixel on the
                // left and top.
                int left = x - textWidth - one;
                int top = y + 20 - one;
                int bottom = y + 20 + holder.fontRenderer.fontHeight - one;
                
                GlStateCache.disableTextureUnitFlag();
                Tessellator tessellator = Tessellator.getInstance();
                VertexBuilder buffer = tessellator.getTessellatorHolder();
                // Half the icon alpha, so pulse 1 gives 0.5 and pulse 0 gives 0.325.
                GlStateCache.color(0.0F, 0.0F, 0.0F, (0.65F + 0.35000002F * pulse) / 2.0F);
                buffer.beginQuads();
                buffer.endVertex(left, bottom, 0.0D);
                buffer.endVertex(x, bottom, 0.0D);
                buffer.endVertex(x, top, 0.0D);
                buffer.endVertex(left, top, 0.0D);
                tessellator.draw();
                // Textures are needed again before the font draws glyphs.
                GlStateCache.enableTextureUnitFlag();
                holder.fontRenderer.drawString(label, x - textWidth, y + 20, 0xFFFFFF);
            }
            renderIcon(x, y, getBadgeU(), 0);
            // Offset 17 leaves a one-pixel gap left of the first icon, which spans x-16 to x.
            renderIcon(x, y, getBadgeV(), 17);
        }
    }

    private void renderIcon(int x, int y, int textureV, int offsetX) {
        GlStateCache.color(1.0F, 1.0F, 1.0F, 0.65F + 0.35000002F * pulse);
        holder.getTextureManager().bindTexture(TEXTURE);
        float z = 150.0F;
        float u0 = 0.0F;
        // The factor is 1/64, so textureV 16 maps to v 0.25 through 0.5.
        float v0 = textureV *  0.015625F;
        float u1 = 1.0F;
        float v1 = (textureV + 16) * 0.015625F;
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder buffer = tessellator.getTessellatorHolder();

        buffer.beginQuads();
        buffer.addVertexWithUV(x - 16 - offsetX, y + 16, z, u0, v1);
        buffer.addVertexWithUV(x - offsetX, y + 16, z, u1, v1);
        buffer.addVertexWithUV(x - offsetX, y + 0, z, u1, v0);
        buffer.addVertexWithUV(x - 16 - offsetX, y + 0, z, u0, v0);
        tessellator.draw();
        // Resets the colour to opaque white so later draws are not tinted or faded.
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private int getBadgeU() {
        return holder.getStream().isVerified() ? 16 : 0;
    }

    private int getBadgeV() {
        return holder.getStream().isAffiliate() ? 48 : 32;
    }


    public void tick() {
        if (holder.getStream().isStreaming()) {
            // At 0.025 per tick, a full sweep from 0 to 1 takes 40 ticks.
            pulse += 0.025F * pulseDirection;
            if (pulse < 0.0F) {
                pulseDirection *= -1;
                pulse = 0.0F;
            } else if (pulse > 1.0F) {
                pulseDirection *= -1;
                pulse = 1.0F;
            }
        } else {
            // Resetting here makes the next stream start opaque and begin rising again only after
            // the pulse is clamped.
            pulse = 1.0F;
            pulseDirection = 1;
        }
    }
}
