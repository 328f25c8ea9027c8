// Stands in for the main framebuffer object: the client draws straight into the window, so there is no framebuffer object and no depth renderbuffer of its own.
package unnamed;

import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;

public class Framebuffer {
    /** The depth renderbuffer, -1 for none. */
    public int depthBuffer = -1;

    /** Draws into the window from now on, over the whole window when setViewport is set. */
    public void bindFramebuffer(boolean setViewport) {
        EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
        if (setViewport) {
            GameClient client = GameClient.getInstance();
            GL11.glViewport(0, 0, client.displayWidth, client.displayHeight);
        }
    }

    public void unbindFramebuffer() {
        EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
    }
}
