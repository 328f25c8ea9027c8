package unnamed;

/**
 * What the health display shows: its height over its width gives the display's ratio, and its
 * owner gives the name shown.
 */
public interface VisibleMob {
    float getHeight();

    float getWidth();

    Entity getOwner();
}
