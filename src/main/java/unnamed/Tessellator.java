package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

/**
 * Holds the shared vertex builder and draws what was built into it with client-side arrays, laid
 * out as the builder's format describes.
 */
public class Tessellator {
    /** 524288 ints, 2 MB; the builder grows when a build needs more. */
    private static final Tessellator INSTANCE = new Tessellator(524288);
    private final VertexBuilder builder;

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
        if (builder.getVertexCount() > 0) {
            VertexFormat format = builder.getFormat();
            int stride = format.getVertexSize();
            ByteBuffer data = builder.getByteBuffer();
            List<VertexElement> elements = format.getElements();

            for (VertexElement element : elements) {
                // Each pointer starts at the buffer's position, so the buffer is moved to the
                // element's offset first; the stride steps one whole vertex.
                data.position(element.getOffset());
                int glType = element.getUsage().getGlType();
                int count = element.getElementCount();
                switch (element.getType()) {
                    case POSITION:
                        GL11.glVertexPointer(count, glType, stride, data);
                        GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
                        break;
                    case UV:
                        // UV set n feeds texture unit n.
                        GL13.glClientActiveTexture(GL13.GL_TEXTURE0 + element.getIndex());
                        GL11.glTexCoordPointer(count, glType, stride, data);
                        GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                        GL13.glClientActiveTexture(GL13.GL_TEXTURE0);
                        break;
                    case COLOR:
                        GL11.glColorPointer(count, glType, stride, data);
                        GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
                        break;
                    case NORMAL:
                        GL11.glNormalPointer(glType, stride, data);
                        GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
                        break;
                    default:
                        break;
                }
            }
            data.position(0);

            // A builder that tracks sprites draws its quads sprite by sprite.
            if (builder.hasQuads()) {
                builder.compactQuads();
            } else {
                GL11.glDrawArrays(builder.getDrawMode(), 0, builder.getVertexCount());
            }

            for (VertexElement element : elements) {
                switch (element.getType()) {
                    case POSITION:
                        GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
                        break;
                    case UV:
                        GL13.glClientActiveTexture(GL13.GL_TEXTURE0 + element.getIndex());
                        GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                        GL13.glClientActiveTexture(GL13.GL_TEXTURE0);
                        break;
                    case COLOR:
                        GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
                        // The color array leaves GL's current color unknown to the state cache.
                        GlStateCache.resetColor();
                        break;
                    case NORMAL:
                        GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
                        break;
                    default:
                        break;
                }
            }
        }
        builder.reset();
    }

    /** Another spelling of {@link #draw()} that callers use. */
    public void popAttribs() {
        draw();
    }
}
