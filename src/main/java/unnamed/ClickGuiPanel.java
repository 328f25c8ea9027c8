/*
 * A draggable, collapsible, resizable GUI panel that stacks child elements vertically under a
 * 14-pixel title header and scrolls them. Throughout, getMinimum() and getMaximum() serve as the
 * panel's left x and top y, getIncrement() as its width and getDefaultValue() as its full content
 * height. onClick sets the drag, resize and open/close flags, and onDrag clears drag and resize on
 * left-button release. render is called every frame: it applies those flags, moves the scroll
 * physics one step, steps the slide animation and draws the children inside per-child scissor
 * rectangles. handleScroll feeds wheel input into scrollVelocity, and updateContentHeight must be
 * re-run when children change so the full height stays current.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.opengl.GL11;

public class ClickGuiPanel extends ClickGuiElement {

    public String title;

    public List<ClickGuiElement> children = new ArrayList<>();
    /**
     * Visible body height in pixels, capped while resizing to the full content height and floored
     * at 14 pixels per child plus the header.
     */
    public int height = 350;
    public boolean dragging;
    public float dragOffsetX;
    public float dragOffsetY;
    protected int hoverAnim = 0;
    protected boolean hoverActive = false;
    public boolean scrollActive;
    public boolean collapsed = false;
    protected boolean opening = false;
    protected boolean closing = false;
    /**
     * Current revealed height during an open or close slide, measured down from the panel top; it
     * is zero when no slide is running.
     */
    protected float slideOffset = 0;

    public int contentHeight = 0;
    public double scrollVelocity = 0;
    /**
     * Always zero or negative: children are shifted up by this many pixels, and render clamps it
     * at 0 from above.
     */
    public int scrollOffset = 0;

    public ClickGuiPanel(String title) {
        this.title = title;

    }

    @Override
    public void onDrag(int mouseX, int mouseY, int mouseButton) {
        // Drag and resize only stay on while the left button is held, so a left-button release
        // ends both before children get the event.
        if (mouseButton == 0) {
            dragging = false;
            scrollActive = false;
        }
        for (ClickGuiElement child : this.children) {
            child.onDrag(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void onKeyPress(char typedChar, int keyCode) {
        for (ClickGuiElement child : this.children) {
            child.onKeyPress(typedChar, keyCode);
        }
    }

    @Override
    public void render(float x, float y, int mouseX, int mouseY, float partialTicks) {
        // Pointer inside the panel's full bounds; only then does wheel velocity move the content.
        boolean hovered = mouseX > this.getMinimum() && mouseY > this.getMaximum() && mouseX < this.getMinimum() + this.getIncrement() && mouseY < this.getMaximum() + this.getDefaultValue();
        if(dragging) {
            this.setMinimum(mouseX + dragOffsetX);
            this.setMaximum(mouseY + dragOffsetY);
        }

        if(scrollActive) {
            // clamp height to never go below minimum height
            int newHeight = (int) (mouseY - this.getMaximum());
            int minHeight = 14;
            for (ClickGuiElement child : this.children) {
                minHeight += 14;
            }
            if(newHeight < minHeight) {
                newHeight = minHeight;
            }
            height = newHeight;
            if(height > this.getDefaultValue()) {
                height = (int) this.getDefaultValue();
            }
        }

        double scroll = 0;

        if(hovered) {
            // contentHeight starts at the panel's top y and adds 1.11 times each child's height;
            // it is the value the scroll clamp and scrollbar position are computed against.
            contentHeight = (int) this.getMaximum();
            for(ClickGuiElement child : this.children) {
                contentHeight += child.getDefaultValue() * 1.11F;
            }

            double stepDiveder = 20.0;
            double slowDevider = 25.0;

            // Friction step: velocity 100 gives round(5) = 5, doubled to 10 for positive velocity,
            // leaving 90, which moves scrollOffset by (int)(90/25) = 3.
            scroll = Math.round(scrollVelocity / stepDiveder);

            if(scrollVelocity > 0)
                scroll *= 2;

            if(scrollVelocity > 0) {
                if(scrollVelocity - scroll <= 0)
                    scrollVelocity = 0;
                else
                    scrollVelocity -= scroll;
            } else if(scrollVelocity < 0) {
                if(scrollVelocity - scroll >= 0)
                    scrollVelocity = 0;
                else
                    scrollVelocity -= scroll;
            }

            if(scrollVelocity != 0) {
                scrollOffset += (int) (scrollVelocity / slowDevider);
            }

            if(scrollOffset < -contentHeight + height) {
                if(this.getDefaultValue() >= height) {
                    scrollOffset = -contentHeight + height;
                    scrollVelocity = 0;
                }
            }
            if(scrollOffset > 0) {
                scrollOffset = 0;
                scrollVelocity = 0;
            }
        } else {
            scrollVelocity = 0;
        }

        // Any frame whose step rounds to zero, including every frame without hover, ends the
        // motion.
        if(scroll == 0)
            scrollVelocity = 0;


        if(closing || opening) {
            // While sliding, the clip extends only slideOffset pixels below the top (3 pixels
            // above it for the header), so the body appears to unroll.
            GameWrapper.getClipper().setClip((float) (int) getMinimum(), (float) ((int) this.getMaximum() - 3), (int) getMinimum() + this.getIncrement(), (float) (int) (getMaximum() + slideOffset));
        } else {
            GameWrapper.getClipper().setClip((float) (int) getMinimum(), (float) ((int) this.getMaximum() - 3), (int) getMinimum() + this.getIncrement(), (float) (int) (getMaximum() + height));
        }

        GL11.glEnable(GL11.GL_SCISSOR_TEST);


        if(!collapsed) {
            GameWrapper.getClipper().drawRect(getMinimum(), this.getMaximum() + 14, getMinimum() + this.getIncrement(), getMaximum() + this.getDefaultValue(), -15658735);
        }

        FontRenderer fr = GameWrapper.getGame().fontRenderer;

        // Title is shown lower-cased with each word capitalized, so "MOVEMENT" becomes "Movement".
        String fixedtitle = WordUtils.capitalize(this.title.toLowerCase());

        GameWrapper.getClipper().drawRect(getMinimum(), this.getMaximum() - 5, getMinimum() + this.getIncrement(), getMaximum() + 14, -870309856);

        boolean hoverclose =  mouseX > getMinimum() + this.getIncrement() - 12 && mouseY > getMaximum() && mouseX < getMinimum() + this.getIncrement() && mouseY < getMaximum() + 14;

        // Text
        fr.drawString(fixedtitle, getMinimum() + this.getIncrement() / 2 - fr.getStringWidth(fixedtitle) / 2, getMaximum() + 1.5F,-1);


        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        /* Content */
        if(!collapsed) {
            // The scrollbar is drawn only when the content is at least as tall as the visible body
            // and no slide is running.
            if (this.getDefaultValue() >= height) {
                if (!this.closing && !this.opening) {
                    // Scroll Box

                    GameWrapper.getClipper().drawBox(getMinimum() + this.getIncrement() - 3, this.getMaximum() + 16, this.getMinimum() + this.getIncrement() - 1, this.getMaximum() + height - 2, 1, 1342177279);


                    // Percentage scrolled: with contentHeight - height = 200 and scrollOffset =
                    // -100 this is 50; the small addend keeps the divisor non-zero.
                    float scrollValue = (-scrollOffset * 100) / ((contentHeight - height) + 0.001f); // removes divide by zero
                    // Maps the percentage onto height - 80 pixels of travel: 50% of 350 - 80 gives
                    // 135 pixels below the track top.
                    float scrollValueCorrect = scrollValue * (height - 80) / 100;
                    // Scroll Bar
                    GameWrapper.getClipper().drawBox(getMinimum() + this.getIncrement() - 3, this.getMaximum() + 16 + scrollValueCorrect, this.getMinimum() + this.getIncrement() - 1, this.getMaximum() + 40 + scrollValueCorrect + 38, ThemeProvider.scrollBarColor, ThemeProvider.scrollBarColor);
                }
            }
            // Child elements
            RenderStateHelper.pushMatrix();
            // Running sum of previous children's heights, so each child is drawn directly below
            // the one before, shifted by scrollOffset.
            int yOffset = 0;
            for (ClickGuiElement child : this.children) {

                float xMax = (int) child.getMinimum() + this.getIncrement();
                int yMin = (int) this.getMaximum() + 14;
                // Each child's scissor runs from below the header to the child's bottom, cut to
                // the slide edge and to the body's bottom so nothing spills out.
                int yMax = (int) (child.getMaximum() + child.getDefaultValue());
                if (this.closing || this.opening) {
                    yMax = (int) (yMax > (this.getMaximum() + this.slideOffset) ? (this.getMaximum() + this.slideOffset) : yMax);
                }
                if(yMax > (int) this.getMaximum() + (height - 2)) {
                    yMax = (int) this.getMaximum() + (height - 2);
                }
                // An empty clip rather than an inverted one when the child lies entirely above the
                // header.
                if(yMin >= yMax) {
                    yMin = yMax;
                }

                GameWrapper.getClipper().setClip((int) child.getMinimum(), (float) yMin + 1, xMax, (float) yMax + 1);
                GL11.glEnable(GL11.GL_SCISSOR_TEST);
                child.render(getMinimum(), this.getMaximum() + 14 + yOffset + scrollOffset, mouseX, mouseY, partialTicks);
                yOffset += child.getDefaultValue();
                GL11.glDisable(GL11.GL_SCISSOR_TEST);
            }
            RenderStateHelper.popMatrix();

            // Scroll Button

            float scrollButtonYValue = getDefaultValue();
            // The resize grip is an 8-pixel strip at the bottom of the body, at whichever is
            // smaller of the full height and height - 1; onClick uses the same rule.
            if (scrollButtonYValue > height - 1) {
                scrollButtonYValue = height - 1;
            }

            boolean hoveringScrollBar = mouseX > getMinimum() && mouseX < getMinimum()+this.getIncrement() && mouseY > getMaximum() + scrollButtonYValue && mouseY < getMaximum() + scrollButtonYValue + 8;

            final int animTime = 15;

            if ((hoveringScrollBar || scrollActive)) {
                hoverActive = true;
            }

            // Once hover is set the counter rises one per frame to 15; held hover keeps it pinned
            // there, and leaving lets it fall back to 0.
            if (hoverActive) {
                if (hoverAnim < animTime) hoverAnim += 1;
                else hoverActive = false;
            } else {
                if (hoverAnim > 0) hoverAnim -= 1;
            }


            if (hoveringScrollBar || scrollActive || hoverAnim != 0) {
                if (this.getDefaultValue() > height - 10) {

                    int start = (16777215);
                    int end = (0);

                    int animMax = 150;
                    // hoverAnim 0..15 times 10 gives the strip an alpha up to 150; the grip line
                    // uses half of that, with integer division, so hoverAnim 15 gives 7*10 = 70.
                    int dividend = animMax / animTime;

                    // Multiplication binds tighter than the shift, so the product becomes the top
                    // byte, above the 24 color bits of start or end.
                    int sliderStart = (hoverAnim / 2 * dividend << 24) | start;
                    int sliderEnd = (hoverAnim * dividend << 24) | end;
                    GameWrapper.getClipper().drawRect(getMinimum(), this.getMaximum() + scrollButtonYValue, getMinimum() + this.getIncrement(), this.getMaximum() + scrollButtonYValue + 8, sliderEnd);

                    GameWrapper.getClipper().drawRect(getMinimum() + this.getIncrement() / 2 - 4, this.getMaximum() + scrollButtonYValue + 3.5F, getMinimum() + this.getIncrement() / 2 + 4, this.getMaximum() + scrollButtonYValue + 4.5F, sliderStart);
                }
            }

            if (this.getDefaultValue() < height && scrollOffset < 0) {
                scrollOffset = 0;
            }
        }

        if(closing) {
            // The step is 10*(animationSpeed+1)/150, e.g. 1 pixel per frame at speed 14; the slide
            // stops and collapses once one more step would pass the header.
            if(slideOffset > 14+(10 * (GameClient.animationSpeed + 1)) / 150) {
                slideOffset -= (10 * (GameClient.animationSpeed + 1)) / 150;
            } else if(closing) {
                collapsed = true;
                opening = false;
                closing = false;
                slideOffset = 0;
            }
        }

        if(opening) {
            // Opening grows from the 14-pixel header until it reaches the visible height, then the
            // body is shown normally.
            if(slideOffset >= height) {
                collapsed = false;
                opening = false;
                closing = false;
                slideOffset = 0;
            } else {
                slideOffset += (10 * (GameClient.animationSpeed + 1)) / 150;
            }
        }
    }

    public void handleScroll(int amount) {
        if(amount != 0) {
            // Wheel input only accumulates when the content overflows the visible body; render
            // then turns it into movement.
            if(this.getDefaultValue() >= height) {
                scrollVelocity += amount;
            }
        }
    }

    public void updateContentHeight() {
        // 16 pixels of header and padding plus each child's height, e.g. three 14-pixel children
        // give 58.
        int calculatedHeight = 16;
        for(ClickGuiElement child : children) {
            calculatedHeight += child.getDefaultValue();
        }
        this.setDefaultValue(calculatedHeight);
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        // When collapsed only the 14-pixel header counts; otherwise the full height plus the
        // 8-pixel grip strip below it.
        if(collapsed) {
            if(mouseX > getMinimum() && mouseX < getMinimum() + this.getIncrement() && mouseY > getMaximum() && mouseY < getMaximum() + 14) {
                return true;
            }
        } else {
            if(mouseX > getMinimum() && mouseX < getMinimum() + this.getIncrement() && mouseY > getMaximum() && mouseY < getMaximum() + this.getDefaultValue() + 8) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(int mouseX, int mouseY, int buttonId) {
        boolean clickedHeader = mouseX > getMinimum() && mouseY > getMaximum() && mouseX < getMinimum() + this.getIncrement() && mouseY < getMaximum() + 14;
        float scrollButtonYValue = getDefaultValue();
        if (scrollButtonYValue > height - 1) {
            scrollButtonYValue = height - 1;
        }

        boolean hoveringScrollBar = mouseX > getMinimum() && mouseX < getMinimum()+this.getIncrement() && mouseY > getMaximum() + scrollButtonYValue && mouseY < getMaximum() + scrollButtonYValue + 8;
        // Left click on the rightmost 12 pixels of the header, or right click anywhere on it,
        // toggles open or closed.
        if(mouseX > getMinimum() + this.getIncrement() - 12 && mouseY > getMaximum() && mouseX < getMinimum() + this.getIncrement() && mouseY < getMaximum() + 14 && buttonId == 0 || (clickedHeader && buttonId == 1)) {
            if(collapsed) {
                opening = true;
                collapsed = false;
                closing = false;
                // Opening starts with just the header revealed.
                slideOffset = 14;
            } else {
                opening = false;
                collapsed = false;
                closing = true;
                // Closing slides back from whatever is actually visible: the capped body height or
                // the shorter full height.
                if(this.getDefaultValue() > height) {
                    slideOffset = height;
                } else {
                    slideOffset = this.getDefaultValue();
                }
            }
        } else if(clickedHeader && buttonId == 0) {
            dragging = true;
            // Stores the pointer's distance from the corner so render can keep the panel at that
            // offset while dragging.
            dragOffsetX = getMinimum() - mouseX;
            dragOffsetY = getMaximum() - mouseY;
        } else if(hoveringScrollBar && buttonId == 0) {
            scrollActive = true;
        } else {
            // Only forward clicks inside the visible panel area
            for(ClickGuiElement child : this.children) {
                // Clicks below the visible body go to no child, so hidden scrolled-off children
                // are not hit there.
                if(mouseY < this.getMaximum() + height) {
                    child.onClick(mouseX, mouseY, buttonId);
                }
            }
        }
    }

}
