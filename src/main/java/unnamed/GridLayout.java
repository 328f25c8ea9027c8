package unnamed;

public class GridLayout {

    /**
     * Stores the width of each cell
     */
    private final double cellWidth;
    
    /**
     * Stores the height of each cell
     */
    private final double cellHeight;

    /**
     * Stores the maximum width available for drawing, in pixels
     */
    private int screenWidth;
    
    /**
     * Stores the maximum height available for drawing, in pixels
     */
    private int screenHeight;

    /**
     * Stores the scale factor
     */
    private int scale;

    public GridLayout(GameClient client, int minWidth, int minHeight) {
        screenWidth = minWidth;
        screenHeight = minHeight;

        scale = 1;

        boolean rateLimited = client.isFullscreen();
        int maxFramerate = client.gameSettings.maxFramerate;
        if (maxFramerate == 0) maxFramerate = 1000;
        // Scale grows while the next step still leaves at least 320x240, capped by maxFramerate,
        // with 0 treated as 1000. For 1920x1080 this stops at 4 (480x270), since 5 would give a
        // height of 216.
        while (scale < maxFramerate && screenWidth / (scale + 1) >= 320 && screenHeight / (scale + 1) >= 240) {
            ++scale;
        }
        // In fullscreen, odd scales above 1 drop by one, for example 3 becomes 2.
        if (rateLimited && scale % 2 != 0 && scale != 1) scale--;

        cellWidth = (double) screenWidth / scale;
        cellHeight = (double) screenHeight / scale;

        // Fractional cell sizes round up: 1366/3 = 455.33 gives 456.
        screenWidth = MathUtil.ceil(cellWidth);
        screenHeight = MathUtil.ceil(cellHeight);
    }

    /**
     * Gets the maximum width available for drawing
     */
    public int getWidth() {
        return screenWidth;
    }

    /**
     * Gets the maximum height available for drawing
     */
    public int getHeight() {
        return screenHeight;
    }

    /**
     * Gets the width of each cell
     */
    public double getCellWidth() {
        return cellWidth;
    }

    /**
     * Gets the height of each cell
     */
    public double getCellHeight() {
        return cellHeight;
    }

    /**
     * Gets the scale factor
     */
    public int getScale() {
        return scale;
    }

}
