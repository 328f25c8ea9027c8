package unnamed;

import java.util.HashMap;

import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;

public final class StencilUtil {
    private static final StencilUtil instance = new StencilUtil();
    private final HashMap<Integer, StencilSettings> layers = new HashMap<Integer, StencilSettings>();
    private int layer;
    private boolean inverted;

    public StencilUtil() {
        this.layer = 1;
    }

    public static StencilUtil getInstance() {
        return StencilUtil.instance;
    }

    public void setInverted(final boolean inverted) {
        this.inverted = inverted;
    }


    public static void reinitRenderbuffer() {
        Framebuffer fb = GameClient.getDisplay().getFramebuffer();
        if (fb != null && fb.depthBuffer > -1) {
            EXTFramebufferObject.glDeleteRenderbuffersEXT(fb.depthBuffer);
            int stencil_depth_buffer_ID = EXTFramebufferObject.glGenRenderbuffersEXT();
            EXTFramebufferObject.glBindRenderbufferEXT(EXTFramebufferObject.GL_RENDERBUFFER_EXT, stencil_depth_buffer_ID);
            EXTFramebufferObject.glRenderbufferStorageEXT(EXTFramebufferObject.GL_RENDERBUFFER_EXT, 34041, GameClient.getDisplay().displayWidth, GameClient.getDisplay().displayHeight);
            EXTFramebufferObject.glFramebufferRenderbufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_STENCIL_ATTACHMENT_EXT, EXTFramebufferObject.GL_RENDERBUFFER_EXT, stencil_depth_buffer_ID);
            EXTFramebufferObject.glFramebufferRenderbufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_DEPTH_ATTACHMENT_EXT, EXTFramebufferObject.GL_RENDERBUFFER_EXT, stencil_depth_buffer_ID);
            fb.depthBuffer = -1;
        }
    }

    public static void initRenderbuffer(final Framebuffer fb) {
        EXTFramebufferObject.glDeleteRenderbuffersEXT(fb.depthBuffer);
        int stencil_depth_buffer_ID = EXTFramebufferObject.glGenRenderbuffersEXT();
        EXTFramebufferObject.glBindRenderbufferEXT(EXTFramebufferObject.GL_RENDERBUFFER_EXT, stencil_depth_buffer_ID);
        EXTFramebufferObject.glRenderbufferStorageEXT(EXTFramebufferObject.GL_RENDERBUFFER_EXT, 34041, GameClient.getDisplay().displayWidth, GameClient.getDisplay().displayHeight);
        EXTFramebufferObject.glFramebufferRenderbufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_STENCIL_ATTACHMENT_EXT, EXTFramebufferObject.GL_RENDERBUFFER_EXT, stencil_depth_buffer_ID);
        EXTFramebufferObject.glFramebufferRenderbufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_DEPTH_ATTACHMENT_EXT, EXTFramebufferObject.GL_RENDERBUFFER_EXT, stencil_depth_buffer_ID);
    }

    public void pushLayer() {
        if (this.layer == 1) {
            GL11.glClearStencil(0);
            GL11.glClear(1024);
        }
        GL11.glEnable(2960);
        ++this.layer;
        if (this.layer > this.getMaxLayers()) {
            System.out.println("StencilUtil: Reached maximum amount of layers!");
            this.layer = 1;
        }
    }

    public void popLayer() {
        if (this.layer == 1) {
            System.out.println("StencilUtil: No layers found!");
            return;
        }
        --this.layer;
        if (this.layer == 1) {
            GL11.glDisable(2960);
        } else {
            final StencilSettings stencil = this.layers.remove(this.layer);
            if (stencil != null) {
                stencil.applyStencil();
            }
        }
    }

    public void clearLayers() {
        GL11.glClearStencil(0);
        GL11.glClear(1024);
        this.layers.clear();
        this.layer = 1;
    }

    public void beginWrite() {
        this.applyStencil(new StencilSettings(this, (!this.inverted) ? 512 : 519, this.layer, this.getMaxLayers(), 7681, 7680, 7680));
    }

    public void beginWriteCond(final boolean zPassMustSucceeed) {
        this.applyStencil(new StencilSettings(this, (!this.inverted) ? 512 : 519, zPassMustSucceeed ? this.layer : (this.layer - 1), this.getMaxLayers(), 7681, 7681, 7681));
    }

    public void beginRead() {
        this.applyStencil(new StencilSettings(this, 517, this.layer, this.getMaxLayers(), 7680, 7680, 7680));
    }

    public void beginReadEqual() {
        this.applyStencil(new StencilSettings(this, 514, this.layer, this.getMaxLayers(), 7680, 7680, 7680));
    }

    public void applyStencil(final StencilSettings stencil) {
        GL11.glStencilFunc(StencilSettings.stencilFunc, StencilSettings.stencilRef, StencilSettings.stencilMask);
        GL11.glStencilOp(StencilSettings.stencilFail, StencilSettings.stencilDepthFail, StencilSettings.stencilDepthPass);
        this.layers.put(this.layer, stencil);
    }

    public StencilSettings getCurrentLayer() {
        return this.layers.get(this.layer);
    }

    public int getLayerIndex() {
        return this.layer;
    }

    public int getStencilBits() {
        return GL11.glGetInteger(3415);
    }

    public int getMaxLayers() {
        return (int)(Math.pow(2.0, this.getStencilBits()) - 1.0);
    }

    public void drawCircle(final double x, final double y, final double radius) {
        GL11.glBegin(6);
        for (int i = 0; i <= 360; ++i) {
            GL11.glVertex2d(x + Math.sin(i * 3.141592653589793 / 180.0) * radius, y + Math.cos(i * 3.141592653589793 / 180.0) * radius);
        }
        GL11.glEnd();
    }

    public void drawRect(final double left, final double top, final double right, final double bottom) {
        GL11.glBegin(7);
        GL11.glVertex2d(left, bottom);
        GL11.glVertex2d(right, bottom);
        GL11.glVertex2d(right, top);
        GL11.glVertex2d(left, top);
        GL11.glEnd();
    }
}
