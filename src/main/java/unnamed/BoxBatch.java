package unnamed;

import org.lwjgl.opengl.GL11;

/** Draws boxes in one colour with the GL state the caller has set. */
public class BoxBatch {
    /** Draws the box's twelve edges as lines in the ARGB colour. */
    public static void drawBoxOutline(AxisAlignedBB box, int color) {
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        GL11.glBegin(GL11.GL_LINES);
        // the four edges along each axis
        for (int i = 0; i < 4; i++) {
            double a = (i & 1) == 0 ? box.minY : box.maxY;
            double b = (i & 2) == 0 ? box.minZ : box.maxZ;
            GL11.glVertex3d(box.minX, a, b);
            GL11.glVertex3d(box.maxX, a, b);
            a = (i & 1) == 0 ? box.minX : box.maxX;
            GL11.glVertex3d(a, box.minY, b);
            GL11.glVertex3d(a, box.maxY, b);
            b = (i & 2) == 0 ? box.minY : box.maxY;
            GL11.glVertex3d(a, b, box.minZ);
            GL11.glVertex3d(a, b, box.maxZ);
        }
        GL11.glEnd();
    }
}
