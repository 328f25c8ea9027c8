/*
 * Draws the queued chunks of one layer through their display lists, each in its own pushed matrix,
 * then resets cached GL state and empties the queue.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderList extends RenderListBase
{
    @Override
    public void renderLayer(final RenderLayer entityRenderer) {
        // When not dirty the queue is left as it is.
        if (!this.dirty) {
            return;
        }
        if (this.items.size() == 0) {
            return;
        }
        for (final RenderChunk glState : (List<RenderChunk>) this.items) {
            final CellList renderGlState = (CellList)glState;
          GlStateManager.pushMatrix();
            this.updateOffset(glState);
            GL11.glCallList(renderGlState.getDisplayList(entityRenderer, renderGlState.getPass()));
          GlStateManager.popMatrix();
        }
        if (Config.isTextureDirty()) {
          GlStateManager.rebindCurrentTexture();
        }
      GlStateManager.resetCachedStates();
        this.items.clear();
    }
}
