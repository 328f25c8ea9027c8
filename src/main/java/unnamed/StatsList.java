package unnamed;

/** The list the statistics screen shows: it is ticked, drawn, and handed the buttons it does not know. */
public interface StatsList {
    void updateScreen();

    void actionPerformed(Button button);

    void drawScreen(int mouseX, int mouseY, float partialTicks);
}
