/*
 * Wraps two Gui elements and forwards drawing, clicks and releases to each in turn, dispatching by
 * runtime type to Button, TextField or Tooltip handlers and ignoring null or other types. Clicks
 * record the element that took them in focused, a package-visible field that the drawing and
 * release paths here neither read nor reset.
 */
package unnamed;

public class DoubleWidget implements GuiElement {

    private final GameClient minecraft = GameClient.getInstance();
    private final Gui first, second;

    Gui focused;

    public DoubleWidget(Gui first, Gui second) {
        this.first = first;
        this.second = second;
    }

    public Gui getFirst() {
        return first;
    }

    public Gui getSecond() {
        return second;
    }

    @Override
    public void drawTexturedRect(int x, int y, int mouseX, int mouseY, int z, int width, int height, boolean fade) {
        // Only mouseX, width and height are used: mouseX becomes each element's vertical position,
        // and width and height are handed on as the two draw arguments.
        renderElement(first, mouseX, width, height, false);
        renderElement(second, mouseX, width, height, false);
    }

    /**
     * The x argument is written into the element's y or originY even when hidden is true, so a
     * hidden call still repositions the element.
     */
    private void renderElement(Gui element, int x, int y, int z, boolean hidden) {
        if (element == null) {
            return;
        }

        if (element instanceof Button) {
            renderPanel((Button) element, x, y, z, hidden);
        }
        else if (element instanceof TextField) {
            renderTextField((TextField) element, x, hidden);
        }
        else if (element instanceof Tooltip) {
            renderTextBlock((Tooltip) element, x, y, z, hidden);
        }
    }

    private void renderPanel(Button element, int x, int y, int z, boolean hidden) {
        element.y = x;

        if (!hidden) {
            element.draw(minecraft, y, z);
        }
    }

    private void renderTextField(TextField element, int x, boolean hidden) {
        element.originY = x;

        if (!hidden) {
            element.render();
        }
    }

    private void renderTextBlock(Tooltip element, int x, int y, int z, boolean hidden) {
        element.originY = x;

        if (!hidden) {
            element.renderText(minecraft, y, z);
        }
    }

    @Override
    public void drawRect(int x, int y, int mouse) {
        // Hidden pass: moves both elements to the mouse value without drawing them.
        renderElement(first, mouse, 0, 0, true);
        renderElement(second, mouse, 0, 0, true);
    }

    @Override
    public boolean isVisible(int x, int y, int button, int mouseX, int mouseY, int z) {
        // Both elements are tried with no short-circuit, so if both accept the click the second
        // one ends up in focused.
        boolean depressed = false;

        if (clickElement(first, y, button, mouseX)) {
            depressed = true;
        }

        if (clickElement(second, y, button, mouseX)) {
            depressed = true;
        }

        return depressed;
    }

    /**
     * Only a Button can report the click as handled; a TextField receives the click and may take
     * focus but still yields false, and a Tooltip is ignored.
     */
    private boolean clickElement(Gui element, int x, int y, int button) {
        if (element == null) {
            return false;
        }

        if (element instanceof Button) {
            return clickPanel((Button) element, x, y, button);
        }
        else if (element instanceof TextField) {
            clickTextField((TextField) element, x, y, button);
        }

        return false;
    }

    private boolean clickPanel(Button panel, int x, int y, int button) {
        boolean contains = panel.contains(minecraft, x, y);

        if (contains) {
            focused = panel;
        }

        return contains;
    }

    private void clickTextField(TextField field, int x, int y, int button) {
        field.mouseClicked(x, y, button);

        if (field.isFocused()) {
            focused = field;
        }
    }

    @Override
    public void fillArea(int x, int y, int mouseX, int mouseY, int z, int delta) {
        // The y and mouseX values become the release coordinates; mouseY reaches releasePanel as
        // button but is not used, and TextFields and Tooltips get no release call.
        releaseElement(first, y, mouseX, mouseY);
        releaseElement(second, y, mouseX, mouseY);
    }

    private void releaseElement(Gui element, int x, int y, int button) {
        if (element == null) {
            return;
        }

        if (element instanceof Button) {
            releasePanel((Button) element, x, y, button);
        }
    }

    private void releasePanel(Button panel, int x, int y, int button) {
        panel.release(x, y);
    }
}
