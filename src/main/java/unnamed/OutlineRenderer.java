/*
 * Sets up blended, depth-test-free GL state and draws lines, triangles and quads around entities
 * and at points in space, and maps blocks to ARGB outline colours. beginOutline and endOutline
 * bracket outline drawing and set fixed GL states rather than restoring the caller's earlier ones.
 * drawBoundingBox is the main path: it interpolates an entity's position between ticks, makes it
 * camera-relative, picks a colour, then builds one AxisAlignedBB and passes it either to
 * drawBoxOutline and drawBoxEdges or to drawBoxWireframe and drawBoxFaces. getBlockOutlineColor
 * stands alone and only looks up a colour.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Immediate-mode GL helpers for drawing entity bounding boxes,
 * octahedron markers and block outline colours.
 */
public class OutlineRenderer {

    /**
     * Call before drawing outlines and pair it with endOutline. The SRC_ALPHA /
     * ONE_MINUS_SRC_ALPHA blend makes the alpha of each colour control its translucency. With
     * depth testing off, shapes draw on top of geometry that would otherwise hide them.
     */
    public static void beginOutline() {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        // Binds the context's texture handle through its texture state, so later draws start from
        // that binding. drawOctahedron, drawBoxWireframe and drawBoxFaces repeat this bind
        // themselves.
        RenderContext.getContext().textureState.bindTexture(
                RenderContext.getContext().textureHandle.textureId, 0);
    }

    /**
     * Sets fixed values rather than restoring what was set before beginOutline, so a caller that
     * had depth testing off or texturing off gets them switched back on.
     */
    public static void endOutline() {
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    /**
     * Draws a double pyramid centred at (originX, originY + 1, originZ), unlike the other helpers
     * as an instance method. Its apexes sit one unit above and one below that centre, and its four
     * equator corners sit half a unit out along +X, -X, +Z and -Z. Each of the eight faces is sent
     * twice with opposite vertex order, in 16 separate GL_TRIANGLES batches, so a face shows from
     * either side whatever culling is set. Example: origin (10, 64, 10) gives apexes (10, 66, 10)
     * and (10, 64, 10) and equator corners such as (10.5, 65, 10).
     */
    public void drawOctahedron(double originX, double originY, double originZ) {
        RenderContext.getContext().textureState.bindTexture(
                RenderContext.getContext().textureHandle.textureId, 0);
        // top is the equator height, not the highest point; the upper apex is top + 1 and the
        // lower apex top - 1, which equals originY.
        double top = originY + 1;
        // The first four triangles give the upper faces on the +X/+Z and -X/-Z sides, each
        // followed by its reversed copy.
        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX + 0.5, top, originZ);
        GL11.glVertex3d(originX, top + 1, originZ);
        GL11.glVertex3d(originX, top, originZ + 0.5);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX, top, originZ + 0.5);
        GL11.glVertex3d(originX, top + 1, originZ);
        GL11.glVertex3d(originX + 0.5, top, originZ);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX, top, originZ - 0.5);
        GL11.glVertex3d(originX, top + 1, originZ);
        GL11.glVertex3d(originX - 0.5, top, originZ);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX - 0.5, top, originZ);
        GL11.glVertex3d(originX, top + 1, originZ);
        GL11.glVertex3d(originX, top, originZ - 0.5);
        GL11.glEnd();

        // These four use the lower apex for the same two pairs of equator corners.
        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX + 0.5, top, originZ);
        GL11.glVertex3d(originX, top - 1, originZ);
        GL11.glVertex3d(originX, top, originZ + 0.5);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX, top, originZ + 0.5);
        GL11.glVertex3d(originX, top - 1, originZ);
        GL11.glVertex3d(originX + 0.5, top, originZ);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX, top, originZ - 0.5);
        GL11.glVertex3d(originX, top - 1, originZ);
        GL11.glVertex3d(originX - 0.5, top, originZ);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX - 0.5, top, originZ);
        GL11.glVertex3d(originX, top - 1, originZ);
        GL11.glVertex3d(originX, top, originZ - 0.5);
        GL11.glEnd();

        // These cover the two remaining quadrants, +X/-Z and -X/+Z, first against the upper apex
        // and, from the block after next, against the lower one.
        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX, top, originZ - 0.5);
        GL11.glVertex3d(originX, top + 1, originZ);
        GL11.glVertex3d(originX + 0.5, top, originZ);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX + 0.5, top, originZ);
        GL11.glVertex3d(originX, top + 1, originZ);
        GL11.glVertex3d(originX, top, originZ - 0.5);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX, top, originZ + 0.5);
        GL11.glVertex3d(originX, top + 1, originZ);
        GL11.glVertex3d(originX - 0.5, top, originZ);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX - 0.5, top, originZ);
        GL11.glVertex3d(originX, top + 1, originZ);
        GL11.glVertex3d(originX, top, originZ + 0.5);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX, top, originZ - 0.5);
        GL11.glVertex3d(originX, top - 1, originZ);
        GL11.glVertex3d(originX + 0.5, top, originZ);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX + 0.5, top, originZ);
        GL11.glVertex3d(originX, top - 1, originZ);
        GL11.glVertex3d(originX, top, originZ - 0.5);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX, top, originZ + 0.5);
        GL11.glVertex3d(originX, top - 1, originZ);
        GL11.glVertex3d(originX - 0.5, top, originZ);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(originX - 0.5, top, originZ);
        GL11.glVertex3d(originX, top - 1, originZ);
        GL11.glVertex3d(originX, top, originZ + 0.5);
        GL11.glEnd();
    }

    /**
     * The entity is drawn as a box at its interpolated position for this frame, between pushMatrix
     * and popMatrix. With filled true it passes the box to BoxBatch.drawBoxOutline with colour
     * 0xFFFFFFFF and then to drawBoxEdges. With filled false it draws the twelve-edge wireframe
     * and then faint faces. The parameter is any Entity; only Player instances get extra padding.
     */
    public static void drawBoundingBox(Entity player, float renderPartialTicks, boolean filled) {
        GlState.pushMatrix();
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        double width = 0;
        double height = 0;
        GL11.glLineWidth(1.5f);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glColor4f(0, 0, 0, 1f);
        // Linear interpolation between the last two tick positions, shifted by the render view
        // origin. Example: prevX 100, posX 101, renderPartialTicks 0.25 and viewX 100 give 100.25
        // - 100 = 0.25.
        double renderPosX = player.prevX + (player.posX - player.prevX) * renderPartialTicks - RenderManager.viewX;
        double renderPosY = player.prevY + (player.posY - player.prevY) * renderPartialTicks - RenderManager.viewY;
        double renderPosZ = player.prevZ + (player.posZ - player.prevZ) * renderPartialTicks - RenderManager.viewZ;
        // Players get a slightly enlarged box
        if (player instanceof Player) {
            // width pads each horizontal side, so a player's box grows by 0.24 in X and in Z.
            // height only lifts maxY by 0.2.
            width = 0.12;
            height = 0.2;
        }
        // Default colour. The two checks below can override it, and the hover check comes last, so
        // it wins when an entity is both in a category and hovered.
        int colorOutline = 0x99000000;

        if (CategoryRegistry.isInCategory(player.getEntityCategory())) {
            colorOutline = 0xF44AEBEC;
        }

        if (HoverState.hoveredEntities.contains(player)) {
            colorOutline = 0x00E8A238;
        }

        // Resets texture state and applies colorOutline with an alpha argument of 1f before the
        // lines or outline are drawn.
        RenderContext.resetTextureState();
        ColorUtil.setColorAlpha(colorOutline, 1f);
        if (filled) {
            // Each bound is moved from world space to camera space: subtracting posX and adding
            // renderPosX puts the box where the entity is drawn this frame. Example: minX 100.7,
            // width 0.12, posX 101, renderPosX 0.25 give 100.7 - 0.12 - 101 + 0.25 = -0.17. When
            // sneaking, both minY and maxY are lowered by an extra 0.20. The same expression is
            // rebuilt for every call in both branches.
            BoxBatch.drawBoxOutline(new AxisAlignedBB(
                    player.boundingBox.minX - (width) - (player.posX) + renderPosX,
                    player.boundingBox.minY - (player.isSneaking() ? (player.posY + 0.20) : (player.posY)) + renderPosY,
                    player.boundingBox.minZ - (width) - (player.posZ) + renderPosZ,
                    player.boundingBox.maxX + (width) - (player.posX) + renderPosX,
                    player.boundingBox.maxY + (height) - (player.isSneaking() ? (player.posY + 0.20) : (player.posY)) + renderPosY,
                    player.boundingBox.maxZ + (width) - (player.posZ) + renderPosZ), 0xFFFFFFFF);

            drawBoxEdges(new AxisAlignedBB(
                    player.boundingBox.minX - (width) - (player.posX) + renderPosX,
                    player.boundingBox.minY - (player.isSneaking() ? (player.posY + 0.20) : (player.posY)) + renderPosY,
                    player.boundingBox.minZ - (width) - (player.posZ) + renderPosZ,
                    player.boundingBox.maxX + (width) - (player.posX) + renderPosX,
                    player.boundingBox.maxY + (height) - (player.isSneaking() ? (player.posY + 0.20) : (player.posY)) + renderPosY,
                    player.boundingBox.maxZ + (width) - (player.posZ) + renderPosZ));
        } else {
            drawBoxWireframe(new AxisAlignedBB(
                    player.boundingBox.minX - (width) - (player.posX) + renderPosX,
                    player.boundingBox.minY - (player.isSneaking() ? (player.posY + 0.20) : (player.posY)) + renderPosY,
                    player.boundingBox.minZ - (width) - (player.posZ) + renderPosZ,
                    player.boundingBox.maxX + (width) - (player.posX) + renderPosX,
                    player.boundingBox.maxY + (height) - (player.isSneaking() ? (player.posY + 0.20) : (player.posY)) + renderPosY,
                    player.boundingBox.maxZ + (width) - (player.posZ) + renderPosZ));

            // The second pass draws faces with an alpha argument of 0.15, so the fill stays faint
            // next to the wireframe drawn with alpha 1.
            RenderContext.resetTextureState();
            ColorUtil.setColorAlpha(colorOutline, 0.15f);
            drawBoxFaces(new AxisAlignedBB(
                    player.boundingBox.minX - (width) - (player.posX) + renderPosX,
                    player.boundingBox.minY - (player.isSneaking() ? (player.posY + 0.20) : (player.posY)) + renderPosY,
                    player.boundingBox.minZ - (width) - (player.posZ) + renderPosZ,
                    player.boundingBox.maxX + (width) - (player.posX) + renderPosX,
                    player.boundingBox.maxY + (height) - (player.isSneaking() ? (player.posY + 0.20) : (player.posY)) + renderPosY,
                    player.boundingBox.maxZ + (width) - (player.posZ) + renderPosZ));
        }
        // Sets fixed states again, including lighting on, regardless of what the caller had
        // enabled before.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_BLEND);
        // Matches the pushMatrix at the start of the method.
        GlState.popMatrix();
    }

    /**
     * Draws six straight segments, each begun with begin(2), given two corners and flushed by its
     * own tessellator.draw(). Five join opposite corners of a face (minX, maxZ, minZ, bottom and
     * top faces), and one, from (maxX, minY, minZ) to (minX, maxY, maxZ), crosses the body of the
     * box.
     */
    public static void drawBoxEdges(AxisAlignedBB box) {
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder vb = tessellator.getTessellatorHolder();
        vb.begin(2);
        vb.endVertex(box.minX, box.minY, box.minZ);
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        tessellator.draw();
        vb.begin(2);
        vb.endVertex(box.maxX, box.minY, box.minZ);
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        tessellator.draw();
        vb.begin(2);
        vb.endVertex(box.maxX, box.minY, box.maxZ);
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        tessellator.draw();
        vb.begin(2);
        vb.endVertex(box.maxX, box.minY, box.minZ);
        vb.endVertex(box.minX, box.maxY, box.minZ);
        tessellator.draw();
        vb.begin(2);
        vb.endVertex(box.maxX, box.minY, box.minZ);
        vb.endVertex(box.minX, box.minY, box.maxZ);
        tessellator.draw();
        vb.begin(2);
        vb.endVertex(box.maxX, box.maxY, box.minZ);
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        tessellator.draw();
    }

    /**
     * Draws the twelve edges of box: a closed bottom rectangle, a closed top rectangle and four
     * verticals. A null box returns before anything is bound or drawn.
     */
    public static void drawBoxWireframe(AxisAlignedBB box) {
        if (box == null) {
            return;
        }

        RenderContext.getContext().textureState.bindTexture(
                RenderContext.getContext().textureHandle.textureId, 0);
        GL11.glBegin(GL11.GL_LINE_STRIP);
        // GL_LINE_STRIP does not close itself, so the fifth vertex repeats the first to finish the
        // rectangle.
        GL11.glVertex3d(box.minX, box.minY, box.minZ);
        GL11.glVertex3d(box.maxX, box.minY, box.minZ);
        GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
        GL11.glVertex3d(box.minX, box.minY, box.maxZ);
        GL11.glVertex3d(box.minX, box.minY, box.minZ);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_LINE_STRIP);
        GL11.glVertex3d(box.minX, box.maxY, box.minZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
        GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
        GL11.glVertex3d(box.minX, box.maxY, box.minZ);
        GL11.glEnd();

        // GL_LINES takes vertices in pairs, so these eight vertices become the four vertical edges
        // joining the two rectangles.
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex3d(box.minX, box.minY, box.minZ);
        GL11.glVertex3d(box.minX, box.maxY, box.minZ);

        GL11.glVertex3d(box.maxX, box.minY, box.minZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.minZ);

        GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);

        GL11.glVertex3d(box.minX, box.minY, box.maxZ);
        GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
        GL11.glEnd();
    }

    /**
     * Draws six batches, each begun with beginQuads and flushed by draw. Each batch sends eight
     * vertices, that is two groups of four. Batches one and two cover the minZ and maxZ sides,
     * with the second sending each group in reverse order. Batch three covers the top and batch
     * four the bottom, each holding a group and its reversed copy. Batches five and six cover the
     * minX and maxX sides the same way as one and two. The reversed copies make each side show
     * from both directions.
     */
    public static void drawBoxFaces(AxisAlignedBB box) {
        // vb and tessellator come from the same Tessellator.getInstance() call, so vertices added
        // to vb are what tessellator.draw() flushes.
        VertexBuilder vb = Tessellator.getInstance().getTessellatorHolder();
        Tessellator tessellator = Tessellator.getInstance();

        RenderContext.getContext().textureState.bindTexture(RenderContext.getContext().textureHandle.textureId, 0);
        vb.beginQuads();
        vb.endVertex(box.minX, box.minY, box.minZ);
        vb.endVertex(box.minX, box.maxY, box.minZ);
        vb.endVertex(box.maxX, box.minY, box.minZ);
        vb.endVertex(box.maxX, box.maxY, box.minZ);
        vb.endVertex(box.maxX, box.minY, box.maxZ);
        vb.endVertex(box.maxX, box.maxY, box.maxZ);
        vb.endVertex(box.minX, box.minY, box.maxZ);
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        tessellator.draw();

        vb.beginQuads();
        vb.endVertex(box.maxX, box.maxY, box.minZ);
        vb.endVertex(box.maxX, box.minY, box.minZ);
        vb.endVertex(box.minX, box.maxY, box.minZ);
        vb.endVertex(box.minX, box.minY, box.minZ);
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        vb.endVertex(box.minX, box.minY, box.maxZ);
        vb.endVertex(box.maxX, box.maxY, box.maxZ);
        vb.endVertex(box.maxX, box.minY, box.maxZ);
        tessellator.draw();

        vb.beginQuads();
        vb.endVertex(box.minX, box.maxY, box.minZ);
        vb.endVertex(box.maxX, box.maxY, box.minZ);
        vb.endVertex(box.maxX, box.maxY, box.maxZ);
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        vb.endVertex(box.minX, box.maxY, box.minZ);
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        vb.endVertex(box.maxX, box.maxY, box.maxZ);
        vb.endVertex(box.maxX, box.maxY, box.minZ);
        tessellator.draw();

        vb.beginQuads();
        vb.endVertex(box.minX, box.minY, box.minZ);
        vb.endVertex(box.maxX, box.minY, box.minZ);
        vb.endVertex(box.maxX, box.minY, box.maxZ);
        vb.endVertex(box.minX, box.minY, box.maxZ);
        vb.endVertex(box.minX, box.minY, box.minZ);
        vb.endVertex(box.minX, box.minY, box.maxZ);
        vb.endVertex(box.maxX, box.minY, box.maxZ);
        vb.endVertex(box.maxX, box.minY, box.minZ);
        tessellator.draw();

        vb.beginQuads();
        vb.endVertex(box.minX, box.minY, box.minZ);
        vb.endVertex(box.minX, box.maxY, box.minZ);
        vb.endVertex(box.minX, box.minY, box.maxZ);
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        vb.endVertex(box.maxX, box.minY, box.maxZ);
        vb.endVertex(box.maxX, box.maxY, box.maxZ);
        vb.endVertex(box.maxX, box.minY, box.minZ);
        vb.endVertex(box.maxX, box.maxY, box.minZ);
        tessellator.draw();

        vb.beginQuads();
        vb.endVertex(box.minX, box.maxY, box.maxZ);
        vb.endVertex(box.minX, box.minY, box.maxZ);
        vb.endVertex(box.minX, box.maxY, box.minZ);
        vb.endVertex(box.minX, box.minY, box.minZ);
        vb.endVertex(box.maxX, box.maxY, box.minZ);
        vb.endVertex(box.maxX, box.minY, box.minZ);
        vb.endVertex(box.maxX, box.maxY, box.maxZ);
        vb.endVertex(box.maxX, box.minY, box.maxZ);
        tessellator.draw();
    }

    /** ARGB outline colour for a block, chosen by its numeric id. */
    public static int getBlockOutlineColor(Block block) {
        // Looks up the block's numeric id and returns a fixed ARGB colour. Ids that share a colour
        // share a case group, and any id not listed falls to the default. Most colours have alpha
        // byte 0x99 (153/255, about 0.6). Id 52 has 0x30 (48/255, about 0.19), so it draws much
        // fainter.
        int color;
        switch (Block.getIdOf(block)) {
            case 54:
            case 146:
                color = 0x99FFBF00;
                break;
            case 16:
            case 173:
                color = 0x99373737;
                break;
            case 56:
            case 57:
            case 138:
                color = 0x995DECF5;
                break;
            case 130:
                color = 0x99DF01D7;
                break;
            case 49:
                color = 0x993C3056;
                break;
            case 61:
            case 62:
                color = 0x99FE2EF7;
                break;
            case 73:
            case 74:
            case 152:
                color = 0x99FF0000;
                break;
            case 21:
            case 22:
                color = 0x991746C5;
                break;
            case 52:
                color = 0x30067034;
                break;
            case 129:
            case 133:
                color = 0x9917DD62;
                break;
            case 89:
                color = 0x99EBE04E;
                break;
            case 15:
            case 42:
                color = 0x99C0C0C0;
                break;
            case 14:
            case 41:
                color = 0x99FCEE4B;
                break;
            default:
                color = 0x99FFFFFF;
                break;
        }
        if (color == 0) {
            color = 0x30161147;
        }
        return color;
    }
}
