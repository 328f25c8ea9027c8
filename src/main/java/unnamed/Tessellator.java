package unnamed;

/**
 * Holds the shared vertex builder and draws what was built into it through the {@link VertexRenderer}.
 */
public class Tessellator {
    /** 524288 ints, 2 MB; the builder grows when a build needs more. */
    private static final Tessellator INSTANCE = new Tessellator(524288);
    private final VertexBuilder builder;
    private final VertexRenderer renderer = new VertexRenderer();

    public Tessellator(int capacity) {
        this.builder = new VertexBuilder(capacity);
    }

    public static Tessellator getInstance() {
        return INSTANCE;
    }

    public VertexBuilder getTessellatorHolder() {
        return builder;
    }

    public VertexBuilder getWorldRenderer() {
        return builder;
    }

    public VertexBuilder getBuffer() {
        return builder;
    }

    /** Ends the build, draws its vertices and resets the builder for the next one. */
    public void draw() {
        builder.finish();
        this.renderer.draw(builder, builder.getVertexCount());
    }

    /** Another spelling of {@link #draw()} that callers use. */
    public void popAttribs() {
        draw();
    }
}
