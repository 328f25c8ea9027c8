/*
 * Draws a keybind box for a module that shows its current key name, and captures a new key when
 * armed. A left click inside the box toggles a listening flag. While listening, the next key press
 * is written to the module as its key code and listening ends; a right click writes 0 instead.
 * render records the box origin each frame and onClick uses it for hit testing, so clicks only
 * match after at least one render.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class KeybindButton extends SettingComponent {
    private Module parentModule;
    private Module setting;
    /**
     * Shared by render, onClick and onKeyPress; while it is true, the box is highlighted and shows
     * a question mark instead of the key name.
     */
    private boolean listening = false;

    public KeybindButton(Module parentModule, Module setting) {
        this.parentModule = parentModule;
        this.setting = setting;
        setDefaultValue(12.0f);
    }

    @Override
    public void render(float x, float y, int mouseX, int mouseY, float partialTicks) {
        x = x + 3;
        setIncrement(getIncrement() + 3);

        setMinimum(x);
        setMaximum(y);


        int value = Theme.accentColor;

        // highlighted while waiting for a key or while the mouse is over the box
        boolean hovered = listening || (mouseX > getMinimum() + 10 && mouseX < getMinimum() + 80 && mouseY > getMaximum() + 2 && mouseY < getMaximum() + 12.5f);

        GuiRenderer.resetGlState();
        DrawUtil.drawRect(x + 10, y + 2, x + 80, y + 12.5f, 0x3F000000);

        GuiRenderer.resetGlState();
        DrawUtil.drawRect(x + 10, y + 2, x + 11, y + 12.5f, hovered ? value : 0x2FFFFFFF);

        GuiRenderer.resetGlState();
        DrawUtil.drawRect(x + 79, y + 2, x + 80, y + 12.5f, hovered ? value : 0x2FFFFFFF);

        String s = ChatColor.WHITE + "Keybind: " + ChatColor.RESET + (listening ? "?" : Keyboard.getKeyName(setting.getKeyCode()));
        // Width is measured without colour codes, so the centring at x + 52 counts only visible
        // characters.
        float stringWidth = GuiRenderer.getRenderer().fontRenderer.getStringWidth(ChatColor.stripControlCodes(s));

        GlHelper.pushMatrix();
        GlHelper.scale(0.75f, 0.75f, 0.75f);
        GuiRenderer.getRenderer().fontRenderer.drawString(s, ((x + 52) - stringWidth / 2) * 1.33f, (y + 5) * 1.33f, value);
        GlHelper.popMatrix();
    }

    @Override
    public void onKeyPress(char typedChar, int key) {
        // Key presses are ignored unless the box was armed by a left click.
        if (listening) {
            setting.setKeyCode(key);
            listening = false;
        }
    }

    @Override
    public float getDefaultValue() {
        return 14;
    }

    @Override
    public float getValue() {
        return 14;
    }

    @Override
    public void onClick(int mouseX, int mouseY, int button) {
        boolean hovered = (mouseX > getMinimum() + 10 && mouseX < getMinimum() + 80 && mouseY > getMaximum() + 2 && mouseY < getMaximum() + 12.5f);

        if (button == 0 && hovered) {
            if (listening) {
                listening = false;
            } else {
                listening = true;
            }
        } else if (button == 1 && hovered && listening) {
            // right click while listening clears the bind
            setting.setKeyCode(0);
            listening = false;
        }
    }

    /** The bind button of a module's settings in the click GUI. */
    public KeybindButton(ModuleButton parent, Module module) {
        this(module, module);
    }
}
