package unnamed;

/** The list the statistics screen shows: it is ticked, drawn, handed the mouse and the buttons it does not know. */
public interface StatsList {
    void updateScreen();

    void actionPerformed(Button button);

    void drawScreen(int mouseX, int mouseY, float partialTicks);

    /** Scrolls and clicks the list with the mouse. */
    void handleMouse();
}
