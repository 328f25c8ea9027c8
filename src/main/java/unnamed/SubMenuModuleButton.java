package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * One module row in a panel. The inherited minimum and maximum hold its x and y, the increment
 * holds its width and the default value holds its height.
 */
public class SubMenuModuleButton extends ClickGuiElement {

    private Module owner;
    private List<ModuleButton> children = new ArrayList<ModuleButton>();
    public ModuleButton subMenu = null;
    public int height = 20;
    private ResourceLocation arrowTexture = new ResourceLocation("textures/pandora/arrow.png");

    // accesible vars v
    public ClickGuiPanel parent;

    private int hoverTicks = 0;
    private float offset = 0.0f;
    private boolean hovered = false;

    public SubMenuModuleButton(
        ClickGuiPanel parent,
        Module owner
    ) {
        this.parent = parent;
        this.owner = owner;

        // Row width is 100 and row height starts at 20.
        setIncrement(100f);
        setDefaultValue(height);

        subMenu = new ModuleButton(this, owner);
    }

    @Override
    public void render(float x, float y, int mx, int my, float partialTicks) {
        setMinimum(x);
        setMaximum(y);

        // Skips drawing while the row's bottom, y plus getValue(), lies above the panel's y plus
        // 14.
        if(y + getValue() < parent.getMaximum() + 14) return;

        CustomFontRenderer renderer = Client.getInstance().font;
        // The arrow zone spans x from minimum+3 to minimum+13 and exists only when the module has
        // settings.
        boolean arrowHovered = owner.getSettings().size() > 0 && mx > getMinimum() +
                2 && mx <= getMinimum() + 13 && my > getMaximum() && my <= getMaximum() + getDefaultValue();
        // While the arrow is hovered, the row's hover zone starts 10 further right.
        float offset = getMinimum() + (arrowHovered ? 10 : 0);

        boolean hovered = mx > (offset) &&
              mx <= (offset + getIncrement()) &&
              my > getMaximum() &&
              my <= getMaximum() + getDefaultValue();
        boolean subMenuExpanded = owner.isEnabled();
        int hoverBaseColor = 0xFF151515;
        int ticks = 5;
        if (hovered) this.hovered = true;
        if (this.hovered) {
            // Counts up to 5 and then clears the latch, so a held hover keeps cycling the fade.
            if (hoverTicks < ticks) hoverTicks++;
            else this.hovered = false;
        } else if (hoverTicks > 0) hoverTicks--;
        // Colour 0 when hoverTicks is 0.
        int hoverCol = hoverTicks != 0 ? ((hoverTicks * (75 / ticks) << 24) | hoverBaseColor) : 0x000000;
        int subMenus;
        subMenus = 0;
        int highlightCol = subMenus != 0 ? 0x1F000000 : 0x5F000000;
        int subMenuCol = (subMenus != 0 ? 0x0 : hoverCol);

        int accent = Theme.accentColor;
        Client.prepareRender();
        float minimum = getMinimum();
        float maximum = getMaximum();
        float incrementA = getMinimum() + getIncrement() -
              3;
        float incrementB = getMaximum() + height - 1;
        int gradient;
        if (hovered) if (owner.isEnabled()) {
            Client.refresh();
            gradient = ColorUtil.shade(new
                Color(accent), 0.175);
        } else gradient = hoverCol;
        else if (owner.isEnabled()) {
            Client.refresh();
            gradient = ColorUtil.shade(new
                Color(accent), 0.1);
        } else gradient = highlightCol;
        RenderUtil.drawBorderedRect(minimum,
            maximum,
            incrementA,
            incrementB,
            gradient,
            0x0);
        /** # text */
        renderer.drawString(owner.getName(), getMinimum() + 5, getMaximum() + 6, subMenus != 0 ?
              0xFF6F6F6F : subMenuExpanded ?
              accent : -1);
        /** # side line */
        Client.prepareRender();

        minimum = getMinimum() + 2;
        maximum = getMaximum() + 20;
        incrementA = getMinimum() + 4;
        incrementB = getMaximum() + getDefaultValue();
        gradient = subMenuExpanded ? accent
             : 0x1FE2E2E2;
        RenderUtil.drawRect(minimum,
            maximum,
            incrementA,
            incrementB,
            gradient);

        if (subMenu != null) subMenu.render(getMinimum() + 1, getMaximum() + 20, mx, my, partialTicks);
    }

    @Override
    public void onKeyPress(char keyChar, int keyCode) {
        if(subMenu != null) subMenu.onKeyPress(keyChar, keyCode);
    }

    @Override
    public float getValue() {
        if (subMenu == null) return 20;
 
        // Collapsed rows report 5. Expanded rows add the submenu's default value minus 4, so 40
        // gives 41.
        return 5 + (subMenu.expanded ? subMenu.getDefaultValue() - 4 : 0x0);
    }

    /** The row's height, which its sub menu changes as it opens and closes; the panel's total follows it. */
    @Override
    public void setDefaultValue(float defaultValue) {
        super.setDefaultValue(defaultValue);
        this.parent.updateContentHeight();
    }

    @Override
    public void onClick(int mx, int my, int button) {
        boolean arrowHovered = owner.getSettings().size() > 0 && mx > getMinimum() +
                2 && mx <= getMinimum() + 13
              && my > getMaximum() && my <= getMaximum() + getDefaultValue();

        float offset = getMinimum() + (arrowHovered ? 10 : 0);

        boolean hovered = mx > offset &&
              mx <= offset + getIncrement() &&
              my > getMaximum() &&
              my <= getMaximum() + 20;
        // A left click on the arrow or a right click on the row toggles the submenu. Any other
        // left click on the row toggles the module.
        if ((button == 0 && arrowHovered) ||
              (button == 1 && hovered)) {
            if (getDefaultValue() > 20) {
                subMenu.closing = true;
                subMenu.height = subMenu.maxTicks;
            } else {
                subMenu.expanded = true;
                subMenu.opening = true;
            }
        } else if (button == 0 && hovered) owner.toggle();
        // The same click is always passed on to the submenu afterwards.
        if(subMenu != null) subMenu.onClick(mx, my, button);
    }

    @Override
    public void onDrag(int mx, int my, int button) {
        if(subMenu != null) subMenu.onDrag(mx, my, button);
    }

}
