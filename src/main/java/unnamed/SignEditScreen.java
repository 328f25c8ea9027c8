/*
 * Screen for editing the four lines of a sign tile entity. init adds a single done button and
 * marks the sign not editable. Key presses change the selected line or edit its text in place.
 * drawScreen renders the sign in 3D with a blinking cursor. onGuiClosed sends the lines in a
 * SignEditPacket when a net handler exists, then marks the sign editable again.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class SignEditScreen extends ParentScreen {

    private TileEntitySign editor;
    private int tickCount;
    private int selectedIndex;
    private Button doneButton;

    public SignEditScreen(TileEntitySign editor) {
        this.editor = editor;
    }

    @Override
    public void init() {
        buttons.clear();
        // Key repeat stays on while the screen is open so that held keys repeat; onGuiClosed turns
        // it off.
        Keyboard.enableRepeatEvents(true);
        buttons.add(doneButton = new Button(0, width / 2 - 100, height / 4 + 120, Translator.format("gui.done")));
        editor.setEditable(false);
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
        // With no net handler, no packet is sent, but the sign is still made editable again.
        ClientConnection nextScreen = client.getNetHandler();
        if (nextScreen != null) {
            nextScreen.sendPacket(new SignEditPacket(editor.getPos(), editor.lines));
        }
        editor.setEditable(true);
    }

    @Override
    public void updateScreen() {
        tickCount++;
    }

    @Override
    protected void actionPerformed(Button button) {
        if (!button.enabled) {
            return;
        }
        if (button.id == 0) {
            editor.markDirty();
            client.setScreen((Screen) null);
        }
    }

    @Override
    protected void keyTyped(char character, int keyCode) {
        // LWJGL codes: up arrow moves up a line; down, Enter and keypad Enter move down a line.
        if (keyCode == 200) {
            // Masking with 3 wraps the index within 0 to 3: from 0, 0 - 1 = -1 and -1 & 3 = 3, so
            // the selection moves to the bottom line.
            selectedIndex = selectedIndex - 1 & 3;
        }
        if (keyCode == 208 || keyCode == 28 || keyCode == 156) {
            selectedIndex = selectedIndex + 1 & 3;
        }
        String s = editor.lines[selectedIndex].getText();
        // Backspace removes the last character; an empty line stays empty.
        if (keyCode == 14 && s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        // Appends the typed character only when it is allowed and the line would still render 90
        // pixels wide or less.
        if (FileNameSanitizer.isAllowed(character) && fontRenderer.getStringWidth(new StringBuilder(String.valueOf(s)).append(character).toString()) <= 90) {
            s = new StringBuilder(String.valueOf(s)).append(character).toString();
        }
        // The edited text is written back on every key, even when nothing changed.
        editor.lines[selectedIndex] = new TextComponent(s);
        // Escape takes the same path as clicking done, after the line has been stored.
        if (keyCode == 1) {
            actionPerformed(doneButton);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRenderer, Translator.format("sign.edit"), width / 2, 40, 0xffffff);
        GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.pushMatrix();
        GlState.translate(width / 2, 0.0F, 50F);
        // A negative scale on all three axes mirrors the model, and the following 180-degree Y
        // rotation turns it to face the viewer.
        float s = 93.75F;
        GlState.scale(-s, -s, -s);
        GlState.rotate(180F, 0.0F, 1.0F, 0.0F);
        if (editor.getBlockType() == Blocks.STANDING_SIGN) {
            // Standing-sign metadata gives 16 steps of 22.5 degrees: metadata 4 gives 4 * 360 / 16
            // = 90 degrees.
            GlState.rotate(((float) (editor.getBlockMetadata() * 360) / 16F), 0.0F, 1.0F, 0.0F);
            GlState.translate(0.0F, -1.0625F, 0.0F);
        } else {
            float rotation = 0.0F;
            int rot = editor.getBlockMetadata();
            // Wall-sign metadata: 2 turns 180 degrees, 4 turns 90 degrees, 5 turns -90 degrees,
            // and any other value leaves it at 0.
            if (rot == 2) {
                rotation = 180F;
            }
            if (rot == 4) {
                rotation = 90F;
            }
            if (rot == 5) {
                rotation = -90F;
            }
            GlState.rotate(rotation, 0.0F, 1.0F, 0.0F);
            GlState.translate(0.0F, -1.0625F, 0.0F);
        }
        // blink the cursor on the selected line
        if (tickCount / 6 % 2 == 0) {
            // For ticks 0 to 5 tickCount / 6 is 0 and the cursor shows; for ticks 6 to 11 it is 1
            // and the cursor is hidden.
            editor.editLine = selectedIndex;
        }
        TileEntityRendererDispatcher.instance.render(editor, -0.5D, -0.75D, -0.5D, 0.0F);
        // Reset after drawing so the cursor does not appear when the sign is rendered anywhere
        // else.
        editor.editLine = -1;
        GlState.popMatrix();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
