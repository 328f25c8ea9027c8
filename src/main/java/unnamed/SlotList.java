/*
 * A scrollable vertical list of fixed-height slots drawn in the band between top and bottom.
 * Subclasses supply the slot count, the selection test, the click handling and the drawing of each
 * slot. drawScreen records the mouse position, clamps the scroll offset and paints, in order, the
 * background, header, slots, edge borders and scroll bar. handleMouse then uses that recorded
 * position to turn a press into a slot or header click, and to scroll by drag or wheel.
 * handleMouse does not clamp scrollOffset, so a drag or wheel step can leave it out of range until
 * the next drawScreen.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public abstract class SlotList {
    protected final GameClient context;
    protected int width;
    protected int height;
    /**
     * Screen rows bounding the visible band; the slot positions, scroll limits and scroll bar are
     * measured from these.
     */
    protected int top;
    protected int bottom;
    protected int right;
    protected int left;
    /**
     * Vertical distance from one slot to the next; drawSlots gives each slot a drawn height 4
     * pixels smaller.
     */
    protected final int slotHeight;
    /**
     * Key codes matched in handleKey; both stay 0 until setScrollKeys is called.
     */
    private int scrollUpKey;
    private int scrollDownKey;
    /**
     * Cursor position from the latest drawScreen call; handleMouse and isMouseInside read these
     * instead of polling the mouse.
     */
    protected int mouseX;
    protected int mouseY;
    protected boolean scrollClamped = true;
    // -1: button released, a new press may start a drag; -2: no drag active; >= 0: y where the drag continues
    protected float dragStartY = -2.0F;
    /**
     * Multiplier on vertical mouse movement during a drag: 1 when the list body is grabbed, a
     * negative ratio when the scroll bar is grabbed.
     */
    protected float dragScale;
    /**
     * How far the content is scrolled, in pixels. It is a float so scroll-bar drags can move by
     * fractions, and it is truncated to int for drawing and hit tests.
     */
    protected float scrollOffset;
    /**
     * Together with lastClickTime, detects a double click in handleMouse.
     */
    protected int lastClickedSlot = -1;
    protected long lastClickTime;
    /** The click time a subclass last acted on; only subclasses set and read it. */
    protected long lastUpdate;
    protected boolean visible = true;
    protected boolean showSelection = true;
    protected boolean hasHeader;
    protected int headerHeight;
    /**
     * While false, handleMouse takes the press branch's else path, so clicks and drags are ignored
     * and dragStartY stays -1.
     */
    private boolean enabled = true;

    /**
     * left starts at 0 and right at width, so the list spans the full width until setLeft moves
     * it.
     */
    public SlotList(GameClient context, int width, int height, int top, int bottom, int slotHeight) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    /**
     * Also resets the horizontal position, undoing any earlier setLeft.
     */
    public void setBounds(int width, int height, int top, int bottom) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.left = 0;
        this.right = width;
    }

    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }

    protected void setHeader(boolean hasHeader, int headerHeight) {
        this.hasHeader = hasHeader;
        this.headerHeight = headerHeight;

        // Zeroing the height keeps getContentHeight, hit tests and slot positions from counting a
        // header that is not drawn.
        if (!hasHeader) {
            this.headerHeight = 0;
        }
    }

    protected abstract int getSlotCount();

    protected abstract void slotClicked(int slotIndex, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int slotIndex);

    /**
     * For example, 10 slots of 36 pixels with a 20-pixel header give 380.
     */
    protected int getContentHeight() {
        return this.getSlotCount() * this.slotHeight + this.headerHeight;
    }

    protected abstract void drawBackground();

    /**
     * Called from drawSlots for each slot lying wholly above top or below bottom; drawSlot is
     * still called for that slot afterwards.
     */
    protected void onSlotOutOfView(int slotIndex, int x, int y) {
    }

    protected abstract void drawSlot(int slotIndex, int x, int y, int height, int mouseX, int mouseY);

    protected void drawHeader(int x, int y, Tessellator tessellator) {
    }

    protected void headerClicked(int x, int y) {
    }

    protected void drawOverlay(int mouseX, int mouseY) {
    }

    /**
     * Example: width 320, left 0 and list width 220 give list bounds 50 to 270. With top 32, no
     * header, scroll 0 and slotHeight 36, y 80 gives relativeY 80-32-4 = 44 and slot 44/36 = 1.
     * The method returns -1 when the point is off the list, at or right of the scroll bar, or past
     * the last slot.
     */
    public int getSlotIndexAt(int x, int y) {
        int listLeft = this.left + this.width / 2 - this.getListWidth() / 2;
        int listRight = this.left + this.width / 2 + this.getListWidth() / 2;
        int relativeY = y - this.top - this.headerHeight + (int) this.scrollOffset - 4;
        int slotIndex = relativeY / this.slotHeight;
        // relativeY >= 0 is tested separately because integer division truncates toward zero:
        // relativeY -10 gives slotIndex 0, which would otherwise hit slot 0 while the cursor is
        // above it.
        return x < this.getScrollBarX() && x >= listLeft && x <= listRight && slotIndex >= 0 && relativeY >= 0 && slotIndex < this.getSlotCount() ? slotIndex : -1;
    }

    public void setScrollKeys(int upKey, int downKey) {
        this.scrollUpKey = upKey;
        this.scrollDownKey = downKey;
    }

    protected void clampScrollOffset() {
        int maxScroll = this.getMaxScroll();
        if (maxScroll < 0) {
            maxScroll /= 2;
        }

        if (!this.scrollClamped && maxScroll < 0) {
            maxScroll = 0;
        }

        // Keeps scrollOffset between 0 and the furthest scroll.
        this.scrollOffset = MathHelper.clamp(this.scrollOffset, 0.0F, (float) maxScroll);
    }

    public int getMaxScroll() {
        // The first 4 pixels of the band are padding above the first slot. Ten 36-pixel slots in a
        // 200-pixel band give 360 - 196 = 164; a list that fits the band gives 0.
        return Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
    }

    public int getScrollOffset() {
        return (int) this.scrollOffset;
    }

    /**
     * Tests the given y against the band, but takes x from the stored mouseX.
     */
    public boolean isMouseInside(int y) {
        return y >= this.top && y <= this.bottom && this.mouseX >= this.left && this.mouseX <= this.right;
    }

    public void scrollBy(int amount) {
        this.scrollOffset += amount;
        this.clampScrollOffset();
        // Setting -2 ends any drag in progress; a new drag can start only after the button is
        // released.
        this.dragStartY = -2.0F;
    }

    public void handleKey(KeyEvent event) {
        if (event.pressed) {
            if (event.keyCode == this.scrollUpKey) {
                // Steps by two thirds of a slot, truncated: with 36-pixel slots each key press
                // moves 24 pixels.
                this.scrollOffset -= (int) ((float) (this.slotHeight * 2) / 3.0F);
                this.dragStartY = -2.0F;
                this.clampScrollOffset();
            } else if (event.keyCode == this.scrollDownKey) {
                this.scrollOffset += (int) ((float) (this.slotHeight * 2) / 3.0F);
                this.dragStartY = -2.0F;
                this.clampScrollOffset();
            }
        }

    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (this.visible) {
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.drawBackground();
            int scrollBarLeft = this.getScrollBarX();
            int scrollBarRight = scrollBarLeft + 6;
            // Clamping here corrects any out-of-range offset left by handleMouse before anything
            // is drawn from it.
            this.clampScrollOffset();
            GlStateManager.disableLighting();
            GlStateManager.disableFog();
            Tessellator tessellator = Tessellator.getInstance();
            VertexBuilder worldRenderer = tessellator.getTessellatorHolder();
            this.context.getTextureManager().bindTexture(ParentScreen.optionsBackground);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            float textureScale = 32.0F;
            worldRenderer.beginQuads();
            worldRenderer.setColorFromRgb(2105376);
            // Texture coordinates are pixel positions divided by 32, so the background repeats
            // every 32 pixels. Adding scrollOffset to v makes the pattern move with the content.
            worldRenderer.addVertexWithUV((double) ((float) this.left), (double) this.bottom, 0.0, (double) ((float) this.left / textureScale), (double) ((float) (this.bottom + (int) this.scrollOffset) / textureScale));
            worldRenderer.addVertexWithUV((double) ((float) this.right), (double) this.bottom, 0.0, (double) ((float) this.right / textureScale), (double) ((float) (this.bottom + (int) this.scrollOffset) / textureScale));
            worldRenderer.addVertexWithUV((double) ((float) this.right), (double) this.top, 0.0, (double) ((float) this.right / textureScale), (double) ((float) (this.top + (int) this.scrollOffset) / textureScale));
            worldRenderer.addVertexWithUV((double) ((float) this.left), (double) this.top, 0.0, (double) ((float) this.left / textureScale), (double) ((float) (this.top + (int) this.scrollOffset) / textureScale));
            tessellator.draw();
            // Slots start 2 pixels right of the list's left edge, which is centred in the width.
            // Vertically they start 4 pixels below top and move up by the scroll offset.
            int slotX = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
            int slotY = this.top + 4 - (int) this.scrollOffset;
            if (this.hasHeader) {
                this.drawHeader(slotX, slotY, tessellator);
            }

            this.drawSlots(slotX, slotY, mouseX, mouseY);
            // Drawn after the slots with depth testing off, these two strips cover any slot that
            // extends above top or below bottom, so the list appears cut off at the band edges.
            GlStateManager.disableDepthTest();
            this.drawGradientBorder(0, this.top, 255, 255);
            this.drawGradientBorder(this.bottom, this.height, 255, 255);
            GlStateManager.enableBlend();
            GlStateManager.blendFuncSeparate(770, 771, 0, 1);
            GlStateManager.disableAlphaTest();
            GlStateManager.shadeModelSet(7425);
            GlStateManager.disableTextureUnitFlag();
            // Two quads fade from opaque at each band edge to transparent 4 pixels inward, shading
            // the ends of the visible content.
            worldRenderer.beginQuads();
            worldRenderer.setColorAlpha(0, 0);
            worldRenderer.addVertexWithUV((double) this.left, (double) (this.top + 4), 0.0, 0.0, 1.0);
            worldRenderer.addVertexWithUV((double) this.right, (double) (this.top + 4), 0.0, 1.0, 1.0);
            worldRenderer.setColorAlpha(0, 255);
            worldRenderer.addVertexWithUV((double) this.right, (double) this.top, 0.0, 1.0, 0.0);
            worldRenderer.addVertexWithUV((double) this.left, (double) this.top, 0.0, 0.0, 0.0);
            tessellator.draw();
            worldRenderer.beginQuads();
            worldRenderer.setColorAlpha(0, 255);
            worldRenderer.addVertexWithUV((double) this.left, (double) this.bottom, 0.0, 0.0, 1.0);
            worldRenderer.addVertexWithUV((double) this.right, (double) this.bottom, 0.0, 1.0, 1.0);
            worldRenderer.setColorAlpha(0, 0);
            worldRenderer.addVertexWithUV((double) this.right, (double) (this.bottom - 4), 0.0, 1.0, 0.0);
            worldRenderer.addVertexWithUV((double) this.left, (double) (this.bottom - 4), 0.0, 0.0, 0.0);
            tessellator.draw();
            int maxScroll = this.getMaxScroll();
            // The scroll bar appears only when content overflows. This guard also ensures the
            // divisions below never use a zero content height or a zero maxScroll.
            if (maxScroll > 0) {
                // The thumb's share of the band matches the visible share of the content. A
                // 200-pixel band and 400 pixels of content give 200*200/400 = 100, within the
                // clamp range 32 to 192.
                int thumbHeight = (this.bottom - this.top) * (this.bottom - this.top) / this.getContentHeight();
                thumbHeight = MathHelper.clamp(thumbHeight, 32, this.bottom - this.top - 8);
                // Maps the offset onto the thumb's free travel. With the numbers above, maxScroll
                // is 204, and an offset of 102 puts the thumb 102*100/204 = 50 pixels below top.
                int thumbTop = (int) this.scrollOffset * (this.bottom - this.top - thumbHeight) / maxScroll + this.top;
                if (thumbTop < this.top) {
                    thumbTop = this.top;
                }

                worldRenderer.beginQuads();
                worldRenderer.setColorAlpha(0, 255);
                worldRenderer.addVertexWithUV((double) scrollBarLeft, (double) this.bottom, 0.0, 0.0, 1.0);
                worldRenderer.addVertexWithUV((double) scrollBarRight, (double) this.bottom, 0.0, 1.0, 1.0);
                worldRenderer.addVertexWithUV((double) scrollBarRight, (double) this.top, 0.0, 1.0, 0.0);
                worldRenderer.addVertexWithUV((double) scrollBarLeft, (double) this.top, 0.0, 0.0, 0.0);
                tessellator.draw();
                worldRenderer.beginQuads();
                worldRenderer.setColorAlpha(8421504, 255);
                worldRenderer.addVertexWithUV((double) scrollBarLeft, (double) (thumbTop + thumbHeight), 0.0, 0.0, 1.0);
                worldRenderer.addVertexWithUV((double) scrollBarRight, (double) (thumbTop + thumbHeight), 0.0, 1.0, 1.0);
                worldRenderer.addVertexWithUV((double) scrollBarRight, (double) thumbTop, 0.0, 1.0, 0.0);
                worldRenderer.addVertexWithUV((double) scrollBarLeft, (double) thumbTop, 0.0, 0.0, 0.0);
                tessellator.draw();
                // This quad is one pixel narrower and shorter than the previous one and sits on
                // top of it, so the previous colour shows as a one-pixel edge on the thumb's right
                // and bottom.
                worldRenderer.beginQuads();
                worldRenderer.setColorAlpha(12632256, 255);
                worldRenderer.addVertexWithUV((double) scrollBarLeft, (double) (thumbTop + thumbHeight - 1), 0.0, 0.0, 1.0);
                worldRenderer.addVertexWithUV((double) (scrollBarRight - 1), (double) (thumbTop + thumbHeight - 1), 0.0, 1.0, 1.0);
                worldRenderer.addVertexWithUV((double) (scrollBarRight - 1), (double) thumbTop, 0.0, 1.0, 0.0);
                worldRenderer.addVertexWithUV((double) scrollBarLeft, (double) thumbTop, 0.0, 0.0, 0.0);
                tessellator.draw();
            }

            // Drawn last, before the GL state is restored, so the overlay appears above the slots,
            // borders and scroll bar.
            this.drawOverlay(mouseX, mouseY);
            GlStateManager.enableTextureUnitFlag();
            GlStateManager.shadeModelSet(7424);
            GlStateManager.enableAlphaTest();
            GlStateManager.disableBlend();
        }
    }

    /**
     * Reads mouseX and mouseY as stored by the last drawScreen, and does nothing while that
     * position is outside the band. Press, drag and release follow the dragStartY values noted on
     * that field.
     */
    public void handleMouse() {
        if (this.isMouseInside(this.mouseY)) {
            if (Mouse.isButtonDown(0) && this.isEnabled()) {
                // A press is handled only on the first call after release; later calls with the
                // button held go to the drag branch below.
                if (this.dragStartY == -1.0F) {
                    int startDrag = 1;
                    if (this.mouseY >= this.top && this.mouseY <= this.bottom) {
                        int listLeft = this.width / 2 - this.getListWidth() / 2;
                        int listRight = this.width / 2 + this.getListWidth() / 2;
                        int relativeY = this.mouseY - this.top - this.headerHeight + (int) this.scrollOffset - 4;
                        int slotIndex = relativeY / this.slotHeight;
                        if (this.mouseX >= listLeft && this.mouseX <= listRight && slotIndex >= 0 && relativeY >= 0 && slotIndex < this.getSlotCount()) {
                            // A double click is the same slot as the previous click, within 250 ms
                            // of it. lastClickTime is updated only after the call, so the test
                            // compares against the previous click.
                            this.slotClicked(slotIndex, slotIndex == this.lastClickedSlot && GameClient.getSystemTime() - this.lastClickTime < 250L, this.mouseX, this.mouseY);
                            this.lastClickedSlot = slotIndex;
                            this.lastClickTime = GameClient.getSystemTime();
                        } else if (this.mouseX >= listLeft && this.mouseX <= listRight && relativeY < 0) {
                            // Passes coordinates relative to the list's left edge and to the top
                            // of the scrolled content, less the 4-pixel padding. Setting startDrag
                            // to 0 means a header click never starts a drag.
                            this.headerClicked(this.mouseX - listLeft, this.mouseY - this.top + (int) this.scrollOffset - 4);
                            startDrag = 0;
                        }

                        int scrollBarLeft = this.getScrollBarX();
                        int scrollBarRight = scrollBarLeft + 6;
                        if (this.mouseX >= scrollBarLeft && this.mouseX <= scrollBarRight) {
                            // dragging the scroll bar moves the list proportionally to the thumb's travel
                            this.dragScale = -1.0F;
                            int maxScroll = this.getMaxScroll();
                            if (maxScroll < 1) {
                                maxScroll = 1;
                            }

                            int thumbHeight = (int) ((float) ((this.bottom - this.top) * (this.bottom - this.top)) / this.getContentHeight());
                            thumbHeight = MathHelper.clamp(thumbHeight, 32, this.bottom - this.top - 8);
                            // dragScale becomes -maxScroll divided by the thumb's free travel.
                            // With a 200-pixel band and 400 pixels of content, that is
                            // -1/(100/204) = -2.04, so moving the mouse 10 pixels down scrolls
                            // 20.4 pixels. Forcing maxScroll to at least 1 avoids dividing by zero
                            // when nothing overflows.
                            this.dragScale /= (float) (this.bottom - this.top - thumbHeight) / (float) maxScroll;
                        } else {
                            this.dragScale = 1.0F;
                        }

                        if (startDrag != 0) {
                            this.dragStartY = (float) this.mouseY;
                        } else {
                            this.dragStartY = -2.0F;
                        }
                    } else {
                        this.dragStartY = -2.0F;
                    }
                } else if (this.dragStartY >= 0.0F) {
                    // With dragScale 1, the content follows the cursor: moving the mouse up 10
                    // pixels raises scrollOffset by 10. dragStartY then advances, so each call
                    // applies only the movement since the last call.
                    this.scrollOffset -= ((float) this.mouseY - this.dragStartY) * this.dragScale;
                    this.dragStartY = (float) this.mouseY;
                }
            } else {
                // Button up, or list disabled: a new press may start a drag.
                this.dragStartY = -1.0F;
            }

            // Mouse.getEventDWheel returns the wheel delta of the current LWJGL input event. Only
            // its sign is used, and a positive delta scrolls toward the top.
            int wheel = Mouse.getEventDWheel();
            if (wheel != 0) {
                if (wheel > 0) {
                    wheel = -1;
                } else if (wheel < 0) {
                    wheel = 1;
                }

                // Moves half a slot per wheel event: with 36-pixel slots that is 18 pixels, with
                // integer division truncating odd heights.
                this.scrollOffset += (float) (wheel * this.slotHeight / 2);
            }

        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A fixed 220-pixel width used for centring slots, hit tests and the selection box; subclasses
     * may override it.
     */
    public int getListWidth() {
        return 220;
    }

    protected void drawSlots(int x, int y, int mouseX, int mouseY) {
        int slotCount = this.getSlotCount();
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder worldRenderer = tessellator.getTessellatorHolder();

        for (int index = 0; index < slotCount; ++index) {
            // The header height pushes every slot down, and each slot's drawn height leaves a
            // 4-pixel gap before the next slot.
            int slotTop = y + index * this.slotHeight + this.headerHeight;
            int slotContentHeight = this.slotHeight - 4;
            // This test only notifies the subclass; every slot is still drawn, and drawScreen
            // covers the band edges afterwards.
            if (slotTop > this.bottom || slotTop + slotContentHeight < this.top) {
                this.onSlotOutOfView(index, x, slotTop);
            }

            // Draws a box 2 pixels outside the slot, then a second quad inset by 1 pixel in
            // another colour, leaving a one-pixel frame. Texturing is off only for these quads.
            if (this.showSelection && this.isSelected(index)) {
                int selectionLeft = this.left + (this.width / 2 - this.getListWidth() / 2);
                int selectionRight = this.left + this.width / 2 + this.getListWidth() / 2;
                GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
                GlStateManager.disableTextureUnitFlag();
                worldRenderer.beginQuads();
                worldRenderer.setColorFromRgb(8421504);
                worldRenderer.addVertexWithUV((double) selectionLeft, (double) (slotTop + slotContentHeight + 2), 0.0, 0.0, 1.0);
                worldRenderer.addVertexWithUV((double) selectionRight, (double) (slotTop + slotContentHeight + 2), 0.0, 1.0, 1.0);
                worldRenderer.addVertexWithUV((double) selectionRight, (double) (slotTop - 2), 0.0, 1.0, 0.0);
                worldRenderer.addVertexWithUV((double) selectionLeft, (double) (slotTop - 2), 0.0, 0.0, 0.0);
                worldRenderer.setColorFromRgb(0);
                worldRenderer.addVertexWithUV((double) (selectionLeft + 1), (double) (slotTop + slotContentHeight + 1), 0.0, 0.0, 1.0);
                worldRenderer.addVertexWithUV((double) (selectionRight - 1), (double) (slotTop + slotContentHeight + 1), 0.0, 1.0, 1.0);
                worldRenderer.addVertexWithUV((double) (selectionRight - 1), (double) (slotTop - 1), 0.0, 1.0, 0.0);
                worldRenderer.addVertexWithUV((double) (selectionLeft + 1), (double) (slotTop - 1), 0.0, 0.0, 0.0);
                tessellator.draw();
                GlStateManager.enableTextureUnitFlag();
            }

            this.drawSlot(index, x, slotTop, slotContentHeight, mouseX, mouseY);
        }

    }

    protected int getScrollBarX() {
        // The scroll bar is placed 124 pixels right of the centre, 14 beyond the right edge of a
        // 220-wide list.
        return this.width / 2 + 124;
    }

    /**
     * Fills the full width between startY and endY with the tinted, tiled background, with a
     * separate alpha at each edge. v is not shifted by scrollOffset, so these borders stay fixed
     * while the content scrolls.
     */
    protected void drawGradientBorder(int startY, int endY, int startAlpha, int endAlpha) {
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder worldRenderer = tessellator.getTessellatorHolder();
        this.context.getTextureManager().bindTexture(ParentScreen.optionsBackground);
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        float textureScale = 32.0F;
        worldRenderer.beginQuads();
        worldRenderer.setColorAlpha(4210752, endAlpha);
        worldRenderer.addVertexWithUV((double) this.left, (double) endY, 0.0, 0.0, (double) ((float) endY / textureScale));
        worldRenderer.addVertexWithUV((double) (this.left + this.width), (double) endY, 0.0, (double) ((float) this.width / textureScale), (double) ((float) endY / textureScale));
        worldRenderer.setColorAlpha(4210752, startAlpha);
        worldRenderer.addVertexWithUV((double) (this.left + this.width), (double) startY, 0.0, (double) ((float) this.width / textureScale), (double) ((float) startY / textureScale));
        worldRenderer.addVertexWithUV((double) this.left, (double) startY, 0.0, 0.0, (double) ((float) startY / textureScale));
        tessellator.draw();
    }

    /**
     * Moves the list sideways while keeping its width; setBounds later resets both left and right.
     */
    public void setLeft(int left) {
        this.left = left;
        this.right = left + this.width;
    }

    public int getSlotHeight() {
        return this.slotHeight;
    }

    /**
     * Same effect as setShowSelection.
     */
    public void setShowSelectionBox(boolean showSelection) {
        this.setShowSelection(showSelection);
    }
}
