/*
 * Draws one menu column: a background box, a highlight for the owner's current row, and each
 * group's module title, with a short bar beside titles whose module has child settings. render
 * first calls layout, which sizes the column from the titles and the item count, then records the
 * given position in x and y and walks the items top to bottom. Theme, selected row, scroll offset
 * and animation all come from the owning TabGui, so the node holds no selection of its own. The
 * items list is sorted by title in place while rendering, so the owner's indexes refer to the
 * sorted order.
 */
package unnamed;

import java.awt.Color;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A titled column of setting groups in the menu. Each node owns a title plus
 * an ordered list of groups.
 *
 * <p>{@link #render(GameClient, int, int)} draws the box + labels for the
 * node's groups; {@link #layout(GameClient)} just precomputes the
 * pixel width/height.
 */
public final class SettingNode {

    public final TabGui owner;
    private final ArrayList<SettingGroup> items;
    private String title;
    /**
     * Set by layout and read for box bounds; x and y hold the last position passed to render.
     */
    public int height;
    public int x;
    public int width;
    public int y;

    public SettingNode(TabGui menu, String title) {
        this.items = new ArrayList<>();
        this.height = 0;
        this.x = 0;
        this.width = 0;
        this.y = 0;
        this.owner = menu;
        this.title = title;
    }

    /**
     * The owner's index points into the sorted list; null when it points past its end, as it does
     * in a category with no modules.
     */
    public SettingGroup getSelectedNode() {
        return this.owner.getModuleSettingIndex() < this.getItems().size() ? this.getItems().get(this.owner.getModuleSettingIndex()) : null;
    }

    public SettingsListRenderer getSelectedChild() {
        // No entry when nothing is selected.
        if (this.getSelectedNode() == null) return null;
        // Builds a new renderer over the selected group's module on each call, with the same
        // owner.
        return new SettingsListRenderer(this.getSelectedNode().getSetting(), this.owner);
    }

    public void render(GameClient minecraftClient, int x, int y) {
        this.layout(minecraftClient);
        this.x = x;
        this.y = y;
        // n is the top of the current row: it starts at y and advances 13 per item. Text rows use
        // n2, the owner's line height plus one, so with a line height of 12 both step 13 pixels
        // per row.
        int n = y;
        int n2 = this.owner.getLineHeight() + 1;
        // Pandora's box uses alpha 200 and the other three named themes use 255, and all four
        // start one pixel above y. Any other theme passes one fixed color for both arguments and
        // starts at y.
        switch (this.owner.themeSetting.value) {
            case Pandora: {
                RenderUtils.drawBox(x, y - 1, x + this.width + 2, y + this.height, ColorPalette.getPalette().rgba(30, 30, 30, 200), -16777216);
                break;
            }
            case Spirit: {
                RenderUtils.drawBox(x, y - 1, x + this.width + 2, y + this.height, ColorPalette.getPalette().rgba(30, 30, 30, 255), -16777216);
                break;
            }
            case Sunrise: {
                RenderUtils.drawBox(x, y - 1, x + this.width + 2, y + this.height, ColorPalette.getPalette().rgba(30, 30, 30, 255), -16777216);
                break;
            }
            case Custom: {
                RenderUtils.drawBox(x, y - 1, x + this.width + 2, y + this.height, ColorPalette.getPalette().rgba(30, 30, 30, 255), -16777216);
                break;
            }
            default: {
                RenderUtils.drawBox(x, y, x + this.width + 2, y + this.height, 0x99000000, 0x99000000);
            }
        }

        for (int i = 0; i < this.items.size(); i++) {
            int color;
            switch (this.owner.moduleIndex) {
                case 0: {
                    color = ColorPalette.getPalette().rgba(210, 90, 0, 255);
                    break;
                }
                case 1: {
                    color = ColorPalette.getPalette().rgba(210, 140, 0, 255);
                    break;
                }
                case 2: {
                    color = ColorPalette.getPalette().rgba(200, 25, 255, 255);
                    break;
                }
                case 3: {
                    color = ColorPalette.getPalette().rgba(40, 200, 135, 255);
                    break;
                }
                case 4: {
                    color = ColorPalette.getPalette().rgba(0, 150, 210, 255);
                    break;
                }
                case 5: {
                    color = ColorPalette.getPalette().rgba(150, 150, 150, 255);
                    break;
                }
                default: {
                    color = ColorPalette.getPalette().rgba(97, 126, 255, 255);
                }
            }
            if (this.owner.getModuleSettingIndex() == i) {
                // While moduleLevel is set, n3 and n4 shift the highlight's top and bottom by the
                // owner's scroll offset. A negative offset on the first row, or a positive one on
                // the last row, is cancelled: index 0 with offset -4 gives n3 = -4 + 4 = 0, while
                // index 2 gives -4. The first row's top and the last row's bottom therefore stay
                // put.
                int n3 = !this.owner.moduleLevel ? 0 : this.owner.getScrollOffset()
                        + (this.owner.getModuleSettingIndex() == 0 && this.owner.getScrollOffset() < 0 ? -this.owner.getScrollOffset() : 0);
                int n4 = !this.owner.moduleLevel ? 0 : this.owner.getScrollOffset()
                        + (this.owner.getModuleSettingIndex() == this.items.size() - 1 && this.owner.getScrollOffset() > 0 ? -this.owner.getScrollOffset() : 0);
                // The themed highlight runs from one pixel above the row to one pixel below its
                // 12-pixel height; the default one spans exactly n to n + 12.
                switch (this.owner.themeSetting.value) {
                    case Pandora: {
                        RenderUtils.drawBox(x, n + n3 - 1, x + this.width + 2, n + 12 + n4 + 1, ColorPalette.getPalette().rgba(200, 25, 255, 255), 0);
                        break;
                    }
                    case Spirit: {
                        RenderUtils.drawBox(x, n + n3 - 1, x + this.width + 2, n + 12 + n4 + 1, -301941761, 0);
                        break;
                    }
                    case Sunrise: {
                        RenderUtils.drawBox(x, n + n3 - 1, x + this.width + 2, n + 12 + n4 + 1, -285224684, 0);
                        break;
                    }
                    case Custom: {
                        RenderUtils.drawBox(x, n + n3 - 1, x + this.width + 2, n + 12 + n4 + 1, ThemeColors.getCustomColor(), 0);
                        break;
                    }
                    default: {
                        RenderUtils.drawBox(x, n + n3, x + this.width + 2, n + 12 + n4, -1878999041, -2147483648);
                    }
                }
            }
            // Keep the groups ordered alphabetically by their setting titles.
            Collator collator = Collator.getInstance(Locale.US);
            // Sorting inside the loop reorders the whole list before item i is read. A US-locale
            // Collator orders titles by language rules rather than by raw char codes, where every
            // capital would sort before every lowercase letter.
            this.items.sort((a, b) -> {
                String aTitle = a.getSetting().getTitle();
                String bTitle = b.getSetting().getTitle();
                return collator.compare(aTitle, bTitle);
            });
            if (color == ColorPalette.getPalette().rgba(150, 150, 150, 255)) {
                ColorPalette.getPalette().rgba(100, 100, 100, 255);
            }
            Module selectedNode = this.items.get(i).getSetting();
            // Only the owner's current row gets the animation offset, and even it gets none when
            // the text animation setting is off.
            float animOffset = this.owner.getModuleSettingIndex() == i ? this.owner.getAnimationOffset() : 0.0f;
            if (!this.owner.textAnimationSetting.value.booleanValue()) {
                animOffset = 0.0f;
            }
            // A module with any child settings gets a 2-pixel bar at the column's right edge, from
            // x + width to x + width + 2.
            boolean hasChildren = !SettingManager.getInstance().getChildren(selectedNode).isEmpty();
            switch (this.owner.themeSetting.value) {
                case Pandora: {
                    // Text sits 2 pixels in from x and 2 pixels below its row's top; selected
                    // modules take the theme's accent color and the others share one fixed color.
                    ColorPalette.getFontRenderer().drawString(selectedNode.getTitle(),
                            x + 2 + animOffset,
                            y + n2 * i + 2,
                            selectedNode.isSelected() ? ColorPalette.getPalette().rgba(200, 25, 255, 255) : -2236963);
                    if (!hasChildren) break;
                    RenderUtils.drawBox(x + this.width, n - 1, x + this.width + 2, n + 12 + 1, ColorPalette.getPalette().rgba(200, 25, 255, 255), 0);
                    break;
                }
                case Spirit: {
                    ColorPalette.getFontRenderer().drawString(selectedNode.getTitle(),
                            x + 2 + animOffset,
                            y + n2 * i + 2,
                            selectedNode.isSelected() ? -16729089 : -2236963);
                    if (!hasChildren) break;
                    RenderUtils.drawBox(x + this.width, n - 1, x + this.width + 2, n + 12 + 1, -301941761, 0);
                    break;
                }
                case Sunrise: {
                    ColorPalette.getFontRenderer().drawString(selectedNode.getTitle(),
                            x + 2 + animOffset,
                            y + n2 * i + 2,
                            selectedNode.isSelected() ? -256 : -2236963);
                    if (!hasChildren) break;
                    RenderUtils.drawBox(x + this.width, n - 1, x + this.width + 2, n + 12 + 1, -285224684, 0);
                    break;
                }
                case Custom: {
                    RenderUtils fontRenderer = ColorPalette.getFontRenderer();
                    String label = selectedNode.getTitle();
                    float textX = x + 2 + animOffset;
                    float textY = y + n2 * i + 2;
                    int textColor;
                    if (selectedNode.isSelected()) {
                        ColorPalette.getPalette();
                        // The custom accent passes through ColorUtil.tint with 0.1 before it is
                        // used as the text color, while the bar below uses it untinted.
                        textColor = ColorUtil.tint(new Color(ThemeColors.getCustomColor()), 0.1);
                    } else {
                        textColor = -2236963;
                    }
                    fontRenderer.drawString(label, textX, textY, textColor);
                    if (!hasChildren) break;
                    RenderUtils.drawBox(x + this.width, n - 1, x + this.width + 2, n + 12 + 1, ThemeColors.getCustomColor(), 0);
                }
            }
            n += 13;
        }
    }

    private void layout(GameClient minecraftClient) {
        // n holds the widest padded width so far. A title replaces it only when its unpadded width
        // exceeds n, and then n becomes that title's padded width (padding 10) plus 6.
        int n = 0;
        for (SettingGroup node : this.items) {
            if (ColorPalette.getFontRenderer().getStringWidth(node.getSetting().getTitle())
                    <= n) continue;
            n = ColorPalette.getFontRenderer().getStringWidthWithPadding(node.getSetting().getTitle(), 10) + 6;
        }
        this.width = n;
        // Each item takes the line height plus one, so 5 items at line height 12 give 65; an empty
        // node gets width and height 0.
        this.height = this.items.size() * (this.owner.getLineHeight() + 1);
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<SettingGroup> getItems() {
        return items;
    }
}
