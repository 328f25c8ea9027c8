package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class GuiEditSign extends ParentScreen
{
    private Screen parent;
    private String signText;
    private String signLines;
    
    /**
     * Message text wrapped to the screen width
     */
    private final List wrappedLines = Lists.newArrayList();
    protected String title;
    
    /**
     * Screen updates left until the buttons are enabled again
     */
    private int updateTicks;
    
    public GuiEditSign(Screen parent, String text, String translation)
    {
        this.parent = parent;
        this.signText = text;
        this.signLines = translation;
        this.title = I18n.format("gui.done");
    }

    /**
     * Adds the buttons (and other controls) to the screen in question
     */
    @Override
    public void initGui()
    {
        // The done button sits below the wrapped lines, centred on its 148 pixel width.
        this.buttons.add(new Button(0, this.width / 2 - 74, this.height / 6 + 96, this.title));
        // Cleared first because initGui runs again on resize, which would otherwise append the
        // lines a second time.
        this.wrappedLines.clear();
        this.wrappedLines.addAll(this.fontRenderer.wrapText(this.signLines, this.width - 50));
    }

    /**
     * Returns to the parent screen when a button is pressed
     */
    @Override
    protected void actionPerformed(Button button)
    {
    	Config.getMinecraft().displayScreen(this.parent);
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawBackground();
        // The heading is drawn at y 70 and the wrapped lines from y 90, one font height apart.
        this.drawCenteredString(this.fontRenderer, this.signText, this.width / 2, 70, 16777215);
        int y = 90;

        for (Iterator iterator = this.wrappedLines.iterator(); iterator.hasNext(); y += this.fontRenderer.fontHeight)
        {
            String line = (String)iterator.next();
            this.drawCenteredString(this.fontRenderer, line, this.width / 2, y, 16777215);
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    /**
     * Disables the buttons for the given number of screen updates
     */
    public void setButtonDelay(int ticks)
    {
        // Only buttons already added are disabled, so this must follow initGui.
        this.updateTicks = ticks;
        Iterator iterator = this.buttons.iterator();

        while (iterator.hasNext())
        {
            Button button = (Button)iterator.next();
            button.enabled = false;
        }
    }
    
    @Override
    public void updateScreen()
    {
        super.updateScreen();

        // Buttons come back only on the update where the count reaches exactly zero. With no delay
        // set it goes negative at once and the buttons are left as they are.
        if (--this.updateTicks == 0)
        {
            Iterator iterator = this.buttons.iterator();

            while (iterator.hasNext())
            {
                Button button = (Button)iterator.next();
                button.enabled = true;
            }

            return;
        }
    }
}
