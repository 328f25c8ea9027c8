package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The click GUI: a panel for each TabGui category with a {@link SubMenuModuleButton} row for each of its
 * modules. The panels are built once, so where they were dragged to stays; Escape closes the
 * screen and switches the {@link ClickGuiModule} off.
 */
public class ClickGuiScreen extends ParentScreen {
    public final List<ClickGuiPanel> panels = new ArrayList<>();

    public ClickGuiScreen() {
        int x = 10;
        for (Category category : Category.values()) {
            if (category == Category.NONE) {
                continue;
            }
            ClickGuiPanel panel = new ClickGuiPanel(category.name());
            panel.setMinimum(x);
            panel.setMaximum(10);
            panel.setIncrement(100);
            for (Module module : Client.getModuleManager().getChildren(category)) {
                panel.children.add(new SubMenuModuleButton(panel, module));
            }
            panel.updateContentHeight();
            this.panels.add(panel);
            x += 110;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (ClickGuiPanel panel : this.panels) {
            panel.render(panel.getMinimum(), panel.getMaximum(), mouseX, mouseY, partialTicks);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        for (ClickGuiPanel panel : this.panels) {
            panel.onClick(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        for (ClickGuiPanel panel : this.panels) {
            panel.onDrag(mouseX, mouseY, state);
        }
    }

    @Override
    public void onMouseScroll(int x, int y, int scroll, long time) {
        for (ClickGuiPanel panel : this.panels) {
            if (panel.isMouseOver(x, y)) {
                panel.handleScroll(scroll);
            }
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        for (ClickGuiPanel panel : this.panels) {
            panel.onKeyPress(typedChar, keyCode);
        }
        super.keyTyped(typedChar, keyCode);
    }

    @Override
    public void onGuiClosed() {
        Client.getModuleManager().getModule(ClickGuiModule.class).setEnabled(false);
        Client.getConfig().save();
    }
}
