package unnamed;

/** The spectator menu's drawing: its 256 by 256 sheet of icons. */
public class SpectatorGui {
    public static final ResourceLocation WIDGETS_TEXTURE = new ResourceLocation("textures/gui/spectator_widgets.png");
}
